/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.lookup.AbstractNamedLookup: a
 * lookup with a name beside its code and description.
 */
package gov.va.med.fw.model.lookup;

public abstract class AbstractNamedLookup extends AbstractLookup {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
