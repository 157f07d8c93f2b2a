/*
 * Holds the filters of a work item search along with the paging settings it inherits from
 * SearchQueryInfo. The object and list criteria start null and the four flags start false, so by
 * the class's own rule a new instance restricts nothing until its setters are called. Each setter
 * stores the value exactly as given, without checking or copying it.
 */
package gov.va.med.esr.service;

import gov.va.med.esr.common.model.lookup.FunctionalGroup;
import gov.va.med.esr.common.model.lookup.WkfCaseType;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Search criteria for workflow cases (work items). Criteria left null or false do not restrict
 * the search.
 */
public class WorkflowSearchCriteria extends SearchQueryInfo {

	private static final long serialVersionUID = 1L;

	private BigDecimal personId;
	/**
	 * These are raw lists, so the compiler does not enforce the element types named in the getter
	 * comments, and nothing here stops a caller from passing other types.
	 */
	private List personIds;
	private List vpids;
	private String ssn;
	private String givenName;
	private String familyName;
	private WkfCaseType itemType;
	private FunctionalGroup functionalGroup;
	private String assignedTo;
	/**
	 * The four flags are primitive, so unlike the fields above they can never be null. False is
	 * their only unset state, and a new instance has all four false.
	 */
	private boolean openItems;
	private boolean overdueItems;
	private boolean assignedItems;
	private boolean unassignedItems;

	public BigDecimal getPersonId() {
		return personId;
	}

	public void setPersonId(BigDecimal personId) {
		this.personId = personId;
	}

	/**
	 * Person ids (BigDecimal) of the cases.
	 */
	public List getPersonIds() {
		return personIds;
	}

	/**
	 * Stores the caller's own list, not a copy, so adding to or clearing that list after this call
	 * also changes the criteria.
	 */
	public void setPersonIds(List personIds) {
		this.personIds = personIds;
	}

	/**
	 * VPIDs (String) of the cases' persons.
	 */
	public List getVpids() {
		return vpids;
	}

	public void setVpids(List vpids) {
		this.vpids = vpids;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	public WkfCaseType getItemType() {
		return itemType;
	}

	public void setItemType(WkfCaseType itemType) {
		this.itemType = itemType;
	}

	public FunctionalGroup getFunctionalGroup() {
		return functionalGroup;
	}

	public void setFunctionalGroup(FunctionalGroup functionalGroup) {
		this.functionalGroup = functionalGroup;
	}

	/**
	 * The name of the user the cases are assigned to.
	 */
	public String getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public boolean isOpenItems() {
		return openItems;
	}

	public void setOpenItems(boolean openItems) {
		this.openItems = openItems;
	}

	public boolean isOverdueItems() {
		return overdueItems;
	}

	public void setOverdueItems(boolean overdueItems) {
		this.overdueItems = overdueItems;
	}

	public boolean isAssignedItems() {
		return assignedItems;
	}

	public void setAssignedItems(boolean assignedItems) {
		this.assignedItems = assignedItems;
	}

	public boolean isUnassignedItems() {
		return unassignedItems;
	}

	public void setUnassignedItems(boolean unassignedItems) {
		this.unassignedItems = unassignedItems;
	}
}
