/*
 * Stand-in for the maker's framework class gov.va.med.fw.rule.RuleException: the checked exception
 * that rule parameters throw when a rule cannot read or write its data.
 */
package gov.va.med.fw.rule;

import gov.va.med.fw.service.ServiceException;

public class RuleException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public RuleException(String message) {
        super(message);
    }

    public RuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
