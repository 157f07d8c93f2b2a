/*
 * Turns a VadirServiceResponseWrapper that carries a MilitaryHistory into an MsdsResponseInfo.
 * build wraps the VADIR and BIRLS sections each in its own metadata object and runs the injected
 * military service builder on it. transfer then replaces the activations, combat services and
 * combat episodes on the result, using the other injected builders. The received status comes
 * first from metadata error codes; otherwise it is looked up in responseStatusMap. The builders,
 * the status map and the lookup service are set through setters and must be in place before build
 * runs.
 */
package gov.va.med.esr.common.builder.msds;

import gov.va.med.esr.common.builder.entity.ActivationMetaData;
import gov.va.med.esr.common.builder.entity.CombatEpisodeMetaData;
import gov.va.med.esr.common.builder.entity.CombatServiceMetaData;
import gov.va.med.esr.common.builder.entity.EntityBuilder;
import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ee.Activation;
import gov.va.med.esr.common.model.ee.CombatEpisode;
import gov.va.med.esr.common.model.ee.CombatService;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.lookup.NarrativeReasonType;
import gov.va.med.esr.jms.vadir.outboundResponse.VadirServiceResponseWrapper;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.BIRLS;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.MilitaryHistory;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.ServicePeriod;
import gov.va.med.esr.jms.vadir.outboundResponse.model.militaryHistory.VADIR;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.MsdsResponseInfo;
import gov.va.med.esr.service.UnknownLookupCodeException;
import gov.va.med.esr.service.UnknownLookupTypeException;
import gov.va.med.fw.util.builder.Builder;
import gov.va.med.fw.util.builder.BuilderException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds an MsdsResponseInfo holding MilitaryService entities assembled
 * from the VADIR and BIRLS parts of a MilitaryHistory response.
 */
public class MilitaryServiceBuilderForMSDS extends EntityBuilder
{

	private static final long serialVersionUID = -5564709731817935860L;
    /**
     * Compared without regard to case in buildIndicator, so "y" and "Y" both count as yes.
     */
    public static final String YES_INDICATOR = "Y";
    public static final String NO_INDICATOR = "N";
    
    /**
     * Maps a history return status or a wrapper error message to the received status stored on the
     * result.
     */
    private Map responseStatusMap;
	private Builder combatEpisodeBuilder;
	private Builder combatServiceBuilder;
	private Builder activationBuilder;
	private Builder militaryServiceBuilder;
	private LookupService lookupService = null;
	
	public MsdsResponseInfo build (VadirServiceResponseWrapper wrapper) throws BuilderException
	{
		// A null wrapper yields null and no result object at all.
		if (wrapper == null) {
			return null;
		}
		logger.debug("Msds Response Infor build in coming wrapper");
		
		MsdsResponseInfo info = new MsdsResponseInfo();
		
		// Any result that is not a MilitaryHistory leaves history null; then only the status
		// lookup and the person key are filled in.
		MilitaryHistory history =
		    wrapper != null && wrapper.getResult() instanceof MilitaryHistory ? 
		        (MilitaryHistory)wrapper.getResult() : null;

		if (history != null) {
		    VADIR vadir = history.getVadir();
		    BIRLS birls = history.getBirls();
		    
			if (vadir != null) {
			    MilitaryServiceMetaDataMSDS metaData = new MilitaryServiceMetaDataFromVADIR(wrapper);
			    
			    // An error code of "05" from the VADIR metadata sets the received status here, so
			    // the map lookup further down is skipped.
			    if ("05".equals(metaData.getMetaDataError())) {
			        info.setMsdsReceivedStatus("05");
			        info.setVadirError("05");
			    }
			    MilitaryService output = (MilitaryService) getMilitaryServiceBuilder().build(metaData);
			    transfer(output, metaData);
				// The built service is stored only if shouldKeep accepts it; otherwise the VADIR
				// slot is set to null.
				info.setVadirMilitaryService(shouldKeep(output) ? output : null);
				info.setOefoifInd(vadir.getOefOifIndicator());
				info.setActiveDutyIndicator(history.isActiveDutyIndicator());
				populateNarrativeReasonMap (vadir, info);
			}

			if (birls != null) {
			    MilitaryServiceMetaDataMSDS metaData = new MilitaryServiceMetaDataFromBIRLS(wrapper);
                // This runs after the VADIR branch, so when both codes occur, "06" overwrites the
                // received status "05" while both error fields stay set.
                if ("06".equals(metaData.getMetaDataError())) {
                    info.setMsdsReceivedStatus("06");
                    info.setBirlsError("06");
                }
                MilitaryService output = (MilitaryService) getMilitaryServiceBuilder().build(metaData);
				transfer(output, metaData);
				info.setBirlsMilitaryService(shouldKeep(output) ? output : null);
				info.setHasPurpleHeart(buildIndicator(birls.getPurpleHeartInd()));
				info.setHasMedalOfHonor(buildIndicator(birls.getMedalOfHonorInd()));
			}
		}
				
		// Fallback order: the history's return status is tried first, then the wrapper's error
		// message; if neither is a key in the map, the status stays null.
		if(info.getMsdsReceivedStatus() == null) {
			String status = null;
			if(history != null) {
				status = (String) getResponseStatusMap().get(history.getReturnStatus());
			}
			if (status == null && wrapper.getErrorMessage() != null) {
				status = (String) getResponseStatusMap().get(wrapper.getErrorMessage());
			}

			info.setMsdsReceivedStatus(status);
		}
		
		info.setPersonEntityKey(CommonEntityKeyFactory.createPersonIdEntityKey(String.valueOf(wrapper.getPersonId())));
		
		return info;
	}

    /**
     * Runs in order on the built service: activations, then combat services, then combat episodes,
     * each replacing what the service held before.
     */
    private void transfer(MilitaryService input, MilitaryServiceMetaDataMSDS metaData) throws BuilderException {
        
        buildActivations(input, metaData.getActivations());
    
        buildCombatServices(input, metaData.getCombatServices());
    
        buildCombatEpisodes(input, metaData.getCombatEpisodes());    

    }
	
	/**
	 * A null or empty array still reaches removeAllActivations, so any activations already on the
	 * service are cleared. Built values go into a HashSet, so duplicates under equals are added
	 * once.
	 */
	private void buildActivations(MilitaryService input, ActivationMetaData [] metaData) throws BuilderException  {
		Set toAdd = new HashSet();

		for(int index = 0; index < (metaData == null ? 0 : metaData.length); index++) {
			processActivation(toAdd, metaData[index]);
		}
		
		input.removeAllActivations();
		
		Iterator i = toAdd.iterator();
		while(i.hasNext()) {
			input.addActivation((Activation)i.next());
		}

	}
	
	private void processActivation(Set toAdd, ActivationMetaData metaData) throws BuilderException { 
		
		// No existing activation is given, so the child builder is always called with a null
		// target entity.
		Activation value = buildActivation(null, metaData);
		if (value != null) {
			toAdd.add(value);
		}
	}

	private Activation buildActivation(Activation input, ActivationMetaData metaData) throws BuilderException {
		// Null elements in the metadata array are skipped, not built.
		if (metaData == null) {
			return null;
		}
		metaData.setEntity(input);
		return (Activation)getActivationBuilder().build(metaData);
	}	
	
	/**
	 * Same clear-and-replace pattern as buildActivations: an empty array leaves the service with
	 * no combat services.
	 */
	private void buildCombatServices(MilitaryService input, CombatServiceMetaData [] metaData) throws BuilderException {
		Set toAdd = new HashSet();

		for(int index = 0; index < (metaData == null ? 0 : metaData.length); index++) {
			processCombatService(toAdd, metaData[index]);
		}
		
		input.removeAllCombatServices();
		
		Iterator i = toAdd.iterator();
		while(i.hasNext()) {
			input.addCombatService((CombatService)i.next());
		}

	}

	/**
	 * Same clear-and-replace pattern: an empty array leaves the service with no combat episodes.
	 */
	private void buildCombatEpisodes(MilitaryService input, CombatEpisodeMetaData [] metaData) throws BuilderException {
		Set toAdd = new HashSet();

		for(int index = 0; index < (metaData == null ? 0 : metaData.length); index++) {
			processCombatEpisode(toAdd, metaData[index]);
		}
		
		input.removeAllCombatEpisodes();
		
		Iterator i = toAdd.iterator();
		while(i.hasNext()) {
			input.addCombatEpisode((CombatEpisode)i.next());
		}
	}

	
	private void processCombatService(Set toAdd, CombatServiceMetaData metaData) throws BuilderException { 
		
		CombatService value = buildCombatService(null, metaData);
		if (value != null) {
			toAdd.add(value);
		}
	}

	private void processCombatEpisode(Set toAdd, CombatEpisodeMetaData metaData) throws BuilderException { 
		
		CombatEpisode value = buildCombatEpisode(null, metaData);
		if (value != null) {
			toAdd.add(value);
		}
	}

	private CombatService buildCombatService(CombatService input, CombatServiceMetaData metaData) throws BuilderException {
		if (metaData == null) {
			return null;
		}
		metaData.setEntity(input);
		return (CombatService)getCombatServiceBuilder().build(metaData);
	}	

	private CombatEpisode buildCombatEpisode(CombatEpisode input, CombatEpisodeMetaData metaData) throws BuilderException {
		if (metaData == null) {
			return null;
		}
		metaData.setEntity(input);
		return (CombatEpisode)getCombatEpisodeBuilder().build(metaData);
	}	

	/**
	 * @return Returns the activationBuilder.
	 */
	public Builder getActivationBuilder() {
		return activationBuilder;
	}

	/**
	 * @param activationBuilder The activationBuilder to set.
	 */
	public void setActivationBuilder(Builder activationBuilder) {
		this.activationBuilder = activationBuilder;
	}

	/**
	 * @return Returns the combatServiceBuilder.
	 */
	public Builder getCombatServiceBuilder() {
		return combatServiceBuilder;
	}

	/**
	 * @param combatServiceBuilder The combatServiceBuilder to set.
	 */
	public void setCombatServiceBuilder(Builder combatServiceBuilder) {
		this.combatServiceBuilder = combatServiceBuilder;
	}

    /**
     * @return Returns the militaryServiceBuilder.
     */
    public Builder getMilitaryServiceBuilder() {
        return this.militaryServiceBuilder;
    }

    /**
     * @param militaryServiceBuilder The militaryServiceBuilder to set.
     */
    public void setMilitaryServiceBuilder(Builder militaryServiceBuilder) {
        this.militaryServiceBuilder = militaryServiceBuilder;
    }

	/**
	 * @return Returns the combatEpisodeBuilder.
	 */
	public Builder getCombatEpisodeBuilder() {
		return this.combatEpisodeBuilder;
	}

	/**
	 * @param combatEpisodeBuilder The combatEpisodeBuilder to set.
	 */
	public void setCombatEpisodeBuilder(Builder combatEpisodeBuilder) {
		this.combatEpisodeBuilder = combatEpisodeBuilder;
	}

	/**
	 * @return the responseStatusMap
	 */
	public Map getResponseStatusMap() {
		return responseStatusMap;
	}

	/**
	 * @param responseStatusMap the responseStatusMap to set
	 */
	public void setResponseStatusMap(Map responseStatusMap) {
		this.responseStatusMap = responseStatusMap;
	}
    
    /**
     * Maps "Y"/"y" to TRUE and "N"/"n" to FALSE; null, a single space or any other text gives
     * null, so an unknown indicator stays unset and is not read as false.
     */
    private Boolean buildIndicator(String ind) {
        if(ind == null || " ".equals(ind)) {
            return null;
        }
        if (YES_INDICATOR.equalsIgnoreCase(ind)) {
            return Boolean.TRUE;
        } 
        if (NO_INDICATOR.equalsIgnoreCase(ind)) {
            return Boolean.FALSE;
        }
        return null;
    }

	/**
	 * @return the lookupService
	 */
	public LookupService getLookupService() {
		return lookupService;
	}

	/**
	 * @param lookupService the lookupService to set
	 */
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

    public void populateNarrativeReasonMap (VADIR vadir, MsdsResponseInfo info) {
        // Holds only the separation reason codes whose incoming text differs from the stored
        // lookup description, keyed by code.
        HashMap<String, String> narrativeReasonMap = new HashMap();
        // A null VADIR gives an empty list, so the result still gets an empty map; a null list
        // from getServicePeriods leaves the map unset.
        List<ServicePeriod> servicePeriods = (vadir != null)? vadir.getServicePeriods() : new ArrayList();

        if (servicePeriods != null) {
            for (Iterator iter = servicePeriods.iterator(); iter.hasNext(); ) {
                ServicePeriod period = (ServicePeriod)iter.next();
                String sepRsnCd = period.getSeparationReason();
                String sepRsnDesc = period.getSeparationReasonText();
                // Both the code and the text must be present and non-empty, or the period is
                // ignored.
                if (sepRsnCd != null && (!sepRsnCd.isEmpty()) && sepRsnDesc != null && (!sepRsnDesc.isEmpty())) {
                    // Only codes in the known narrative reason list are looked up; any other code
                    // is passed over.
                    if (NarrativeReasonType.narrativeReasonCodeList.contains(sepRsnCd)) {
                        try {
                            NarrativeReasonType narrativeReason = (NarrativeReasonType)lookupService.getByCode(NarrativeReasonType.class, sepRsnCd);
                            String sepRsnDescInDB = narrativeReason.getDescription();
                            // If the stored description is "A" and the period sends "B", the code
                            // maps to "B"; matching text or a null stored description adds
                            // nothing.
                            if (sepRsnDescInDB != null && (!sepRsnDescInDB.equals(sepRsnDesc))) {
                                narrativeReasonMap.put(sepRsnCd, sepRsnDesc);
                            }
                        } catch (UnknownLookupTypeException lte) {
                            logger.error("NarrativeRasonType lookup type Exception ", lte);
                        } catch (UnknownLookupCodeException lce) {
                            logger.error("NarrativeRasonType lookup code Exception ", lce);
                        }
                    }
                }
            }
            info.setChangedNarrativeReasonMap(narrativeReasonMap);
        }
    }
}
