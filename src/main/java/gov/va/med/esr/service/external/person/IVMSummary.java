package gov.va.med.esr.service.external.person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of an IVM (income verification match) request of the external person service: the
 * IVM transactions (IVMTransaction objects) it is about.
 */
public class IVMSummary implements Serializable {

    private static final long serialVersionUID = 4032816625807718409L;

    private final List transactions = new ArrayList();

    public List getTransactions() {
        return transactions;
    }
}
