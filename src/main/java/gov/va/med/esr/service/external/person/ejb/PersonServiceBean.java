/*
 * Serves person requests from outside callers as a stateless EJB. PSIM link, move and primary-view
 * notifications become payloads that are published as internal events. The query and update
 * operations resolve a Person from an EntityFinder and pass it to the summary factory, the
 * handbook factory or the handbook service. Most operations call processAuthenticate first, and
 * some also call processAuthorize with the finder's account and request names. Each collaborator
 * field is read through an accessor that looks up a named bean from SingletonApplicationContext
 * when the field is still null. Failures are rethrown as ESRException, usually carrying the
 * finder's account:request pair and the first line of the root cause's stack trace.
 */
package gov.va.med.esr.service.external.person.ejb;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.DeliveryPreference;
import gov.va.med.esr.common.model.lookup.DeliveryPreferenceType;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKeyImpl;
import gov.va.med.esr.service.ClinicalDeterminationService;
import gov.va.med.esr.service.CommsEmailBulletinService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.EligibilityEnrollmentService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.HistoricalInfoService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonSearchQueryInfo;
import gov.va.med.esr.service.PreferredFacilityService;
import gov.va.med.esr.service.external.CustomSpringBeanAutowiringInterceptor;
import gov.va.med.esr.service.external.ESRException;
import gov.va.med.esr.service.external.EntityFinder;
import gov.va.med.esr.service.external.ExternalHandBookFactory;
import gov.va.med.esr.service.external.ExternalServiceBean;
import gov.va.med.esr.service.external.ExternalSummaryFactory;
import gov.va.med.esr.service.external.HandBookRequestInfo;
import gov.va.med.esr.service.external.person.AbstractEntityFinder;
import gov.va.med.esr.service.external.person.CategoryInfo;
import gov.va.med.esr.service.external.person.DeliveryPreferenceInfo;
import gov.va.med.esr.service.external.person.EDIPIEntityFinder;
import gov.va.med.esr.service.external.person.EESummary;
import gov.va.med.esr.service.external.person.EligibilitySummary;
import gov.va.med.esr.service.external.person.EnrollmentDeterminationInfo;
import gov.va.med.esr.service.external.person.EntityKeyFactory;
import gov.va.med.esr.service.external.person.IVMLastPolledEntityFinder;
import gov.va.med.esr.service.external.person.IVMRecordStatusEntityFinder;
import gov.va.med.esr.service.external.person.IVMSummary;
import gov.va.med.esr.service.external.person.LNSEntityFinder;
import gov.va.med.esr.service.external.person.MSSummary;
import gov.va.med.esr.service.external.person.PersonService;
import gov.va.med.esr.service.external.person.PersonServiceUtil;
import gov.va.med.esr.service.external.person.SSNEntityFinder;
import gov.va.med.esr.service.external.person.SimpleEligibilitySummary;
import gov.va.med.esr.service.external.person.VPIDEntityFinder;
import gov.va.med.esr.service.external.person.VPIDEntityKey;
import gov.va.med.esr.service.external.person.collections.CategoryCollection;
import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.IdmWebServiceDelegate;
import gov.va.med.esr.service.trigger.BulletinTrigger;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.config.SingletonApplicationContext;
import gov.va.med.fw.util.StringUtils;
import gov.va.med.ps.model.PatientIdentifier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;
import javax.security.auth.login.LoginException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * processAuthenticate, processAuthorize, publishExternalEventForInternalProcessing and
 * getEEAdminService are not declared here and come from the ExternalServiceBean superclass.
 */
@Stateless
@Interceptors(CustomSpringBeanAutowiringInterceptor.class)
public class PersonServiceBean extends ExternalServiceBean implements PersonService
{
    private Logger logger = LogManager.getLogger(this.getClass());
    private static final long serialVersionUID = 7424028798090596846L;
    /**
     * Category names are compared case-insensitively against each CategoryInfo in
     * getEESummaryHistory. ELIGIBILITY, ENROLLMENT, INSURANCE and DISABILITY are also passed to
     * the summary factory as the name of the section to build.
     */
    private static final String ELIGIBILITY = "ELIGIBILITY";
    private static final String ENROLLMENT = "ENROLLMENT";
    private static final String DISABILITY = "DISABILITY";
    private static final String INSURANCE = "INSURANCE";
    /**
     * Section name passed to the factory for the ACA coverage range. Unlike ACA_MEC_START and
     * ACA_MEC_END, it is never matched against a request category.
     */
    private static final String ACA_MEC = "ACA_MEC";
    private static final String ACA_MEC_START = "ACA_MEC_START";
    private static final String ACA_MEC_END = "ACA_MEC_END";
    /**
     * A request category that triggers the eligibility, enrollment, insurance and disability
     * sections at once. It does not trigger the ACA range, which needs explicit start or end
     * categories.
     */
    private static final String ALL = "ALL";

    /**
     * Any collaborator field may still be null if injection did not fill it. The matching accessor
     * then looks the bean up by name and caches it in the field, so code here goes through the
     * accessors.
     */
    @Autowired
	private EligibilityEnrollmentService eeService;

    @Autowired
	private gov.va.med.esr.service.PersonService personService;

    @Autowired
    private ExternalSummaryFactory externalSummaryFactory;

    @Autowired
    private ExternalHandBookFactory	externalHandBookFactory;

    @Autowired
    private ClinicalDeterminationService clinicalDeterminationService;

    @Autowired
    private DemographicService demographicService;

    @Autowired
    private PreferredFacilityService preferredFacilityService;

    @Autowired
    private HistoricalInfoService historicalInfoService;

    @Autowired
    private HandBookService handBookService;

    @Autowired
    private CommsEmailBulletinService commsEmailBulletinService;

    @Autowired
    private IdmWebServiceDelegate idmServiceDelegate = null;

    @Autowired
    private LookupService lookupService = null;

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.external.person.PersonService#link(gov.va.med.esr.service.external.person.VPIDEntityKey, gov.va.med.esr.service.external.person.VPIDEntityKey)
	 */
	@Override
	public void link(VPIDEntityKey survivingVPID, VPIDEntityKey deprecatedVPID)
            throws ESRException {
		// A login failure and any payload or publishing error end up in the same ESRException,
		// which names the event.
		try {
			processAuthenticate("PSIM link event");
            // createLinkInfo takes the deprecated key first and the surviving key second, the
            // reverse of this method's parameter order.
            Serializable data = PersonServiceUtil.createLinkInfo(deprecatedVPID, survivingVPID);
            publishExternalEventForInternalProcessing("crossApplication.notification.personLink", data);
		} catch (Exception e) {
            throw new ESRException("Unable to trigger event for: crossApplication.notification.personLink", e);
		}
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.external.person.PersonService#move(java.lang.String, java.lang.String, gov.va.med.esr.service.external.person.VPIDEntityKey, gov.va.med.esr.service.external.person.VPIDEntityKey)
	 */
	@Override
	public void move(String dfn, String stationNumber, VPIDEntityKey fromVpid, VPIDEntityKey toVpid)
            throws ESRException {
		try {
			processAuthenticate("PSIM move event");
            // The payload bundles the DFN, the station number and the from and to VPIDs, in that
            // argument order, before it is published under the move event name.
            Serializable data = PersonServiceUtil.createMoveInfo(dfn, stationNumber, fromVpid, toVpid);
            publishExternalEventForInternalProcessing("crossApplication.notification.personMove", data);
		} catch (Exception e) {
            throw new ESRException("Unable to trigger event for: crossApplication.notification.personMove", e);
		}
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.external.person.PersonService#primaryviewUpdate(gov.va.med.esr.service.external.person.VPIDEntityKey)
	 */
	public void primaryviewUpdate(VPIDEntityKey vpid) throws ESRException {
		try {
			processAuthenticate("PSIM primaryview event");
            Serializable data = PersonServiceUtil.createPrimaryViewInfo(vpid);
            // getPersonNotificationStatus also reaches this method, for the PrimaryViewUpdate
            // notification type.
            publishExternalEventForInternalProcessing("crossApplication.notification.personPrimaryview", data);
		} catch (Exception e) {
            throw new ESRException("Unable to trigger event for: crossApplication.notification.personPrimaryview", e);
		}
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.service.external.person.PersonService#getEligibilitySummary(gov.va.med.esr.service.external.person.VPIDEntityKey)
	 */
	@Override
	public EligibilitySummary getEligibilitySummary(VPIDEntityKey vpid)
            throws ESRException {
        try {
			// Unlike most operations here, no processAuthenticate call comes before this
			// delegation.
			return getEligibilityEnrollmentService().getEligibilitySummary(vpid);
		} catch (Exception e) {
            throw new ESRException("Unable to get Eligibility Summary for VPID: " + vpid.getVPID(), e);
		}
	}

    /**
     * Lazy accessor. It returns the injected service or, when that is null, fetches the
     * eligibilityEnrollmentService bean once and keeps it in the field for later calls. The other
     * accessors below follow the same pattern with their own bean names.
     */
    private EligibilityEnrollmentService getEligibilityEnrollmentService(){
        if(eeService == null){
            eeService =
                (EligibilityEnrollmentService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
                        ("eligibilityEnrollmentService");
        }
        return eeService;
    }    
    
    private DemographicService getDemographicService(){
    	if(demographicService == null){
    		demographicService =
    			(DemographicService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
    			("demographicService");
    	}
    	return demographicService;
    }
    
    private PreferredFacilityService getPreferredFacilityService(){
    	if(preferredFacilityService == null){
    		preferredFacilityService =
    			(PreferredFacilityService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
    			("preferredFacilityService");
    	}
    	return preferredFacilityService;
    }
    
    private ClinicalDeterminationService getClinicalDeterminationService(){
    	if(clinicalDeterminationService == null){
    		clinicalDeterminationService =
    			(ClinicalDeterminationService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
    			("clinicalDeterminationService");
    	}
    	return clinicalDeterminationService;
    }    
    
    /* (non-Javadoc)
	 * @see gov.va.med.esr.service.external.person.PersonService#getSimpleEligibilitySummary(java.lang.String)
	 */
    @Override
    public SimpleEligibilitySummary getSimpleEligibilitySummary(String ssn) throws ESRException {
    	try {
			// A login failure is wrapped separately from a search failure, although both use the
			// same message text.
			processAuthenticate("PSIM move event");
		} catch (LoginException le) {
            throw new ESRException("Unable to Search getSimpleEligibilitySummary", le);
		}
		// Only the unformatted SSN is set on the query, so the match rests on that value alone.
		PersonSearchQueryInfo searchQueryInfo = new PersonSearchQueryInfo();
    	searchQueryInfo.setUnformattedSsn(ssn);
		List persons = null;
		try {
			persons = getPersonService().search(searchQueryInfo, true, false, false, -1);
		} catch (ServiceException se) { 
            throw new ESRException("Unable to Search getSimpleEligibilitySummary", se);
		}
		// No match returns null. More than one match is an error rather than a choice, so an SSN
		// shared by two records never yields a summary.
		if(persons != null &&  persons.size() > 0){
			if(persons.size() > 1){
				throw new ESRException("More Than one person found with this SSN");
			}
			SimpleEligibilitySummary summary = new SimpleEligibilitySummary();
			Person person = (Person)persons.get(0);
			  Boolean veteranInd = person.isVeteran();
			  // A null veteran flag is reported as false, so the summary always carries a value.
			  if(veteranInd == null){
				  veteranInd = new Boolean(false);
			  }
			  summary.setVeteranIndicator(veteranInd);
			  // Names come from the legal name in the identity traits. An unchecked exception here
			  // is outside both try blocks and propagates without being wrapped.
			  Name legalName = person.getIdentityTraits().getLegalName();
		      summary.setFirstName(legalName.getGivenName());
		      summary.setLastName(legalName.getFamilyName());
		      summary.setMiddleName(legalName.getMiddleName());
			return summary;

		}
		return null;
    }
    
    
    /** 
     * @see gov.va.med.esr.service.external.person.PersonService#getEESummary(gov.va.med.esr.service.external.EntityFinder)
     */	   
    @Override
    public EESummary getEESummary(EntityFinder finder) throws ESRException {
            try {
			    processAuthenticate("PSIM move event");
				// A finder that is not an AbstractEntityFinder fails this cast, and the
				// ClassCastException is wrapped like any other error.
				AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
				processAuthorize(personFinder.getAccountName(), personFinder.getRequestName());
				// Uses the two-argument lookup with operation name eeSummary, which lets IVMDATA
				// requests get the composite person load. The income year and request name are
				// passed to the factory along with the person.
				EESummary eeSummary = getExternalSummaryFactory().buildEESummary(getPersonFromFinder(finder, "eeSummary"), personFinder.getIncomeYear(),personFinder.getRequestName());
                if(eeSummary != null){
                    // A built summary goes to the admin service together with the account and
                    // request names before it is returned.
                    getEEAdminService().applyRequest(eeSummary, personFinder.getAccountName(), personFinder.getRequestName());
                }
                return eeSummary;
            } catch(Exception e) {
            	// finderData stays empty when the finder is not an AbstractEntityFinder, and the
            	// message then omits the account:request pair.
            	String finderData ="";
	            if(finder != null && finder instanceof AbstractEntityFinder){
	            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
	            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
	            }	            
        		logger.error("Exception in getEESummary for finder :"+finderData,e);
            	// Only the first entry of the root-cause trace goes into the message. The original
            	// exception is not attached as the cause, so the full trace survives only in the
            	// log line above.
            	String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
            	throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
            }            		
    }
    
    
    /** 
     * @see gov.va.med.esr.service.external.person.PersonService#getEESummaryHistory(gov.va.med.esr.service.external.EntityFinder)
     */	   
    @Override
    public EESummary getEESummaryHistory(EntityFinder finder) throws ESRException {
            try {
			    processAuthenticate("PSIM move event");
				AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
				processAuthorize(personFinder.getAccountName(), personFinder.getRequestName());
				// The history lookups need a person-id key, which is built from the found person's
				// key string. A finder that matches nobody fails here with a NullPointerException
				// that ends in the generic wrapped error.
				PersonEntityKey personEntityKey = (PersonEntityKey)CommonEntityKeyFactory.createPersonIdEntityKey(getPersonFromFinder(finder).getEntityKey().getKeyValueAsString());
				// The summary starts with an empty EnrollmentDeterminationInfo attached before any
				// section is built.
				EESummary eeSummary = new EESummary();
			    EnrollmentDeterminationInfo edInfo = new EnrollmentDeterminationInfo();
			    eeSummary.setEnrollmentDeterminationInfo(edInfo);
			    CategoryCollection categorys = personFinder.getCategories(); 
			    // One ChangeEvent is reused for every category. Its timestamp is overwritten at
			    // the top of each iteration, so each history lookup sees the date of service of
			    // the category being processed.
			    ChangeEvent ce = new  ChangeEvent(personEntityKey);
			    // now is taken once before the loop, so both future-date checks compare against
			    // the same instant.
			    Date acaStart=null, now = new Date(), acaEnd=null;
			    
			    if(categorys != null){
			    	CategoryInfo catinfo[] = categorys.getCategory(); 
			  
			    	// Each category can add several sections. An ALL entry adds eligibility,
			    	// enrollment with primary eligibility, insurance and disability. A repeated
			    	// category calls the factory again for that section with its own date.
			    	for(int i=0;i<catinfo.length;i++){
			    		// A category without a date of service throws here, which aborts the whole
			    		// request.
			    		ce.getTimeStamp().setTime(catinfo[i].getDateOfService().getTime()); 
				    	if(catinfo[i].getCategoryName().equalsIgnoreCase(ELIGIBILITY) || catinfo[i].getCategoryName().equalsIgnoreCase(ALL)){	    	     			
				    		// Each section is built from the current version of the history object
				    		// that the service returns for that change time, cast to Person.
				    		getExternalSummaryFactory().buildEESummaryHistory( (Person)getEligibilityEnrollmentService().getEligibilityHistoryByChangeTime(ce).getCurrentVersion(),eeSummary,ELIGIBILITY,null,null);	    		
				    	}
				    	if(catinfo[i].getCategoryName().equalsIgnoreCase(ENROLLMENT) || catinfo[i].getCategoryName().equalsIgnoreCase(ALL)){
				    		getExternalSummaryFactory().buildEESummaryHistory( (Person)getEligibilityEnrollmentService().getEnrollmentHistoryByChangeTime(ce).getCurrentVersion(),eeSummary,ENROLLMENT,null,null);
				    		// An enrollment request also builds the PRIMARYELIGIBILITY section
				    		// from the eligibility history at the same change time.
				    		getExternalSummaryFactory().buildEESummaryHistory( (Person)getEligibilityEnrollmentService().getEligibilityHistoryByChangeTime(ce).getCurrentVersion(),eeSummary,"PRIMARYELIGIBILITY",null,null);
                    		
				    	} 
				    	// Insurance history comes from the demographic service. The section is
				    	// skipped, not failed, when that accessor yields null.
				    	if((catinfo[i].getCategoryName().equalsIgnoreCase(INSURANCE) || catinfo[i].getCategoryName().equalsIgnoreCase(ALL)) && getDemographicService() != null){
				    		getExternalSummaryFactory().buildEESummaryHistory( (Person)getDemographicService().getInsuranceHistoryByChangeTime(ce).getCurrentVersion(),eeSummary,INSURANCE,null,null);			
				    	}
				    	if(catinfo[i].getCategoryName().equalsIgnoreCase(DISABILITY) || catinfo[i].getCategoryName().equalsIgnoreCase(ALL)){
				    			getExternalSummaryFactory().buildEESummaryHistory( (Person)getEligibilityEnrollmentService().getEligibilityHistoryByChangeTime(ce).getCurrentVersion(),eeSummary,DISABILITY,null,null);
				    	}
				    	// The ACA start and end categories only record dates. When one repeats,
				    	// the last one in the array wins.
				    	if(catinfo[i].getCategoryName().equalsIgnoreCase(ACA_MEC_START)){
				    		acaStart = catinfo[i].getDateOfService();	
				    	}
				    	if(catinfo[i].getCategoryName().equalsIgnoreCase(ACA_MEC_END)){
				    		acaEnd = catinfo[i].getDateOfService();		
				    	}				    				    	
			    	}
			    	// Dates are validated only after every other section has been built, so an
			    	// invalid range throws away that work. For example, an end category dated
			    	// before the start category fails even if both dates lie in the past.
			    	if(acaStart != null && acaEnd != null && acaEnd.before(acaStart)){
		    			throw new ESRException("Invalid Service Category Dates: End Date Before Start Date");
					}	
					// Either bound being after the current instant is rejected, even when the
					// other bound is missing.
					if((acaStart != null && acaStart.after(now)) || (acaEnd != null && acaEnd.after(now))){
						throw new ESRException("Invalid Date Of Service Parameter: Date Cannot Be In The Future");
					}
					// A single bound is enough to build the ACA section, and the missing one is
					// passed as null. This section uses the current person from a fresh finder
					// lookup, not a historical version.
					if(acaStart != null || acaEnd != null){
						getExternalSummaryFactory().buildEESummaryHistory( getPersonFromFinder(finder),eeSummary,ACA_MEC,acaStart,acaEnd);			
					}
			    }	
                // As in getEESummary, the summary goes to the admin service with the account and
                // request names.
                if(eeSummary != null){
                    getEEAdminService().applyRequest(eeSummary, personFinder.getAccountName(), personFinder.getRequestName());
                }
                return eeSummary;
            } catch(Exception e) {
            	String finderData ="";
	            if(finder != null && finder instanceof AbstractEntityFinder){
	            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
	            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
	            }	            
        		logger.error("Exception in getEESummary for finder :"+finderData,e);
            	String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
            	throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
            }                        
    }

    @Override
    public EESummary getEDStatus(EntityFinder finder) throws ESRException {
	try {
			processAuthenticate("PSIM move event");
			// Only authentication runs here, with no authorization step, before the factory builds
			// the status from the found person.
			EESummary eeSummary  = getExternalSummaryFactory().buildEDStatus(getPersonFromFinder(finder));                         
			return eeSummary;
			
		} catch(Exception e) {
        	String finderData ="";
            if(finder != null && finder instanceof AbstractEntityFinder){
            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
            }	            
    		logger.error("Exception in getEESummary for finder :"+finderData,e);
        	String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
        	throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
		    
		} 
	
    }
    @Override
    public EESummary getPersonNotificationStatus(EntityFinder finder) throws ESRException {
	try {
			processAuthenticate("PSIM move event");
			
			EESummary eeSummary  = new EESummary();
			// Only a VPIDEntityFinder is accepted. Any other finder fails this cast and is
			// wrapped.
			VPIDEntityFinder personFinder = (VPIDEntityFinder)finder;
			// Dispatch is by notification type, ignoring case. An unknown or null type does
			// nothing and still returns the empty summary. The called methods authenticate again,
			// and their ESRException is wrapped a second time by the catch below.
			if(personFinder.getNotificationType() != null){
				if(personFinder.getNotificationType().equalsIgnoreCase("PrimaryViewUpdate")){
					this.primaryviewUpdate(EntityKeyFactory.createVPIDEntityKey(personFinder.getVpid()));
				}
				if(personFinder.getNotificationType().equalsIgnoreCase("Link")){
					this.link(EntityKeyFactory.createVPIDEntityKey(personFinder.getSurvivingVpid()),
        					  EntityKeyFactory.createDeprecatedVPIDEntityKey(personFinder.getDeprecatedVpid()));
				}				
				if(personFinder.getNotificationType().equalsIgnoreCase("Move")){
					// The finder's station name is passed as the station-number argument of move.
					this.move(personFinder.getDfn(),personFinder.getStationName(),
        					  EntityKeyFactory.createVPIDEntityKey(personFinder.getFromVpid()),
        					  EntityKeyFactory.createVPIDEntityKey(personFinder.getToVpid()));
				}				
			}
		
			// The returned summary is always empty, so callers learn of a failure only through the
			// exception.
			return eeSummary;
			
		} catch(Exception e) {
       	String finderData ="";
            if(finder != null && finder instanceof AbstractEntityFinder){
            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
            }	            
   		logger.error("Exception in getEESummary for finder :"+finderData,e);
       	String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
       	throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
		    
		} 
	
    }
    
    @Override
    public EESummary getDeliveryPreference(EntityFinder finder) throws ESRException {
    	try {
    		processAuthenticate("PSIM move event");
    		// The id of the found person keys both handbook lookups.
    		BigDecimal personId = getPersonFromFinder(finder).getPersonEntityKey().getKeyValue();
    		EESummary eeSummary = getExternalHandBookFactory().buildDeliveryPreferenceInfo(getHandBookService().findDeliveryPreferenceByPersonId(personId));
    		// The preference is marked editable when the editable-status lookup returns a
    		// non-empty list, and read-only otherwise.
    		if(getHandBookService().findDeliveryPreferenceEditableStatusByPersonId(personId).size() != 0 && getHandBookService().findDeliveryPreferenceEditableStatusByPersonId(personId) != null) {
    			eeSummary.getDeliveryPreferenceInfo().setEditableFlag(Boolean.TRUE);
    		} else {
    			eeSummary.getDeliveryPreferenceInfo().setEditableFlag(Boolean.FALSE);
    		} 
    		return eeSummary;
    		
    	} catch(Exception e) {
    		String finderData = "";
    		if ( finder != null && finder instanceof AbstractEntityFinder ) {
    			AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
    			finderData = ""+personFinder.getAccountName() + ":" + personFinder.getRequestName();
    		}
    		logger.error("Exception in getEESummary for finder :" + finderData, e);
    		String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
    }
   
    @Override
    public EESummary updateDeliveryPreference(EntityFinder finder) throws ESRException {
    	try {
    		processAuthenticate("PSIM move event");
    		AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
    		Person person = getPersonFromFinder(finder);
    		BigDecimal personId = person.getPersonEntityKey().getKeyValue();
    		EESummary eeSummary = new EESummary();
    		// Updates happen only when the editable-status lookup returns rows. Otherwise the
    		// method returns null instead of a summary, so null means a refused update and an
    		// empty summary means a completed one.
    		if(getHandBookService().findDeliveryPreferenceEditableStatusByPersonId(personId).size() != 0 && getHandBookService().findDeliveryPreferenceEditableStatusByPersonId(personId) != null) {
    			DeliveryPreferenceInfo info = personFinder.getDeliveryPreferenceInfo();
    			DeliveryPreference deliveryPreference = getHandBookService().findDeliveryPreferenceByPersonId(personId);
    			DeliveryPreference dp = null;
    			// An existing preference is kept as found. When none exists, a new one is attached
    			// to the person, keyed to the person id and defaulted to the mail type from the
    			// lookup service.
    			if(deliveryPreference != null) {
    				//do not do anything
    			} else {
    				deliveryPreference = new DeliveryPreference();
    				person.addDeliveryPreference(deliveryPreference);
    				deliveryPreference.setPersonId(personId);
    				deliveryPreference.setDeliveryPreferenceType((DeliveryPreferenceType)getLookupService().getByCode(DeliveryPreferenceType.class, DeliveryPreferenceType.CODE_MAIL.getCode()));//default
    			}
    			deliveryPreference.setPersonId(personId);
    			// Incoming changes are applied to a clone, and the clone is what gets saved.
    			// sendEmail below receives the original, so it compares the stored type against
    			// the requested one.
    			dp = (DeliveryPreference) deliveryPreference.clone();
    			getHandBookService().buildDeliveryPreference(info,dp);
    			getHandBookService().saveDeliveryPreference(dp);
				//sendEmailBulletin on success of update method 
    			sendEmail(info,deliveryPreference);
    		} else {
    			eeSummary = null; 
    		}
    		return eeSummary;
    		
    	} catch(Exception e) {
    		String finderData = "";
    		if(finder != null && finder instanceof AbstractEntityFinder) {
    			AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
    			finderData = "" + personFinder.getAccountName() + ":" + personFinder.getRequestName();
    		}
    		logger.error("Exception in getEESummary for finder :" + finderData, e);
    		String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
    }
    
    @Override
    public MSSummary getMSSummary(EntityFinder finder) throws ESRException {
    	try {
			
    		processAuthenticate("PSIM move event");
    		// Errors here are wrapped without the log entry that the summary operations write.
    		return getExternalSummaryFactory().buildMSSummary(getPersonFromFinder(finder));
    		
    	} catch(Exception e) {
    		String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		String finderData ="";
            if(finder != null && finder instanceof AbstractEntityFinder){
            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
            }
            throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
    }
    
    public List getHandBook(EntityFinder finder, HandBookRequestInfo hbReqInfo) throws ESRException {
    	try{
    		processAuthenticate("PSIM move event");
    		// Returns the handbook list that the factory builds for the found person and the
    		// request info. Errors are wrapped without logging.
    		return getExternalHandBookFactory().buildHandBookInfo(getPersonFromFinder(finder),hbReqInfo);
    	} catch(Exception e) {
    		String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		String finderData ="";
            if(finder != null && finder instanceof AbstractEntityFinder){
            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
            }
            throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
    }

    public List getHBDataString(EntityFinder finder, HandBookRequestInfo hbReqInfo) throws ESRException {
    	try{
    		processAuthenticate("PSIM move event");
    		// Same flow as getHandBook, but asks the factory for the data-string form of the
    		// handbook.
    		return getExternalHandBookFactory().buildHBDataString(getPersonFromFinder(finder),hbReqInfo);
    	} catch(Exception e) {
    		String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		String finderData ="";
            if(finder != null && finder instanceof AbstractEntityFinder){
            	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
            	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
            }
            throw new ESRException("Unable to invoke service with EntityFinder arg: " + finderData + " due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
    }
    /**
     * @see PersonService#retrieveIVMCandidates(EntityFinder)
     */
   @Override
   public IVMSummary retrieveIVMCandidates(EntityFinder finder) throws ESRException {
    	try{
    		   processAuthenticate("IVM move event");
    		   // The finder must be an IVMLastPolledEntityFinder. Its last-polled timestamp is the
    		   // only input the factory receives, and the error message carries no finder data.
    		   IVMLastPolledEntityFinder candidateFinder = (IVMLastPolledEntityFinder)finder;
    		   Date date = candidateFinder.getLastPolledDateTimeStamp();
    		   return getExternalSummaryFactory().buildIVMCandidates(date);
    	 }catch(Exception e) {
    		 String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
    		 throw new ESRException("Unable to invoke service  due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	 }
    }

   /**
    * @see PersonService#retrieveIVMLetterCandidates()
    */
	@Override
	public IVMSummary retrieveIVMLetterCandidates() throws ESRException {
		try{
			processAuthenticate("IVM move event");
			// No finder is involved here; the factory builds the letter candidate list from no
			// input.
			return getExternalSummaryFactory().buildIvmLetterCandidates();
    
		}catch(Exception e) {
			String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
			throw new ESRException("Unable to invoke service  due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
    	}
 }

	
	@Override
	public IVMSummary updateIVMStatus(EntityFinder finder) throws ESRException{
		try{
			processAuthenticate("IVM move event");
			IVMRecordStatusEntityFinder updateRecordFinder = (IVMRecordStatusEntityFinder)finder;
			// The finder's error text is passed on as the status value. Its transaction id is
			// converted to BigDecimal before the factory updates the record.
			String status = updateRecordFinder.getErrorText();
			BigDecimal transactionId = new BigDecimal(updateRecordFinder.getTransactionId());
			return getExternalSummaryFactory().updateIvmStatus(transactionId, status);
		} catch(Exception e) {
			String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
			throw new ESRException("Unable to invoke service  due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
		}
	}
	
	@Override
	public IVMSummary processIVMIncomeTest(EntityFinder finder) throws ESRException {
		try {
			processAuthenticate("IVM move event");
			AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
			// The income year, send-IVM info and letter info are read from the finder and passed
			// to the factory with the found person.
			return getExternalSummaryFactory().processIVMIncomeTest(getPersonFromFinder(finder),personFinder.getIncomeYear(),personFinder.getSendIVMInfo(),personFinder.getIVMLetterInfo());
		} catch(Exception e) {
			String[] rootCauseStackTrace = org.apache.commons.lang.exception.ExceptionUtils.getRootCauseStackTrace(e);
			throw new ESRException("Unable to invoke service  due to exception message: " + e.getMessage() + " and root cause stack trace: " + rootCauseStackTrace[0]);
		}
	}

	
	
    /**
     * Resolves one person. A VPID finder loads directly by key, without identity traits. Otherwise
     * a search runs, using the SSN as the criterion for an SSN finder, while an LNS finder is
     * rejected. No match returns null and several matches throw, so callers must handle a null
     * person.
     */
    protected Person getPersonFromFinder(EntityFinder finder) throws ServiceException, ESRException {
    	Person person = null;
    	if(finder instanceof VPIDEntityFinder){			
			gov.va.med.esr.common.model.person.id.VPIDEntityKey internalVpid = CommonEntityKeyFactory.createVPIDEntityKey(finder.getFinderData());
			person = getPersonService().getPersonWithoutIdentityTraits(internalVpid);
		}else{
			PersonSearchQueryInfo searchQueryInfo = new PersonSearchQueryInfo();
	    	if(finder instanceof SSNEntityFinder){
	    		searchQueryInfo.setUnformattedSsn(finder.getFinderData());
	    	}else if(finder instanceof LNSEntityFinder){
	    		throw new ESRException("LNS person finder not yet implemented");		
	    	}
			// This is the same search call that getSimpleEligibilitySummary makes.
			List persons = getPersonService().search(searchQueryInfo, true, false, false, -1);
			if(persons == null || persons.size() <= 0){
				return null;
			}
			if(persons.size() > 1){
				throw new ESRException("More than one person found with provided input");
			}
			person = (Person)persons.get(0);
		}
    	return person;
    }

    /**
     * Variant that also handles EDIPI finders and lets the operation name choose a composite load.
     * finderData is built only for the messages of the EDIPI branch.
     */
    protected Person getPersonFromFinder(EntityFinder finder, String operationName) throws ServiceException, ESRException {
    	Person person = null;
    	String finderData ="";
        if(finder != null && finder instanceof AbstractEntityFinder){
        	AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
        	finderData = "" + personFinder.getAccountName()+":"+personFinder.getRequestName();
        }
    	if(finder instanceof EDIPIEntityFinder){
    		// An empty EDIPI is rejected before the identity service is called. An empty
    		// correlation list is an error rather than a null result, unlike the search branch.
    		if ( StringUtils.isEmpty(finder.getFinderData()) ) {
    			throw new ServiceException("EDIPI Exception :  " + finderData);
    		}
    		List correlations = getIdmServiceDelegate().getCorrelationsByFullyQualifiedIdentifier(finder.getFinderData());
    		if ( correlations == null || correlations.size() == 0 ) {
    			throw new ServiceException("No Record Found from MVI with EDIPI: " + finderData);
    		}
        	// The ICN of the correlation from station 200M is expanded to the long VPID form
        	// before the key is built.
        	String vpid=VPIDEntityKeyImpl.getLongVPID(getICN(correlations));
        	gov.va.med.esr.common.model.person.id.VPIDEntityKey internalVpid = CommonEntityKeyFactory.createVPIDEntityKey(vpid);
			// EDIPI lookups load the person without identity traits.
			person = getPersonService().getPersonWithoutIdentityTraits(internalVpid);    		
    	}else if(finder instanceof VPIDEntityFinder){			
			gov.va.med.esr.common.model.person.id.VPIDEntityKey internalVpid = CommonEntityKeyFactory.createVPIDEntityKey(finder.getFinderData());
			AbstractEntityFinder personFinder = (AbstractEntityFinder)finder;
			// Java evaluates the && chain before the ||. A composite load is therefore used for an
			// IVMDATA request in the eeSummary operation, and for an FtPDAta request under any
			// operation name. All other VPID requests skip identity traits.
			if(operationName != null && !"".equals(operationName) && "eeSummary".equalsIgnoreCase(operationName) && personFinder.getRequestName().equalsIgnoreCase("IVMDATA") || personFinder.getRequestName().equalsIgnoreCase("FtPDAta") ){
				person = getPersonService().getPersonWithCompositeCall(internalVpid);
			}else{
				person = getPersonService().getPersonWithoutIdentityTraits(internalVpid);
			}
		}else{
			PersonSearchQueryInfo searchQueryInfo = new PersonSearchQueryInfo();
	    	if(finder instanceof SSNEntityFinder){
	    		searchQueryInfo.setUnformattedSsn(finder.getFinderData());
	    	}else if(finder instanceof LNSEntityFinder){
	    		throw new ESRException("LNS person finder not yet implemented");		
	    	}
			List persons = getPersonService().search(searchQueryInfo, true, false, false, -1);
			if(persons == null || persons.size() <= 0){
				return null;
			}
			if(persons.size() > 1){
				throw new ESRException("More than one person found with provided input");
			}
			person = (Person)persons.get(0);
		}
    	return person;
    }    
    
    /**
     * Lazily fetches the personService bean by name when the field is unset; setPersonService can
     * replace it beforehand.
     */
    public gov.va.med.esr.service.PersonService getPersonService()
    {
       	if(personService == null){
    		personService =
                (gov.va.med.esr.service.PersonService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
                        ("personService");
    	}
    	return personService;
    } 
    public void setPersonService(gov.va.med.esr.service.PersonService personService) {
        this.personService = personService;
    }

    public ExternalSummaryFactory getExternalSummaryFactory() {
        if(externalSummaryFactory == null){
            externalSummaryFactory =
                (ExternalSummaryFactory) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
                        ("externalSummaryFactory");
        }
        return externalSummaryFactory;
    }

    public void setExternalSummaryFactory(ExternalSummaryFactory externalSummaryFactory) {
        this.externalSummaryFactory = externalSummaryFactory;
    }
    
    public ExternalHandBookFactory getExternalHandBookFactory() {
        if(externalHandBookFactory == null){
        	externalHandBookFactory =
                (ExternalHandBookFactory) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
                        ("externalHandBookFactory");
        }
        return externalHandBookFactory;
    }

    public void setExternalHandBookFactory(ExternalHandBookFactory externalHandBookFactory) {
    	this.externalHandBookFactory = externalHandBookFactory;
    }

    public void setClinicalDeterminationService(ClinicalDeterminationService clinicalDeterminationService) {
        this.clinicalDeterminationService = clinicalDeterminationService;
    }
    
    public void setDemographicService(DemographicService demographicService) {
        this.demographicService = demographicService;
    }    
    
    /**
     * True only when a person is given and that person already has an enrollment determination.
     */
    private boolean isValidforPrimaryviewUpdate(Person person){
    	boolean valid = false;
    	if(person != null && 
    			person.getEnrollmentDetermination() != null){
    		valid=true;
    	}
    	return valid;
    }

    /**
     * Gets the handBookService
     *
     * @return Returns the handBookService.
     */
    public HandBookService getHandBookService() {
    	if(handBookService== null){
    		handBookService =
    			(HandBookService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean
    			("handBookService");
    	}
        return handBookService;
    }

    /**
     * Sets the handBookService
     *
     * @param handBookService
     *            The handBookService to set.
     */
    public void setHandBookService(HandBookService handBookService) {
        this.handBookService = handBookService;
    }
    
    public CommsEmailBulletinService getCommsEmailBulletinService(){
    	if(commsEmailBulletinService == null){
    		commsEmailBulletinService = (CommsEmailBulletinService) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean(
                        ("commsEmailBulletinService"));
    		}
    		return commsEmailBulletinService;
    	}  
    
    public void setCommsEmailBulletinService(CommsEmailBulletinService commsEmailBulletinService){
    	this.commsEmailBulletinService = commsEmailBulletinService;
    }
    
    /**
     * Sends a bulletin only when the requested preference name differs, ignoring case, from the
     * stored type's name. Stored code 2 with a MAIL request sends the online-to-mail bulletin, and
     * stored code 1 with an ONLINE request sends the mail-to-online one. Either case needs an
     * email address on the request. Any other combination, a null requested value or a null stored
     * type sends nothing.
     */
    private void  sendEmail(DeliveryPreferenceInfo info, DeliveryPreference dp) throws ServiceException  { 
    	if(info.getDeliveryPreference() != null && dp.getDeliveryPreferenceType() != null){
    		if(!info.getDeliveryPreference().equalsIgnoreCase(dp.getDeliveryPreferenceType().getName()) ){
    			if(dp.getDeliveryPreferenceType().getCode().equals("2") && info.getDeliveryPreference().equalsIgnoreCase("MAIL")){
    				if(info.getEmailAddress() != null) {
    					getCommsEmailBulletinService().sendEmailBulletin(BulletinTrigger.DataType.DELIVERY_PREFERENCE_CHANGE_ONLINE_TO_MAIL,info.getEmailAddress());
    				}
    			}else if(dp.getDeliveryPreferenceType().getCode().equals("1")	&& info.getDeliveryPreference().equalsIgnoreCase("ONLINE")){
    				//send the email
    				if(info.getEmailAddress() != null) {
    					getCommsEmailBulletinService().sendEmailBulletin(BulletinTrigger.DataType.DELIVERY_PREFERENCE_CHANGE_MAIL_TO_ONLINE,info.getEmailAddress());
    				}
    			}
    		}
    	}
    }
    
    /**
     * Scans the correlations in order and returns the identity of the first one whose station
     * number is 200M. An empty list, or no such entry, yields null.
     */
    private String getICN(List correlations) {
    	PatientIdentifier pid = null;
    	if ( correlations == null || correlations.size() == 0 ) {
    		return null;
    	}
    	
    	for ( Iterator it = correlations.iterator(); it.hasNext(); ) {
    		pid = (PatientIdentifier)it.next();
    		if ( "200M".equals(pid.getStationNumber()) ) {
    			return pid.getIdentity();
    		}
    	}

    	return null;
    }
    
    /**
     * Looked up under the bean name idmServiceDelegate when injection left the field null.
     */
    public IdmWebServiceDelegate getIdmServiceDelegate() {
    	if ( idmServiceDelegate == null ) {
    		idmServiceDelegate = (IdmWebServiceDelegate) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean("idmServiceDelegate");
    	}
        return idmServiceDelegate;
    }

    /**
     * Sets the IDMServiceDelegate
     *
     * @param idmServiceDelegate
     *            The idmServiceDelegate to set.
     */
    public void setIdmServiceDelegate(IdmWebServiceDelegate idmServiceDelegate) {
        this.idmServiceDelegate = idmServiceDelegate;
    }
    
    /**
     * The lookup service has no setter, so only injection or this lazy lookup fills it.
     */
    public LookupService getLookupService() {
		if(lookupService== null) {
			lookupService = (LookupService)SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean(
	                  ("lookupService"));
		}
	    return lookupService;
    }

}
