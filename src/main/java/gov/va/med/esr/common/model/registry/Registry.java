package gov.va.med.esr.common.model.registry;

/**
 * A registry of veterans with a shared experience, such as the Purple Heart or POW registry.
 */
public class Registry {
}
