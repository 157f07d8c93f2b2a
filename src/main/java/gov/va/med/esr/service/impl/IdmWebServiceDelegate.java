package gov.va.med.esr.service.impl;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Delegate to the web service of the identity management system (MVI/IdM).
 */
public class IdmWebServiceDelegate extends AbstractComponent {

	/**
	 * Gets the correlations (PatientIdentifier objects) of the person known by a fully qualified
	 * identifier, such as an EDIPI.
	 */
	public List getCorrelationsByFullyQualifiedIdentifier(String identifier) throws ServiceException {
		throw new ServiceException("No identity management service (MVI/IdM) is connected");
	}
}
