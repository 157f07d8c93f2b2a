package gov.va.med.esr.common.persistent.history;

import gov.va.med.esr.service.impl.ChangeEvent;
import gov.va.med.esr.service.impl.HistoricalInfo;
import gov.va.med.fw.model.EntityKey;
import gov.va.med.fw.persistent.DAO;
import gov.va.med.fw.persistent.DAOException;

import java.util.Set;

/**
 * Reads the history of one kind of entity: the times at which it changed, and the entity as it
 * was at one of those times.
 */
public interface HistoryDAO extends DAO {

	/**
	 * Gets the times at which the entity changed.
	 * @param entityKey key of the entity, or null for the changes of all rows
	 * @return Set of {@link ChangeEvent}
	 * @throws DAOException
	 */
	public Set getHistoryChangeTimes(EntityKey entityKey) throws DAOException;

	/**
	 * Gets the entity as it was at the time of the change event, with its version before it.
	 * @param event the change event
	 * @return {@link HistoricalInfo}, or null for a null event
	 * @throws DAOException
	 */
	public HistoricalInfo getHistoryByChangeTime(ChangeEvent event) throws DAOException;
}
