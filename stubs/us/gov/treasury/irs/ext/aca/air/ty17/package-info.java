/*
 * Stand-in for the namespace declaration of the IRS ACA (AIR) schema package us.gov.treasury.irs.ext.aca.air.ty17:
 * the ACA information return types of tax year 2017.
 */
@XmlSchema(namespace = "urn:us:gov:treasury:irs:ext:aca:air:ty17", elementFormDefault = XmlNsForm.QUALIFIED)
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
