package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.lookup.SSNType;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.SSN;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.util.DateUtils;
import gov.va.med.fw.util.StopWatchLogger;
import gov.va.med.fw.util.StringUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Subclasses the PSDelegateServiceImpl. Searches the PERSON_TRAITS table in
 * the ESR db for the supplied criteria. Use for ESR Reports application only.
 * 
 * 
 */
public class ReportPSDelegateServiceImpl extends PSDelegateServiceImpl {

	/**
	 * Upper bound on local matches; more than this many raises MaxRecordsExceededException instead
	 * of returning results.
	 */
	private static final int MAX_RECORDS = 10;
	/**
	 * The query asks for one row more than allowed (10 + 1 = 11), so a full 11-row result shows
	 * the limit was passed without fetching every match.
	 */
	private static final int UPPER_LIMIT = MAX_RECORDS + 1;
	private static final String DATE_FORMAT = "yyyyMMdd";
	private static final long serialVersionUID = -3600716622840392949L;

	private DAOOperations genericDAO = null;
	private String selectAndFromClause = "select VPID_VALUE from person_traits ";
	
	/**
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		// Fails bean initialisation when no genericDAO was injected, rather than failing later at
		// the first search.
		Validate.notNull(genericDAO, "genericDAO is a required property for ReportPSDelegateServiceImpl");
	}

	public DAOOperations getGenericDAO() {
		return genericDAO;
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}
	
	/**
	 * Searches the local PERSON_TRAITS table for the given criteria, falling back
	 * to PSIM when nothing is found locally.
	 */
	protected Set doSearch(PersonIdentityTraits criteria, String matchType) throws ServiceException {
	    try {
	    	return searchPersonTraits(criteria, matchType);
	    } catch (MaxRecordsExceededException e) {
	    	// Rethrown unwrapped so callers can tell "too many matches" apart from a failed
	    	// search, which is wrapped below.
	    	throw e;
	    } catch (Exception e) {
		    throw new ServiceException("Unable to perform a LOCAL search for identity traits", e);
	    }
	}

	
	/**
	 * Runs the local query first. Only an empty local result falls through to the PSIM search, and
	 * then those results are returned as they are, because the loop below has no rows to add.
	 */
	private Set searchPersonTraits(PersonIdentityTraits criteria, String matchType) throws Exception {
	    Set results = new HashSet();
	    
	    // build the query
		String whereClause = buildWhereClause(criteria, matchType);
		String query = this.selectAndFromClause + whereClause;
		List list = null;

		try {
			StopWatchLogger watch = new StopWatchLogger("Searching person_traits with criteria=" + whereClause + "]");
			watch.start();
			// Each row is expected to be a single VPID string; the loop below casts it that way.
			list = getGenericDAO().executeSQLQuery(query);
			watch.stopAndLog("returned " + (list != null? list.size() : 0) + " records");
	    } catch (Exception e) {
		    throw new ServiceException("Generic DAO query of psim traits failed ", e);
	    } 
		
		// see if we found anything in the local search, if not go look in PSIM
		if (list.size() ==  0) {
			if (logger.isInfoEnabled()) {
				logger.info("No results found in LOCAL search, searching PSIM. ");
			}
			results = super.doSearch(criteria, false, true);
		}

		// If  > MAX records were found in the local search, do something. Not
		// sure if anything should ever search for MAX + 1 records
		if (list.size() > MAX_RECORDS) {
			// The local row count can be at most 11 because of the rownum cap, so this fires
			// exactly when 11 rows came back.
			throw new MaxRecordsExceededException(-1, MAX_RECORDS, "LOCAL search by identity traits exceeded allowable limit of " + MAX_RECORDS + " matched records.");
		}

		// create the list of PersonIdentityTraits objects and return to service caller
		Iterator i = list.iterator();
		while (i.hasNext()) {
			String VPID = (String)(String)i.next();
			// One identity-traits call per VPID, so a full result costs up to 10 such calls.
			PersonIdentityTraits personIdentityTraits = createPersonTraits(VPID);
			results.add(personIdentityTraits);
		}
	    return results;
    }
	
	private String buildWhereClause(PersonIdentityTraits criteria, String matchType) {
		// The rownum condition opens the clause so every criterion can be appended with a leading
		// AND. With no criteria set, any 11 rows match and the search ends in
		// MaxRecordsExceededException. For example: " where rownum <= 11 AND SSN = '123456789'".
		StringBuffer whereClause = new StringBuffer(" where rownum <= " + UPPER_LIMIT);

		// ssn...
		SSN ssn = criteria.getSsn();
		if (ssn != null) {
			// in ESR world, PersonIdentityTraits.getSSNText is a "thin" version 
			// of Person.getSSN.getSSN.
			if (StringUtils.isNotEmpty(criteria.getSsnText())) {
				whereClause.append(" AND SSN = '" + escapeSql(criteria.getSsnText()) + "'");
			}
			
			SSNType ssnType = ssn.getType();
			if (ssnType != null) {
				whereClause.append(" AND SSN_TYPE_CODE = '" + escapeSql(ssnType.getCode()) + "'");
			}
			
			if (ssn.getPseudoSSNReason() != null && StringUtils.isNotEmpty(ssn.getPseudoSSNReason().getCode())) {
				whereClause.append(" AND PSEUDO_SSN_REASON_CODE = '" + escapeSql(ssn.getPseudoSSNReason().getCode()) + "'");
			}
			
			if (ssn.getSsaVerificationStatus() != null && StringUtils.isNotEmpty(ssn.getSsaVerificationStatus().getCode())) {
				whereClause.append(" AND SSN_VRFN_STATUS_CODE = '" + escapeSql(ssn.getSsaVerificationStatus().getCode()) + "'");
			}
		}

		// name
		Name name = criteria.getLegalName();
		if (name != null) {
			if (StringUtils.isNotEmpty(name.getGivenName())) {
				// Name parts are upper-cased before the exact-equality test, so a row matches only
				// on the upper-case form.
				whereClause.append(" AND FIRST_NAME = '" + escapeSql(name.getGivenName().toUpperCase()) + "'");
			}

			if (StringUtils.isNotEmpty(name.getFamilyName())) {
				whereClause.append(" AND LAST_NAME = '" + escapeSql(name.getFamilyName().toUpperCase()) + "'");
			}

			if (StringUtils.isNotEmpty(name.getMiddleName())) {
				whereClause.append(" AND MIDDLE_NAME = '" + escapeSql(name.getMiddleName().toUpperCase()) + "'");
			}

			if (StringUtils.isNotEmpty(name.getPrefix())) {
				whereClause.append(" AND PREFIX = '" + escapeSql(name.getPrefix().toUpperCase()) + "'");
			}

			if (StringUtils.isNotEmpty(name.getSuffix())) {
				whereClause.append(" AND SUFFIX = '" + escapeSql(name.getSuffix().toUpperCase()) + "'");
			}
		}

		// gender
		if (criteria.getGender() != null && StringUtils.isNotEmpty(criteria.getGender().getCode())) {
			whereClause.append(" AND GENDER_CODE = '" + escapeSql(criteria.getGender().getCode()) + "'");
		}

		// dob
		if (criteria.getBirthRecord() != null && criteria.getBirthRecord().getBirthDate() != null) {
			// Date criteria compare the formatted string, e.g. 7 March 1950 becomes '19500307'.
			// Only the date part is used.
			String birthDate = DateUtils.format(criteria.getBirthRecord().getBirthDate().getDate(), DATE_FORMAT);
			whereClause.append(" AND DATE_OF_BIRTH = '" + birthDate + "'");
		}
		
		return whereClause.toString();
	}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String escapeSql(String value) {
		// For example, O'Brien becomes O''Brien; null is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

	/* If we've got a VPID from the local index, we need to actually 
	 * make a PIM call to get all the other goodies.
	 */
	private PersonIdentityTraits createPersonTraits(String VPID) throws Exception
    {
    	// The VPID string read from the table is turned into the key type the parent lookup
    	// expects.
    	VPIDEntityKey entityKey = CommonEntityKeyFactory.createVPIDEntityKey(VPID);
    	// Call super's getIdentityTraits. This assumes that the VPID is found locally.
    	// This MUST be the case as the information was just read from the database.
    	return super.getIdentityTraits(entityKey);
    }
}
