/*
 * Stand-in for the maker's framework class gov.va.med.fw.rule.RuleValidationException: a rule
 * exception that reports data failing a business rule.
 */
package gov.va.med.fw.rule;

public class RuleValidationException extends RuleException {

    private static final long serialVersionUID = 1L;

    public RuleValidationException(String message) {
        super(message);
    }
}
