/*
 * Abstract base for a person's insurance policies, holding the owning person, company name,
 * company address, business and fax phones and reporting facility. Subclasses such as
 * PrivateInsurance add policy-specific fields, and every accessor here just reads or replaces one
 * field.
 */
package gov.va.med.esr.common.model.insurance;

import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.party.Phone;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * An insurance policy of a person: the company, its address and phones, and the site that
 * reported it.
 */
public abstract class InsurancePolicy extends AbstractKeyedEntity {
  private static final long serialVersionUID = 188403145934632517L;
  /**
   * Back-reference to the owning Person; the setter only assigns this field, so any link kept on
   * the Person side must be updated by the caller.
   */
  private Person person;
  private String companyName;
  private Address address;
  private Phone businessPhone;
  /**
   * Uses the same Phone type as the business phone, so only the field tells the two apart.
   */
  private Phone fax;
  private VAFacility reportSite;

  public Person getPerson() {
    return person;
  }

  public void setPerson(Person person) {
    this.person = person;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public Phone getBusinessPhone() {
    return businessPhone;
  }

  public void setBusinessPhone(Phone businessPhone) {
    this.businessPhone = businessPhone;
  }

  public Phone getFax() {
    return fax;
  }

  public void setFax(Phone fax) {
    this.fax = fax;
  }

  public VAFacility getReportSite() {
    return reportSite;
  }

  public void setReportSite(VAFacility reportSite) {
    this.reportSite = reportSite;
  }
}
