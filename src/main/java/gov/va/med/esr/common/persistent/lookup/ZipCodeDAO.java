package gov.va.med.esr.common.persistent.lookup;

import gov.va.med.esr.common.model.lookup.ZipCode;
import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Data access to zip codes, beside the generic lookup access.
 */
public interface ZipCodeDAO extends LookupsDAO {

	/**
	 * Finds a zip code by a partial code.
	 * @param code the start of a zip code
	 * @return {@link ZipCode}, or null
	 * @throws DAOException when the query fails
	 */
	public ZipCode getPartialZipCodeByCode(String code) throws DAOException;

	/**
	 * Finds the zip codes of a city in a state.
	 * @param cityName the city name
	 * @param stateCode the state code
	 * @return {@link List} of {@link ZipCode}
	 * @throws DAOException when the query fails
	 */
	public List getPartialZipCodeByCityState(String cityName, String stateCode) throws DAOException;

	/**
	 * Finds the zip codes of a city.
	 * @param cityName the city name
	 * @return {@link List} of {@link ZipCode}
	 * @throws DAOException when the query fails
	 */
	public List getPartialZipCodeByCity(String cityName) throws DAOException;
}
