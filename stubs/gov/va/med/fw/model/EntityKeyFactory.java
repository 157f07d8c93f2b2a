/*
 * Stand-in for the maker's framework class gov.va.med.fw.model.EntityKeyFactory: makes entity keys
 * from an identifier, an optional version and the entity class.
 */
package gov.va.med.fw.model;

import java.io.Serializable;

public class EntityKeyFactory {

    public static EntityKey createEntityKey(Serializable keyValue, Class entityClass) {
        return createEntityKey(keyValue, null, entityClass);
    }

    public static EntityKey createEntityKey(Serializable keyValue, Serializable version, Class entityClass) {
        return new SimpleEntityKey(keyValue,
                version == null ? null : Integer.valueOf(version.toString()), entityClass);
    }

    /**
     * The plain key: value, version and class. Two keys are equal when value and class are.
     */
    public static class SimpleEntityKey implements EntityKey {

        private static final long serialVersionUID = 1L;

        private final Serializable keyValue;

        private final Integer version;

        private final Class entityClass;

        public SimpleEntityKey(Serializable keyValue, Integer version, Class entityClass) {
            this.keyValue = keyValue;
            this.version = version;
            this.entityClass = entityClass;
        }

        public Serializable getKeyValue() {
            return keyValue;
        }

        public String getKeyValueAsString() {
            return keyValue == null ? null : keyValue.toString();
        }

        public Integer getVersion() {
            return version;
        }

        public Class getEntityClass() {
            return entityClass;
        }

        public boolean equals(Object o) {
            if (!(o instanceof EntityKey)) {
                return false;
            }
            EntityKey other = (EntityKey) o;
            return String.valueOf(getKeyValueAsString()).equals(other.getKeyValueAsString())
                    && (entityClass == null ? other.getEntityClass() == null : entityClass.equals(other.getEntityClass()));
        }

        public int hashCode() {
            return String.valueOf(getKeyValueAsString()).hashCode();
        }

        public String toString() {
            return (entityClass == null ? "" : entityClass.getName()) + "[" + keyValue + "]";
        }
    }
}
