/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.AbstractEntity: the root of the
 * domain model, serializable and cloneable.
 */
package gov.va.med.fw.model;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class AbstractEntity implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Shallow copy of the entity.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text form built by buildToString.
     */
    public String toString() {
        ToStringBuilder builder = new ToStringBuilder(this);
        buildToString(builder);
        return builder.toString();
    }

    /**
     * Appends this entity's values to the text form; subclasses add their own after super's.
     */
    protected void buildToString(ToStringBuilder builder) {
    }

    /**
     * Checks that an owned entity is not moved from one owner to another: a non-null current
     * owner may only be replaced by itself or by null.
     */
    protected void validateOwner(Object currentOwner, Object newOwner) {
        if (currentOwner != null && newOwner != null && currentOwner != newOwner) {
            throw new IllegalStateException("The entity already belongs to another owner");
        }
    }
}
