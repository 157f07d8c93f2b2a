/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.BusinessAddressGrpType, written from its callers in this
 * project: a JAXB-annotated class whose instances marshal to the IRS mailing address group (a US
 * or a foreign address).
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessAddressGrpType", propOrder = {
    "usAddressGrp", "foreignAddressGrp"
})
public class BusinessAddressGrpType {

    @XmlElement(name = "USAddressGrp")
    protected USAddressGrpType usAddressGrp;
    @XmlElement(name = "ForeignAddressGrp")
    protected ForeignAddressGrpType foreignAddressGrp;

    public USAddressGrpType getUSAddressGrp() {
        return usAddressGrp;
    }

    public void setUSAddressGrp(USAddressGrpType value) {
        this.usAddressGrp = value;
    }

    public ForeignAddressGrpType getForeignAddressGrp() {
        return foreignAddressGrp;
    }

    public void setForeignAddressGrp(ForeignAddressGrpType value) {
        this.foreignAddressGrp = value;
    }
}
