package gov.va.med.esr.service.external.person;

/**
 * Reports the status of an IVM transaction: its id and the error text, if any.
 */
public class IVMRecordStatusEntityFinder extends AbstractEntityFinder {

    private static final long serialVersionUID = 5728802394916733870L;

    private String transactionId;

    private String errorText;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
