package gov.va.med.esr.common.util;

import gov.va.med.esr.common.infra.ImpreciseDateUtils;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.party.Address;

import java.util.Collection;
import java.util.Date;

/**
 * Chooses the address to mail a person's letters to.
 */
public class MailingAddressHelper {

	/**
	 * The temporary correspondence address is used while it is active and today lies within its
	 * start and end dates (a missing date does not limit it); otherwise the permanent address.
	 *
	 * @return the mailing address, or null when there is neither
	 */
	public static Address selectAddressForMailing(Collection addresses) {
		Address temporary = Address.getAddressOfType(addresses,
				AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS.getCode());
		if (temporary != null && temporary.isActive()) {
			Date today = new Date();
			Date start = ImpreciseDateUtils.getDateWithDefault(temporary.getStartDate());
			Date end = ImpreciseDateUtils.getDateWithDefault(temporary.getEndDate());
			if ((start == null || CommonDateUtils.getDays(start, today) >= 0)
					&& (end == null || CommonDateUtils.getDays(today, end) >= 0)) {
				return temporary;
			}
		}
		return Address.getAddressOfType(addresses, AddressType.CODE_PERMANENT_ADDRESS.getCode());
	}
}
