/*
 * Stores and searches communication log entries through Hibernate. Named queries, bound by
 * parallel parameter-name and value arrays, serve the person, barcode and letter lookups. Writes
 * go straight to the Hibernate template or the inherited saveObject and insertObject. Each insert
 * stamps the entry with a generated barcode, so the injected UniqueIdentifierGenerator must be set
 * first. The criteria search builds an HQL where clause from whichever search fields are filled,
 * binds the same parameters into a count query and a data query, and hands both to
 * PaginatedQueryExecutor; it needs the injected LookupService to resolve two mailed status types.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsLogSearchQueryInfo;
import gov.va.med.esr.common.model.comms.HecRejectReason;
import gov.va.med.esr.common.model.comms.MailingStatusLink;
import gov.va.med.esr.common.model.lookup.ComMailingStatusType;
import gov.va.med.esr.common.persistent.comms.CommsLogEntryDAO;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.UniqueIdentifierGenerator;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.persistent.hibernate.AbstractDAOAction;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;
import gov.va.med.fw.persistent.hibernate.PaginatedQueryExecutor;
import gov.va.med.fw.util.StringUtils;
import gov.va.med.person.idmgmt.exceptions.DataAccessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.Validate;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateSystemException;

public class CommsLogEntryDAOImpl extends GenericDAOImpl implements
	CommsLogEntryDAO {

    /**
     * Names of Hibernate named queries; each is paired below with a parameter-name array whose
     * entries must match the names the query declares.
     */
    private static final String FIND_BY_BARCODE = "commsLogQuery_FindByBarcode";
    private static final String FIND_BY_MAILED_651 = "commsLogQuery_mailed651";
    private static final String FIND_BY_PERSON_ID = "commsLogQuery_FindByPersonId";
    private static final String barcodeParamFields[] = { "barcode" };
    private static final String personIdParamFields[] = { "personId" };
	/**
	 * Order matters: getEarliestCloseAppLetterAfterEnrollEndDate binds its person id to the first
	 * name and its date to the second.
	 */
	private static final String closeLtrparamFields[] = { "personId", "closedEnrollmentModifieddt"};
    public static final String PARAM_PERSON_ID = "personId";
	public static final String PARAM_FORM_ID = "formId";
    public static final String FIND_ENTRY_BY_FORM_PERSON = "commsLogQuery_findByFormAndPersonId";
    public static final String FIND_REMINDER_LETTER_MAX_IPNDATE_BY_PERSON = "commsLogQuery_LatestIPNDatefindByPersonId";
    private static final String FIND_RECENT_CLOSE_LETTER_BY_PERSON = "recentCloseAppLetterQuery_GetMostRecentCloseAppLetter";
    private static final String FIND_RECENT_NOTIFICATION_LETTER_BY_PERSON = "recentNotificationLetterQuery_GetMostRecentNotificationLetter";
    /**
     * Set through setGenerator; generateBarcode dereferences it, so an insert before injection
     * fails with NullPointerException.
     */
    private UniqueIdentifierGenerator generator = null; 
    
    /**
     * lookupService to lookup status of communication
     */
    protected LookupService lookupService = null;

    private static final long serialVersionUID = 7401171707522279133L;

    /**
     * createWhereClause calls this service on every search, so it must be injected before find is
     * used.
     */
    public void setLookupService(LookupService service) {
	lookupService = service;
    }    
    
    /**
     * A null barcode fails on trim before the try block, so it escapes as NullPointerException
     * rather than DAOException.
     */
    public CommsLogEntry findCommsLogEntryByBarcode(String barcode)
	    throws DAOException {
    	/* Format barcode to follow standard to find comms log record:
    	 * Bar Codes are composed of all CAPITAL characters, (no spaces)*/
    	barcode = barcode.trim().toUpperCase();
		// Only the first match is returned, and no match gives null; for example, input " ab12 "
		// is searched as "AB12".
		String barcodeParamValues[] = { barcode };
		try {
	    List results = super.getHibernateTemplate()
			.findByNamedQueryAndNamedParam(FIND_BY_BARCODE,
				barcodeParamFields, barcodeParamValues);
	    if (results != null && results.size() > 0) {
	    	return (CommsLogEntry) results.get(0);
	    } else {
	    	return null;
	    }
	}catch (Exception ex) {
	    throw new DAOException("Failed to find CommsLogEntry by barcode: "
		     + barcode, ex);		}
    }    
    
    public List findCommsLogListByPersonId(BigDecimal personId) throws DAOException{
    	BigDecimal personIdParamValues[] = { personId };
    	try {
    		return super.getHibernateTemplate().findByNamedQueryAndNamedParam(
    				FIND_BY_PERSON_ID, personIdParamFields, personIdParamValues);
    	} catch (Exception ex) {
    		throw new DAOException("Failed to find CommsLogEntries based on person Id: "
    				+ personId, ex);
    	}    	
    }

    /**
     * The id is parsed before the try, so a non-numeric string throws NumberFormatException
     * unwrapped. The parsed value is bound under the personId parameter name, which the mailed-651
     * named query must therefore use.
     */
    public List findCommsLogEntryforMailed651Letter(String commsLogId) throws DAOException{
    	BigDecimal commsLogIdParamValues[] = { new BigDecimal(commsLogId) };
    	try {
    		return super.getHibernateTemplate().findByNamedQueryAndNamedParam(
    				FIND_BY_MAILED_651, personIdParamFields, commsLogIdParamValues);
    	} catch (Exception ex) {
    		throw new DAOException("Failed to find CommsLogEntries based on person Id: "
    				+ commsLogId, ex);
    	}    	
    }
    
    
    /**
     * These three pass the entry straight to the Hibernate template, so template exceptions reach
     * callers without DAOException wrapping.
     */
    public void update(CommsLogEntry log) throws DAOException {
		super.getHibernateTemplate().update(log);
    }

    public void delete(CommsLogEntry log) throws DAOException {
    	super.getHibernateTemplate().delete(log);    	
    }
    public void merge(CommsLogEntry log) throws DAOException {
		super.getHibernateTemplate().merge(log);
    }
    
	/*
	 * Add support for barcode field;
	 * allows barcode to be automatically generated
	 */
    public void insert(CommsLogEntry log) throws DAOException {
    	// The barcode is assigned before saving so the stored row carries it; any barcode already
    	// on the entry is replaced.
    	log.setBarcode(generateBarcode(log));
		saveObject(log);
    }

    /**
     * Generate the barcode to uniquely identify the Communication record.
     */
    protected String generateBarcode(CommsLogEntry log) {
    	// Each Validate check throws IllegalArgumentException with its message when the entry, its
    	// letter type or the type description is missing or empty.
    	Validate.notNull(
    			log, 
    			"A CommsLogEntry is required to generate a barcode.");
    	Validate.notNull(
    			log.getLetterType(), 
    			"A letter type is required to generate a barcode.");
    	Validate.notEmpty(
    			log.getLetterType().getDescription(), 
    			"A letter type description is required to generate a barcode.");

    	// Calendar field 1 is YEAR; only its last two digits are kept below.
    	String year = String.valueOf(Calendar.getInstance().get(1));
    	// The barcode is the first character of the letter-type description, then the two-digit
    	// year, then the next generator value. For example, description "Reminder", a year ending
    	// 07 and generated 4501 give "R074501".
    	return log.getLetterType().getDescription().substring(0, 1) +
    			year.substring(year.length()-2, year.length()) +
    			generator.generate().toString();
    }

    /**
     * Both link records are saved through the inherited insertObject, with no barcode step.
     */
    public void insertMailingStatus(MailingStatusLink mailStat) throws DAOException {
		insertObject(mailStat);
    }
    
    public void insertHecRejectReason(HecRejectReason rejReason) throws DAOException {
		insertObject(rejReason);
    }
    
    public List find(CommsLogSearchQueryInfo searchQueryInfo)
	    throws DAOException, MaxRecordsExceededException {

	Map contextData = new HashMap();
	contextData.put("searchQueryInfo", searchQueryInfo);
	// The search info reaches the anonymous callback through the context map and getContextData
	// rather than a captured local.
	AbstractDAOAction callback = new AbstractDAOAction(contextData) {

	    public Object execute(Session session) throws DAOException {
		List paramList = new ArrayList();
		List valueList = new ArrayList();
		CommsLogSearchQueryInfo targetQueryInfo = (CommsLogSearchQueryInfo) getContextData()
			.get("searchQueryInfo");

		String whereClause;
		try {
		    // Lookup failures while resolving status types are rethrown as DAOException, keeping
		    // the original message and cause.
		    whereClause = createWhereClause(targetQueryInfo, paramList,
			    valueList);
		} catch (Exception e) {
		    throw new DAOException(e.getMessage(), e);
		}

		// create queries
		Query countQuery = session
			.createQuery("select count(*) from CommsLogEntry log join log.mailingStatusLinks status"
				+ whereClause);

		Query dataQuery = session
			.createQuery("select log from CommsLogEntry log join log.mailingStatusLinks status"
				+ whereClause);

		// set parameters
		for (int i = 0; i < paramList.size(); i++) {
		    countQuery.setParameter((String) paramList.get(i),
			    valueList.get(i));
		    dataQuery.setParameter((String) paramList.get(i),
			    valueList.get(i));
		}

		// execute queries
		PaginatedQueryExecutor queryExecutor = new PaginatedQueryExecutor(
			countQuery, dataQuery, targetQueryInfo);

		// MaxRecordsExceededException is wrapped here because execute may only declare
		// DAOException; the outer catch digs it back out.
		try {
		    return queryExecutor.executeQuery();
		} catch (MaxRecordsExceededException e) {
		    throw new DAOException("max records exceeded", e);
		}
	    }
	};

	try {
	    List results = (List) executeFind(callback);
	    return results;
	} catch (HibernateSystemException e) {
	    // When the callback failure surfaces as HibernateSystemException, its cause chain is
	    // searched for MaxRecordsExceededException, which is rethrown as the declared checked
	    // exception. Any other failure is rethrown unchanged.
	    MaxRecordsExceededException rootCause = (MaxRecordsExceededException) getRootExceptionOfType(
		    e, MaxRecordsExceededException.class);
	    if (rootCause != null) {
		throw rootCause;
	    } else {
		throw e;
	    }
	}
    }

    private String createWhereClause(CommsLogSearchQueryInfo searchQueryInfo,
	    List paramList, List valueList) throws UnknownLookupTypeException,
	    UnknownLookupCodeException {

	// Every criterion goes into criteriaList, and each optional one appends its parameter name and
	// value together so the two output lists stay aligned.
	List criteriaList = new ArrayList();
	
	// mailed by AAC or by print vendor
	ComMailingStatusType statusType = (ComMailingStatusType)lookupService.
		getComMailingStatusTypeByCode(ComMailingStatusType.MAILED_BY_AAC.getName());	
	ComMailingStatusType statusType2 = (ComMailingStatusType)lookupService.
		getComMailingStatusTypeByCode(ComMailingStatusType.MAILED_BY_PRINT_VENDOR.getName());
	// The two status identifiers are written into the clause as literals, not bound, so only rows
	// whose joined status is mailed by AAC or by print vendor qualify.
	criteriaList.add("(status.mailingStatus.identifier = " + statusType.getIdentifier() + " or status.mailingStatus.identifier = " + statusType2.getIdentifier() + ")");

	// barcode
	if (!StringUtils.isEmpty(searchQueryInfo.getBarcode())) {
	    // Normalised the same way as findCommsLogEntryByBarcode, so a search value " ab12 "
	    // matches the stored AB12.
	    String barcode = searchQueryInfo.getBarcode().trim().toUpperCase();
	    criteriaList.add("log.barcode = :barcode");
	    paramList.add("barcode");
	    valueList.add(barcode);
	}

	// ssn
	if (!StringUtils.isEmpty(searchQueryInfo.getSSN())) {
	    // The SSN is bound as given, with no trimming or case change, unlike the name and address
	    // fields.
	    criteriaList.add("log.ssn.ssnText = :ssn");
	    paramList.add("ssn");
	    valueList.add(searchQueryInfo.getSSN());
	}

	// given name
	if (!StringUtils.isEmpty(searchQueryInfo.getGivenName())) {
	    // Applying upper to both sides makes name and address matches case-insensitive but still
	    // exact, with no wildcard.
	    criteriaList
		    .add("upper(log.name.givenName) = upper(:givenName)");
	    paramList.add("givenName");
	    valueList.add(searchQueryInfo.getGivenName());
	}

	// middle name
	if (!StringUtils.isEmpty(searchQueryInfo.getMiddleName())) {
	    criteriaList
		    .add("upper(log.name.middleName) = upper(:middleName)");
	    paramList.add("middleName");
	    valueList.add(searchQueryInfo.getMiddleName());
	}

	// family name
	if (!StringUtils.isEmpty(searchQueryInfo.getFamilyName())) {
	    criteriaList
		    .add("upper(log.name.familyName) = upper(:familyName)");
	    paramList.add("familyName");
	    valueList.add(searchQueryInfo.getFamilyName());
	}

	// form number
	if (searchQueryInfo.getFormNumber() != null
		&& !StringUtils.isEmpty(searchQueryInfo.getFormNumber()
			.getCode())) {
	    // Form number and state are lookup objects: both the object and its code must be present,
	    // and the code is what gets bound.
	    criteriaList
		    .add("upper(log.template.commsTemplateFormNumber) = upper(:formNumber)");
	    paramList.add("formNumber");
	    valueList.add(searchQueryInfo.getFormNumber().getCode());
	}

	// case number
	if (searchQueryInfo.getCaseNumber() != null) {
	    // Any non-null case number filters, with no emptiness check like the string fields have.
	    criteriaList.add("log.workflowCaseId = :caseNumber");
	    paramList.add("caseNumber");
	    valueList.add(searchQueryInfo.getCaseNumber());
	}

	// date mailed
	if (searchQueryInfo.getDateMailed() != null) {
	    // trunc drops the time from the stored mailing date, so a supplied date at midnight
	    // matches every entry mailed that day.
	    criteriaList.add("trunc(log.mailingDate) = :dateMailed");
	    paramList.add("dateMailed");
	    valueList.add(searchQueryInfo.getDateMailed());
	}


	// address line 1
	if (!StringUtils.isEmpty(searchQueryInfo.getAddressLine1())) {
	    criteriaList
		    .add("upper(log.address.line1) = upper(:addressLine1)");
	    paramList.add("addressLine1");
	    valueList.add(searchQueryInfo.getAddressLine1());
	}

	// address line 2
	if (!StringUtils.isEmpty(searchQueryInfo.getAddressLine2())) {
	    criteriaList
		    .add("upper(log.address.line2) = upper(:addressLine2)");
	    paramList.add("addressLine2");
	    valueList.add(searchQueryInfo.getAddressLine2());
	}

	// address line 3
	if (!StringUtils.isEmpty(searchQueryInfo.getAddressLine3())) {
	    criteriaList
		    .add("upper(log.address.line3) = upper(:addressLine3)");
	    paramList.add("addressLine3");
	    valueList.add(searchQueryInfo.getAddressLine3());
	}

	// city
	if (!StringUtils.isEmpty(searchQueryInfo.getCity())) {
	    criteriaList
		    .add("upper(log.address.city) = upper(:city)");
	    paramList.add("city");
	    valueList.add(searchQueryInfo.getCity());
	}

	// state
	if (searchQueryInfo.getState() != null
		&& !StringUtils.isEmpty(searchQueryInfo.getState().getCode())) {
	    criteriaList
		    .add("upper(log.address.state) = upper(:state)");
	    paramList.add("state");
	    valueList.add(searchQueryInfo.getState().getCode());
	}

	// county
	if (!StringUtils.isEmpty(searchQueryInfo.getCounty())) {
	    criteriaList
		    .add("upper(log.address.county) = upper(:county)");
	    paramList.add("county");
	    valueList.add(searchQueryInfo.getCounty());
	}

	// province
	if (!StringUtils.isEmpty(searchQueryInfo.getProvince())) {
	    criteriaList
		    .add("upper(log.address.province) = upper(:province)");
	    paramList.add("province");
	    valueList.add(searchQueryInfo.getProvince());
	}

	// postal code
	if (!StringUtils.isEmpty(searchQueryInfo.getPostalCode())) {
	    criteriaList
		    .add("upper(log.address.postalCode) = upper(:postalCode)");
	    paramList.add("postalCode");
	    valueList.add(searchQueryInfo.getPostalCode());
	}

	// zip plus 4
	if (!StringUtils.isEmpty(searchQueryInfo.getZipPlus4())) {
	    criteriaList
		    .add("upper(log.address.zipPlus4) = upper(:zipPlus4)");
	    paramList.add("zipPlus4");
	    valueList.add(searchQueryInfo.getZipPlus4());
	}

	// country
	if (!StringUtils.isEmpty(searchQueryInfo.getCountry())) {
	    criteriaList
		    .add("upper(log.address.country) = upper(:country)");
	    paramList.add("country");
	    valueList.add(searchQueryInfo.getCountry());
	}

	// zip code
	if (!StringUtils.isEmpty(searchQueryInfo.getZipCode())) {
	    criteriaList
		    .add("upper(log.address.zipCode) = upper(:zipCode)");
	    paramList.add("zipCode");
	    valueList.add(searchQueryInfo.getZipCode());
	}

	// Keeps only the join row holding the highest status-link identifier for its entry. Together
	// with the status filter, an entry qualifies only when its latest status is a mailed one, and
	// it then appears once. For example, links 10 (mailed by AAC) and 12 (another status) exclude
	// the entry, since row 10 fails this test and row 12 fails the status test.
	criteriaList.add("EXISTS (SELECT 1 FROM MailingStatusLink status1 "
			   + "WHERE status1.commsLog.identifier = status.commsLog.identifier " 
			   + "GROUP BY status1.commsLog.identifier " 
			   + "HAVING MAX (status1.identifier) = status.identifier)");

	
	StringBuffer whereClause = new StringBuffer();
	// The two fixed criteria make the list non-empty, so the result always starts with where and
	// joins the rest with and.
	if (!criteriaList.isEmpty()) {
	    whereClause.append(" where ").append(criteriaList.get(0));
	    for (int i = 1; i < criteriaList.size(); i++) {
		whereClause.append(" and ").append(criteriaList.get(i));
	    }
	}
	
	System.out.println("whereclause in search undeliverable mail = " + whereClause.toString());
	return whereClause.toString();
    }

	public UniqueIdentifierGenerator getGenerator() {
		return generator;
	}

	public void setGenerator(UniqueIdentifierGenerator generator) {
		this.generator = generator;
	}

    /**
     * Checks if IPN Date exists for the Outstanding Letter
     * @param commLogId 
     * @exception DAOException
     */
	public boolean isIpnDateExists(String commLogId) throws DAOException{
    	    CommsLogEntry commsLogEntry = null;
	        try {
	        	// A non-numeric id, like any lookup failure, becomes a DAOException whose message
	        	// has the original appended as text rather than attached as cause. A missing
	        	// entry, or one without an IPN date, returns false.
	        	EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(commLogId), CommsLogEntry.class);
	        	commsLogEntry = (CommsLogEntry) getByKey(uniqueId);
	        	// found & return true
	        	if (commsLogEntry != null && commsLogEntry.getIpnDate() != null){
	        		return true;
	        	}
	        } catch (Exception ex) {
	        	throw new DAOException("Failed to find CommsLogEntry " + ex);
	        }
	        // not found so return false
	        return false;
	}
    /**
     * Clear the IPNDate on Outstanding Letter
     * @param commLogId 
     * @exception DAOException
     */
    public void clearIpnDate(String commLogId) throws DAOException{
	    CommsLogEntry commsLogEntry = null;
        try {
        	EntityKey uniqueId = EntityKeyFactory.createEntityKey(new BigDecimal(commLogId), CommsLogEntry.class);
        	commsLogEntry = (CommsLogEntry) getByKey(uniqueId);
        	// A missing entry makes setIpnDate throw NullPointerException, which the catch turns
        	// into DAOException like any update failure.
        	commsLogEntry.setIpnDate(null);
			this.update(commsLogEntry);
        } catch (Exception ex) {
        	throw new DAOException("Failed to update CommsLogEntry with ipndate null " + ex);
        }
    }
    public void clearIpnDate(CommsLogEntry log) throws DAOException{
        try {
        	// Works on the given instance directly, without reloading it, before updating it.
        	log.setIpnDate(null);
			this.update(log);
        } catch (Exception ex) {
        	throw new DAOException("Failed to update CommsLogEntry with ipndate null " + ex);
        }
    }
    
    /**
     * Find the Pending 29FR List using the formId and person Id
     *
     * @param personId
     * @param formId
     * @return
     */
	public  List findCommsLogEntryByForm(BigDecimal personId, String formId) throws DAOException {
		try {
			Object[] values = {personId, formId}; // set of values to be used in the query
			String[] params = {PARAM_PERSON_ID, PARAM_FORM_ID};
			// Parameters are bound by name in matching order of params and values. An empty or
			// null result comes back as null, so callers must null-check rather than test for an
			// empty list.
			List results = getHibernateTemplate().findByNamedQueryAndNamedParam(FIND_ENTRY_BY_FORM_PERSON, params, values);
			if (results == null || results.size() <= 0)
				 return null;
			else
				return results;
		}catch (DataAccessException e) {
			throw new DAOException("Failed to get the pending letter list by form and person id ",e);
		}
	}
   /**	 
     * Find the LatestIPNDate based on person ID
     * @param personId
     */	
    public List findCommsLogEntryLatestIPNDateByPerson(BigDecimal personId) throws DAOException{
	    BigDecimal personIdParamValues[] = { personId };
	    try {
		List results = super.getHibernateTemplate()
			.findByNamedQueryAndNamedParam(FIND_REMINDER_LETTER_MAX_IPNDATE_BY_PERSON,
				personIdParamFields, personIdParamValues);
		// As with the form lookup, no results yields null instead of an empty list.
		if (results == null || results.size() <= 0)
			 return null;
		else
			 return results;			
	}catch (Exception ex) {
	    throw new DAOException("Failed to get the pending letter list by form and person id:  "
		     + personId, ex);		}
	}

   /**	 
    * Get any Close application letter for this person that are sent after enrollment end date
    * @param personId
    */	
    public List getEarliestCloseAppLetterAfterEnrollEndDate(BigDecimal personId, Date enolldtforClose) throws DAOException{
        // Values follow closeLtrparamFields order: the person id, then the date bound as
        // closedEnrollmentModifieddt.
        Object closeLtrParamValues[] = { personId, enolldtforClose };
    	try {
    		return super.getHibernateTemplate().findByNamedQueryAndNamedParam(
    				FIND_RECENT_CLOSE_LETTER_BY_PERSON, closeLtrparamFields, closeLtrParamValues);
    	} catch (Exception ex) {
    		throw new DAOException("Failed to find CommsLogEntries based on person Id: "
    				+ personId, ex);
    	}        
    }
    
   /**	 
    * Get the notification letter for this person 
    * @param personId
    */	
    public List getMostRecentNotificationLetter(BigDecimal personId) throws DAOException{
    	BigDecimal personIdParamValues[] = { personId };
    	try {
    		// The template result is returned as is, with no null substitution for an empty
    		// result, unlike the IPN-date and form lookups.
    		return super.getHibernateTemplate().findByNamedQueryAndNamedParam(
    				FIND_RECENT_NOTIFICATION_LETTER_BY_PERSON, personIdParamFields, personIdParamValues);
    	} catch (Exception ex) {
    		throw new DAOException("Failed to find CommsLogEntries based on person Id: "
    				+ personId, ex);
    	}    	
    }    
    
}
