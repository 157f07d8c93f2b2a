package gov.va.med.esr.service.external.demographics;

import gov.va.med.esr.service.external.person.EntityKey;

import java.io.Serializable;

/**
 * One demographic change reported by an external system: the kind of change and the key of the
 * changed address, e-mail or phone.
 */
public class DemographicsChangeEvent implements Serializable {

    private static final long serialVersionUID = -2013934640157310935L;

    private EntityKey entityKey;

    private DemographicsChangeType changeType;

    public EntityKey getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(EntityKey entityKey) {
        this.entityKey = entityKey;
    }

    public DemographicsChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(DemographicsChangeType changeType) {
        this.changeType = changeType;
    }
}
