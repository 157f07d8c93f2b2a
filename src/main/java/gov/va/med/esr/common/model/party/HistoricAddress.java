package gov.va.med.esr.common.model.party;

/**
 * An address as it was at an earlier time, with the phone number given with it.
 */
public class HistoricAddress extends SimpleAddress {

	private static final long serialVersionUID = -2317609451826517095L;

	private String addressPhoneNumber;

	public String getAddressPhoneNumber() {
		return addressPhoneNumber;
	}
}
