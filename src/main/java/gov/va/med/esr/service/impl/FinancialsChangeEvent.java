package gov.va.med.esr.service.impl;

import gov.va.med.fw.model.EntityKey;

import java.util.Date;

/**
 * A change event of a person's financials for one income year.
 */
public class FinancialsChangeEvent extends ChangeEvent {

	private static final long serialVersionUID = 1L;

	private final Integer incomeYear;

	public FinancialsChangeEvent(Date timeStamp, EntityKey entityKey, Integer incomeYear) {
		super(timeStamp, entityKey);
		this.incomeYear = incomeYear;
	}

	public Integer getIncomeYear() {
		return incomeYear;
	}
}
