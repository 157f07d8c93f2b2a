/*
 * Stand-in for the maker's framework trigger router, written from its callers: an event goes, once
 * the transaction that raised it has committed, to the handler the context names for the event's
 * class. Outside a transaction the event is handled at once.
 */
package gov.va.med.fw.service.trigger;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.Map;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Routes each trigger event to the handler mapped to its class name. A handler runs in a new
 * transaction, since the one that raised the event has ended; a handler that fails after that
 * commit is logged, as nothing can be undone.
 */
public class TriggerRouterImpl extends AbstractComponent implements TriggerRouter {

    private Map handlers;

    private PlatformTransactionManager transactionManager;

    /**
     * @throws ServiceException when no handler is mapped to the event's class, or when a handler
     * run at once fails
     */
    public void triggerEventAfterTransactionCommits(final TriggerEvent triggerEvent) throws ServiceException {
        final TriggerEventHandler handler = (TriggerEventHandler) handlers.get(triggerEvent.getClass().getName());
        if (handler == null) {
            throw new ServiceException("No handler for trigger event " + triggerEvent.getClass().getName());
        }
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            handle(handler, triggerEvent);
            return;
        }
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            public void afterCommit() {
                try {
                    handle(handler, triggerEvent);
                } catch (ServiceException e) {
                    logger.error("Trigger event " + triggerEvent.getClass().getName() + " failed", e);
                }
            }
        });
    }

    private void handle(final TriggerEventHandler handler, final TriggerEvent triggerEvent) throws ServiceException {
        TransactionTemplate transaction = new TransactionTemplate(transactionManager);
        transaction.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        ServiceException failure = (ServiceException) transaction.execute(status -> {
            try {
                handler.handleTriggerEvent(triggerEvent);
                return null;
            } catch (ServiceException e) {
                status.setRollbackOnly();
                return e;
            }
        });
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * @param handlers the handler of each trigger event class, keyed by the class name
     */
    public void setHandlers(Map handlers) {
        this.handlers = handlers;
    }

    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }
}
