/*
 * Holds what one MSDS military history response gave for a person, as a plain serializable bean.
 * The military service built from VADIR and the one built from BIRLS sit side by side with each
 * source's own error text, so one source can fail while the other succeeds. The setters only store
 * and the getters only return; nothing here checks the values or picks which source wins.
 */
package gov.va.med.esr.service;

import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;

import java.io.Serializable;
import java.util.Map;

/**
 * What an MSDS (VADIR and BIRLS) military history response gave for a person: the military
 * service built from each source, their error codes, the received status and the indicators.
 */
public class MsdsResponseInfo implements Serializable {

	/**
	 * Fixed serial version, so instances serialized under a different value cannot be deserialized
	 * into this class.
	 */
	private static final long serialVersionUID = 1L;

	private PersonIdEntityKey personEntityKey;
	private String msdsReceivedStatus;
	private MilitaryService vadirMilitaryService;
	private MilitaryService birlsMilitaryService;
	/**
	 * One error string per source, paired with the military service field of the same source
	 * above.
	 */
	private String vadirError;
	private String birlsError;
	private String oefoifInd;
	/**
	 * Boxed Booleans, so these three can hold null, which differs from false; unboxing a null into
	 * a boolean throws NullPointerException, so check for null first.
	 */
	private Boolean activeDutyIndicator;
	private Boolean hasPurpleHeart;
	private Boolean hasMedalOfHonor;
	/**
	 * Raw Map with no type parameters, so the compiler checks neither the key nor the value types.
	 */
	private Map changedNarrativeReasonMap;

	public PersonIdEntityKey getPersonEntityKey() {
		return personEntityKey;
	}

	public void setPersonEntityKey(PersonIdEntityKey personEntityKey) {
		this.personEntityKey = personEntityKey;
	}

	public String getMsdsReceivedStatus() {
		return msdsReceivedStatus;
	}

	public void setMsdsReceivedStatus(String msdsReceivedStatus) {
		this.msdsReceivedStatus = msdsReceivedStatus;
	}

	public MilitaryService getVadirMilitaryService() {
		return vadirMilitaryService;
	}

	public void setVadirMilitaryService(MilitaryService vadirMilitaryService) {
		this.vadirMilitaryService = vadirMilitaryService;
	}

	public MilitaryService getBirlsMilitaryService() {
		return birlsMilitaryService;
	}

	public void setBirlsMilitaryService(MilitaryService birlsMilitaryService) {
		this.birlsMilitaryService = birlsMilitaryService;
	}

	public String getVadirError() {
		return vadirError;
	}

	public void setVadirError(String vadirError) {
		this.vadirError = vadirError;
	}

	public String getBirlsError() {
		return birlsError;
	}

	public void setBirlsError(String birlsError) {
		this.birlsError = birlsError;
	}

	/**
	 * The OEF/OIF indicator VADIR reported.
	 */
	public String getOefoifInd() {
		return oefoifInd;
	}

	public void setOefoifInd(String oefoifInd) {
		this.oefoifInd = oefoifInd;
	}

	public Boolean getActiveDutyIndicator() {
		return activeDutyIndicator;
	}

	public void setActiveDutyIndicator(Boolean activeDutyIndicator) {
		this.activeDutyIndicator = activeDutyIndicator;
	}

	public Boolean getHasPurpleHeart() {
		return hasPurpleHeart;
	}

	public void setHasPurpleHeart(Boolean hasPurpleHeart) {
		this.hasPurpleHeart = hasPurpleHeart;
	}

	public Boolean getHasMedalOfHonor() {
		return hasMedalOfHonor;
	}

	public void setHasMedalOfHonor(Boolean hasMedalOfHonor) {
		this.hasMedalOfHonor = hasMedalOfHonor;
	}

	/**
	 * Separation reason codes mapped to the response's text, where that text differs from the
	 * stored description.
	 */
	public Map getChangedNarrativeReasonMap() {
		// Returns the stored map itself rather than a copy, so changes the caller makes to it also
		// change this object.
		return changedNarrativeReasonMap;
	}

	public void setChangedNarrativeReasonMap(Map changedNarrativeReasonMap) {
		this.changedNarrativeReasonMap = changedNarrativeReasonMap;
	}
}
