/*
 * Writes one transaction log row and three contact rows (address, phone, e-mail) that share one
 * transaction id, all through a single DAO bean. It then checks that each finder reads them back.
 * A second check confirms that finders given ids nobody wrote return null or an empty list. The
 * first test saves before it queries because every finder reads what saveOrUpdate stored.
 */
package gov.va.med.esr.common.persistent.ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.esr.EsrContext;
import gov.va.med.esr.common.model.ci.CIAddress;
import gov.va.med.esr.common.model.ci.CIEmail;
import gov.va.med.esr.common.model.ci.CIPhone;
import gov.va.med.esr.common.model.ci.CITransactionLog;

import org.junit.Test;

/**
 * Stores a contact-information transaction with its address, phone and e-mail and finds it back.
 */
public class CITransactionLogDAOTest {

    /**
     * Looked up once per test instance, and JUnit builds a new instance for each test method.
     */
    private final CITransactionLogDAO dao = EsrContext.bean("ciTransactionLogDAO");

    @Test
    public void storesATransactionAndFindsItBack() throws Exception {
        CITransactionLog log = new CITransactionLog();
        log.setTxnId("TX-1");
        log.setEsTxnId("ES-1");
        log.setTxAuditId("AUDIT-1");
        log.setEntityType("Phone");
        log.setEntityId("911");
        dao.saveOrUpdate(log);
        CIAddress address = new CIAddress();
        address.setTxnId("TX-1");
        address.setLine1("200 OAK AVE");
        dao.saveOrUpdate(address);
        CIPhone phone = new CIPhone();
        phone.setTxnId("TX-1");
        phone.setPhoneNumber("2175550191");
        dao.saveOrUpdate(phone);
        CIEmail email = new CIEmail();
        email.setTxnId("TX-1");
        email.setEmailAddress("mary@example.org");
        dao.saveOrUpdate(email);

        // The single-result finders take the transaction id plus the entity type, and optionally
        // the entity id, exactly as set on the log above. The list finders are read at index 0, so
        // each must return at least one row.
        assertEquals("ES-1", dao.findByTxIdandEntityType("TX-1", "Phone").getEsTxnId());
        assertEquals("AUDIT-1", dao.findByTxIdandEntityIdAndType("TX-1", "Phone", "911").getTxAuditId());
        assertEquals("TX-1", ((CITransactionLog) dao.findByESTxId("ES-1").get(0)).getTxnId());
        assertEquals(1, dao.findByTxAuditId("AUDIT-1").size());
        assertEquals("200 OAK AVE", ((CIAddress) dao.findAddressByTxId("TX-1").get(0)).getLine1());
        assertEquals("2175550191", ((CIPhone) dao.findPhoneByTxId("TX-1").get(0)).getPhoneNumber());
        assertEquals("mary@example.org", ((CIEmail) dao.findEmailByTxId("TX-1").get(0)).getEmailAddress());
    }

    @Test
    public void findsNothingForAnotherTransaction() throws Exception {
        // For unwritten ids the single-result finders return null rather than throwing, and the
        // list finders return an empty list rather than null.
        assertNull(dao.findByTxIdandEntityType("TX-0", "Phone"));
        assertNull(dao.findByTxIdandEntityIdAndType("TX-0", "Phone", "911"));
        assertTrue(dao.findByESTxId("ES-0").isEmpty());
        assertTrue(dao.findAddressByTxId("TX-0").isEmpty());
    }
}
