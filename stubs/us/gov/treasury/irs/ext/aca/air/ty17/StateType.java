/*
 * Stand-in for the IRS ACA (AIR) schema enumeration us.gov.treasury.irs.ext.aca.air.ty17.StateType,
 * written from its callers in this project: the two-letter codes of the US states, territories and
 * military post offices.
 */
package us.gov.treasury.irs.ext.aca.air.ty17;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "StateType")
@XmlEnum
public enum StateType {

    AL, AK, AS, AZ, AR, CA, CO, CT, DE, DC, FM, FL, GA, GU, HI, ID, IL, IN, IA, KS, KY, LA, ME, MH,
    MD, MA, MI, MN, MS, MO, MT, NE, NV, NH, NJ, NM, NY, NC, ND, MP, OH, OK, OR, PW, PA, PR, RI, SC,
    SD, TN, TX, UT, VT, VI, VA, WA, WV, WI, WY, AA, AE, AP;

    /**
     * @param value a two-letter code
     * @return the state of that code
     * @throws IllegalArgumentException for an unknown code
     */
    public static StateType fromValue(String value) {
        return valueOf(value);
    }
}
