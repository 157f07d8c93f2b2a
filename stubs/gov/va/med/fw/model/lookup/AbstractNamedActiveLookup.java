/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.lookup.AbstractNamedActiveLookup:
 * a named lookup that can be switched off.
 */
package gov.va.med.fw.model.lookup;

public abstract class AbstractNamedActiveLookup extends AbstractNamedLookup {

    private static final long serialVersionUID = 1L;

    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
