/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.lookup.AbstractLookup: a row of a
 * reference table, identified by its code.
 */
package gov.va.med.fw.model.lookup;

import gov.va.med.fw.model.AbstractKeyedEntity;

public abstract class AbstractLookup extends AbstractKeyedEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Two lookups are equal when they are of the same class and hold the same code.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass() || code == null) {
            return false;
        }
        return code.equals(((AbstractLookup) o).getCode());
    }

    public int hashCode() {
        return code == null ? System.identityHashCode(this) : code.hashCode();
    }

    public String toString() {
        return getClass().getSimpleName() + "[" + code + "]";
    }
}
