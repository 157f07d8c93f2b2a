package gov.va.med.esr.common.builder.entity.metaData;

import gov.va.med.esr.common.builder.datatype.metadata.CE;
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

    /**
     * Constructor.
     * 
     * @param zmh ZMH associated with this ConflictExperience
     */
    public ConflictExperienceMetaDataFromZMH(ZMH zmh) {
        indicator = zmh == null ? null : CE.create(zmh.getServiceIndicator(),
                zmh.getComponentDelimiter());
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
}
