package gov.va.med.esr.common.persistent.lookup;

import gov.va.med.fw.model.lookup.AbstractLookup;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Data access to lookups: all of a type, or one by its code, description or name.
 */
public interface LookupsDAO {

	/**
	 * Finds all lookups of a type.
	 * @param lookupClass the lookup type
	 * @return {@link List} of the lookups
	 * @throws DAOException when the query fails
	 */
	public List findAll(Class lookupClass) throws DAOException;

	/**
	 * Finds the lookup of a type by its code.
	 * @param lookupClass the lookup type
	 * @param code the code
	 * @return the lookup, or null
	 * @throws DAOException when the query fails
	 */
	public AbstractLookup getByCode(Class lookupClass, String code) throws DAOException;

	/**
	 * Finds the one lookup of a type with the given description.
	 * @param lookupClass the lookup type
	 * @param description the description
	 * @return the lookup, or null when none or several match
	 * @throws DAOException when the query fails
	 */
	public AbstractLookup getByDescription(Class lookupClass, String description) throws DAOException;

	/**
	 * Finds the one lookup of a type with the given name.
	 * @param lookupClass the lookup type
	 * @param name the name
	 * @return the lookup, or null when none or several match
	 * @throws DAOException when the query fails
	 */
	public AbstractLookup getByName(Class lookupClass, String name) throws DAOException;
}
