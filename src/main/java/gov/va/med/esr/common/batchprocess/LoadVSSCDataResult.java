package gov.va.med.esr.common.batchprocess;

/**
 * The counts kept while military service data from VSSC is loaded into persons.
 */
public class LoadVSSCDataResult {
}
