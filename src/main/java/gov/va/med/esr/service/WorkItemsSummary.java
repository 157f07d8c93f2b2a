/*
 * Carries six int counts, each a total paired with its overdue part, from the code that computes
 * them to the code that shows them. Every count starts at zero, so one that is never set reads as
 * zero rather than as missing. The setters store any int they are given, negatives included, and
 * never check one count against another.
 */
package gov.va.med.esr.service;

import java.io.Serializable;

/**
 * Counts of open work items for a user and for the user's functional group, in total and
 * overdue.
 */
public class WorkItemsSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The my, assigned and unassigned pairs are each set one count at a time, so filling a total
	 * without its overdue partner leaves that partner at zero.
	 */
	private int myCaseCount;
	private int myOverdueCaseCount;
	private int assignedCaseCount;
	private int assignedOverdueCaseCount;
	private int unassignedCaseCount;
	private int unassignedOverdueCaseCount;

	public int getMyCaseCount() {
		return myCaseCount;
	}

	public void setMyCaseCount(int myCaseCount) {
		this.myCaseCount = myCaseCount;
	}

	public int getMyOverdueCaseCount() {
		return myOverdueCaseCount;
	}

	public void setMyOverdueCaseCount(int myOverdueCaseCount) {
		this.myOverdueCaseCount = myOverdueCaseCount;
	}

	public int getAssignedCaseCount() {
		return assignedCaseCount;
	}

	public void setAssignedCaseCount(int assignedCaseCount) {
		this.assignedCaseCount = assignedCaseCount;
	}

	public int getAssignedOverdueCaseCount() {
		return assignedOverdueCaseCount;
	}

	public void setAssignedOverdueCaseCount(int assignedOverdueCaseCount) {
		this.assignedOverdueCaseCount = assignedOverdueCaseCount;
	}

	public int getUnassignedCaseCount() {
		return unassignedCaseCount;
	}

	public void setUnassignedCaseCount(int unassignedCaseCount) {
		this.unassignedCaseCount = unassignedCaseCount;
	}

	public int getUnassignedOverdueCaseCount() {
		return unassignedOverdueCaseCount;
	}

	public void setUnassignedOverdueCaseCount(int unassignedOverdueCaseCount) {
		this.unassignedOverdueCaseCount = unassignedOverdueCaseCount;
	}
}
