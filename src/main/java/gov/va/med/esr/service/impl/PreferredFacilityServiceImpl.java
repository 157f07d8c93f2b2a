/*
 * Keeps a person's preferred facilities (PFs) and primary care provider assignments in step with
 * PCMM import records, and answers questions about which PF is active, most recent or shown.
 * processPCMMData is the main path. It finds the person by DFN and station and snapshots the
 * active PF sites and the most recent PF. It then either deletes (transaction type "D") or merges
 * the provider, assignment and PF, recalculates the most recent PF and saves. In nightly mode it
 * fires handbook and Z11 triggers when sites or the parent site changed. Most queries rest on
 * isPFActive: an unassignment date that is null or in the future.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.batchprocess.PCMMImportData;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.SourceDesignation;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.esr.common.model.person.HealthCareProvider;
import gov.va.med.esr.common.model.person.PatientProviderAssignmentLite;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PreferredFacility;
import gov.va.med.esr.common.model.person.PreferredFacilityLite;
import gov.va.med.esr.common.model.person.PreferredFacilityPerson;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.model.workload.WorkflowCaseInfo;
import gov.va.med.esr.common.persistent.person.HealthCareProviderDAO;
import gov.va.med.esr.common.persistent.person.PreferredFacilityDAO;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.HandBookService;
import gov.va.med.esr.service.PersonIdentityTraits;
import gov.va.med.esr.service.PreferredFacilityService;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.esr.service.trigger.CommonTrigger;
import gov.va.med.esr.service.trigger.MessageCaseTriggerEvent;
import gov.va.med.esr.service.trigger.PersonTrigger;
import gov.va.med.esr.service.trigger.PersonTriggerEvent;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.rule.RuleValidationException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerEvent;
import gov.va.med.fw.service.trigger.TriggerRouter;
import gov.va.med.fw.util.DateUtils;
import gov.va.med.fw.util.StopWatchLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ClassUtils;

public class PreferredFacilityServiceImpl extends AbstractRuleAwareServiceImpl 
	implements PreferredFacilityService
{
	/**
	 * Loads the PreferredFacilityPerson by VPID and persists it after PCMM changes.
	 */
	private PreferredFacilityDAO preferredFacilityDAO = null;
	/**
	 * Looks up providers by practitioner id and saves new or merged providers during the
	 * add/update path.
	 */
	private HealthCareProviderDAO providerDAO = null;
	/**
	 * Carries both the Z11 eligibility event and the workload case event, each queued to fire
	 * after the transaction commits.
	 */
	private TriggerRouter triggerRouter;	
	/**
	 * When false, processPCMMData still saves changes but never fires the handbook or Z11
	 * triggers.
	 */
	private boolean nightlyUpdate = false;
	/**
	 * An import record whose transaction type equals this value is routed to deletion; any other
	 * value, including null, takes the add/update path.
	 */
	private static final String INPUT_TRANSACTION_TYPE  = "D";
	
	private CommsLogService commsLogService;
	
	/**
	 * Receives the person key value whenever a nightly import adds an active PF site.
	 */
	private HandBookService handBookService;
	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#findPreferredFacilityPerson(String, String)
	 */
	public PreferredFacilityPerson findPreferredFacilityPerson(final String dfn, final String stationNumber)
		throws ServiceException
	{
		// The stopwatch is built only when debug logging is on and stays null otherwise, so the
		// finally block checks both conditions before stopping it.
		StopWatchLogger watch = null;					
		
		if (logger.isDebugEnabled())
		{
			watch = new StopWatchLogger(
				ClassUtils.getShortClassName(this.getClass()) 
						+ " findPreferredFacilityPerson");
			if (watch != null)
			{
				watch.start();
			}
		}		
		
		// Identity traits come from the delegate service by DFN and station; their VPID is the key
		// used to find the person in the ESR database.
		PersonIdentityTraits traits = getPsDelegateService().getIdentityTraitsWithCompositeCall(dfn, stationNumber);
		
		VPIDEntityKey vpid = traits.getVpid();
		// first attempt to retrieve person from ESR database.
		PreferredFacilityPerson pfPerson = null;
		try
		{
			// A null result means the person is not on file in ESR; the method then returns null
			// without attaching traits.
			pfPerson = preferredFacilityDAO.getPreferredFacilityPersonByVPID(vpid);
		} catch (DAOException e)
		{
			throw new ServiceException("Unable to retrieve PreferredFacilityPerson by VPID", e);
		} finally
		{
			if (logger.isDebugEnabled())
			{
				if (watch != null)
				{
					// Stopping in the finally block logs the elapsed time even when the DAO
					// throws.
					watch.stopAndLog();
				}
			}
		}
		if (pfPerson != null)
		{
			// Traits are attached so later steps, such as building the Z11 trigger event, can
			// carry them without another lookup.
			pfPerson.setIdentityTraits(traits);
		}
		return pfPerson;
	}
	
	/**
	 * Persists through the same DAO and returns the instance passed in, so callers keep working
	 * with their own reference.
	 */
	public PreferredFacilityPerson savePreferredFacilityPerson(PreferredFacilityPerson person)
		throws ServiceException
	{
		StopWatchLogger watch = null;					
		
		if (logger.isDebugEnabled())
		{
			watch = new StopWatchLogger(
				ClassUtils.getShortClassName(this.getClass()) 
						+ " savePreferredFacilityPerson");
			if (watch != null)
			{
				watch.start();
			}
		}		
		
		try {
			preferredFacilityDAO.saveObject(person);
        } catch (DAOException e)
        {
	        throw new ServiceException("Failed to persist a person", e);
        } finally
		{
			if (logger.isDebugEnabled())
			{
				if (watch != null)
				{
					watch.stopAndLog();
				}
			}
		}
		return person;
	}
	
	public void processPCMMData(PCMMImportData incoming)
		throws ServiceException
	{		
		// The patient IEN serves as the DFN for the identity lookup at the patient's station.
		PreferredFacilityPerson onFilePerson = 
			findPreferredFacilityPerson(
				incoming.getPatientIEN(),
				incoming.getPatientSta3n());
		
		// An unknown person aborts the record with a ServiceException; no workload case is created
		// for this case.
		if (onFilePerson == null)
		{
			throw new ServiceException("Person not found for stationNumber = " 
				+ incoming.getPatientSta3n() + ", DFN = " + incoming.getPatientIEN());
		}			
		boolean pfUpdated = false;
		HealthCareProvider provider = null;
		
		try
		{			
			// before processing the data, take a copy of the original preferred facility sites
			// so changes can be detected afterwards.
			Set pristinePFs = new HashSet(getPreferredFacilityLiteSites(onFilePerson));
			// Read before any change so it can be compared after the save to decide whether a Z11
			// is needed.
			VAFacility pristineMostRecentPF = onFilePerson.getMostRecentPreferredFacility();
			
			// Delete records only remove an assignment and PF; the provider itself is neither
			// looked up nor saved on this path.
			if (INPUT_TRANSACTION_TYPE.equals(incoming.getTransactionType()))
			{
				pfUpdated = deleteData(incoming, onFilePerson);
			} else
			{
				// The provider is merged or taken new and saved before addOrUpdateAssignment links
				// the incoming assignment to it.
				provider = addOrUpdateProvider(incoming);	
				if (provider != null)
				{			
					getProviderDAO().saveObject(provider);
				}
				addOrUpdateAssignment(incoming, onFilePerson, provider);
				// Only the PF result sets pfUpdated, so a new or merged assignment alone never
				// causes triggers.
				pfUpdated = addOrUpdatePreferredFacility(incoming, onFilePerson);
			}
			
			//recalculate most recent preferred facility
			setCalculatedMostRecentPreferredFacility(onFilePerson);
			
			// Saving after the recalculation keeps the stored most recent PF consistent with the
			// changed PF set.
			savePreferredFacilityPerson(onFilePerson);
			
			if (isNightlyUpdate() && pfUpdated)
			{
				// getPreferredFacilityLiteSites falls back to the most recent PF when nothing is
				// active, so the snapshot and the new set are compared on the same terms.
				if (isAnyActivePFChanged(pristinePFs, getPreferredFacilityLiteSites(onFilePerson)))	
				{
					triggerHandBookInsert(onFilePerson);	
				}
				// Compares parent sites, not the facilities themselves, so moving between two
				// children of one parent sends no Z11.
				if (isMostRecentParentPFChanged(pristineMostRecentPF, onFilePerson.getMostRecentPreferredFacility()))
				{
					triggerZ11(onFilePerson.getPersonEntityKey(), onFilePerson.getIdentityTraits());
				}
			}		
			
		} catch (RuleValidationException ex)
		{			
			// deleteData throws this when the person's only PF would be removed; it is raised
			// before savePreferredFacilityPerson, so that save is skipped and a data quality case
			// is queued instead of an error.
			createAEWorkloadCase(onFilePerson, ex);
		} catch (Exception ex)
		{
			// ServiceExceptions pass through unchanged; any other exception, including DAO
			// failures from saving the provider, is wrapped.
			if (ex instanceof ServiceException)
			{
				throw (ServiceException)ex;
			} else
			{
				throw new ServiceException(ex);
			}			
		}								
	}
	
	/**
	 * Detects only sites that were added: with pristine {A, B}, a result of {A} gives false while
	 * {A, C} gives true. Membership relies on VAFacility equality in the HashSet.
	 */
	private boolean isAnyActivePFChanged(Set pristinePFs, Set resultPFs) throws ServiceException
	{		
		//1.  If any member in the resultPFs not in the pristinePFs --> has changes
		
		boolean anyPFChanges = false;
		Iterator iter = resultPFs.iterator();
		while (iter.hasNext())
		{
			if (!pristinePFs.contains(iter.next()))
			{
				return true;
			}
		}
		return anyPFChanges;
		
	}
	
	
	/**
	 * Example: a null pristine parent and a null result parent give false; parents with codes 500
	 * and 600 give true; equal codes give false.
	 */
	private boolean isMostRecentParentPFChanged(VAFacility pristineMostRecentPF, VAFacility mostRecentPF) throws ServiceException
	{
		//Return true 
		//1. If pristine is not null and result is null
		//2  If pristine is null and result is not null
		//3. If pristine is not null and result is not null, but parent site code not equal.
		
		VAFacility pristineParent = getPersonService().getParentSite(pristineMostRecentPF);
		VAFacility resultParent = getPersonService().getParentSite(mostRecentPF);
	
		return pristineParent != null ? (resultParent == null || 
				!pristineParent.getCode().equals(resultParent.getCode())) : resultParent != null;		
	}
	
	/**
	 * Maps each active PF to its parent site; several children of one parent collapse into a
	 * single entry in the set.
	 */
	private Set getParentActiveSites(Set preferredFacilities) throws ServiceException
	{
		Set activePFs = getActivePreferredFacilityLites(preferredFacilities);
		Set parentSites = new HashSet();
		Iterator iter = activePFs.iterator();
		VAFacility facility = null;
		VAFacility parentFacility = null;
		while (iter.hasNext())
		{			
			facility = ((PreferredFacilityLite)iter.next()).getFacility();			
			parentFacility = getPersonService().getParentSite(facility);
			parentSites.add(parentFacility);			
		}		
		return parentSites;		
	}
	
	/**
	 * Trigger an Z11 message for the given person
	 * @param key
	 * @param traits
	 * @throws ServiceException
	 */
	public void triggerZ11(PersonEntityKey key, PersonIdentityTraits traits)
		throws ServiceException
	{
		// Queued until after commit so VistA is notified only of data that was actually saved.
		getTriggerRouter().triggerEventAfterTransactionCommits(getTriggerEvent(key, traits));		
	}
	
	public void triggerHandBookInsert(PreferredFacilityPerson person)
		throws ServiceException
	{	
		// The handbook service is given only the person's key value, not the PF data.
		getHandBookService().triggerHandBookPFInsert(person.getPersonEntityKey().getKeyValue());
	}
	
	/**
	 * Matches providers by the practitioner IEN-station id. A new provider is returned as the
	 * incoming object itself; an existing one receives the incoming data by merge and is returned
	 * instead.
	 */
	private HealthCareProvider addOrUpdateProvider(PCMMImportData incoming)
		throws ServiceException
	{			
		HealthCareProvider onFileProvider = null;
		HealthCareProvider incomingProvider = incoming.getProvider();
		
		try
		{
			onFileProvider = getProviderDAO().findByPractitionerID(incoming.getPractitionerIENSta3n());
		} catch (DAOException ex)
		{
			throw new ServiceException("Failed to find provider by practitionerId: " 
					+ incoming.getPractitionerIENSta3n(), ex);			
		}
		
		if (onFileProvider == null)
		{
			onFileProvider = incomingProvider;			
		} else
		{
			getMergeRuleService().mergeHealthCareProvider(incomingProvider, onFileProvider);			
		}						
		return onFileProvider;
	}
	
	/**
	 * Add the incoming provider assignment, or merge it into the matching on-file assignment.
	 * @return true if a new assignment was added
	 */	
	private boolean addOrUpdateAssignment(PCMMImportData incoming, PreferredFacilityPerson personLite, HealthCareProvider provider)
		throws ServiceException
	{			
		boolean newPCP = false;
		 
		// findAssignment throws if the practitioner matches but the stored patient id differs,
		// which stops the record before any change to assignments.
		PatientProviderAssignmentLite onFileAssignment = findAssignment(personLite, incoming.getPractitionerIENSta3n(), incoming.getPatientIENSta3n());
		PatientProviderAssignmentLite incomingAssignment = incoming.getProviderAssignment();
		
		//Provider must be associated because it might just have been created.
		incomingAssignment.setProvider(provider);
		
		// A new assignment is added with the provider just set; an existing one is updated by
		// merging the incoming data into it, keeping the on-file object.
		if (onFileAssignment == null)
		{
			personLite.addProviderAssignment(incomingAssignment);	
			newPCP = true;
		} else
		{
			getMergeRuleService().mergeProviderAssignment(incomingAssignment, onFileAssignment);
			newPCP = false;
		}
		return newPCP;
	}
	
	/**
	 * Add or update the PCP preferred facility from the input PCMM data.
	 * 
	 * @param incoming
	 * @param personLite
	 * @return true if the preferred facilities were changed
	 * @throws ServiceException
	 */
	private boolean addOrUpdatePreferredFacility(PCMMImportData incoming, PreferredFacilityPerson personLite)
		throws ServiceException
	{
		// Every add path returns this true value; only updatePreferredFacility can report false,
		// when the matching PF's dates are unchanged.
		boolean facilityUpdated = true;
		
		Set pfList = personLite.getPreferredFacilities();
		
		
		//If there is no active PF, add the incoming one.  If the active PF is from VistA or ESR,
		//end it and add the incoming one.
		Set activePfs = getActivePreferredFacilityLites(pfList);
		// With no active PF the incoming one is added directly, active or inactive according to
		// its own end date.
		if (activePfs.isEmpty())
		{
			addPreferredFacility(personLite, incoming);			
			return facilityUpdated;
		}		
		
		// Only one active PF is tested here, whichever the set's iterator yields first.
		PreferredFacilityLite pf = (PreferredFacilityLite)activePfs.iterator().next();
		SourceDesignation sd = pf.getSourceDesignation();
		if (SourceDesignation.CODE_VISTA.getCode().equals(sd.getCode()) 
				|| SourceDesignation.CODE_ESR.getCode().equals(sd.getCode()))
		{
			// The VistA or ESR PF is ended now rather than removed, so it stays in the set as an
			// inactive record.
			pf.setUnassignmentDate(new Date());
			addPreferredFacility(personLite, incoming);
			return facilityUpdated;
		}
		
		// Looks for an active PCP PF at the incoming station. Example: an active PCP PF at station
		// 500 and an incoming record for 600 add a new PF for 600, leaving 500 active.
		Iterator iter = activePfs.iterator();
		while (iter.hasNext())
		{
			pf = (PreferredFacilityLite)iter.next();			
			if (SourceDesignation.CODE_PCP_ACTIVE.getCode().equals(pf.getSourceDesignation().getCode()) 
					&& pf.getFacility().getStationNumber().equals(
							incoming.getFacility().getStationNumber()))
			{				
				return updatePreferredFacility(pf, incoming);							
			}			
		}		
		addPreferredFacility(personLite, incoming);
		return facilityUpdated;						
	}		
	
	private boolean updatePreferredFacility(PreferredFacilityLite pf, PCMMImportData incoming)
		throws ServiceException
	{
		// Start dates are compared as instants and end dates null-aware. Any difference overwrites
		// both dates and re-derives the source designation; an end date moved to yesterday, for
		// example, turns the PF into PCP inactive.
		boolean recordUpdated = false;
		// If pf already exists, force update assignment date and assignment end date
		if (!DateUtils.isSameInstant(pf.getAssignmentDate(), incoming.getAssignmentStartDate())
				|| !datesEqualIncludingNull(pf.getUnassignmentDate(), incoming.getAssignmentEndDate()))
		{
			pf.setAssignmentDate(incoming.getAssignmentStartDate());
			pf.setUnassignmentDate(incoming.getAssignmentEndDate());
			if (isPFActive(pf))
			{
				pf.setSourceDesignation(
						getLookupService().getSourceDesignationByCode(
								SourceDesignation.CODE_PCP_ACTIVE.getCode()));
			} else
			{
				pf.setSourceDesignation(
						getLookupService().getSourceDesignationByCode(
								SourceDesignation.CODE_PCP_INACTIVE.getCode()));
			}
			recordUpdated = true;
		}
		return recordUpdated;
	}	
	
	/**
	 * @param personLite
	 * @param incoming
	 * @throws ServiceException
	 */
	private void addPreferredFacility(
		PreferredFacilityPerson personLite, PCMMImportData incoming)
		throws ServiceException
	{
		// Builds a new lite PF from the incoming facility and dates. An incoming end date already
		// past gives a PCP inactive PF, while a null or future one gives PCP active.
		PreferredFacilityLite pf = new PreferredFacilityLite();
		pf.setFacility(incoming.getFacility());
		pf.setAssignmentDate(incoming.getAssignmentStartDate());
		pf.setUnassignmentDate(incoming.getAssignmentEndDate());
		
		String sdCode = null;
		if (isPFActive(pf))
		{
			sdCode = SourceDesignation.CODE_PCP_ACTIVE.getCode();
		} else
		{
			sdCode = SourceDesignation.CODE_PCP_INACTIVE.getCode();
		}
		pf.setSourceDesignation(getLookupService().getSourceDesignationByCode(sdCode));			
		personLite.addPreferredFacility(pf);
	}
	
	/**
	 * Remove the matching provider assignment and the PCP preferred facility.
	 * @param incoming
	 * @param personLite
	 * @throws ServiceException
	 * @throws RuleValidationException 
	 */
	private boolean deleteData(PCMMImportData incoming, PreferredFacilityPerson personLite)
		throws RuleValidationException, ServiceException
	{							
		// The assignment is removed first so that hasOtherPCPsAtFacility sees only the remaining
		// assignments.
		PatientProviderAssignmentLite assignment = findAssignment(personLite, incoming.getPractitionerIENSta3n(), incoming.getPatientIENSta3n()); 
		
		if (assignment != null)
		{
			personLite.removeProviderAssignment(assignment);			
		}
		
		// The PF deletion result alone decides whether nightly triggers may fire.
		return deletePreferredFacility(personLite, incoming);						
	}
	
	/**
	 * Matches by station number of each assignment's facility; any remaining assignment at the
	 * station keeps the PF.
	 */
	private boolean hasOtherPCPsAtFacility(PreferredFacilityPerson personLite, VAFacility facilityToDelete)
	{
		Set assginmentList = personLite.getProviderAssignments();
		Iterator iter = assginmentList.iterator();
		PatientProviderAssignmentLite assignment;
		while (iter.hasNext())
		{
			assignment = 
				(PatientProviderAssignmentLite)iter.next();
			if (assignment.getFacility().getStationNumber().equals(facilityToDelete.getStationNumber()))
			{
				return true;
			}
		}
		return false;		
	}
	
	private boolean deletePreferredFacility(PreferredFacilityPerson personLite, PCMMImportData incoming)
		throws RuleValidationException
	{
		boolean pfDeleted = false;
		// Check all other provider assignments, to make sure there are none associated
		// with the facility we intend to delete.
		if (!hasOtherPCPsAtFacility(personLite, incoming.getFacility())) 
		{
			// The size check below counts every PF the person has, whatever its source.
			Set personPfList = personLite.getPreferredFacilities();
			PreferredFacilityLite pf = null;
			
			Iterator iter = personPfList.iterator();
			while (iter.hasNext())
			{
				pf = (PreferredFacilityLite)iter.next();
				//Ignore pf vista, only deal with PCP active/inactive pfs
				if (pf.getFacility().getStationNumber().equals(incoming.getFacility().getStationNumber()))
				{
					// This check runs before the source test, so a person whose only PF matches
					// the station gets the exception even when that PF is a VistA or ESR one.
					if (personPfList.size() == 1)
					{
						throw new RuleValidationException("Cannot delete preferred facility " 
								+ incoming.getFacility().getStationNumber() 
								+ " for person " + personLite.getVPIDEntityKey().getKeyValueAsString()
								+ ".  Person need to have at least one preferred facility.");						
					}
					if (SourceDesignation.CODE_PCP_ACTIVE.getCode().equals(pf.getSourceDesignation().getCode())
							|| SourceDesignation.CODE_PCP_INACTIVE.getCode().equals(pf.getSourceDesignation().getCode()))
					{
						// Only PCP active or inactive PFs are removed. Returning at once means the
						// loop's iterator is not used again after the removal.
						personLite.removePreferredFacility(pf);
						pfDeleted = true;
						return pfDeleted;
					}
				}
			}					
		}
		return pfDeleted;
	}
	
	private boolean datesEqualIncludingNull(Date date1, Date date2)
	{
		// Two nulls are equal and one null is unequal; otherwise the instants are compared.
		return (date1 == null && date2 == null) ? true :
			date1 != null && date2 != null ?
				DateUtils.isSameInstant(date1, date2)
				: false;
	}

	/**
	 * @param personLite
	 * @param practionerId
	 * @param patientId
	 * @return
	 * @throws ServiceException
	 */
	private PatientProviderAssignmentLite findAssignment(PreferredFacilityPerson personLite, String practionerId, String patientId)
		throws ServiceException
	{
		// Returns the first assignment whose provider has the given practitioner id. An on-file
		// assignment with a null patient id matches any patient, while a differing non-null one
		// throws.
		PatientProviderAssignmentLite assignment = null;
		Iterator iter = personLite.getProviderAssignments().iterator();
		while (iter.hasNext())
		{
			assignment = (PatientProviderAssignmentLite)iter.next();
			if (assignment.getProvider().getPractitionerId().equals(practionerId))
			{
				if (assignment.getPatientId() != null
						&& !assignment.getPatientId().equals(patientId))
				{
					throw new ServiceException("Found assignment with matching practitionerId, but patient Id mismatches.");  
				}				
				return assignment;
			}
		}
		return null;
	}	
	
	/**
	 * @param pfList
	 * @return all active PF
	 * @throws ServiceException
	 */
	private Set getActivePreferredFacilityLites(Set pfList)
		throws ServiceException
	{
		// Returns a new set holding only the active PFs; the input set is not changed.
		Set activePfs = new HashSet();
		PreferredFacilityLite pf = null;
		Iterator iter = pfList.iterator();
		while (iter.hasNext())
		{
			pf = (PreferredFacilityLite)iter.next();
			if (isPFActive(pf))
			{
				activePfs.add(pf);
			}
		}
		return activePfs;		
	}
	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#hasActivePreferredFacility(java.util.Set)
	 */
	public boolean hasActivePreferredFacility(Set pfList)
		throws ServiceException
	{
		// Stops at the first active PF; an empty set gives false.
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacilityLite pf = (PreferredFacilityLite)itor.next();
			if (isPFActive(pf))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param pf
	 * @return true if the unassignment date is empty or in the future
	 */
	public boolean isPFActive(PreferredFacilityLite pf)
	{
		// The end date must be strictly after now. An unassignment date equal to the current
		// instant already counts as inactive.
		Date currentDate = DateUtils.getCurrentDateTime();
		return pf.getUnassignmentDate() == null
			|| pf.getUnassignmentDate().after(currentDate);
	}
	
	/**
	 * Build the eligibility trigger event notifying VistA
	 * @return
	 */
	private TriggerEvent getTriggerEvent(PersonEntityKey key, PersonIdentityTraits traits)
	{		
		// Builds an eligibility notification addressed to VistA over messaging, tied to the person
		// key and identity traits.
		PersonTriggerEvent triggerEvent = 
			new PersonTriggerEvent(
					CommonTrigger.DestinationType.MESSAGING,				
					CommonTrigger.TargetType.VISTA,
					CommonTrigger.DispatchType.NOTIFY,
					PersonTrigger.DataType.ELIGIBILITY);
		
		triggerEvent.setPersonId(key);
		triggerEvent.setIdentityTraits(traits);
		return triggerEvent;
	}
	/**
	 * @return the preferredFacilityDAO
	 */
	public PreferredFacilityDAO getPreferredFacilityDAO()
	{
		return preferredFacilityDAO;
	}

	/**
	 * @param preferredFacilityDAO the preferredFacilityDAO to set
	 */
	public void setPreferredFacilityDAO(PreferredFacilityDAO preferredFacilityDAO)
	{
		this.preferredFacilityDAO = preferredFacilityDAO;
	}

	/**
	 * @return the providerDAO
	 */
	public HealthCareProviderDAO getProviderDAO()
	{
		return providerDAO;
	}

	/**
	 * @param providerDAO the providerDAO to set
	 */
	public void setProviderDAO(HealthCareProviderDAO providerDAO)
	{
		this.providerDAO = providerDAO;
	}

	/**
	 * @return the triggerRouter
	 */
	public TriggerRouter getTriggerRouter()
	{
		return triggerRouter;
	}


	/**
	 * @param triggerRouter the triggerRouter to set
	 */
	public void setTriggerRouter(TriggerRouter triggerRouter)
	{
		this.triggerRouter = triggerRouter;
	}

	/**
	 * @return the nightlyUpdate
	 */
	public boolean isNightlyUpdate()
	{
		return nightlyUpdate;
	}

	/**
	 * @param nightlyUpdate the nightlyUpdate to set
	 */
	public void setNightlyUpdate(boolean nightlyUpdate)
	{
		// Set by configuration; it decides whether processPCMMData sends any downstream triggers.
		this.nightlyUpdate = nightlyUpdate;
	}

	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#getMostRecentPreferredFacility(gov.va.med.esr.common.model.person.Person)
	 */
	public PreferredFacility getMostRecentPreferredFacility(Person person)
	{
		//Most recent PF is the active PF with the latest assignment date,
		//or if none is active, the PF with the latest unassignment date.
		
		PreferredFacility mostRecent = null;
		// Only strictly later dates replace the candidate, so with equal dates the PF met first in
		// set order is kept.
		Set pfList = person.getPreferredFacilities();
		Iterator iter = pfList.iterator();
		while (iter.hasNext())
		{
			PreferredFacility next = (PreferredFacility)iter.next();
			if (isMoreRecent(next, mostRecent))
			{
				mostRecent = next;
			}
		}		
		return mostRecent;		
	}
	
	private boolean isMoreRecent(PreferredFacilityLite next, PreferredFacilityLite mostRecent)
	{
		// The first PF examined always becomes the initial candidate.
		if (mostRecent == null)
		{
			return true;
		}
		boolean isMoreRecent = false;
		// Any active PF beats an inactive candidate, and an inactive one never replaces an active
		// candidate. Example: two inactive PFs ending on day 10 and day 20 give the day 20 one;
		// two active ones assigned on day 3 and day 7 give the day 7 one.
		if (!isPFActive(mostRecent))
		{
			//If mostRecent already inactive, next need to be active
			if (isPFActive(next))
			{
				isMoreRecent = true;
			} else
			//next also inactive, see which has most recent unassignment date
			if (next.getUnassignmentDate().after(
					mostRecent.getUnassignmentDate()))
			{
				isMoreRecent = true;
			}
		}
		//If mostRecent active, next need to be active and also last assignment date.
		else if (isPFActive(next)
				&& next.getAssignmentDate().after(
						mostRecent.getAssignmentDate()))
		{
			isMoreRecent = true;
		}						
		return isMoreRecent;
	}

	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#hasPCPActiveOrESRPF(gov.va.med.esr.common.model.person.Person)
	 */
	public boolean hasPCPActiveOrESRPF(Person person)
	{
		// Both conditions must hold: the dates must be active and the designation must be PCP
		// active or ESR.
		Set pfList = person.getPreferredFacilities();		
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacility pf = (PreferredFacility)itor.next();
			//If ESR or PCP
			if (isPFActive(pf) 
					&& (pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_PCP_ACTIVE.getCode())
							|| pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_ESR.getCode())))
			{
				return true;
			}
		}
		return false;		
	} 
	
	public boolean hasPCPActivePF(Person person)
	{
		// The PCP active designation counts only while the dates are still active.
		Set pfList = person.getPreferredFacilities();	
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacility pf = (PreferredFacility)itor.next();
			if (isPFActive(pf) 
					&& pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_PCP_ACTIVE.getCode()))
			{
				return true;
			}
		}
		return false;		
	}
	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#hasVistaOrPCPInactivePF(gov.va.med.esr.common.model.person.Person)
	 */
	public boolean hasVistaOrPCPInactivePF(Person person)
	{
		// A PCP inactive designation counts here only while its unassignment date is null or in
		// the future.
		Set pfList = person.getPreferredFacilities();
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacility pf = (PreferredFacility)itor.next();
			//If PCP inactive or VistA
			if (isPFActive(pf) 
				&& (pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_PCP_INACTIVE.getCode())
				|| pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_VISTA.getCode())))
			{
				return true;
			}
		}
		return false;		
	}
	
	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#getPreferredFacilityFromVista(gov.va.med.esr.common.model.person.Person)
	 */
	public PreferredFacility getPreferredFacilityFromVista(Person person)
	{
		// Returns the first active VistA PF in set order, or null if there is none.
		Set pfList = person.getPreferredFacilities();		
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacility pf = (PreferredFacility)itor.next();
			if (isPFActive(pf)
				&& pf.getSourceDesignation().getCode()
						.equals(SourceDesignation.CODE_VISTA.getCode()))
			{
				return pf;
			}
		}
		return null;		
	}
	
	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#getPreferredFacilityFromES(gov.va.med.esr.common.model.person.Person)
	 */	
	public PreferredFacility getPreferredFacilityFromES(Person person)
	{
		// Returns the first active ESR PF in set order, or null if there is none.
		Set pfList = person.getPreferredFacilities();		
		Iterator itor = pfList.iterator();
		while (itor.hasNext())
		{
			PreferredFacility pf = (PreferredFacility)itor.next();
			if (isPFActive(pf) 
					&& pf.getSourceDesignation().getCode().equals(SourceDesignation.CODE_ESR.getCode()))
			{
				return pf;
			}
		}
		return null;		
	}

	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#getDisplayPreferredFacilities(gov.va.med.esr.common.model.person.Person)
	 */
	public List getDisplayPreferredFacilities(Person person)
	{
		// Splits the active PFs into PCP active ones and all others; inactive PFs take part only
		// through the most recent fallback.
		List displayList = new ArrayList();
		
		Set activePCPPfs = new HashSet();
		Set activeOtherPfs = new HashSet();
		PreferredFacility next = null;
		Iterator iter = person.getPreferredFacilities().iterator();
		while (iter.hasNext())
		{
			next = (PreferredFacility)iter.next();
			if (isPFActive(next))
			{
				if (next.getSourceDesignation() != null 
					&& next.getSourceDesignation().getCode().equals(
						SourceDesignation.CODE_PCP_ACTIVE.getCode()))
				{
					activePCPPfs.add(next);
				} else
				{
					activeOtherPfs.add(next);
				}
			}
		}
		// All active PCP PFs are returned, in set order, and no other source is shown alongside
		// them.
		if (!activePCPPfs.isEmpty())
		{
			return new ArrayList(activePCPPfs);
		}
		
		//No active PCPs, if there is an ESR facility, show ESR facility.  Otherwise, 
		//show an active vista facility, or else the most recent facility
		PreferredFacility pf = null;
		// An ESR PF always wins over a VistA one whatever the order: with active {VistA X, ESR Y}
		// the result is Y. A VistA PF is taken only while nothing is chosen yet.
		if (!activeOtherPfs.isEmpty())
		{
			Iterator iter1 = activeOtherPfs.iterator();
			while (iter1.hasNext())
			{
				next = (PreferredFacility)iter1.next();
				if (next.getSourceDesignation() != null 
					&& next.getSourceDesignation().getCode().equals(
						SourceDesignation.CODE_ESR.getCode()))
				{
					pf = next;
				} else
				if (next.getSourceDesignation() != null
					&& next.getSourceDesignation().getCode().equals(
						SourceDesignation.CODE_VISTA.getCode())
					&& pf == null)
				{
					pf = next;
				}			
			}			
		}
		
		if (pf != null)
		{
			displayList.add(pf);
		} else
		{
			// If no ESR or VistA PF is active, the most recent PF is shown; it is an active one
			// when any active PF exists, otherwise the latest ended one.
			PreferredFacility mostRecent = getMostRecentPreferredFacility(person);
			if (mostRecent != null)
			{
				displayList.add(mostRecent);
			}
		}		
		return displayList;
	}
	
	/**
	 * Add a new preferred facility to person.
	 * @see gov.va.med.esr.service.PreferredFacilityService#addPreferredFacility(gov.va.med.esr.common.model.person.PreferredFacility, gov.va.med.esr.common.model.person.Person, java.lang.String)
	 */
	public void addPreferredFacility(PreferredFacility incoming, Person onfilePerson, String sdCode)
		throws ServiceException
	{			
		// A null incoming PF is ignored. The new PF starts now with no end date, so it is active
		// from creation.
		if (incoming != null)
		{
			PreferredFacility newPf = new PreferredFacility();
			newPf.setFacility(incoming.getFacility());
			newPf.setAssignmentDate(new Date());
			newPf.setUnassignmentDate(null);
			newPf.setSourceDesignation(getLookupService().getSourceDesignationByCode(sdCode));
			
			onfilePerson.addPreferredFacility(newPf);
		}
	}

	/** 
	 * @see gov.va.med.esr.service.PreferredFacilityService#setCalculatedMostRecentPreferredFacility(gov.va.med.esr.common.model.person.Person)
	 */
	public void setCalculatedMostRecentPreferredFacility(Person person)
	{
		// Stores the facility of the most recent PF, or null when the person has no PFs.
		PreferredFacility mostRecentPF = getMostRecentPreferredFacility(person);						
		person.setMostRecentPreferredFacility(
				mostRecentPF == null ? null : mostRecentPF.getFacility());
	}
	
	
	/**
	 * Applies the same isMoreRecent rule to lite PFs; processPCMMData passes a
	 * PreferredFacilityPerson, so this overload is the one it calls.
	 */
	private void setCalculatedMostRecentPreferredFacility(PreferredFacilityPerson personLite)
	{	
		Set pfList = personLite.getPreferredFacilities();
		PreferredFacilityLite next = null;
		PreferredFacilityLite mostRecent = null;
		Iterator iter = pfList.iterator();
		
		while (iter.hasNext())
		{
			next = (PreferredFacilityLite)iter.next();
			if (isMoreRecent(next, mostRecent))
			{
				mostRecent = next;
			}
		}
		personLite.setMostRecentPreferredFacility(
				mostRecent == null ? null : mostRecent.getFacility());											
	}
		

	/**
	 * @see gov.va.med.esr.service.PreferredFacilityService#getActivePreferredFacilities(java.util.Set)
	 */
	public Set getActivePreferredFacilities(Set pfList)
		throws ServiceException
	{
		// Casts to PreferredFacility, so the set must hold full PF objects; the lite variant below
		// is for PreferredFacilityPerson data.
		Set activePfs = new HashSet();
		PreferredFacility pf = null;
		Iterator iter = pfList.iterator();
		while (iter.hasNext())
		{
			pf = (PreferredFacility)iter.next();
			if (isPFActive(pf))
			{
				activePfs.add(pf);
			}
		}
		return activePfs;		
	}
	
	public Set getActivePreferredFacilitiesLite(Set pfList)
	throws ServiceException
	{
		// Same filter as above, but for lite PFs, as returned by
		// PreferredFacilityPerson.getPreferredFacilities.
		Set activePfs = new HashSet();
		PreferredFacilityLite pf = null;
		Iterator iter = pfList.iterator();
		while (iter.hasNext())
		{
			pf = (PreferredFacilityLite)iter.next();
			if (isPFActive(pf))
			{
				activePfs.add(pf);
			}
		}
		return activePfs;		
	}
	
	private void createAEWorkloadCase(PreferredFacilityPerson p, RuleValidationException ex)
		throws ServiceException
	{			
		// Opens an application exception case in the data quality group, with the rule message
		// appended to a fixed prefix.
		WorkflowCaseInfo caseInfo = new WorkflowCaseInfo();
		
		FunctionalGroup caseGroup = 
			getLookupService()
			.getFunctionalGroupByCode(FunctionalGroup.DQ.getCode());
		caseInfo.setGroupType(caseGroup);
		caseInfo.setCaseType(
				getLookupService().getWkfCaseTypeByCode(
						WkfCaseType.CODE_APPLICATION_EXCEPTION.getCode()));												
		
		caseInfo.setErrorMessage("PF assignment error, ESR user needs to determine appropriate PF. " 
				+ ex.getMessage());
		
		// The person key is rebuilt as a PersonIdEntityKey from its string value, as the case
		// event requires.
		PersonIdEntityKey personKey = 
			CommonEntityKeyFactory.createPersonIdEntityKey(p.getPersonEntityKey().getKeyValueAsString());
		caseInfo.setPersonEntityKey(personKey);
		createWorkloadCase(caseInfo, personKey);							
	}
	
	/**
	 * @param caseInfo
	 * @param personKey
	 * @throws ServiceException
	 */
	private void createWorkloadCase(WorkflowCaseInfo caseInfo, PersonIdEntityKey personKey) 
		throws ServiceException
	{
		MessageCaseTriggerEvent messageCaseTriggerEvent = new MessageCaseTriggerEvent();
		messageCaseTriggerEvent.setWorkflowCaseInfo(caseInfo);
		messageCaseTriggerEvent.setPersonId(personKey);
		// Queued until commit, like the Z11 event, so a rolled-back transaction creates no case.
		triggerRouter.triggerEventAfterTransactionCommits(messageCaseTriggerEvent);
	}
	
	/**
	 * @return the commsLogService
	 */
	public CommsLogService getCommsLogService()
	{
		return commsLogService;
	}

	/**
	 * @param commsLogService the commsLogService to set
	 */
	public void setCommsLogService(CommsLogService commsLogService)
	{
		this.commsLogService = commsLogService;
	}

	public HandBookService getHandBookService() {
		return handBookService;
	}

	public void setHandBookService(HandBookService handBookService) {
		this.handBookService = handBookService;
	}

	@Override
	public List getChildVAFacility(List parentIds)
			throws UnknownLookupTypeException, UnknownLookupCodeException {
		// DAO failures are wrapped in an unchecked exception because this method declares only
		// lookup exceptions.
		try {
			return getPreferredFacilityDAO().getChildVaFacility(parentIds);
		} catch (DAOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the facilities of at most three active PFs with the latest assignment dates. When
	 * none is active, it returns the person's stored most recent facility, or an empty set.
	 */
	public Set<VAFacility> getPreferredFacilitySites(Person person) throws ServiceException
	{
		Set pfList = person.getPreferredFacilities();
		Set activePfs = getActivePreferredFacilities(pfList);
		Set<VAFacility> pfSites = new HashSet<VAFacility> ();
		List<PreferredFacility> pfs = new ArrayList<PreferredFacility>();
		
		if (!activePfs.isEmpty())
		{
			pfs.addAll(activePfs);			
			Comparator comparator = new Comparator() 
			{
				public int compare(Object o1, Object o2) 
				{
					PreferredFacility pf1 = (PreferredFacility) o1;
					PreferredFacility pf2 = (PreferredFacility) o2;

					// A PF without an assignment date is ordered before the other one, so it
					// appears among the first entries taken.
					if (pf1 == null || pf1.getAssignmentDate() == null) return -1;
					if (pf2 == null || pf2.getAssignmentDate() == null) return 1;
										
					// Arguments are reversed to sort newest first: assignment days 5, 9 and 2 are
					// ordered 9, 5, 2.
					return pf2.getAssignmentDate().compareTo(pf1.getAssignmentDate());
				}
			};
			Collections.sort(pfs, comparator);
			
			// Five active PFs yield the first three and two yield both; the set can hold fewer if
			// two PFs share a facility.
			List first3pfsList = pfs.subList(0, Math.min(3,pfs.size()));
			Iterator iter = first3pfsList.iterator();
			while (iter.hasNext()) {
				PreferredFacility pf  = (PreferredFacility)iter.next();
				pfSites.add(pf.getFacility());
			}			
		}else if (person.getMostRecentPreferredFacility() != null)
		{
			pfSites.add(person.getMostRecentPreferredFacility());
		}
		
		return pfSites;		
	}
	
	/**
	 * Unlike getPreferredFacilitySites, returns every active site without ordering or a limit;
	 * processPCMMData uses it for its before and after snapshots.
	 */
	public Set<VAFacility> getPreferredFacilityLiteSites(PreferredFacilityPerson person) throws ServiceException
	{
		Set pfList = person.getPreferredFacilities();
		Set activePfs = getActivePreferredFacilitiesLite(pfList);
		
		Set<VAFacility> pfSites = new HashSet<VAFacility> ();
		
		if (!activePfs.isEmpty())
		{
			Iterator iter = activePfs.iterator();
			while (iter.hasNext()) {
				PreferredFacilityLite pf  = (PreferredFacilityLite)iter.next();
				pfSites.add(pf.getFacility());
			}			
		}else if (person.getMostRecentPreferredFacility() != null)
		{
			pfSites.add(person.getMostRecentPreferredFacility());
		}
		
		return pfSites;		
	}
	
	/**
	 * Same as getPreferredFacilitySites but without sorting or the limit of three, for full
	 * PreferredFacility data.
	 */
	public Set<VAFacility> getPFSites(Person person) throws ServiceException
	{
		Set pfList = person.getPreferredFacilities();
		Set activePfs = getActivePreferredFacilities(pfList);
		
		Set<VAFacility> pfSites = new HashSet<VAFacility> ();
		
		if (!activePfs.isEmpty())
		{
			Iterator iter = activePfs.iterator();
			while (iter.hasNext()) {
				PreferredFacility pf  = (PreferredFacility)iter.next();
				pfSites.add(pf.getFacility());
			}			
		}else if (person.getMostRecentPreferredFacility() != null)
		{
			pfSites.add(person.getMostRecentPreferredFacility());
		}
		
		return pfSites;		
	}
}
