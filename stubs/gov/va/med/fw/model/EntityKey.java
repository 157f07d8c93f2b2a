/*
 * Stand-in for the maker's framework interface gov.va.med.fw.model.EntityKey: the identity of a
 * keyed entity.
 */
package gov.va.med.fw.model;

import java.io.Serializable;

public interface EntityKey extends Serializable {

    Serializable getKeyValue();

    String getKeyValueAsString();

    Integer getVersion();

    Class getEntityClass();
}
