/*
 * Stand-in for the IRS ACA (AIR) schema class
 * us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage.ObjectFactory, written from its
 * callers in this project: the JAXB registry of the upstream message package, with the root element
 * of the message.
 */
package us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName FORM_109495B_TRANSMITTAL_UPSTREAM = new QName(
            "urn:us:gov:treasury:irs:msg:form1094-1095Btransmitterupstreammessage",
            "Form109495BTransmittalUpstream");

    public Form109495BTrnsmtUpstreamType createForm109495BTrnsmtUpstreamType() {
        return new Form109495BTrnsmtUpstreamType();
    }

    /**
     * The root element of the message, holding the given transmittal.
     */
    @XmlElementDecl(namespace = "urn:us:gov:treasury:irs:msg:form1094-1095Btransmitterupstreammessage",
            name = "Form109495BTransmittalUpstream")
    public JAXBElement<Form109495BTrnsmtUpstreamType> createForm109495BTransmittalUpstream(
            Form109495BTrnsmtUpstreamType value) {
        return new JAXBElement<Form109495BTrnsmtUpstreamType>(FORM_109495B_TRANSMITTAL_UPSTREAM,
                Form109495BTrnsmtUpstreamType.class, null, value);
    }
}
