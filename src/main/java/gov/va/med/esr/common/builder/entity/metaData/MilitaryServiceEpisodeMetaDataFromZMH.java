package gov.va.med.esr.common.builder.entity.metaData;

import gov.va.med.esr.common.builder.datatype.metadata.CE;
import gov.va.med.esr.common.builder.datatype.metadata.DR;
import gov.va.med.esr.common.builder.datatype.metadata.TS;
import gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData;
import gov.va.med.esr.common.model.ee.MilitaryServiceEpisode;
import gov.va.med.fw.hl7.segment.ZMH;

/**
 * Class providing the MetaData values for a MilitaryServiceEpisode
 * from ZMH HL7 segment.
 * 
 */
public class MilitaryServiceEpisodeMetaDataFromZMH extends AbstractMetaData implements
        MilitaryServiceEpisodeMetaData {

    private MilitaryServiceEpisode entity;
    private CE indicator;
    private DR dateRange;
    private ZMH zmh;

    /**
     * Constructor.
     * 
     * @param zmh ZMH associated with this MilitaryServiceEpisode
     */
    public MilitaryServiceEpisodeMetaDataFromZMH(ZMH zmh) {
        // Both parsed values are built once here from the ZMH. A null ZMH leaves them null, so
        // every getter below returns null instead of throwing.
        indicator = zmh == null ? null : CE.create(zmh.getServiceIndicator(), 
                zmh.getComponentDelimiter());
        dateRange = zmh == null ? 
            null : DR.create(zmh.getServiceEntryDateAndServiceSeparationDate(), 
                             zmh.getComponentDelimiter(), 
                             zmh.getSubComponentDelimiter());
        this.zmh = zmh;
    }

    /**
     * Null-safe unwrap: a range with a missing start or end timestamp yields null for that date
     * rather than failing.
     */
    private String getValueFromTS(TS value) {
        return value == null ? null : super.getValue(value.getDateTime());
    }

    /**
     * Get the MilitaryServiceEpisode to which this wrapper exposes the metaData.
     * 
     * @return MilitaryServiceEpisode
     */
    public MilitaryServiceEpisode getEntity() {
        return entity;
    }

    /**
     * Set the MilitaryServiceEpisode entity on this wrapper.
     * 
     * @param entity
     *            The MilitaryServiceEpisode to set.
     */
    public void setEntity(MilitaryServiceEpisode entity) {
        this.entity = entity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getDischargeType()
     */
    public String getDischargeType() {
        // The discharge type is read from the coding-system component of the service indicator,
        // not from a separate ZMH field.
        return indicator == null ? null : super.getValue(indicator.getCodingSystem());
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getEndDate()
     */
    public String getEndDate() {
        return dateRange == null ? null : getValueFromTS(dateRange.getEndDateTime());
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getServiceBranch()
     */
    public String getServiceBranch() {
        // The branch comes from the identifier component of the same service indicator that
        // supplies the discharge type and service number.
        return indicator == null ? null : super.getValue(indicator.getID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getServiceNumber()
     */
    public String getServiceNumber() {
        // The service number is the text component of the service indicator.
        return indicator == null ? null : super.getValue(indicator.getText());
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getStartDate()
     */
    public String getStartDate() {
        // Start and end both come from the single entry/separation date range. Either can be null
        // on its own when the range omits it.
        return dateRange == null ? null : getValueFromTS(dateRange.getStartDateTime());
    }
    
    /**
     * This value is returned as raw segment text and does not pass through getValue like the other
     * getters.
     */
    public String getServiceComponent() {
        return zmh == null ? null : zmh.getServiceComponent();
    }

    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getTerminationReason()
     */
    /**
     * The TerminationReason is not available from ZMH.
     * @return String always null
     */
    public String getTerminationReason() {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getSeparationReason()
     */
    /**
     * The SeparationReason is not available from ZMH.
     * @return String always null
     */
    public String getSeparationReason() {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getSeparationReasonText()
     */
    /**
     * The SeparationReasonText is not available from ZMH.
     * @return String always null
     */
    public String getSeparationReasonText() {
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see gov.va.med.esr.common.builder.entity.MilitaryServiceEpisodeMetaData#getPayPlanCode()
     */
    /**
     * The PayPlanCode is not available from ZMH.
     * @return String always null
     */
    public String getPayPlanCode() {
        return null;
    }

}
