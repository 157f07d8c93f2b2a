package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.person.PreferredFacilityPerson;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.util.List;

/**
 * Data access to the persons and facilities of preferred facility processing.
 */
public interface PreferredFacilityDAO extends DAOOperations {

	/**
	 * Finds the preferred facility view of a person by VPID.
	 * @param vpid the person's VPID key
	 * @return {@link PreferredFacilityPerson}, or null
	 * @throws DAOException
	 */
	public PreferredFacilityPerson getPreferredFacilityPersonByVPID(VPIDEntityKey vpid) throws DAOException;

	/**
	 * Finds the VA facilities whose parent is one of the given facilities.
	 * @param parentIds ids of the parent facilities
	 * @return {@link List} of child facilities
	 * @throws DAOException
	 */
	public List getChildVaFacility(List parentIds) throws DAOException;
}
