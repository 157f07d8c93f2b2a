/*
 * Stand-in for the maker's framework class gov.va.med.fw.rule.RuleParameters, written from its
 * callers in this project: the rule-parameter bean that a rule flow reads and writes. The rule
 * engine that ran the flows is not part of this build, so a flow only binds its data here and no
 * rules run.
 */
package gov.va.med.fw.rule;

import java.io.Serializable;

public class RuleParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    private RuleDataAware ruleDataAware;

    /**
     * The data of the flow these parameters take part in.
     */
    public RuleDataAware getRuleDataAware() {
        return ruleDataAware;
    }

    public void setRuleDataAware(RuleDataAware ruleDataAware) {
        this.ruleDataAware = ruleDataAware;
    }
}
