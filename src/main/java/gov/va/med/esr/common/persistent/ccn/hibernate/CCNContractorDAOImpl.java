/*
 * Reads, lists, adds, updates and removes CCN contractors and their region links through the
 * Hibernate template inherited from LookupsDAOImpl. Each write calls the template, then flushes at
 * once, so database errors are raised inside its try block and come back as DAOException.
 * findCCNContractorRegions builds on findCCNContractorById and turns the contractor's region links
 * into a list of regions. startSession and handleException share the session and transaction
 * fields, so handleException can only roll back after startSession has set them.
 */
package gov.va.med.esr.common.persistent.ccn.hibernate;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNContractorRegion;
import gov.va.med.esr.common.model.ccn.CCNRegion;
import gov.va.med.esr.common.persistent.ccn.CCNContractorDAO;
import gov.va.med.esr.common.persistent.lookup.hibernate.LookupsDAOImpl;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Hibernate DAO for CCN contractors. The read and the add/update/remove methods log every
 * exception and rethrow it wrapped in a DAOException.
 */
public class CCNContractorDAOImpl extends LookupsDAOImpl implements CCNContractorDAO {

	private static final long serialVersionUID = 8928456996690408130L;

	private Session session;
	private Transaction transaction;

	public CCNContractorDAOImpl() {
	}

	public List<CCNContractor> findAllCCNContractors() throws DAOException {
		List<CCNContractor> ccnContractors = null;
		try { 
			// Evicting each loaded contractor detaches it from the session, so later changes a
			// caller makes to the returned objects are not tracked or flushed by that session.
			ccnContractors = (List<CCNContractor>)getHibernateTemplate().loadAll(CCNContractor.class);
			for (CCNContractor cc : ccnContractors){
				getHibernateTemplate().evict(cc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding all CCN Contractor " + ex.toString());
			throw new DAOException("Error finding all CCN Contractors", ex);
		}
		// A loadAll failure is rethrown above as DAOException.
		return ccnContractors;
	}

	public CCNContractor findCCNContractorById(BigDecimal ccnContractorId) throws DAOException {
		CCNContractor ccnContractor = null;
		try { 
			// The key is built from the plain string form, so an id such as 1E+2 becomes "100". A
			// null id throws here and the method throws DAOException.
			EntityKey eKey = CommonEntityKeyFactory.createContractorEntityKey(ccnContractorId.toPlainString());
			ccnContractor = (CCNContractor) getByKey(eKey);
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding  CCN  Contractor by Key" +
					ex.toString());
			throw new DAOException("Error finding CCN Contractor", ex);
		}
		return ccnContractor;
	}

	public List<CCNRegion> findCCNContractorRegions(
			BigDecimal ccnContractorId) throws DAOException {
		// The list starts empty, so a contractor with no region links yields an empty list rather
		// than null.
		List<CCNRegion> ccnRegions = new ArrayList<CCNRegion>();
		try { 
			// When the contractor is not found, the call on it below throws. The exception is
			// logged and rethrown as DAOException.
			CCNContractor ccnContractor = findCCNContractorById(ccnContractorId);
			Set<CCNContractorRegion> ccnContractorRegion = ccnContractor.getCcnContractorRegion();
			Iterator<CCNContractorRegion> it = ccnContractorRegion.iterator();
			// Each link adds its region, so two distinct links to the same region put that region
			// in the list twice; order follows the Set's iterator.
			while (it.hasNext()){
				CCNContractorRegion ccnContractorRegionElement = (CCNContractorRegion)it.next();
				    ccnRegions.add(ccnContractorRegionElement.getCcnRegion());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding  CCN  Regions by  Contractor Key" +
					ex.toString());
			throw new DAOException("Error finding CCN Contractor Regions", ex);
		}
		return ccnRegions;
	}

	
	public CCNContractor addCCNContractor(CCNContractor ccnContractor) throws DAOException {
		try { 
			getHibernateTemplate().save(ccnContractor);
			// Flushing here forces the insert now, so constraint errors are thrown inside this try
			// and wrapped, instead of at a later flush or commit.
			getHibernateTemplate().flush();

		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding add Contractor" +
					ex.toString());
			throw new DAOException("Error Adding CCN Contractor", ex);
		}
		
		// The same instance passed in is returned; Hibernate's save assigns its identifier to that
		// object.
		return ccnContractor;
		
	}

	public CCNContractor updateCCNContractor(CCNContractor ccnContractor) throws DAOException {
		try { 
			// saveOrUpdate inserts a transient contractor and updates a detached one, so this
			// method also serves for new records.
			getHibernateTemplate().saveOrUpdate(ccnContractor);
			getHibernateTemplate().flush();

		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding add Contractor" +
					ex.toString());
			throw new DAOException("Error Updating CCN Contractor", ex);
		}
		
		return ccnContractor;
		
	}

	
	public void removeCCNContractor(CCNContractor ccnContractor) throws DAOException {
		try { 
			// The delete is flushed at once, so a failure such as a still-referencing row surfaces
			// here as DAOException.
			getHibernateTemplate().delete(ccnContractor);
			getHibernateTemplate().flush();
		} catch (Exception ex) {
			ex.printStackTrace();
			logger.info("Exception finding add Contractor" +
					ex.toString());
			throw new DAOException("Error Removing CCN Contractor", ex);
		}
	}
	
	protected void startSession() throws HibernateException {
		// A new session is opened rather than the template's bound one, and a transaction is begun
		// on it; both are kept in fields for handleException.
		this.session = getHibernateTemplate().getSessionFactory().openSession();
		this.transaction = this.session.beginTransaction();
	}

	protected void handleException(HibernateException ex)
			throws DataAccessLayerException {
		// Rolls back the transaction stored by startSession, so startSession must have run first
		// on this instance.
		this.transaction.rollback();
		throw new DataAccessLayerException(ex);
	}

	/**
	 * This behaves like updateCCNContractor; a failure is wrapped and rethrown as DAOException.
	 */
	public void save(CCNContractor contractor) throws DAOException {
		try {
			getHibernateTemplate().saveOrUpdate(contractor);
			getHibernateTemplate().flush();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new DAOException("Error Saving CCN Contractor",ex);
		}
		
		
	}

	@Override
	public void deleteObject(CCNContractorRegion cRegion) throws DAOException {
		// Removes one contractor-region link and flushes, leaving the contractor itself in place.
		try {
			getHibernateTemplate().delete(cRegion);
			getHibernateTemplate().flush();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw new DAOException("Error Saving CCN Contractor",ex);
		}
		
	}

	@Override
	public void saveRegion(CCNContractorRegion next) throws DAOException {
		try {
				// Inserts or updates a single contractor-region link, flushed immediately so
				// errors surface inside this try.
				getHibernateTemplate().saveOrUpdate(next);
				getHibernateTemplate().flush();
			}
			catch (Exception ex) {
				ex.printStackTrace();
				throw new DAOException("Error Saving CCN Contractor",ex);
			}
	}
}
