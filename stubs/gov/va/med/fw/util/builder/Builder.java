/*
 * Stand-in for the maker's framework interface gov.va.med.fw.util.builder.Builder, written from its
 * callers in this project: turns one input (metaData, a code, a response) into an object.
 */
package gov.va.med.fw.util.builder;

public interface Builder {

    /**
     * @param input the value to build from
     * @return the built object, or null when there is nothing to keep
     * @throws BuilderException when the input cannot be built
     */
    Object build(Object input) throws BuilderException;
}
