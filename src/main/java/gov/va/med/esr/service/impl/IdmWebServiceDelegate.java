package gov.va.med.esr.service.impl;

import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * Delegate to the web service of the identity management system (MVI/IdM), which is remote: here
 * the MVI stand-in answers in its place.
 */
public class IdmWebServiceDelegate extends AbstractComponent {

	private MviStandIn mvi;

	/**
	 * Gets the correlations (PatientIdentifier objects) of the person known by a fully qualified
	 * identifier, such as an EDIPI; empty when MVI does not know the identifier.
	 */
	public List getCorrelationsByFullyQualifiedIdentifier(String identifier) throws ServiceException {
		return mvi.getCorrelations(identifier);
	}

	public void setMvi(MviStandIn mvi) {
		this.mvi = mvi;
	}
}
