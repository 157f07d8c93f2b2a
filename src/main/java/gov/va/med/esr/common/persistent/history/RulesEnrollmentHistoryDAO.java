/*
 * Declares the enrollment-history lookups that rules run against a person's past enrollment
 * determinations. Each lookup is keyed by the person's EntityKey and may throw DAOException. A
 * method returns one of three things: a single derived value (a date, a priority code or level, a
 * count or a boolean), a whole historical record (an EnrollmentDetermination, a Person,
 * PriorEnrollmentRecords or EEResultInfo), or a list of income years. Some methods take extra
 * inputs besides the key: a start date, a date range, an as-of date, a state string, an
 * eligibility code, a service-connected percentage or a recheck threshold.
 */
package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.common.model.ee.EnrollmentDetermination;
import gov.va.med.esr.common.model.ee.PriorEnrollmentRecords;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.EEResultInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Provides access to functionality about the history of enrollment-related information.
 * 
 */
public interface RulesEnrollmentHistoryDAO extends HistoryDAO 
{
	/**
	 * Returns only a date; a caller that needs the whole determination must use a method that
	 * returns EnrollmentDetermination.
	 */
	public Date getEffectiveDateForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentThreshold(EntityKey personKey)throws DAOException;   

	public Date getEnrollmentApplicationDateForEarliestSpecifiedStatusUnlessCancelledOrRejectedBelowThreshold(EntityKey personKey)throws DAOException;   
	
	/**
	 * Both prior-enrollment lookups return a whole Person rather than a single field.
	 */
	public Person getPersonForPriorEnrollment(EntityKey personKey)throws DAOException;  
	
	public Person getPersonForPriorEnrollmentPLC(EntityKey personKey)throws DAOException; 
	
	public Date getAppDateForMostRecentUnverifiedEnrollment(EntityKey personKey)throws DAOException;
	
	public Date getFirstNotNullEffDate(EntityKey personKey)throws DAOException; 

	public EnrollmentDetermination getMostRecentCloseApplication(EntityKey personKey)throws DAOException; 

	public EnrollmentDetermination getMostRecentCancelDeclineED(EntityKey personKey)throws DAOException;
	
	/**
	 * Returns an untyped Object array, so callers must cast each element by its position.
	 */
	public Object[] getStatusAndAppDateForEarliest(EntityKey personKey)throws DAOException; 

	/**
	 * Returns an array of priority strings rather than a single code.
	 */
	public String[] getPriorityGrpsForMostRecent(EntityKey personKey)throws DAOException; 

	public Date getEnrollmentDateForEarliestVerifiedUnlessCancelled(EntityKey personKey)throws DAOException;   
	
	public EnrollmentDetermination getEnrollmentDeterminationForEarliestVerifiedUnlessCancelledOrRejectedBelowEnrollmentGroupThreshold(EntityKey personKey)throws DAOException;

	public boolean isApplicationDatePriortoEGTEffectiveDate(EntityKey personKey) throws DAOException;
	
	public boolean isVerifiedEnrollmentExistsForEligibilityCode(EntityKey personKey, String eligibilityCode) throws DAOException;
	
	public Date getEarliestEnrollmentEffectiveDatewithAOWatDMZ(EntityKey personKey) throws DAOException;
	
	public boolean isVerifiedEnrollmentExistsforSvcConnPercent(EntityKey personKey, Integer svcConnPercent) throws DAOException;
	
	/**
	 * The singular form returns one Integer year, while the plural forms below return a List.
	 */
	public Integer getIncomeYearForVerifiedMT(EntityKey personKey)throws DAOException;
	
	public List getIncomeYearsForVerifiedMT(EntityKey personKey)throws DAOException;
	
	public List getIncomeYearsForVerifiedP8(EntityKey personKey)throws DAOException;
	
	public String[] getMostRecentVerifiedEnrollmentPriorityGroups(EntityKey personKey)throws DAOException ;
	
	/**
	 * The threshold is a float, so an amount held as BigDecimal must be narrowed before it is
	 * passed in.
	 */
	public boolean hasIncomeTestMeetingP8RecheckCriteria(EntityKey personKey, float reCheckThresholdAmt) throws DAOException;
	
	public List getHistoricalIncomeYearsForVerifiedMT(EntityKey personKey)throws DAOException ;
	
	public boolean isVerifiedEnrollmentExistsforCombatVeteran(EntityKey personKey) throws DAOException;
	
	public EEResultInfo getMostRecentEnrollmentforContinuousEnrollment(EntityKey personKey) throws DAOException;

	public boolean isVerifiedEnrollmentExists(EntityKey personKey) throws DAOException;

	public String getMostRecentNonNullPriorityCode(EntityKey personKey) 
	    throws DAOException;

	/**
	 * Unlike the key-only variant above, this lookup also needs a start date.
	 */
	public String getMostRecentNonNullPriorityLevelByDate(EntityKey personKey, Date startDate) 
	    throws DAOException;
	
	public boolean hasAnyEnrollmentRecordBeforeDate(EntityKey personKey, Date startDate) 
		throws DAOException;

	public String[] getEnrollmentPriorityBeforePH(EntityKey personKey)throws DAOException;

	public boolean isVerifiedEnrollmentExistsForMedicaidEligibility(EntityKey personKey) throws DAOException;

	public List getPersonEnrollmentDeterminationHistory(EntityKey personKey) throws DAOException;

	/**
	 * Returns a boolean despite its get prefix, and both the start and end dates bound the check.
	 */
	public boolean getPriorToEnrDetermHistory(EntityKey personKey,Date startDate,Date endDate) throws DAOException;	

	/**
	 * Both this and the next lookup take a state string along with the key and return
	 * PriorEnrollmentRecords.
	 */
	public PriorEnrollmentRecords getInitialEnrollmentDeterminationHistory(EntityKey personKey,String state) throws DAOException;	
	
	public PriorEnrollmentRecords getRecentEnrollmentDeterminationHistory(EntityKey personKey,String state) throws DAOException;

	/**
	 * Paired with the next method for the same as-of date: this one returns the date, the other
	 * only whether such a record exists.
	 */
	public Date getReApplEnrollmentRecord(EntityKey personKey,Date asOfDate) throws DAOException;

	public boolean isReApplEnrollmentRecordExist(EntityKey personKey,Date asOfDate) throws DAOException;

	public String getCurrentApplicationTypeByPersonId(EntityKey personKey) throws DAOException;
	
	/**
	 * The count comes back as a BigDecimal rather than an integer type.
	 */
	public BigDecimal getReapplicationCountforPerson(EntityKey personKey) throws DAOException;
}
