/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.ForeignAddressGrpType, written from its callers in this
 * project: a JAXB-annotated class whose instances marshal to the IRS foreign address group.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ForeignAddressGrpType", propOrder = {
    "addressLine1Txt", "addressLine2Txt", "cityNm", "foreignProvinceNm",
    "foreignPostalCd", "countryNm"
})
public class ForeignAddressGrpType {

    @XmlElement(name = "AddressLine1Txt")
    protected String addressLine1Txt;
    @XmlElement(name = "AddressLine2Txt")
    protected String addressLine2Txt;
    @XmlElement(name = "CityNm")
    protected String cityNm;
    @XmlElement(name = "ForeignProvinceNm")
    protected String foreignProvinceNm;
    @XmlElement(name = "ForeignPostalCd")
    protected String foreignPostalCd;
    @XmlElement(name = "CountryNm")
    protected String countryNm;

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

    public String getForeignProvinceNm() {
        return foreignProvinceNm;
    }

    public void setForeignProvinceNm(String value) {
        this.foreignProvinceNm = value;
    }

    public String getForeignPostalCd() {
        return foreignPostalCd;
    }

    public void setForeignPostalCd(String value) {
        this.foreignPostalCd = value;
    }

    public String getCountryNm() {
        return countryNm;
    }

    public void setCountryNm(String value) {
        this.countryNm = value;
    }
}
