/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.ResponsibleIndividualGrpType, written from its callers in
 * this project: a JAXB-annotated class whose instances marshal to the IRS responsible individual
 * group of a 1095-B.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import us.gov.treasury.irs.common.TINRequestTypeCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A JAXB-bound responsible individual group; unlike the xjc-generated class, which gives every
 * property a getter, this stub has getters only for TIN, birth date and mailing address, so the
 * other values cannot be read back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponsibleIndividualGrpType", propOrder = {
    "responsibleIndividualName", "personNameControlTxt", "tinRequestTypeCd", "tin",
    "birthDt", "mailingAddressGrp", "healthCoverageOriginCd"
})
public class ResponsibleIndividualGrpType {

    @XmlElement(name = "ResponsibleIndividualName")
    protected OtherCompletePersonNameType responsibleIndividualName;
    @XmlElement(name = "PersonNameControlTxt")
    protected String personNameControlTxt;
    @XmlElement(name = "TINRequestTypeCd")
    protected TINRequestTypeCodeType tinRequestTypeCd;
    @XmlElement(name = "TIN")
    protected String tin;
    @XmlElement(name = "BirthDt")
    protected XMLGregorianCalendar birthDt;
    @XmlElement(name = "MailingAddressGrp")
    protected BusinessAddressGrpType mailingAddressGrp;
    @XmlElement(name = "HealthCoverageOriginCd")
    protected String healthCoverageOriginCd;

    public void setResponsibleIndividualName(OtherCompletePersonNameType value) {
        this.responsibleIndividualName = value;
    }

    public void setPersonNameControlTxt(String value) {
        this.personNameControlTxt = value;
    }

    public void setTINRequestTypeCd(TINRequestTypeCodeType value) {
        this.tinRequestTypeCd = value;
    }

    public String getTIN() {
        return tin;
    }

    public void setTIN(String value) {
        this.tin = value;
    }

    public XMLGregorianCalendar getBirthDt() {
        return birthDt;
    }

    public void setBirthDt(XMLGregorianCalendar value) {
        this.birthDt = value;
    }

    public BusinessAddressGrpType getMailingAddressGrp() {
        return mailingAddressGrp;
    }

    public void setMailingAddressGrp(BusinessAddressGrpType value) {
        this.mailingAddressGrp = value;
    }

    public void setHealthCoverageOriginCd(String value) {
        this.healthCoverageOriginCd = value;
    }
}
