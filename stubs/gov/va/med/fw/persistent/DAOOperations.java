/*
 * Stand-in for the maker's framework interface gov.va.med.fw.persistent.DAOOperations: the
 * generic queries that services and processes run on any DAO, beside its entity operations.
 */
package gov.va.med.fw.persistent;

import java.util.List;

public interface DAOOperations extends DAO {

    /**
     * Runs the named query of the mappings.
     */
    List find(String queryName) throws DAOException;

    List findByNamedQueryAndNamedParam(String queryName, String paramName, Object value) throws DAOException;

    List findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values) throws DAOException;

    /**
     * Runs native SQL; each row is an Object[], or the value itself for a single column.
     */
    List executeSQLQuery(String sql) throws DAOException;

    /**
     * Runs native SQL and returns the given page (the first page is 1).
     */
    List executeSQLQuery(String sql, int pageNumber, int pageSize) throws DAOException;
}
