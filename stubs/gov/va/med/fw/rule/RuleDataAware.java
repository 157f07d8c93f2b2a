/*
 * Stand-in for the maker's framework interface gov.va.med.fw.rule.RuleDataAware, written from its
 * callers in this project: the data a rule flow works on, as incoming, result and pristine (stored)
 * objects.
 */
package gov.va.med.fw.rule;

import java.io.Serializable;

public interface RuleDataAware extends Serializable {

    Object getIncomingData();

    Object getResultData();

    Object getPristineData();
}
