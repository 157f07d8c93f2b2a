package gov.va.med.esr.common.ccn;

/**
 * One line of an other-health-insurance (OHI) file: a person's private insurance policy. The line
 * holds these '^'-separated fields, in this order: ICN, person id, insurance company name, carrier
 * address lines 1 to 3, city, state, zip code, carrier phone and fax, group name, group number,
 * policy number, policy effective and expiration dates (as yyyyMMdd text, possibly shortened),
 * policy holder name and the policy holder's relation to the person ("self", "spouse" or "other").
 * Missing trailing fields and empty fields are null.
 */
public class OHIFileRecord {

	private static final String FIELD_DELIMITER = "\\^";

	private final String icn;
	private final String personId;
	private final String companyName;
	private final String addressLine1;
	private final String addressLine2;
	private final String addressLine3;
	private final String city;
	private final String state;
	private final String zipCode;
	private final String carrierPhone;
	private final String carrierFax;
	private final String groupName;
	private final String groupNumber;
	private final String policyNumber;
	private final String effectiveDate;
	private final String expirationDate;
	private final String policyHolderName;
	private final String policyHolderRelation;

	public OHIFileRecord(String line) {
		String[] fields = line.split(FIELD_DELIMITER, -1);
		icn = field(fields, 0);
		personId = field(fields, 1);
		companyName = field(fields, 2);
		addressLine1 = field(fields, 3);
		addressLine2 = field(fields, 4);
		addressLine3 = field(fields, 5);
		city = field(fields, 6);
		state = field(fields, 7);
		zipCode = field(fields, 8);
		carrierPhone = field(fields, 9);
		carrierFax = field(fields, 10);
		groupName = field(fields, 11);
		groupNumber = field(fields, 12);
		policyNumber = field(fields, 13);
		effectiveDate = field(fields, 14);
		expirationDate = field(fields, 15);
		policyHolderName = field(fields, 16);
		policyHolderRelation = field(fields, 17);
	}

	private static String field(String[] fields, int index) {
		if (index >= fields.length) {
			return null;
		}
		String value = fields[index].trim();
		return value.length() == 0 ? null : value;
	}

	public String getIcn() {
		return icn;
	}

	public String getPersonId() {
		return personId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getCarrierPhone() {
		return carrierPhone;
	}

	public String getCarrierFax() {
		return carrierFax;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupNumber() {
		return groupNumber;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public String getPolicyHolderName() {
		return policyHolderName;
	}

	public String getPolicyHolderRelation() {
		return policyHolderRelation;
	}
}
