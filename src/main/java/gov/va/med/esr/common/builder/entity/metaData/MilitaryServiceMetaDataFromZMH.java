package gov.va.med.esr.common.builder.entity.metaData;

import gov.va.med.esr.common.builder.entity.MilitaryServiceMetaData;
import gov.va.med.esr.common.builder.entity.MilitaryServiceSiteRecordMetaData;
import gov.va.med.esr.common.model.ee.MilitaryService;
import gov.va.med.fw.hl7.segment.MSH;
import gov.va.med.fw.hl7.segment.ZMH;
import gov.va.med.fw.hl7.segment.ZPD;
import gov.va.med.fw.hl7.segment.ZSP;

import java.util.List;

/**
 * Class providing the MetaData values for a MilitaryService from the segments of a site's HL7
 * message: the site record of the sending site, built from its ZSP, ZPD and ZMH segments. The
 * combat veteran and disability values are not carried by these segments and stay as they are.
 */
public class MilitaryServiceMetaDataFromZMH implements MilitaryServiceMetaData {

    private MilitaryService entity;
    private MilitaryServiceSiteRecordMetaData siteRecord;

    /**
     * @param entity the military service to update, or null for a new one
     * @param msh  MSH of the HL7 Message
     * @param zsp  ZSP of the site
     * @param zpd  ZPD of the site
     * @param zmhs the ZMHs of the site
     */
    public MilitaryServiceMetaDataFromZMH(MilitaryService entity, MSH msh, ZSP zsp, ZPD zpd, List zmhs) {
        this.entity = entity;
        this.siteRecord = new MilitaryServiceSiteRecordMetaDataFromZMH(msh, zsp, zpd, zmhs);
    }

    public MilitaryService getEntity() {
        return entity;
    }

    public String getCombatVeteranEligibilityEndDate() {
        return null;
    }

    public String getDisabilityRetirementStatus() {
        return null;
    }

    public String getDischargeDueToDisability() {
        return null;
    }

    public MilitaryServiceSiteRecordMetaData getMilitaryServiceSiteRecord() {
        return siteRecord;
    }
}
