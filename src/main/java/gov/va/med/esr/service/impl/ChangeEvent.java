package gov.va.med.esr.service.impl;

import gov.va.med.fw.model.EntityKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A point in the change history of an entity: the time of the change and the key of the entity
 * that changed. Change events sort by time.
 */
public class ChangeEvent implements Comparable, Serializable {

	private static final long serialVersionUID = 1L;

	private final Date timeStamp;
	private final EntityKey entityKey;

	public ChangeEvent(Date timeStamp, EntityKey entityKey) {
		this.timeStamp = timeStamp;
		this.entityKey = entityKey;
	}

	/**
	 * A change event at the current time; callers may move it by setting the time of
	 * getTimeStamp().
	 */
	public ChangeEvent(EntityKey entityKey) {
		this(new Date(), entityKey);
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public EntityKey getEntityKey() {
		return entityKey;
	}

	public int compareTo(Object o) {
		return timeStamp.compareTo(((ChangeEvent) o).timeStamp);
	}
}
