package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;

/**
 * A piece of correspondence sent to a person, with the date its status last changed and the
 * document that was mailed.
 */
public class Correspondence extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private Person person;
	private Date effectiveDate;
	private Date statusDate;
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

	public CorrespondenceDocument getCorrespondenceDocument() {
		return correspondenceDocument;
	}

	public void setCorrespondenceDocument(CorrespondenceDocument correspondenceDocument) {
		this.correspondenceDocument = correspondenceDocument;
	}
}
