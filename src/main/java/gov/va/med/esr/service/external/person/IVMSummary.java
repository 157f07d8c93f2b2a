package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The result of an IVM (income verification match) request of the external person service.
 */
public class IVMSummary implements Serializable {

    private static final long serialVersionUID = 4032816625807718409L;
}
