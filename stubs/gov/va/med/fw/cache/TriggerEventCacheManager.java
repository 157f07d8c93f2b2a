/*
 * Stand-in for the maker's framework class gov.va.med.fw.cache.TriggerEventCacheManager, written
 * from its callers: keeps the trigger events gathered on the current thread.
 */
package gov.va.med.fw.cache;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the trigger events stored on the current thread until they are sent.
 */
public class TriggerEventCacheManager {

    private final ThreadLocal<Set> triggerEvents = new ThreadLocal<Set>();

    /**
     * The events stored on this thread, or null when none was stored.
     */
    public Set getTriggerEvents() {
        return triggerEvents.get();
    }

    /**
     * Adds the events to those already stored on this thread.
     */
    public void storeTriggerEvents(Set events) {
        Set stored = triggerEvents.get();
        if (stored == null) {
            stored = new HashSet();
            triggerEvents.set(stored);
        }
        stored.addAll(events);
    }
}
