package gov.va.med.esr.common.persistent.demographic;

import gov.va.med.fw.persistent.DAOException;

import java.util.List;

/**
 * Data access to the categories of confidential addresses.
 */
public interface ConfidentialAddressCategoryTypeDAO {

	/**
	 * Finds all confidential address category types.
	 * @return {@link List} of ConfidentialAddressCategoryType
	 * @throws DAOException when the query fails
	 */
	public List getAllConfidentialAddressCategoryTypes() throws DAOException;
}
