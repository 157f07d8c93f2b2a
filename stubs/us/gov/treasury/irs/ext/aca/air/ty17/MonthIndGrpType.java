/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.ext.aca.air.ty17.MonthIndGrpType, written from its callers in this project:
 * a JAXB-annotated class whose instances marshal to the IRS monthly coverage indicators ("1"
 * covered, "0" not).
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonthIndGrpType", propOrder = {
    "januaryInd", "februaryInd", "marchInd", "aprilInd", "mayInd", "juneInd", "julyInd",
    "augustInd", "septemberInd", "octoberInd", "novemberInd", "decemberInd"
})
public class MonthIndGrpType {

    @XmlElement(name = "JanuaryInd")
    protected String januaryInd;
    @XmlElement(name = "FebruaryInd")
    protected String februaryInd;
    @XmlElement(name = "MarchInd")
    protected String marchInd;
    @XmlElement(name = "AprilInd")
    protected String aprilInd;
    @XmlElement(name = "MayInd")
    protected String mayInd;
    @XmlElement(name = "JuneInd")
    protected String juneInd;
    @XmlElement(name = "JulyInd")
    protected String julyInd;
    @XmlElement(name = "AugustInd")
    protected String augustInd;
    @XmlElement(name = "SeptemberInd")
    protected String septemberInd;
    @XmlElement(name = "OctoberInd")
    protected String octoberInd;
    @XmlElement(name = "NovemberInd")
    protected String novemberInd;
    @XmlElement(name = "DecemberInd")
    protected String decemberInd;

    public String getJanuaryInd() {
        return januaryInd;
    }

    public void setJanuaryInd(String value) {
        this.januaryInd = value;
    }

    public String getFebruaryInd() {
        return februaryInd;
    }

    public void setFebruaryInd(String value) {
        this.februaryInd = value;
    }

    public String getMarchInd() {
        return marchInd;
    }

    public void setMarchInd(String value) {
        this.marchInd = value;
    }

    public String getAprilInd() {
        return aprilInd;
    }

    public void setAprilInd(String value) {
        this.aprilInd = value;
    }

    public String getMayInd() {
        return mayInd;
    }

    public void setMayInd(String value) {
        this.mayInd = value;
    }

    public String getJuneInd() {
        return juneInd;
    }

    public void setJuneInd(String value) {
        this.juneInd = value;
    }

    public String getJulyInd() {
        return julyInd;
    }

    public void setJulyInd(String value) {
        this.julyInd = value;
    }

    public String getAugustInd() {
        return augustInd;
    }

    public void setAugustInd(String value) {
        this.augustInd = value;
    }

    public String getSeptemberInd() {
        return septemberInd;
    }

    public void setSeptemberInd(String value) {
        this.septemberInd = value;
    }

    public String getOctoberInd() {
        return octoberInd;
    }

    public void setOctoberInd(String value) {
        this.octoberInd = value;
    }

    public String getNovemberInd() {
        return novemberInd;
    }

    public void setNovemberInd(String value) {
        this.novemberInd = value;
    }

    public String getDecemberInd() {
        return decemberInd;
    }

    public void setDecemberInd(String value) {
        this.decemberInd = value;
    }
}
