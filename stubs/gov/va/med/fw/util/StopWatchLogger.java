/*
 * Stand-in for the maker's framework class gov.va.med.fw.util.StopWatchLogger: times a step and
 * logs how long it took.
 */
package gov.va.med.fw.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StopWatchLogger {

    private static final Log logger = LogFactory.getLog(StopWatchLogger.class);

    private final String message;

    private long startTime;

    public StopWatchLogger(String message) {
        this.message = message;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stopAndLog() {
        stopAndLog(null);
    }

    public void stopAndLog(String extra) {
        if (logger.isDebugEnabled()) {
            logger.debug(message + (extra == null ? "" : " " + extra) + " took "
                    + (System.currentTimeMillis() - startTime) + " ms");
        }
    }
}
