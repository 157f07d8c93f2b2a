/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.Form1095BUpstreamDetailType, written from its callers in
 * this project: a JAXB-annotated class whose instances marshal to the IRS 1095-B form of one
 * responsible individual.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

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
 * attribute both a getter and a setter, this stub has getters only for recordId and the
 * responsible individual group. The covered individual list keeps the usual xjc form: it is
 * created on the first get, and there is no setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Form1095BUpstreamDetailType", propOrder = {
    "recordId", "correctedInd", "correctedRecordRecipientGrp", "taxYr",
    "responsibleIndividualGrp", "issuerInfoGrp", "coveredIndividualGrp"
})
public class Form1095BUpstreamDetailType {

    @XmlAttribute(name = "recordType")
    protected String recordType;
    @XmlAttribute(name = "lineNum")
    protected BigInteger lineNum;
    @XmlElement(name = "RecordId")
    protected String recordId;
    @XmlElement(name = "CorrectedInd")
    protected String correctedInd;
    @XmlElement(name = "CorrectedRecordRecipientGrp")
    protected CorrectedRecordRecipientGrpType correctedRecordRecipientGrp;
    @XmlElement(name = "TaxYr")
    protected String taxYr;
    @XmlElement(name = "ResponsibleIndividualGrp")
    protected ResponsibleIndividualGrpType responsibleIndividualGrp;
    @XmlElement(name = "IssuerInfoGrp")
    protected IssuerInfoGrpType issuerInfoGrp;
    @XmlElement(name = "CoveredIndividualGrp")
    protected List<EmployerCoveredIndividualType> coveredIndividualGrp;

    public void setRecordType(String value) {
        this.recordType = value;
    }

    public void setLineNum(BigInteger value) {
        this.lineNum = value;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String value) {
        this.recordId = value;
    }

    public void setCorrectedInd(String value) {
        this.correctedInd = value;
    }

    public void setCorrectedRecordRecipientGrp(CorrectedRecordRecipientGrpType value) {
        this.correctedRecordRecipientGrp = value;
    }

    public void setTaxYr(String value) {
        this.taxYr = value;
    }

    public ResponsibleIndividualGrpType getResponsibleIndividualGrp() {
        return responsibleIndividualGrp;
    }

    public void setResponsibleIndividualGrp(ResponsibleIndividualGrpType value) {
        this.responsibleIndividualGrp = value;
    }

    public void setIssuerInfoGrp(IssuerInfoGrpType value) {
        this.issuerInfoGrp = value;
    }

    /**
     * The live list: callers add to it.
     */
    public List<EmployerCoveredIndividualType> getCoveredIndividualGrp() {
        if (coveredIndividualGrp == null) {
            coveredIndividualGrp = new ArrayList<EmployerCoveredIndividualType>();
        }
        return coveredIndividualGrp;
    }
}
