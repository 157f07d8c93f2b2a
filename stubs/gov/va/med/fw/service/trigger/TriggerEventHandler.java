/*
 * Stand-in for the maker's framework interface of the destinations a TriggerRouter hands trigger
 * events to, written from the router's use of them.
 */
package gov.va.med.fw.service.trigger;

import gov.va.med.fw.service.ServiceException;

/**
 * Does what a routed trigger event asks for.
 */
public interface TriggerEventHandler {

    /**
     * Handles the event; it runs in a transaction of its own.
     */
    void handleTriggerEvent(TriggerEvent triggerEvent) throws ServiceException;
}
