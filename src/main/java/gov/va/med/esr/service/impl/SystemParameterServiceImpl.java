/*
 * Reads each named system parameter through one named query and returns its first value as a raw
 * string, a Y/N switch or a yyyy-MM-dd date. A missing parameter reads as null, which makes a
 * switch false and a date null. DAO failures and unparsable dates become ServiceExceptions that
 * name the parameter.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.persistent.system.SystemParameterDAO;
import gov.va.med.esr.service.SystemParameterService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Reads the system parameters by name from the system parameter table. Switches hold "Y" or "N",
 * dates are kept as yyyy-MM-dd. A parameter that is not there reads as null, a switch as off.
 */
public class SystemParameterServiceImpl extends AbstractComponent implements SystemParameterService {

	/**
	 * One named query serves every parameter, bound by the "name" parameter below.
	 */
	private static final String VALUE_BY_NAME = "systemParameterQuery_valueByName";
	private static final String PARAM_NAME = "name";
	private static final String DATE_FORMAT = "yyyy-MM-dd";

	/**
	 * Unlike the other switches, this one is returned as the raw string.
	 */
	private static final String CCN_ENABLED = "CCN_ENABLED";
	private static final String DOD_INDICATOR = "DOD_INDICATOR";
	private static final String DOD_SHARING = "DOD_SHARING";
	private static final String MP_RELEASE_DATE = "MP_RELEASE_DATE";
	private static final String VFA_START_DATE = "VFA_START_DATE";

	private SystemParameterDAO systemParameterDAO;

	public String getCCNEnabled() throws ServiceException {
		return getValue(CCN_ENABLED);
	}

	public boolean getDODIndicator() throws ServiceException {
		// The case is ignored, so "y" is on; null, "N" or any other text is off.
		return "Y".equalsIgnoreCase(getValue(DOD_INDICATOR));
	}

	public boolean getDODSharing() throws ServiceException {
		return "Y".equalsIgnoreCase(getValue(DOD_SHARING));
	}

	public Date getMPReleaseDate() throws ServiceException {
		return getDate(MP_RELEASE_DATE);
	}

	public Date getVFAStartDate() throws ServiceException {
		return getDate(VFA_START_DATE);
	}

	private Date getDate(String name) throws ServiceException {
		String value = getValue(name);
		try {
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
			return value == null ? null : new SimpleDateFormat(DATE_FORMAT).parse(value);
		} catch (ParseException e) {
			throw new ServiceException("System parameter " + name + " is not a date: " + value, e);
		}
	}

	private String getValue(String name) throws ServiceException {
		try {
			List values = systemParameterDAO.findByNamedQueryAndNamedParam(VALUE_BY_NAME, PARAM_NAME, name);
			// When the query returns several rows, the first wins, in whatever order the query
			// gives.
			return values.isEmpty() ? null : (String) values.get(0);
		} catch (DAOException e) {
			throw new ServiceException("Unable to read system parameter " + name, e);
		}
	}

	public void setSystemParameterDAO(SystemParameterDAO systemParameterDAO) {
		this.systemParameterDAO = systemParameterDAO;
	}
}
