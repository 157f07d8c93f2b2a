/*
 * Static helpers that wrap an identifier in a key object. The person-id and VPID methods build
 * their own key classes, while the address, e-mail, phone, service log, contractor and region
 * methods all go through createKey, which hands a BigDecimal and the entity class to the framework
 * key factory. Each method returns null for null input, so callers can pass an absent id straight
 * through.
 */
package gov.va.med.esr.common.model;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNRegion;
import gov.va.med.esr.common.model.ccn.CCNServiceLogEntry;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Email;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKeyImpl;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKeyImpl;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;

import java.math.BigDecimal;

/**
 * Makes the typed keys of the common entities. Entity identifiers are BigDecimal, so a key given
 * as text is converted to one; null text gives a null key.
 */
public class CommonEntityKeyFactory {

	public static PersonIdEntityKey createPersonIdEntityKey(BigDecimal personId) {
		return personId == null ? null : new PersonIdEntityKeyImpl(personId);
	}

	public static PersonIdEntityKey createPersonIdEntityKey(String personId) {
		// Whitespace is trimmed first, so " 42 " gives the key for 42. Blank or non-numeric text
		// makes the BigDecimal constructor throw NumberFormatException rather than return null.
		return personId == null ? null : createPersonIdEntityKey(new BigDecimal(personId.trim()));
	}

	public static VPIDEntityKey createVPIDEntityKey(String vpid) {
		// Unlike the numeric keys, the VPID text is kept exactly as given, with no trimming or
		// conversion.
		return vpid == null ? null : new VPIDEntityKeyImpl(vpid);
	}

	public static EntityKey createAddressEntityKey(String key) {
		return createKey(key, Address.class);
	}

	public static EntityKey createEmailEntityKey(String key) {
		return createKey(key, Email.class);
	}

	public static EntityKey createPhoneEntityKey(String key) {
		return createKey(key, Phone.class);
	}

	public static EntityKey createCCNServiceLogEntityKey(String key) {
		return createKey(key, CCNServiceLogEntry.class);
	}

	public static EntityKey createContractorEntityKey(String key) {
		return createKey(key, CCNContractor.class);
	}

	public static EntityKey createRegionEntityKey(String key) {
		return createKey(key, CCNRegion.class);
	}

	private static EntityKey createKey(String key, Class entityClass) {
		return key == null ? null : EntityKeyFactory.createEntityKey(new BigDecimal(key.trim()), entityClass);
	}
}
