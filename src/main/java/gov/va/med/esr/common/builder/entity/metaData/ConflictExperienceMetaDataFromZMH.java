package gov.va.med.esr.common.builder.entity.metaData;

import gov.va.med.esr.common.builder.datatype.metadata.CE;
import gov.va.med.esr.common.builder.datatype.metadata.DR;
import gov.va.med.esr.common.builder.datatype.metadata.TS;
import gov.va.med.esr.common.builder.entity.ConflictExperienceMetaData;
import gov.va.med.esr.common.model.ee.ConflictExperience;
import gov.va.med.fw.hl7.segment.ZMH;

/**
 * Class providing the MetaData values for a ConflictExperience
 * from ZMH HL7 segment.
 * 
 */
public class ConflictExperienceMetaDataFromZMH extends AbstractMetaData implements
        ConflictExperienceMetaData {

    private ConflictExperience entity;
    private CE indicator;
    private DR dateRange;
    private String conflictLocation;

    /**
     * Constructor.
     * 
     * @param zmh ZMH associated with this ConflictExperience
     */
    public ConflictExperienceMetaDataFromZMH(ZMH zmh) {
        indicator = zmh == null ? null : CE.create(zmh.getServiceIndicator(),
                zmh.getComponentDelimiter());
        dateRange = zmh == null ? null : DR.create(zmh.getServiceEntryDateAndServiceSeparationDate(),
                zmh.getComponentDelimiter(), zmh.getSubComponentDelimiter());
        conflictLocation = zmh == null ? null : zmh.getMilitaryHistoryType();
    }

    public ConflictExperience getEntity() {
        return entity;
    }

    public void setEntity(ConflictExperience entity) {
        this.entity = entity;
    }

    /**
     * The indicator of the conflict experience: the identifier component of the service
     * indicator, e.g. Y or N.
     */
    public String getIndicator() {
        return indicator == null ? null : super.getValue(indicator.getID());
    }

    /**
     * The conflict location: the military history type of the segment, e.g. VIET or COMB.
     */
    public String getConflictLocation() {
        return super.getValue(conflictLocation);
    }

    public String getStartDate() {
        return dateRange == null ? null : getValue(dateRange.getStartDateTime());
    }

    public String getEndDate() {
        return dateRange == null ? null : getValue(dateRange.getEndDateTime());
    }

    private String getValue(TS value) {
        return value == null ? null : super.getValue(value.getDateTime());
    }
}
