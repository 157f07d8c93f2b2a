/*
 * Holds a letter template's form number, name and letter type as plain properties. CommsLogEntry
 * reads the form number from here through its own getFormNumber.
 */
package gov.va.med.esr.common.model.comms;

import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.fw.model.AbstractKeyedEntity;

/**
 * A letter template: its form number, name and letter type.
 */
public class CommsTemplate extends AbstractKeyedEntity {

	private static final long serialVersionUID = 1L;

	private String commsTemplateFormNumber;
	private String commsTemplateName;
	private ComLetterType letterType;

	public String getCommsTemplateFormNumber() {
		return commsTemplateFormNumber;
	}

	public void setCommsTemplateFormNumber(String commsTemplateFormNumber) {
		this.commsTemplateFormNumber = commsTemplateFormNumber;
	}

	public String getCommsTemplateName() {
		return commsTemplateName;
	}

	public void setCommsTemplateName(String commsTemplateName) {
		this.commsTemplateName = commsTemplateName;
	}

	/**
	 * This is the same lookup type as the letter type a CommsLogEntry keeps for itself, and
	 * nothing here keeps the two in step.
	 */
	public ComLetterType getLetterType() {
		return letterType;
	}

	public void setLetterType(ComLetterType letterType) {
		this.letterType = letterType;
	}
}
