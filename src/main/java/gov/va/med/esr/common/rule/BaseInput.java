package gov.va.med.esr.common.rule;

/**
 * Common base of the rule input interfaces: the composites a rule module reads and writes through
 * its rule parameters.
 */
public interface BaseInput {
}
