package gov.va.med.esr.service.impl;

import gov.va.med.fw.model.AbstractVersionedEntity;

import java.io.Serializable;

/**
 * The state of an entity at a change event: the version right after the change and the one
 * before it.
 */
public class HistoricalInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ChangeEvent changeEvent;
	private final AbstractVersionedEntity currentVersion;
	private final AbstractVersionedEntity previousVersion;

	public HistoricalInfo(ChangeEvent changeEvent, AbstractVersionedEntity currentVersion,
			AbstractVersionedEntity previousVersion) {
		this.changeEvent = changeEvent;
		this.currentVersion = currentVersion;
		this.previousVersion = previousVersion;
	}

	public ChangeEvent getChangeEvent() {
		return changeEvent;
	}

	/**
	 * The entity as it was right after the change.
	 */
	public AbstractVersionedEntity getCurrentVersion() {
		return currentVersion;
	}

	/**
	 * The entity as it was just before the change, or null.
	 */
	public AbstractVersionedEntity getPreviousVersion() {
		return previousVersion;
	}
}
