/*
 * Declares the persistence contract for CCN contractors and their regions, and extends the lookup
 * DAO contract so lookup access comes with it. A contractor can be loaded all at once, by its
 * BigDecimal id, or expanded into its list of CCNRegion values. Contractors are added, updated,
 * removed or saved whole, while region links are saved or deleted one CCNContractorRegion at a
 * time. Every operation declares DAOException, so callers must handle failures of the persistent
 * store.
 */
package gov.va.med.esr.common.persistent.ccn;

import gov.va.med.esr.common.model.ccn.CCNContractor;
import gov.va.med.esr.common.model.ccn.CCNContractorRegion;
import gov.va.med.esr.common.model.ccn.CCNRegion;
import gov.va.med.esr.common.persistent.lookup.LookupsDAO;
import gov.va.med.fw.persistent.DAOException;

import java.math.BigDecimal;
import java.util.List;

public interface CCNContractorDAO
    extends LookupsDAO
{

    /**
     * Finds all CCN contractors.
     * @return {@link List}
     * @exception DAOException
     */
    public List<CCNContractor> findAllCCNContractors ()
        throws DAOException;


    /**
     * Looks up the CCNContractor table by the contractor ID.
     * @param contractorId contractorId the contractorID
     * @return {@link CCNContractor}
     */
    public CCNContractor findCCNContractorById (BigDecimal contractorId)
        throws DAOException;


    /**
     * Finds the CCN Contractor Regions given the contractor ID.
     * @return {@link List} of {@link CCNRegion}
     * @exception DAOException in case a dao error occur.
     */
    public List<CCNRegion> findCCNContractorRegions (BigDecimal contractorId)
        throws DAOException;


    /**
     * Add and update return a CCNContractor while remove and save return nothing; callers should
     * carry on with the returned object instead of assuming the argument was changed in place.
     */
    public CCNContractor addCCNContractor (CCNContractor ccnContractor)
        throws DAOException;


    public CCNContractor updateCCNContractor (CCNContractor ccnContractor)
        throws DAOException;


    public void removeCCNContractor (CCNContractor ccnContractor)
        throws DAOException;


    /**
     * Saves the given CCNContractor object to the persistent store
     * @param ccnContractor the CCNContractor to persist
     */

    public void save (CCNContractor ccnContractor)
        throws DAOException;


    /**
     * Deletes the given contractor region from the persistent store
     * @param persistentObject the CCNContractorRegion to delete
     */

    public void deleteObject (CCNContractorRegion persistentObject)
        throws DAOException;


    /**
     * Saves the given object to the persistent store
     * @param ccnContractorRegion the CCNContractorRegion to persist
     */

    public void saveRegion (CCNContractorRegion ccnContractorRegion)
        throws DAOException;
}
