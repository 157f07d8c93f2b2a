/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage.Form109495BTrnsmtUpstreamType,
 * written from its callers in this project: a JAXB-annotated class whose instances marshal to the
 * IRS 1094-B/1095-B transmittal, the body of the upstream message.
 */
package us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage;

import us.gov.treasury.irs.ext.aca.air.ty17.Form1094BUpstreamDetailType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Form109495BTrnsmtUpstreamType", propOrder = {
    "form1094BUpstreamDetail"
})
public class Form109495BTrnsmtUpstreamType {

    @XmlElement(name = "Form1094BUpstreamDetail")
    protected List<Form1094BUpstreamDetailType> form1094BUpstreamDetail;

    /**
     * The live list: callers add to it.
     */
    public List<Form1094BUpstreamDetailType> getForm1094BUpstreamDetail() {
        if (form1094BUpstreamDetail == null) {
            form1094BUpstreamDetail = new ArrayList<Form1094BUpstreamDetailType>();
        }
        return form1094BUpstreamDetail;
    }
}
