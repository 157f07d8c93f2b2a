/*
 * Stand-in for the maker's framework class gov.va.med.fw.report.ReportExportedType, written from
 * its callers: the lookup of the formats a report can be exported in, read through the lookup
 * service like any other lookup.
 */
package gov.va.med.fw.report;

import gov.va.med.fw.model.lookup.AbstractNamedActiveLookup;

public class ReportExportedType extends AbstractNamedActiveLookup {

    private static final long serialVersionUID = 1L;
}
