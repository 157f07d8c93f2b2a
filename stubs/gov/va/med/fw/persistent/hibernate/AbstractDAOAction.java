/*
 * Stand-in for the maker's framework class gov.va.med.fw.persistent.hibernate.AbstractDAOAction: a
 * Hibernate callback that carries context data into the session work. A DAOException thrown by the
 * work leaves as the cause of a HibernateException, which Spring turns into a
 * HibernateSystemException.
 */
package gov.va.med.fw.persistent.hibernate;

import gov.va.med.fw.persistent.DAOException;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;

public abstract class AbstractDAOAction implements HibernateCallback<Object> {

    private final Map contextData;

    public AbstractDAOAction() {
        this(new HashMap());
    }

    public AbstractDAOAction(Map contextData) {
        this.contextData = contextData;
    }

    public Map getContextData() {
        return contextData;
    }

    /**
     * The work done in the session.
     */
    public abstract Object execute(Session session) throws DAOException;

    public Object doInHibernate(Session session) throws HibernateException {
        try {
            return execute(session);
        } catch (DAOException e) {
            throw new HibernateException(e.getMessage(), e);
        }
    }
}
