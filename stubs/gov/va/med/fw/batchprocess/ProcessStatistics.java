/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.ProcessStatistics: the
 * counts and times of one run of a batch process. Workers of a pool update it at once, so every
 * method is synchronized.
 */
package gov.va.med.fw.batchprocess;

import java.io.Serializable;
import java.util.Date;

public class ProcessStatistics implements Serializable {

    private static final long serialVersionUID = 1L;

    private String processName;

    private int numberOfSuccessfulRecords;

    private int numberOfErrorRecords;

    /**
     * Set only by processes that know their total ahead of the counts; otherwise the total is the
     * sum of successes and errors.
     */
    private Integer numberOfTotalRecords;

    private Date processingStartDate;

    private Date processingEndDate;

    public synchronized String getProcessName() {
        return processName;
    }

    public synchronized void setProcessName(String processName) {
        this.processName = processName;
    }

    public synchronized int getNumberOfSuccessfulRecords() {
        return numberOfSuccessfulRecords;
    }

    public synchronized void setNumberOfSuccessfulRecords(int numberOfSuccessfulRecords) {
        this.numberOfSuccessfulRecords = numberOfSuccessfulRecords;
    }

    public synchronized void incrementNumberOfSuccessfulRecords() {
        numberOfSuccessfulRecords++;
    }

    public synchronized int getNumberOfErrorRecords() {
        return numberOfErrorRecords;
    }

    public synchronized void setNumberOfErrorRecords(int numberOfErrorRecords) {
        this.numberOfErrorRecords = numberOfErrorRecords;
    }

    public synchronized void incrementNumberOfErrorRecords() {
        numberOfErrorRecords++;
    }

    public synchronized int getNumberOfTotalRecords() {
        return numberOfTotalRecords != null ? numberOfTotalRecords.intValue()
                : numberOfSuccessfulRecords + numberOfErrorRecords;
    }

    public synchronized void setNumberOfTotalRecords(int numberOfTotalRecords) {
        this.numberOfTotalRecords = Integer.valueOf(numberOfTotalRecords);
    }

    /**
     * True when some records were counted and their total is a multiple of the interval.
     */
    public synchronized boolean isTotalNumberMod(int interval) {
        int total = getNumberOfTotalRecords();
        return interval > 0 && total > 0 && total % interval == 0;
    }

    public synchronized Date getProcessingStartDate() {
        return processingStartDate;
    }

    public synchronized void setProcessingStartDate(Date processingStartDate) {
        this.processingStartDate = processingStartDate;
    }

    public synchronized Date getProcessingEndDate() {
        return processingEndDate;
    }

    public synchronized void setProcessingEndDate(Date processingEndDate) {
        this.processingEndDate = processingEndDate;
    }

    public synchronized String toString() {
        return "Process " + processName + ": total records=" + getNumberOfTotalRecords()
                + ", successful=" + numberOfSuccessfulRecords + ", errors=" + numberOfErrorRecords
                + ", started=" + processingStartDate + ", ended=" + processingEndDate;
    }
}
