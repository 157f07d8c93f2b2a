package gov.va.med.esr.common.rule.service;

import java.io.Serializable;

/**
 * Business rules that decide whether two records stand for the same data, used by the merge rules
 * for field level matching.
 */
public interface MatchRuleService extends Serializable {
}
