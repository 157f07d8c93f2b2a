package gov.va.med.esr.service.external.person;

import java.io.Serializable;

/**
 * The key by which an external system names an entity.
 */
public interface EntityKey extends Serializable {

    /**
     * @return the key value.
     */
    public String getKey();
}
