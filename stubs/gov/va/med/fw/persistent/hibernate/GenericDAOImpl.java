/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.hibernate.GenericDAOImpl: the
 * generic Hibernate DAO over Spring's HibernateTemplate. Hibernate and Spring data access errors
 * of the generic operations leave as DAOException.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.model.EntityKeyFactory;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.query.NativeQuery;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class GenericDAOImpl extends HibernateDaoSupport implements DAOOperations {

    public Object getByKey(EntityKey key) throws DAOException {
        try {
            return getHibernateTemplate().get(key.getEntityClass(), key.getKeyValue());
        } catch (DataAccessException e) {
            throw new DAOException("Unable to get entity by key " + key, e);
        }
    }

    public List find(String queryName) throws DAOException {
        try {
            return getHibernateTemplate().findByNamedQuery(queryName);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to run query " + queryName, e);
        }
    }

    public List findByNamedQueryAndNamedParam(String queryName, String paramName, Object value)
            throws DAOException {
        return findByNamedQueryAndNamedParam(queryName, new String[] { paramName }, new Object[] { value });
    }

    public List findByNamedQueryAndNamedParam(String queryName, String[] paramNames, Object[] values)
            throws DAOException {
        try {
            return getHibernateTemplate().findByNamedQueryAndNamedParam(queryName, paramNames, values);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to run query " + queryName, e);
        }
    }

    public List executeSQLQuery(String sql) throws DAOException {
        return executeSQLQuery(sql, 0, 0);
    }

    public List executeSQLQuery(final String sql, final int pageNumber, final int pageSize) throws DAOException {
        try {
            return executeFind(new HibernateCallback<Object>() {
                public Object doInHibernate(Session session) {
                    NativeQuery query = session.createSQLQuery(sql);
                    if (pageSize > 0) {
                        query.setFirstResult(Math.max(pageNumber - 1, 0) * pageSize);
                        query.setMaxResults(pageSize);
                    }
                    return query.list();
                }
            });
        } catch (DataAccessException e) {
            throw new DAOException("Unable to run SQL " + sql, e);
        }
    }

    public void saveObject(Object entity) throws DAOException {
        try {
            getHibernateTemplate().saveOrUpdate(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to save " + entity, e);
        }
    }

    public EntityKey insertObject(Object entity) throws DAOException {
        try {
            return EntityKeyFactory.createEntityKey(getHibernateTemplate().save(entity), entity.getClass());
        } catch (DataAccessException e) {
            throw new DAOException("Unable to insert " + entity, e);
        }
    }

    public void updateObject(Object entity) throws DAOException {
        try {
            getHibernateTemplate().update(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to update " + entity, e);
        }
    }

    public void deleteObject(Object entity) throws DAOException {
        try {
            getHibernateTemplate().delete(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to delete " + entity, e);
        }
    }

    public void evict(Object entity) throws DAOException {
        try {
            getHibernateTemplate().evict(entity);
        } catch (DataAccessException e) {
            throw new DAOException("Unable to evict " + entity, e);
        }
    }

    public void flush() throws DAOException {
        try {
            getHibernateTemplate().flush();
        } catch (DataAccessException e) {
            throw new DAOException("Unable to flush", e);
        }
    }

    /**
     * Runs a callback that returns a list.
     */
    public List executeFind(HibernateCallback callback) {
        return (List) getHibernateTemplate().execute(callback);
    }

    /**
     * The first exception of the given type in the cause chain of the given one, or null.
     */
    public Throwable getRootExceptionOfType(Throwable e, Class type) {
        for (Throwable t = e; t != null; t = (t.getCause() == t ? null : t.getCause())) {
            if (type.isInstance(t)) {
                return t;
            }
        }
        return null;
    }
}
