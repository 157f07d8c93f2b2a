/*
 * Stand-in for the messaging (JMS) that sent person trigger events, such as the Z11 eligibility
 * message, to the VistA sites: it logs each event it would send and keeps it in a list.
 */
package gov.va.med.esr.service.trigger;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the person trigger events that would be sent to VistA.
 */
public class VistaMessagingStandIn extends AbstractComponent implements TriggerEventHandler {

    private final List sentEvents = new CopyOnWriteArrayList();

    public void handleTriggerEvent(TriggerEvent triggerEvent) {
        logger.info("Would send to VistA: " + triggerEvent.getTriggerIdentity());
        sentEvents.add(triggerEvent);
    }

    /**
     * @return the events sent so far, oldest first
     */
    public List getSentEvents() {
        return sentEvents;
    }
}
