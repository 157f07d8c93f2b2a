/*
 * Stand-in for the IRS ACA (AIR) schema enumeration us.gov.treasury.irs.common.TINRequestTypeCodeType,
 * written from its callers in this project: the kind of TIN (business or individual) whose
 * validation is requested.
 */
package us.gov.treasury.irs.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TINRequestTypeCodeType")
@XmlEnum
public enum TINRequestTypeCodeType {

    BUSINESS_TIN,
    INDIVIDUAL_TIN
}
