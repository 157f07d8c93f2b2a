package gov.va.med.esr.service;

import java.io.Serializable;

/**
 * Person data exchanged with the identity management service (MVI/IdM).
 */
public class IdmServiceVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
