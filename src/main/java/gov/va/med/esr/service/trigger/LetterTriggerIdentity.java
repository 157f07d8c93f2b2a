package gov.va.med.esr.service.trigger;

import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.fw.service.trigger.TriggerIdentity;

/**
 * Identity of a letter request: the letter template (form) and the recipient category.
 */
public class LetterTriggerIdentity extends TriggerIdentity {

	private static final long serialVersionUID = 1L;

	private final ComLetterTemplateType dataType;
	private final LetterTrigger.CategoryType categoryType;

	public LetterTriggerIdentity(ComLetterTemplateType dataType,
			LetterTrigger.CategoryType categoryType) {
		this.dataType = dataType;
		this.categoryType = categoryType;
	}

	/**
	 * The letter template (form number) to send.
	 */
	public ComLetterTemplateType getDataType() {
		return dataType;
	}

	public LetterTrigger.CategoryType getCategoryType() {
		return categoryType;
	}
}
