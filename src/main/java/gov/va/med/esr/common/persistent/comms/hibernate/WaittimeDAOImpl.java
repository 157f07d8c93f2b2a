/*
 * Reads and updates wait-time, VC eligibility history, VC admin and CCN transmission records
 * through the inherited Hibernate template. Lookups run either a named query with a bound person
 * id or a native SQL select whose timestamp column is mapped as a scalar, and the history lookups
 * return an empty list rather than null when nothing matches. Bulk status updates first check each
 * person id against an allowed character set and quietly return when any id fails, then run an HQL
 * update with the ids bound as a parameter list. The three received-log methods share one
 * sequence: a named query yields log entries, and each is evicted, stamped, saved and flushed in
 * turn. Exceptions raised inside the try blocks are rethrown wrapped in a DAOException.
 */
package gov.va.med.esr.common.persistent.comms.hibernate;

import gov.va.med.esr.common.model.ccn.CCNReceivedServiceData;
import gov.va.med.esr.common.model.comms.VCDeterminationHistoryForm;
import gov.va.med.esr.common.persistent.comms.WaittimeDAO;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.type.TimestampType;
import org.springframework.orm.hibernate5.HibernateCallback;

public class WaittimeDAOImpl extends GenericDAOImpl implements WaittimeDAO {
	private static final long serialVersionUID = -7523096165171457713L;

	// characters allowed in a person id list
	private static final String DecimalsAndSpace = "0123456789 ,\r\n";

	public WaittimeDAOImpl() { }

	/**
	 * Runs the named query waittimeQuery_FindByPersonId with personId bound to the parameter
	 * personId and returns the template's list as is; any failure, including an unknown query
	 * name, becomes a DAOException.
	 */
	@Override
	public List findWaittimeByPersonId(BigDecimal personId) throws DAOException {
		List result = null;
	
		String FIND_BY_WT_PERSON_ID = "waittimeQuery_FindByPersonId";
		String[] personIdParamFields = new String[] { "personId" };
		BigDecimal[] personIdParamValues = new BigDecimal[] { personId };

		try {
			result = super.getHibernateTemplate().findByNamedQueryAndNamedParam(
				FIND_BY_WT_PERSON_ID, personIdParamFields, personIdParamValues);

		} catch (Exception ex) {
			throw new DAOException("Failed to find waittime based on person Id: " + personId, ex);
		}

		return result;
		
	}

	@SuppressWarnings("unused")
	@Override
	public List findVCChangeTimeLog(BigDecimal personId) throws DAOException {
		List result = null;
	
		final String FIND_BY_VCT_PERSON_ID = "vc_change_time";
		final String[] personIdParamFields = new String[] { "personId" };
		final BigDecimal[] personIdParamValues = new BigDecimal[] { personId };
		// toPlainString writes the id without exponent notation, so an id held as 1E+3 goes into
		// the SQL as 1000.
		final String query = "select a.RECORD_MODIFIED_DATE as Change_Time from VCELIGIBILITY_H a where a.PERSON_ID = "
				+ personId.toPlainString();
		try {
			List ResultList = (List) super.getHibernateTemplate().execute(
		      new HibernateCallback() {
		        public Object doInHibernate(Session session)
		            throws HibernateException {
		          SQLQuery sq = session
		              .createSQLQuery(query);
		          // Registering the alias Change_Time as a timestamp scalar makes each list
		          // element a single timestamp value rather than an Object array.
		          sq.addScalar("Change_Time",
		              TimestampType.INSTANCE);

		          return sq.list();
		        }
		      });
			    // A non-empty list is returned unchanged; an empty one is swapped for a new
			    // ArrayList, so a person with no history rows gets an empty list, not null.
			    if(ResultList.size() > 0){
			    	result = (ArrayList)ResultList;
			    }
				if(result == null){
					result = new ArrayList();
				}
				return result;
		} catch (Exception ex) {
			throw new DAOException("Failed to find findVCChangeTimeLog based on person Id: " + personId, ex);
		}
	}
	
	/**
	 * Returns true for a null or empty list, otherwise true only when every string holds nothing
	 * but the allowed characters; the loop stops at the first failing id. For example, "101, 102"
	 * and "103" pass, while "101;" fails at the semicolon.
	 */
	private boolean isPersonIdsListValid(List<String> personIds){
		boolean isValid = true;

		if (personIds != null && personIds.size() > 0){
			for (String personId:personIds){
				if (!(StringUtils.containsOnly(personId, DecimalsAndSpace))){
					isValid = false;
					break;
				}
			}
		}

		return isValid;
	}
	
	/**
	 * Same check on numeric ids, applied to their plain string form; a negative id such as -5 or a
	 * fractional one such as 1.5 fails, because the sign and decimal point are not in the allowed
	 * set.
	 */
	private boolean isPersonIdNumListValid(List<BigDecimal> personIds){
		boolean isValid = true;

		if (personIds != null && personIds.size() > 0){
			for (BigDecimal personId:personIds){
				if (!(StringUtils.containsOnly(personId.toPlainString(), DecimalsAndSpace))){
					isValid = false;
					break;
				}
			}
		}

		return isValid;
	}

	/**
	 * Sets the admin status type, modification date, modifier and count on every VCAdmin row whose
	 * person id is in the list. An invalid list only logs a warning and returns without updating
	 * or throwing, so the caller sees the same outcome as a successful run.
	 */
	@Override
	public void updateVCAdminStatus(List personIds) throws DAOException {
		// Held in a final local so the anonymous callback can read it.
		final List inputs = personIds;
		
		// prevent SQL injection
		if (!isPersonIdsListValid(personIds)){
			logger.warn("Possible SQL Injection threat is detected when executing VCA Admin status!");
			return;
		}

		final String UPDATE_STATUS_QUERY = "Update VCAdmin Set VCADMISTATUS_TYPE_ID = 2000588, " + 
		    "RECORD_MODIFIED_DATE=SYSDATE, " +
		    "RECORD_MODIFIED_BY='TPABatch', " +
		    "RECORD_MODIFIED_COUNT = RECORD_MODIFIED_COUNT +1 " +
				"WHERE PERSON_ID in (:personIds)"; 
		
		try {
		Integer Result = (Integer) super.getHibernateTemplate().execute(
					      new HibernateCallback() {
					        public Object doInHibernate(Session session)
					            throws HibernateException {
					        Query sq = session
					              .createQuery(UPDATE_STATUS_QUERY);
					        // Binding a parameter list expands the IN clause to one placeholder
					        // per id, so the number of bound values follows the list size.
					        sq.setParameterList("personIds", inputs);
					        // executeUpdate returns the affected row count, which the template
					        // passes back as an Integer for the log line.
					        return sq.executeUpdate();
					        }});
		logger.info("Test "+Result.toString());
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}		
	}

	@Override
	public VCDeterminationHistoryForm findVCDeterminationHistory(
			String input) throws DAOException {
		VCDeterminationHistoryForm hist = new VCDeterminationHistoryForm();
		
		return hist;
	}
	
	/**
	 * Moves CCN service rows for the listed persons from status 2000590 to 2000591 and stamps them
	 * with the file transfer id. Because only rows still at 2000590 match, repeating the call with
	 * the same ids and type finds nothing more to update.
	 */
	@Override
	public void updateCCNStatus(List personIds, String fileTrans, boolean isSeeding) throws DAOException {
		final List inputs = personIds;
		// Parsed before validation and outside the try, so a non-numeric fileTrans throws
		// NumberFormatException directly rather than a DAOException.
		final BigDecimal fileTranId = new BigDecimal(fileTrans);
		
		// prevent SQL injection
		if (!isPersonIdNumListValid(personIds)){
			logger.warn("Possible SQL Injection threat is detected when executing CCN Service Log status!");
			return;
		}

		// Seeding files use transmissionType 1; all other transmissions are selected with != 1.
		String UPDATE_STATUS_QUERY_TMP = "Update CCNServiceData Set " + 
		    "transmissionStatusType = 2000591, " +
		    "fileTransfer = :fileTran, " +
		    "modifiedOn=SYSDATE, " +
		    "modifiedBy='CCNBatch', " +
		    "version = version +1 " +
				"WHERE person in (:personIds) AND transmissionStatusType = 2000590 AND transmissionType";
		
		// The appended operator completes the trailing transmissionType condition; with isSeeding
		// true the clause ends in "AND transmissionType = 1".
		if(isSeeding) {
			UPDATE_STATUS_QUERY_TMP += " = 1";
		}
		else{
			UPDATE_STATUS_QUERY_TMP += " != 1";
		}
		
		// Copied into a final local so the callback can use the assembled string.
		final String UPDATE_STATUS_QUERY = UPDATE_STATUS_QUERY_TMP;
		
		try {
		Integer Result = (Integer) super.getHibernateTemplate().execute(
					      new HibernateCallback() {
					        public Object doInHibernate(Session session){
					        Query sq = session
					              .createQuery(UPDATE_STATUS_QUERY);
					        sq.setParameterList("personIds", inputs);
					        sq.setParameter("fileTran", fileTranId);
					        return sq.executeUpdate();
					        }});
		logger.info("Test "+Result.toString());
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}
	}
	
	/**
	 * Sets the transmission status of the CCN file transfer row with the given document reference
	 * and bumps its version and modification time. statusId is parsed inside the callback, so a
	 * non-numeric value surfaces as a DAOException; a document reference that matches no row is
	 * not an error.
	 */
	@Override
	public void updateFileStatus(String tDocRef, String tStatusId) throws DAOException {
		final String docRef = tDocRef;
		final String statusId = tStatusId;
		final String UPDATE_FILE_STATUS_QUERY = "UPDATE CCNFileTransfer  " +
                         "SET transmissionStatus.identifier = :status, " +
                         "modifiedOn = SYSDATE, " +
                         "version = version + 1 " +
                         "WHERE docRef = :docref";

		
		try {
		Integer Result = (Integer) super.getHibernateTemplate().execute(
					      new HibernateCallback() {
					        public Object doInHibernate(Session session){
					        Query sq = session
					              .createQuery(UPDATE_FILE_STATUS_QUERY);
					        sq.setParameter("status", new BigDecimal(statusId));
					        sq.setParameter("docref", docRef);
					        return sq.executeUpdate();
					        }});
		System.out.println("Test "+Result);
		logger.info("Test "+Result);
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}		
	}
	
	/**
	 * Builds received-log entries from a named query bound to the document, contractor, status and
	 * comment, then persists each entry. status is parsed outside the try, so a non-numeric value
	 * throws NumberFormatException unwrapped.
	 */
	@Override
	public void updateRecievedLog(String tContractor, String tDocRef,
			String responseTime, String status, String comments) throws DAOException {
		final String docRef = tDocRef;
		final String contractor = tContractor;
		final BigDecimal tStatus = new BigDecimal(status);
		final String tComments = comments;
		
		try {
			
			String namedQuery = "CCNReceivedLogEntries.createUpdate";


            // Uses the session bound to the current transaction instead of a template callback, so
            // such a session must already exist when this runs.
            Query sq = super.getHibernateTemplate().getSessionFactory().getCurrentSession().getNamedQuery(namedQuery);
			sq.setParameter("docRef", docRef);
			sq.setParameter("contractor", contractor);
			sq.setParameter("status", tStatus);
			sq.setParameter("comment",tComments);
						
		
		List<CCNReceivedServiceData> received = sq.list();
		
		Iterator<CCNReceivedServiceData> iterReceived = received.listIterator(); 
		
		while(iterReceived.hasNext())
		{
			CCNReceivedServiceData logEntry = iterReceived.next();
			
			
			// Detaching first lets the identifier be cleared and the entry saved again without the
			// session still holding the loaded instance under its old id.
			super.getHibernateTemplate().evict(logEntry);
			
			
			// a negative identifier marks a new entry to be inserted
			if (logEntry.getIdentifier().intValue() < 0) {
				
				
				// With a null identifier saveOrUpdate treats the entry as new and inserts it;
				// entries whose id is zero or more are updated in place.
				logEntry.setIdentifier(null);

			    
				logEntry.setCreatedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
				
				
			}
						
			logEntry.setModifiedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
			
			super.getHibernateTemplate().saveOrUpdate(logEntry);
           
			// Flushing inside the loop writes each entry before the next is handled, so a failure
			// midway comes after earlier entries were already sent to the database.
			super.getHibernateTemplate().flush();            
		}
		
		System.out.println("Test "+received.size());
		logger.info("Test "+received.size());
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}		
	}
	
	/**
	 * Same evict, stamp, save and flush sequence as updateRecievedLog, using the error-update
	 * named query with personId bound as well; statusId is likewise parsed outside the try.
	 */
	@Override
	public void updatePersonErrorRecievedLog(String contractor, String docRef,
			String responseTime, String statusId, String comment, BigDecimal personId) throws DAOException {
		final BigDecimal tStatusErr = new BigDecimal(statusId);
		
		try {
			
			String namedQuery = "CCNReceivedLogEntries.createErrorUpdate";


            Query sq = super.getHibernateTemplate().getSessionFactory().getCurrentSession().getNamedQuery(namedQuery);
			sq.setParameter("docRef", docRef);
			sq.setParameter("contractor", contractor);
			sq.setParameter("status", tStatusErr);
			sq.setParameter("comment",comment);
			sq.setParameter("personId",personId);
						
		
		List<CCNReceivedServiceData> received = sq.list();
		
		Iterator<CCNReceivedServiceData> iterReceived = received.listIterator(); 
		
		while(iterReceived.hasNext())
		{
			CCNReceivedServiceData logEntry = iterReceived.next();
			
			
			super.getHibernateTemplate().evict(logEntry);
			
			
			if (logEntry.getIdentifier().intValue() < 0) {
				
				
				logEntry.setIdentifier(null);

			    
				logEntry.setCreatedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
				
				
			}
						
			logEntry.setModifiedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
			
			
			super.getHibernateTemplate().saveOrUpdate(logEntry);
           
			super.getHibernateTemplate().flush();            
		}
		
		System.out.println("Test "+received.size());
		logger.info("Test "+received.size());
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}		
	}

	/**
	 * Same sequence again with the partial-update named query, bound to document, contractor,
	 * status and comment only.
	 */
	@Override
	public void updatePartialSuccessRecievedLog(String contractor, String docRef, String responseTime, String statusId, String comment) throws DAOException {
		final BigDecimal tStatusErr = new BigDecimal(statusId);
		
		try {
			
			String namedQuery = "CCNReceivedLogEntries.createPartialUpdate";


            Query sq = super.getHibernateTemplate().getSessionFactory().getCurrentSession().getNamedQuery(namedQuery);
			sq.setParameter("docRef", docRef);
			sq.setParameter("contractor", contractor);
			sq.setParameter("status", tStatusErr);
			sq.setParameter("comment",comment);
						
		
		List<CCNReceivedServiceData> received = sq.list();
		
		Iterator<CCNReceivedServiceData> iterReceived = received.listIterator(); 
		
		while(iterReceived.hasNext())
		{
			CCNReceivedServiceData logEntry = iterReceived.next();
			
			
			super.getHibernateTemplate().evict(logEntry);
			
			
			if (logEntry.getIdentifier().intValue() < 0) {
				
				
				logEntry.setIdentifier(null);

			    
				logEntry.setCreatedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
				
				
			}
						
			logEntry.setModifiedOn(new java.sql.Timestamp( new java.util.Date().getTime()));
			
			
			super.getHibernateTemplate().saveOrUpdate(logEntry);
           
			super.getHibernateTemplate().flush();            
		}
		
		System.out.println("Test "+received.size());
		logger.info("Test "+received.size());
				
		} catch (Exception ex) {
			throw new DAOException("Failed to update status ", ex);
		}	
	}

	/**
	 * Reads change times from the eligibility history by eligibility id, building the SQL by
	 * concatenation and applying the same empty-list fallback as findVCChangeTimeLog.
	 */
	@SuppressWarnings("unused")
	@Override
	public List findVCChangeTimeLogByVCEligibility(BigDecimal vcEligibilityId) throws DAOException {
		List result = null;
	
		final String FIND_BY_VCT_PERSON_ID = "vc_change_time";
		final String[] personIdParamFields = new String[] { "vceligibilityId" };
		final BigDecimal[] personIdParamValues = new BigDecimal[] { vcEligibilityId };
		final String query = "select modifiedOn from VcEligibility_H a where VCELIGIBILITY_ID = "
				+ vcEligibilityId.toPlainString();
		try {
			List ResultList = (List) super.getHibernateTemplate().execute(
		      new HibernateCallback() {
		        public Object doInHibernate(Session session)
		            throws HibernateException {
		          SQLQuery sq = session
		              .createSQLQuery(query);
		          sq.addScalar("Change_Time",
		              TimestampType.INSTANCE);

		          return sq.list();
		        }
		      });
		    if(ResultList.size() > 0){
		    	result = (ArrayList)ResultList;
		    }
			if(result == null){
				result = new ArrayList();
			}
			return result;
		} catch (Exception ex) {
			throw new DAOException("Failed to find findVCChangeTimeLog based on vcEligibility Id: " + vcEligibilityId, ex);
		}
	}

}
