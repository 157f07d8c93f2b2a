/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.trigger.TriggerEvent, written
 * from its callers: an event that a TriggerRouter hands on, known by its TriggerIdentity.
 */
package gov.va.med.fw.service.trigger;

import java.io.Serializable;

/**
 * An event to be routed, with the identity that says what it is about.
 */
public abstract class TriggerEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private TriggerIdentity triggerIdentity;

    protected TriggerEvent(TriggerIdentity triggerIdentity) {
        this.triggerIdentity = triggerIdentity;
    }

    public TriggerIdentity getTriggerIdentity() {
        return triggerIdentity;
    }
}
