/*
 * Stand-in for the maker's framework interface gov.va.med.fw.service.trigger.TriggerRouter,
 * written from its callers: hands trigger events on to their destinations.
 */
package gov.va.med.fw.service.trigger;

import gov.va.med.fw.service.ServiceException;

/**
 * Routes trigger events.
 */
public interface TriggerRouter {

    /**
     * Sends the event on once the current transaction has committed.
     */
    void triggerEventAfterTransactionCommits(TriggerEvent triggerEvent) throws ServiceException;
}
