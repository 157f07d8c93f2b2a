/*
 * Stand-in for the namespace declaration of the IRS ACA (AIR) schema package us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage:
 * the 1094-B/1095-B transmitter upstream message.
 */
@XmlSchema(namespace = "urn:us:gov:treasury:irs:msg:form1094-1095Btransmitterupstreammessage", elementFormDefault = XmlNsForm.QUALIFIED)
package us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
