package gov.va.med.esr.service;

import java.io.Serializable;

/**
 * Generates unique identifiers, such as message control ids and letter barcode numbers.
 */
public interface UniqueIdentifierGenerator {

	/**
	 * Returns a new identifier, different from every one returned before.
	 */
	Serializable generate();
}
