/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.AbstractKeyedEntity: an entity with
 * a numeric identifier, its entity key and its audit dates and users.
 */
package gov.va.med.fw.model;

import gov.va.med.fw.security.UserPrincipal;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public abstract class AbstractKeyedEntity extends AbstractVersionedEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal identifier;

    private Date createdOn;

    private Date modifiedOn;

    private UserPrincipal createdBy;

    private UserPrincipal modifiedBy;

    protected AbstractKeyedEntity() {
        super();
    }

    protected AbstractKeyedEntity(EntityKey identifier) {
        this();
        if (identifier != null) {
            setIdentifier(identifier.getKeyValue());
            setVersion(identifier.getVersion());
        }
    }

    protected AbstractKeyedEntity(EntityKey identifier, Date createdOn, Date modifiedOn, Integer version) {
        this(identifier);
        this.createdOn = createdOn;
        this.modifiedOn = modifiedOn;
        setVersion(version);
    }

    public BigDecimal getIdentifier() {
        return identifier;
    }

    /**
     * Identifiers are numbers; a key value of another type is converted from its text.
     */
    public void setIdentifier(Serializable identifier) {
        this.identifier = identifier == null || identifier instanceof BigDecimal ? (BigDecimal) identifier
                : new BigDecimal(identifier.toString());
    }

    /**
     * The key of this entity: its identifier, version and class; null while it has no identifier.
     */
    public EntityKey getEntityKey() {
        return identifier == null ? null : EntityKeyFactory.createEntityKey(identifier, getVersion(), getClass());
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public UserPrincipal getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserPrincipal createdBy) {
        this.createdBy = createdBy;
    }

    public UserPrincipal getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(UserPrincipal modifiedBy) {
        this.modifiedBy = modifiedBy;
    }
}
