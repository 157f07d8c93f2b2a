/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.OtherCompletePersonNameType, written from its callers in
 * this project: a JAXB-annotated class whose instances marshal to the IRS person name group.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherCompletePersonNameType", propOrder = {
    "personFirstNm", "personMiddleNm", "personLastNm", "suffixNm"
})
public class OtherCompletePersonNameType {

    @XmlElement(name = "PersonFirstNm")
    protected String personFirstNm;
    @XmlElement(name = "PersonMiddleNm")
    protected String personMiddleNm;
    @XmlElement(name = "PersonLastNm")
    protected String personLastNm;
    @XmlElement(name = "SuffixNm")
    protected String suffixNm;

    public String getPersonFirstNm() {
        return personFirstNm;
    }

    public void setPersonFirstNm(String value) {
        this.personFirstNm = value;
    }

    public String getPersonMiddleNm() {
        return personMiddleNm;
    }

    public void setPersonMiddleNm(String value) {
        this.personMiddleNm = value;
    }

    public String getPersonLastNm() {
        return personLastNm;
    }

    public void setPersonLastNm(String value) {
        this.personLastNm = value;
    }

    public String getSuffixNm() {
        return suffixNm;
    }

    public void setSuffixNm(String value) {
        this.suffixNm = value;
    }
}
