/*
 * Drives the contact-information rule parameter bean directly, without running rules. Each call to
 * the parameter helper fetches the bean, wraps an incoming address, the person on file and a
 * pristine person in AddressInputData, and binds it. The question methods compare the incoming
 * address with what is on file. The action methods change the on-file person's address set in
 * place, so the assertions read that person afterwards. In the first test the update runs before
 * the expiry, and the expiry then marks the same address the update kept.
 */
package gov.va.med.esr.common.rule.parameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.lookup.AddressType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.AddressInputData;
import gov.va.med.esr.service.LookupService;

import org.junit.Test;

/**
 * The contact-information rule questions and actions on an incoming address of a person made
 * here: whether it changed and what kind it is, and updating or expiring the address on file.
 */
public class ContactInformationInputParameterTest {

    /**
     * Turns AddressType codes into lookup objects in the address helper.
     */
    private final LookupService lookupService = EsrContext.bean("lookupService");

    @Test
    public void aChangedPermanentAddressIsMergedIntoTheOneOnFile() throws Exception {
        Person onFile = new Person();
        Address permanent = address(AddressType.CODE_PERMANENT_ADDRESS, "200 OAK AVE");
        onFile.addAddress(permanent);
        // A separate person with matching content serves as the pristine view; onFile is the one
        // the actions modify.
        Person pristine = new Person();
        pristine.addAddress(address(AddressType.CODE_PERMANENT_ADDRESS, "200 OAK AVE"));
        Address incoming = address(AddressType.CODE_PERMANENT_ADDRESS, "PO Box 12");
        // The state is overridden after the helper has set it, so the same address answers true to
        // both the PO box check and the exception-area check.
        incoming.setState("HI");
        ContactInformationInputParameter parameter = parameter(incoming, onFile, pristine);

        assertTrue(parameter.isAddressChanged());
        assertTrue(parameter.isAddressTypeValid());
        assertTrue(parameter.isAddressTypeExisted());
        assertTrue(parameter.isPOGenAddress());
        assertTrue(parameter.isExceptionArea());
        // The update merges into the existing permanent address: the set still holds one entry,
        // the same instance, now with the line upper-cased.
        parameter.updateVeteranAddress();
        assertEquals(1, onFile.getAddresses().size());
        assertSame(permanent, onFile.getAddresses().iterator().next());
        assertEquals("PO BOX 12", permanent.getLine1());
        // Expiry sets an end date on that same on-file address rather than removing it from the
        // set.
        parameter.expireVeteranAddress();
        assertTrue(permanent.getEndDate() != null);
    }

    @Test
    public void anUnchangedAddressIsNotAChangeAndNewTypesAreAdded() throws Exception {
        Person onFile = new Person();
        onFile.addAddress(address(AddressType.CODE_PERMANENT_ADDRESS, "200 OAK AVE"));
        Address incoming = address(AddressType.CODE_PERMANENT_ADDRESS, "200 OAK AVE");
        // Same type and same line as on file, so no change is reported; here onFile also serves as
        // pristine.
        assertFalse(parameter(incoming, onFile, onFile).isAddressChanged());

        Address residential = address(AddressType.CODE_RESIDENTIAL_ADDRESS, "9 ELM ST");
        // A residential type not yet on file is added as a new entry, bringing the count to two.
        parameter(residential, onFile, onFile).createVeteranAddress();
        assertEquals(2, onFile.getAddresses().size());
        assertEquals("9 ELM ST", onFile.getResidentialAddress().getLine1());

        ContactInformationInputParameter parameter = parameter(address(AddressType.CODE_TEMPORARY_CORRESPONDENCE_ADDRESS, "7 PINE CT"), onFile, onFile);
        // With no temporary correspondence address on file, the update adds one instead of
        // merging, giving three entries.
        assertFalse(parameter.isAddressTypeExisted());
        parameter.updateVeteranAddress();
        assertEquals(3, onFile.getAddresses().size());
    }

    /**
     * Fetches a fresh parameter bean and binds the three persons, passing null as the fourth
     * constructor argument.
     */
    private ContactInformationInputParameter parameter(Address incoming, Person onFile, Person pristine) {
        ContactInformationInputParameter parameter = EsrContext.bean("contactInfoRuleParameters");
        parameter.setRuleDataAware(new AddressInputData(incoming, onFile, pristine, null));
        return parameter;
    }

    /**
     * Fills in fixed city, state, zip and country, so two addresses built here differ only in type
     * and first line.
     */
    private Address address(AddressType.Code type, String line1) throws Exception {
        Address address = new Address();
        address.setType((AddressType) lookupService.getByCode(AddressType.class, type));
        address.setLine1(line1);
        address.setCity("SPRINGFIELD");
        address.setState("IL");
        address.setZipCode("62701");
        address.setCountry("USA");
        return address;
    }
}
