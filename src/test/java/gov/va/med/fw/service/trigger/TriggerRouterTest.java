package gov.va.med.fw.service.trigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.service.trigger.CommonTrigger;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;
import gov.va.med.esr.service.trigger.PersonTrigger;
import gov.va.med.esr.service.trigger.PersonTriggerEvent;
import gov.va.med.esr.service.trigger.VistaMessagingStandIn;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Trigger events go to the handler the context maps to their class, once their transaction has
 * committed.
 */
public class TriggerRouterTest {

    private final TriggerRouter router = EsrContext.bean("triggerRouter");

    private final List sent = ((VistaMessagingStandIn) EsrContext.bean("vistaMessagingStandIn")).getSentEvents();

    @Test
    public void eventRaisedInATransactionIsHandledAfterItCommits() {
        final PersonTriggerEvent event = new PersonTriggerEvent(CommonTrigger.DestinationType.MESSAGING,
                CommonTrigger.TargetType.VISTA, CommonTrigger.DispatchType.NOTIFY, PersonTrigger.DataType.ELIGIBILITY);
        final int before = sent.size();
        new TransactionTemplate((PlatformTransactionManager) EsrContext.bean("transactionManager")).executeWithoutResult(status -> {
            try {
                router.triggerEventAfterTransactionCommits(event);
            } catch (ServiceException e) {
                throw new IllegalStateException(e);
            }
            assertEquals(before, sent.size());
        });
        assertSame(event, sent.get(before));
    }

    @Test(expected = ServiceException.class)
    public void eventWithoutHandlerIsRejected() throws Exception {
        router.triggerEventAfterTransactionCommits(new LetterTriggerEvent(null));
    }
}
