/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.trigger.TriggerIdentity, written
 * from its callers: what a trigger event is about, which its subclasses spell out.
 */
package gov.va.med.fw.service.trigger;

import java.io.Serializable;

/**
 * Identity of a trigger event.
 */
public abstract class TriggerIdentity implements Serializable {

    private static final long serialVersionUID = 1L;
}
