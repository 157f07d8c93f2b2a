package gov.va.med.esr.service.external.demographics;

import java.io.Serializable;

/**
 * The demographic changes that an external system reports in one call.
 */
public class DemographicsChangeSummary implements Serializable {

    private static final long serialVersionUID = 8552361873190465207L;
}
