/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.EmployerCoveredIndividualType, written from its callers in
 * this project: a JAXB-annotated class whose instances marshal to the IRS covered individual group
 * of a 1095-B.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import us.gov.treasury.irs.common.TINRequestTypeCodeType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Unlike a class that xjc generates from the schema, which gives each single-valued element both a
 * getter and a setter, this stub has only setters, except for the getter of the monthly indicator
 * group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmployerCoveredIndividualType", propOrder = {
    "coveredIndividualName", "personNameControlTxt", "tinRequestTypeCd", "ssn", "birthDt",
    "coveredIndividualMonthlyIndGrp"
})
public class EmployerCoveredIndividualType {

    @XmlElement(name = "CoveredIndividualName")
    protected OtherCompletePersonNameType coveredIndividualName;
    @XmlElement(name = "PersonNameControlTxt")
    protected String personNameControlTxt;
    @XmlElement(name = "TINRequestTypeCd")
    protected TINRequestTypeCodeType tinRequestTypeCd;
    @XmlElement(name = "SSN")
    protected String ssn;
    @XmlElement(name = "BirthDt")
    protected XMLGregorianCalendar birthDt;
    @XmlElement(name = "CoveredIndividualMonthlyIndGrp")
    protected MonthIndGrpType coveredIndividualMonthlyIndGrp;

    public void setCoveredIndividualName(OtherCompletePersonNameType value) {
        this.coveredIndividualName = value;
    }

    public void setPersonNameControlTxt(String value) {
        this.personNameControlTxt = value;
    }

    public void setTINRequestTypeCd(TINRequestTypeCodeType value) {
        this.tinRequestTypeCd = value;
    }

    public void setSSN(String value) {
        this.ssn = value;
    }

    public void setBirthDt(XMLGregorianCalendar value) {
        this.birthDt = value;
    }

    public MonthIndGrpType getCoveredIndividualMonthlyIndGrp() {
        return coveredIndividualMonthlyIndGrp;
    }

    public void setCoveredIndividualMonthlyIndGrp(MonthIndGrpType value) {
        this.coveredIndividualMonthlyIndGrp = value;
    }
}
