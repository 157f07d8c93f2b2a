package gov.va.med.esr.common.model.report;

/**
 * The setup of a report: which standard report to run and how.
 */
public class ReportSetup {
}
