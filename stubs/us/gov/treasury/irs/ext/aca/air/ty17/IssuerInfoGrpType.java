/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.IssuerInfoGrpType, written from its callers in this
 * project: a JAXB-annotated class whose instances marshal to the IRS issuer group of a 1095-B.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import us.gov.treasury.irs.common.TINRequestTypeCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A JAXB-bound issuer group; unlike the xjc-generated class, which gives every property a getter,
 * this stub has setters only, so nothing set here can be read back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IssuerInfoGrpType", propOrder = {
    "businessName", "businessNameControlTxt", "tinRequestTypeCd", "ein",
    "contactPhoneNum", "mailingAddressGrp"
})
public class IssuerInfoGrpType {

    @XmlElement(name = "BusinessName")
    protected BusinessNameType businessName;
    @XmlElement(name = "BusinessNameControlTxt")
    protected String businessNameControlTxt;
    @XmlElement(name = "TINRequestTypeCd")
    protected TINRequestTypeCodeType tinRequestTypeCd;
    @XmlElement(name = "EIN")
    protected String ein;
    @XmlElement(name = "ContactPhoneNum")
    protected String contactPhoneNum;
    @XmlElement(name = "MailingAddressGrp")
    protected BusinessAddressGrpType mailingAddressGrp;

    public void setBusinessName(BusinessNameType value) {
        this.businessName = value;
    }

    public void setBusinessNameControlTxt(String value) {
        this.businessNameControlTxt = value;
    }

    public void setTINRequestTypeCd(TINRequestTypeCodeType value) {
        this.tinRequestTypeCd = value;
    }

    public void setEIN(String value) {
        this.ein = value;
    }

    public void setContactPhoneNum(String value) {
        this.contactPhoneNum = value;
    }

    public void setMailingAddressGrp(BusinessAddressGrpType value) {
        this.mailingAddressGrp = value;
    }
}
