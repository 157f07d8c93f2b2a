/*
 * Holds one segment of a person's military service as a keyed entity: its branch, component,
 * service number, start and end dates, discharge and pay plan types, and a narrative reason
 * together with the source that supplied it. Every field starts null and changes only through its
 * setter. Changing the owning MilitaryServiceSiteRecord is the one exception: it first hands the
 * old and new owner to the inherited validateOwner. The narrativeReasonSource is a free string,
 * and the two public constants give it the values "eMIS" and "ES_USER". buildToString extends the
 * inherited text form with the episode's own values.
 */
package gov.va.med.esr.common.model.ee;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.lookup.DischargeType;
import gov.va.med.esr.common.model.lookup.MilitaryServiceComponent;
import gov.va.med.esr.common.model.lookup.NarrativeReasonType;
import gov.va.med.esr.common.model.lookup.PayPlanType;
import gov.va.med.esr.common.model.lookup.ServiceBranch;
import gov.va.med.fw.model.AbstractKeyedEntity;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Represents segments of military service (episodes) and information specific to those segments of
 * service.
 * 
 */
public class MilitaryServiceEpisode extends AbstractKeyedEntity {
  /**
   * Serialization version of the episode; keep it unchanged while the serialized form stays
   * compatible.
   */
  private static final long serialVersionUID = -8076839115524890587L;

  /**
   * The military service site record that owns this episode.
   */
  private MilitaryServiceSiteRecord militaryServiceSiteRecord = null;

  /**
   * Service branch.
   */
  private ServiceBranch serviceBranch = null;

  /**
   * Type of discharge received at separation
   */
  private DischargeType dischargeType = null;

  /**
   * Military Service Component reported by the military service
   */
  private MilitaryServiceComponent militaryServiceComponent = null;

  /**
   * The reported service number.
   */
  private String serviceNumber = null;

  /**
   * Start date of this military service episode
   */
  private ImpreciseDate startDate = null;

  /**
   * End date of this military service episode
   */
  private ImpreciseDate endDate = null;

  /**
   * Type of pay given at separation
   */
  private PayPlanType payPlanType = null;

  /**
   * Source for the narrative reason type code
   */
  private String narrativeReasonSource = null;

  /**
   * The narrative reason type of this episode
   */
  private NarrativeReasonType narrativeReasonType = null;
  
  /**
   * eMIS identifier as the source for the narrative reason code
   */
  public static String NARRATIVE_REASON_SOURCE_EMIS = "eMIS";
  
  /**
   * ES User as the source for the narrative reason code
   */
  public static String NARRATIVE_REASON_SOURCE_ES_USER = "ES_USER";
  
  /**
   * @return the startDate
   */
  public ImpreciseDate getStartDate() {
    // Returns null until setStartDate has been called, because the field starts null.
    return startDate;
  }

  /**
   * @param startDate the startDate to set
   */
  public void setStartDate(ImpreciseDate startDate) {
    // Stores the reference as given. Nothing here compares it with endDate, so a start later than
    // the end is accepted.
    this.startDate = startDate;
  }

  /**
   * @return the endDate
   */
  public ImpreciseDate getEndDate() {
    return endDate;
  }

  /**
   * @param endDate the endDate to set
   */
  public void setEndDate(ImpreciseDate endDate) {
    // Independent of setStartDate; the two dates can be set in either order or left null.
    this.endDate = endDate;
  }

  /**
   * @return the serviceBranch
   */
  public ServiceBranch getServiceBranch() {
    return serviceBranch;
  }

  /**
   * @param serviceBranch the serviceBranch to set
   */
  public void setServiceBranch(ServiceBranch serviceBranch) {
    this.serviceBranch = serviceBranch;
  }

  /**
   * @return the serviceNumber
   */
  public String getServiceNumber() {
    return serviceNumber;
  }

  /**
   * @param serviceNumber the serviceNumber to set
   */
  public void setServiceNumber(String serviceNumber) {
    // Stores the string as given, with no format check, and null is accepted.
    this.serviceNumber = serviceNumber;
  }

  /**
   * @return the dischargeType
   */
  public DischargeType getDischargeType() {
    return dischargeType;
  }

  /**
   * @param dischargeType the dischargeType to set
   */
  public void setDischargeType(DischargeType dischargeType) {
    this.dischargeType = dischargeType;
  }

  /**
   * @return the militaryServiceComponent
   */
  public MilitaryServiceComponent getMilitaryServiceComponent() {
    return militaryServiceComponent;
  }

  /**
   * @param militaryServiceComponent the militaryServiceComponent to set
   */
  public void setMilitaryServiceComponent(MilitaryServiceComponent militaryServiceComponent) {
    this.militaryServiceComponent = militaryServiceComponent;
  }

  /**
   * @return the militaryServiceSiteRecord
   */
  public MilitaryServiceSiteRecord getMilitaryServiceSiteRecord() {
    return militaryServiceSiteRecord;
  }

  /**
   * @param militaryServiceSiteRecord the militaryServiceSiteRecord to set
   */
  public void setMilitaryServiceSiteRecord(
      MilitaryServiceSiteRecord militaryServiceSiteRecord) {
    // The current owner is passed before it is overwritten so the inherited check can compare the
    // old owner with the new one. If that check throws, the assignment below never runs and the
    // episode keeps its old owner.
    validateOwner(this.militaryServiceSiteRecord, militaryServiceSiteRecord);
    this.militaryServiceSiteRecord = militaryServiceSiteRecord;
  }

  /**
   * @return the payPlanType
   */
  public PayPlanType getPayPlanType() {
    return payPlanType;
  }

  /**
   * @param payPlanType the payPlanType to set
   */
  public void setPayPlanType(PayPlanType payPlanType) {
    this.payPlanType = payPlanType;
  }

  /**
   * @return the narrativeReasonSource
   */
  public String getNarrativeReasonSource() {
    return narrativeReasonSource;
  }

  /**
   * @param narrativeReasonSource the narrativeReasonSource to set
   */
  public void setNarrativeReasonSource(String narrativeReasonSource) {
    // Stores any string, including null; NARRATIVE_REASON_SOURCE_EMIS and
    // NARRATIVE_REASON_SOURCE_ES_USER hold the two known values.
    this.narrativeReasonSource = narrativeReasonSource;
  }

  /**
   * @return the narrativeReasonType
   */
  public NarrativeReasonType getNarrativeReasonType() {
    return narrativeReasonType;
  }

  /**
   * @param narrativeReasonType the narrativeReasonType to set
   */
  public void setNarrativeReasonType(NarrativeReasonType narrativeReasonType) {
    this.narrativeReasonType = narrativeReasonType;
  }

  /**
   * @see AbstractKeyedEntity#buildToString(org.apache.commons.lang.builder.ToStringBuilder)
   */
  @Override
  protected void buildToString(ToStringBuilder tsb) {
    // The inherited entries are appended first, so this episode's values follow them in the
    // output.
    super.buildToString(tsb);
    // The owning site record is not appended; only the episode's own values and lookups appear in
    // the text.
    tsb.append("startDate", this.startDate);
    tsb.append("endDate", this.endDate);
    tsb.append("serviceBranch", this.serviceBranch);
    tsb.append("serviceNumber", this.serviceNumber);
    tsb.append("militaryServiceComponent", this.militaryServiceComponent);
    tsb.append("dischargeType", this.dischargeType);
    tsb.append("payPlanType", this.payPlanType);
    tsb.append("narrativeReasonSource", this.narrativeReasonSource);
    tsb.append("narrativeReasonType", this.narrativeReasonType);
  }
}
