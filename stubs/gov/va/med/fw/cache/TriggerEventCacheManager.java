/*
 * Stand-in for the maker's framework class gov.va.med.fw.cache.TriggerEventCacheManager, written
 * from its callers: keeps the trigger events gathered on the current thread in a transaction and
 * hands them to the trigger router once that transaction has committed.
 */
package gov.va.med.fw.cache;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerRouter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Holds the trigger events stored on the current thread until they are sent: when the transaction
 * they were stored in ends, they are cleared, and sent when it committed.
 */
public class TriggerEventCacheManager extends AbstractComponent {

    private final ThreadLocal<Set> triggerEvents = new ThreadLocal<Set>();

    private TriggerRouter triggerRouter;

    /**
     * The events stored on this thread, or null when none was stored.
     */
    public Set getTriggerEvents() {
        return triggerEvents.get();
    }

    /**
     * Adds the events to those already stored on this thread, in the current transaction.
     */
    public void storeTriggerEvents(Set events) {
        Set stored = triggerEvents.get();
        if (stored == null) {
            stored = new HashSet();
            triggerEvents.set(stored);
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                public void afterCompletion(int status) {
                    Set ended = triggerEvents.get();
                    triggerEvents.remove();
                    if (status != STATUS_COMMITTED) {
                        return;
                    }
                    // The transaction's synchronization has ended, so the router sends each at once.
                    for (Iterator iter = ended.iterator(); iter.hasNext();) {
                        TriggerEvent event = (TriggerEvent) iter.next();
                        try {
                            triggerRouter.triggerEventAfterTransactionCommits(event);
                        } catch (ServiceException e) {
                            logger.error("Trigger event " + event.getClass().getName() + " failed", e);
                        }
                    }
                }
            });
        }
        stored.addAll(events);
    }

    public void setTriggerRouter(TriggerRouter triggerRouter) {
        this.triggerRouter = triggerRouter;
    }
}
