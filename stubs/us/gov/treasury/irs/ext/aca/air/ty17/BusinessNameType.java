/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.BusinessNameType, written from its callers in this project:
 * a JAXB-annotated class whose instances marshal to the IRS business name group.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessNameType", propOrder = {
    "businessNameLine1Txt"
})
public class BusinessNameType {

    @XmlElement(name = "BusinessNameLine1Txt")
    protected String businessNameLine1Txt;

    public void setBusinessNameLine1Txt(String value) {
        this.businessNameLine1Txt = value;
    }
}
