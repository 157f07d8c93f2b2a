package gov.va.med.esr.common.model.report;

/**
 * The parameters a report is run with.
 */
public class ReportParameterSet {
}
