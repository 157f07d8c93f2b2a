/*
 * Groups one person's service eligibility data for transfer: an edipi string, a single
 * VeteranStatusForm, and lists of PurpleHeartOrMohDataForm and
 * MilitaryServiceEpisodeEligibilityDataForm entries. Every field starts null, and nothing here
 * creates, copies or checks them. Callers fill the form through the setters.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.util.List;

/**
 * Form (JavaBean) to carry MilitaryServiceEligibility data from the web layer 
 * to the server and back again.
 * 
 */
public class MilitaryServiceEligibilityForm {
	
	/**
	 * This edipi is independent of the one in VeteranStatusForm, and setting one does not update
	 * the other.
	 */
	protected String edipi;
	protected VeteranStatusForm veteranStatus;
	protected List<PurpleHeartOrMohDataForm> purpleHeartOrMoh;
	protected List<MilitaryServiceEpisodeEligibilityDataForm> militaryServiceEpisodes;

	public MilitaryServiceEligibilityForm() {
		// default no-arg constructor
	}

	public String getEdipi() {
		return edipi;
	}

	public void setEdipi(String edipi) {
		this.edipi = edipi;
	}

	public VeteranStatusForm getVeteranStatus() {
		return veteranStatus;
	}

	public void setVeteranStatus(VeteranStatusForm veteranStatus) {
		this.veteranStatus = veteranStatus;
	}

	public List<PurpleHeartOrMohDataForm> getPurpleHeartOrMoh() {
		return purpleHeartOrMoh;
	}

	/**
	 * The list reference itself is stored. Later changes to the caller's list show through this
	 * form and through getPurpleHeartOrMoh.
	 */
	public void setPurpleHeartOrMoh(List<PurpleHeartOrMohDataForm> purpleHeartOrMoh) {
		this.purpleHeartOrMoh = purpleHeartOrMoh;
	}

	public List<MilitaryServiceEpisodeEligibilityDataForm> getMilitaryServiceEpisodes() {
		return militaryServiceEpisodes;
	}

	public void setMilitaryServiceEpisodes(List<MilitaryServiceEpisodeEligibilityDataForm> militaryServiceEpisodes) {
		this.militaryServiceEpisodes = militaryServiceEpisodes;
	}

	
	/**
	 * Nested forms and lists print through their own toString, so the result embeds every
	 * episode's full text. A null list prints as null rather than as an empty list.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MilitaryServiceEligibilityForm [");
		builder.append("edipi=");
		builder.append(this.edipi);
		builder.append(", veteranStatus=");
		builder.append(this.veteranStatus);
		builder.append(", purpleHeartOrMoh=");
		builder.append(this.purpleHeartOrMoh);
		builder.append(", militaryServiceEpisodes=");
		builder.append(this.militaryServiceEpisodes);
		builder.append("]");
		return builder.toString();
	}
}
