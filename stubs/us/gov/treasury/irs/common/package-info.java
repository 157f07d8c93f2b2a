/*
 * Stand-in for the namespace declaration of the IRS ACA (AIR) schema package us.gov.treasury.irs.common:
 * common IRS types.
 */
@XmlSchema(namespace = "urn:us:gov:treasury:irs:common", elementFormDefault = XmlNsForm.QUALIFIED)
package us.gov.treasury.irs.common;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
