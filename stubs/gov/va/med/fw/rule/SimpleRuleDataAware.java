/*
 * Stand-in for the maker's framework class gov.va.med.fw.rule.SimpleRuleDataAware, written from
 * its callers in this project: rule data held in three plain properties.
 */
package gov.va.med.fw.rule;

public class SimpleRuleDataAware implements RuleDataAware {

    private static final long serialVersionUID = 1L;

    private Object incomingData;
    private Object resultData;
    private Object pristineData;

    public Object getIncomingData() {
        return incomingData;
    }

    public void setIncomingData(Object incomingData) {
        this.incomingData = incomingData;
    }

    public Object getResultData() {
        return resultData;
    }

    public void setResultData(Object resultData) {
        this.resultData = resultData;
    }

    public Object getPristineData() {
        return pristineData;
    }

    public void setPristineData(Object pristineData) {
        this.pristineData = pristineData;
    }
}
