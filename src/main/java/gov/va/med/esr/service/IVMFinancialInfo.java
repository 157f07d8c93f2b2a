package gov.va.med.esr.service;

import java.io.Serializable;

/**
 * Financial information from an income verification (IVM) case that letters are triggered with.
 */
public class IVMFinancialInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
