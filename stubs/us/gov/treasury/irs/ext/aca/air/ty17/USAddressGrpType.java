/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.USAddressGrpType, written from its callers in this project:
 * a JAXB-annotated class whose instances marshal to the IRS US address group.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "USAddressGrpType", propOrder = {
    "addressLine1Txt", "addressLine2Txt", "cityNm", "usStateCd", "uszipCd",
    "uszipExtensionCd"
})
public class USAddressGrpType {

    @XmlElement(name = "AddressLine1Txt")
    protected String addressLine1Txt;
    @XmlElement(name = "AddressLine2Txt")
    protected String addressLine2Txt;
    @XmlElement(name = "CityNm")
    protected String cityNm;
    @XmlElement(name = "USStateCd")
    protected StateType usStateCd;
    @XmlElement(name = "USZIPCd")
    protected String uszipCd;
    @XmlElement(name = "USZIPExtensionCd")
    protected String uszipExtensionCd;

    public String getAddressLine1Txt() {
        return addressLine1Txt;
    }

    public void setAddressLine1Txt(String value) {
        this.addressLine1Txt = value;
    }

    public String getAddressLine2Txt() {
        return addressLine2Txt;
    }

    public void setAddressLine2Txt(String value) {
        this.addressLine2Txt = value;
    }

    public String getCityNm() {
        return cityNm;
    }

    public void setCityNm(String value) {
        this.cityNm = value;
    }

    public StateType getUSStateCd() {
        return usStateCd;
    }

    public void setUSStateCd(StateType value) {
        this.usStateCd = value;
    }

    public String getUSZIPCd() {
        return uszipCd;
    }

    public void setUSZIPCd(String value) {
        this.uszipCd = value;
    }

    public String getUSZIPExtensionCd() {
        return uszipExtensionCd;
    }

    public void setUSZIPExtensionCd(String value) {
        this.uszipExtensionCd = value;
    }
}
