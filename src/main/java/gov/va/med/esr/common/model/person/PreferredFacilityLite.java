package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.SourceDesignation;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A preferred facility of a person: the facility, who designated it and the period of the
 * assignment. It is active while it has no unassignment date or that date is still to come.
 */
public class PreferredFacilityLite extends AbstractKeyedEntity {

	private static final long serialVersionUID = 8813526310960612367L;

	private VAFacility facility;
	private SourceDesignation sourceDesignation;
	private Date assignmentDate;
	private Date unassignmentDate;

	public VAFacility getFacility() {
		return facility;
	}

	public void setFacility(VAFacility facility) {
		this.facility = facility;
	}

	public SourceDesignation getSourceDesignation() {
		return sourceDesignation;
	}

	public void setSourceDesignation(SourceDesignation sourceDesignation) {
		this.sourceDesignation = sourceDesignation;
	}

	public Date getAssignmentDate() {
		return assignmentDate;
	}

	public void setAssignmentDate(Date assignmentDate) {
		this.assignmentDate = assignmentDate;
	}

	public Date getUnassignmentDate() {
		return unassignmentDate;
	}

	public void setUnassignmentDate(Date unassignmentDate) {
		this.unassignmentDate = unassignmentDate;
	}
}
