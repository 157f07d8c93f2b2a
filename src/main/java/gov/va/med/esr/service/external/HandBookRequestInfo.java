package gov.va.med.esr.service.external;

import java.io.Serializable;

/**
 * The details of an external request for a veteran's handbook.
 */
public class HandBookRequestInfo implements Serializable {

    private static final long serialVersionUID = 5196083471624531203L;
}
