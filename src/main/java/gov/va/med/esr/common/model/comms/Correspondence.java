/*
 * Holds a person's correspondence record as plain properties, with the mailed document kept as a
 * separate CorrespondenceDocument that carries the file name and content. The one-argument
 * constructor only links the person, and the form number, status and dates are set afterwards
 * through the setters.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A piece of correspondence sent to a person: its form number (the code of its letter template),
 * its status, the date its status last changed, the last error met and the document that was
 * mailed.
 */
public class Correspondence extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private Person person;
	private String formNumber;
	private CorrespondenceStatus status;
	/**
	 * Kept apart from statusDate. Each setter touches only its own field, so changing the status
	 * updates neither date; the caller must set statusDate along with it.
	 */
	private Date effectiveDate;
	private Date statusDate;
	/**
	 * Free text set by the caller. Setting a new status leaves the old message in place until it
	 * is overwritten or cleared.
	 */
	private String errorMessage;
	private CorrespondenceDocument correspondenceDocument;

	public Correspondence() {
		super();
	}

	public Correspondence(Person person) {
		this();
		this.person = person;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public String getFormNumber() {
		return formNumber;
	}

	public void setFormNumber(String formNumber) {
		this.formNumber = formNumber;
	}

	public CorrespondenceStatus getStatus() {
		return status;
	}

	public void setStatus(CorrespondenceStatus status) {
		this.status = status;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public CorrespondenceDocument getCorrespondenceDocument() {
		return correspondenceDocument;
	}

	public void setCorrespondenceDocument(CorrespondenceDocument correspondenceDocument) {
		this.correspondenceDocument = correspondenceDocument;
	}
}
