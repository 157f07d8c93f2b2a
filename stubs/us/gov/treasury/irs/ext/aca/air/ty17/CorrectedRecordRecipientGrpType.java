/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.CorrectedRecordRecipientGrpType, written from its callers
 * in this project: a JAXB-annotated class whose instances marshal to the IRS group naming the
 * record a correction replaces.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorrectedRecordRecipientGrpType", propOrder = {
    "correctedUniqueRecordId", "correctedRecRecipientPrsnName", "correctedRecRecipientTIN"
})
public class CorrectedRecordRecipientGrpType {

    @XmlElement(name = "CorrectedUniqueRecordId")
    protected String correctedUniqueRecordId;
    @XmlElement(name = "CorrectedRecRecipientPrsnName")
    protected OtherCompletePersonNameType correctedRecRecipientPrsnName;
    @XmlElement(name = "CorrectedRecRecipientTIN")
    protected String correctedRecRecipientTIN;

    public void setCorrectedUniqueRecordId(String value) {
        this.correctedUniqueRecordId = value;
    }

    public void setCorrectedRecRecipientPrsnName(OtherCompletePersonNameType value) {
        this.correctedRecRecipientPrsnName = value;
    }

    public void setCorrectedRecRecipientTIN(String value) {
        this.correctedRecRecipientTIN = value;
    }
}
