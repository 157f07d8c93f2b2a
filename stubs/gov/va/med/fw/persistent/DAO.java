/*
 * Stand-in for the maker's framework interface gov.va.med.fw.persistent.DAO: a data access object
 * with the generic operations on entities.
 */
package gov.va.med.fw.persistent;

import gov.va.med.fw.model.EntityKey;

public interface DAO {

    Object getByKey(EntityKey key) throws DAOException;

    /**
     * Saves a new or detached entity, inserting or updating it.
     */
    void saveObject(Object entity) throws DAOException;

    /**
     * Inserts a new entity and returns its key.
     */
    EntityKey insertObject(Object entity) throws DAOException;

    void updateObject(Object entity) throws DAOException;

    void deleteObject(Object entity) throws DAOException;

    void evict(Object entity) throws DAOException;

    void flush() throws DAOException;
}
