package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The eligibility summary of a person, as handed to external systems.
 */
public class EligibilitySummary implements Serializable {

    private static final long serialVersionUID = 6310598227153064870L;
}
