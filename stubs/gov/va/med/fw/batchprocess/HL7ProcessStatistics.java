/*
 * Stand-in for the maker's framework class gov.va.med.fw.batchprocess.HL7ProcessStatistics:
 * process statistics with the status text that the last step reported.
 */
package gov.va.med.fw.batchprocess;

public class HL7ProcessStatistics extends ProcessStatistics {

    private static final long serialVersionUID = 1L;

    private String spReturnedStatus;

    public synchronized String getSpReturnedStatus() {
        return spReturnedStatus;
    }

    public synchronized void setSpReturnedStatus(String spReturnedStatus) {
        this.spReturnedStatus = spReturnedStatus;
    }

    public synchronized String toString() {
        return super.toString() + ", status=" + spReturnedStatus;
    }
}
