/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.AbstractVersionedEntity: an entity
 * with an optimistic-lock version.
 */
package gov.va.med.fw.model;

public abstract class AbstractVersionedEntity extends AbstractEntity {

    private static final long serialVersionUID = 1L;

    private Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
