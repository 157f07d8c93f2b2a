package gov.va.med.esr.common.batchprocess;

import gov.va.med.fw.batchprocess.DataProcessCompletedHandler;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.service.AbstractComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes out the exception data of a print vendor mailing response file run while the run goes
 * on and once more when it completes. Each call writes only the entries added since the last
 * one, one line each, to the error log; the entries stay in the context.
 */
public class PVMailRespConfirmationFileProcessCompletedHandler extends AbstractComponent
		implements DataProcessCompletedHandler {

	private static final String CONTEXT_EXCEPTIONS_WRITTEN = "exceptionDataWritten";

	public void dataProcessingComplete(DataProcessExecutionContext context) {
		appendExceptionData(context);
	}

	/**
	 * Logs the exception data entries not written yet.
	 */
	public void appendExceptionData(DataProcessExecutionContext context) {
		List entries;
		synchronized (context) {
			List exceptionData = context.getExceptionData();
			Integer written = (Integer) context.getContextData().get(CONTEXT_EXCEPTIONS_WRITTEN);
			int from = written == null ? 0 : written.intValue();
			synchronized (exceptionData) {
				entries = new ArrayList(exceptionData.subList(Math.min(from, exceptionData.size()), exceptionData.size()));
				context.getContextData().put(CONTEXT_EXCEPTIONS_WRITTEN, Integer.valueOf(exceptionData.size()));
			}
		}
		for (Object entry : entries) {
			logger.error(entry);
		}
	}
}
