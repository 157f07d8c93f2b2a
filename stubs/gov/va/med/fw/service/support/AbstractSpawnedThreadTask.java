/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.support.AbstractSpawnedThreadTask:
 * a unit of work that a batch process hands to a worker thread of its pool.
 */
package gov.va.med.fw.service.support;

import gov.va.med.fw.service.AbstractComponent;

public abstract class AbstractSpawnedThreadTask extends AbstractComponent implements Runnable {

    private String auditInfo;

    public abstract void executeTask() throws Throwable;

    /**
     * Runs the task; a failure that the task lets escape is logged.
     */
    public void run() {
        try {
            executeTask();
        } catch (Throwable t) {
            logger.error("Spawned task " + getClass().getSimpleName() + " failed", t);
        }
    }

    public String getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(String auditInfo) {
        this.auditInfo = auditInfo;
    }
}
