package gov.va.med.esr.common.model.report;

/**
 * When a report is run.
 */
public class ReportSchedule {
}
