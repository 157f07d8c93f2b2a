/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.Form1094BUpstreamDetailType, written from its callers in
 * this project: a JAXB-annotated class whose instances marshal to the IRS 1094-B transmittal of a
 * filer, with its 1095-B forms.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import us.gov.treasury.irs.common.TINRequestTypeCodeType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike a class that xjc generates from the schema, which gives each single-valued element and
 * attribute both a getter and a setter, this stub has only setters for them, recordType and
 * lineNum included. The 1095-B list keeps the usual xjc form: it is created on the first get, and
 * there is no setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Form1094BUpstreamDetailType", propOrder = {
    "submissionId", "taxYr", "businessName", "businessNameControlTxt", "tinRequestTypeCd",
    "employerEIN", "contactNameGrp", "contactPhoneNum", "mailingAddressGrp",
    "form1095BAttachedCnt", "form1095BUpstreamDetail"
})
public class Form1094BUpstreamDetailType {

    @XmlAttribute(name = "recordType")
    protected String recordType;
    @XmlAttribute(name = "lineNum")
    protected BigInteger lineNum;
    @XmlElement(name = "SubmissionId")
    protected String submissionId;
    @XmlElement(name = "TaxYr")
    protected String taxYr;
    @XmlElement(name = "BusinessName")
    protected BusinessNameType businessName;
    @XmlElement(name = "BusinessNameControlTxt")
    protected String businessNameControlTxt;
    @XmlElement(name = "TINRequestTypeCd")
    protected TINRequestTypeCodeType tinRequestTypeCd;
    @XmlElement(name = "EmployerEIN")
    protected String employerEIN;
    @XmlElement(name = "ContactNameGrp")
    protected OtherCompletePersonNameType contactNameGrp;
    @XmlElement(name = "ContactPhoneNum")
    protected String contactPhoneNum;
    @XmlElement(name = "MailingAddressGrp")
    protected BusinessAddressGrpType mailingAddressGrp;
    @XmlElement(name = "Form1095BAttachedCnt")
    protected String form1095BAttachedCnt;
    @XmlElement(name = "Form1095BUpstreamDetail")
    protected List<Form1095BUpstreamDetailType> form1095BUpstreamDetail;

    public void setRecordType(String value) {
        this.recordType = value;
    }

    public void setLineNum(BigInteger value) {
        this.lineNum = value;
    }

    public void setSubmissionId(String value) {
        this.submissionId = value;
    }

    public void setTaxYr(String value) {
        this.taxYr = value;
    }

    public void setBusinessName(BusinessNameType value) {
        this.businessName = value;
    }

    public void setBusinessNameControlTxt(String value) {
        this.businessNameControlTxt = value;
    }

    public void setTINRequestTypeCd(TINRequestTypeCodeType value) {
        this.tinRequestTypeCd = value;
    }

    public void setEmployerEIN(String value) {
        this.employerEIN = value;
    }

    public void setContactNameGrp(OtherCompletePersonNameType value) {
        this.contactNameGrp = value;
    }

    public void setContactPhoneNum(String value) {
        this.contactPhoneNum = value;
    }

    public void setMailingAddressGrp(BusinessAddressGrpType value) {
        this.mailingAddressGrp = value;
    }

    public void setForm1095BAttachedCnt(String value) {
        this.form1095BAttachedCnt = value;
    }

    /**
     * The live list: callers add to it.
     */
    public List<Form1095BUpstreamDetailType> getForm1095BUpstreamDetail() {
        if (form1095BUpstreamDetail == null) {
            form1095BUpstreamDetail = new ArrayList<Form1095BUpstreamDetailType>();
        }
        return form1095BUpstreamDetail;
    }
}
