package gov.va.med.esr.common.model.person.id;

import gov.va.med.fw.model.EntityKey;

import java.math.BigDecimal;

/**
 * The key of a person: the person identifier, a BigDecimal.
 */
public interface PersonEntityKey extends EntityKey {

	/**
	 * @return the person identifier
	 */
	BigDecimal getKeyValue();
}
