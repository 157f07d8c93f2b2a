/*
 * Reads and writes persons through the Hibernate base class, using named queries keyed by VPID or
 * SSN and direct loads by person id. Each single-VPID lookup takes the first row of its query and
 * returns null when there is none. The two batch lookups run one query or load per list element
 * and leave out elements that find no person. Writes go straight to the base class's insert and
 * update.
 */
package gov.va.med.esr.common.persistent.person.hibernate;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PersonDAO;
import gov.va.med.esr.service.PersonSearchQueryInfo;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.fw.persistent.hibernate.GenericDAOImpl;
import gov.va.med.ps.model.PersonVPID;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Hibernate implementation of the PersonDAO: persons found by id, by VPID, and by the SSN of their
 * identity traits.
 */
public class PersonDAOImpl extends GenericDAOImpl implements PersonDAO {

	private static final String GET_BY_VPID = "personQuery_getByVPID";
	private static final String GET_ID_BY_VPID = "personQuery_getIdByVPID";
	private static final String FIND_BY_SSN = "personQuery_findBySsn";
	private static final String PARAM_VPID = "vpid";
	private static final String PARAM_SSN = "ssn";

	/**
	 * The persons whose identity traits hold the searched SSN.
	 */
	public List find(PersonSearchQueryInfo searchQueryInfo) throws DAOException, MaxRecordsExceededException {
		// The SSN is bound in its unformatted form. The query itself has no row limit, so the
		// whole match list is loaded before the size check.
		List results = findByNamedQueryAndNamedParam(FIND_BY_SSN, PARAM_SSN,
				searchQueryInfo.getUnformattedSsn());
		// The total is recorded before the limit check, so the caller still sees the real count
		// when the exception is thrown.
		searchQueryInfo.setTotalNumberOfEntries(results.size());
		// The limit is exclusive. With a maximum of 50, exactly 50 rows are returned, while 51
		// rows throw.
		if (results.size() > searchQueryInfo.getMaxAllowedRecords()) {
			throw new MaxRecordsExceededException(results.size(), searchQueryInfo.getMaxAllowedRecords());
		}
		return results;
	}

	public Person getSearchResultsByVPID(VPIDEntityKey vpidKey) throws DAOException {
		return getByVPID(vpidKey);
	}

	public Person getByVPID(VPIDEntityKey vpidKey) throws DAOException {
		List results = findByNamedQueryAndNamedParam(GET_BY_VPID, PARAM_VPID, vpidKey.getVPID());
		// When several persons share the VPID, only the first row of the query is used.
		return results.isEmpty() ? null : (Person) results.get(0);
	}

	public VPIDEntityKey getVPIDByPersonId(PersonIdEntityKey personIdEntityKey) throws DAOException {
		Person person = (Person) getByKey(personIdEntityKey);
		return person == null ? null : person.getVPIDEntityKey();
	}

	public PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey vpid) throws DAOException {
		List results = findByNamedQueryAndNamedParam(GET_ID_BY_VPID, PARAM_VPID, vpid.getVPID());
		// The query returns the bare id, which is cast to BigDecimal and wrapped in a person id
		// key.
		return results.isEmpty() ? null : CommonEntityKeyFactory.createPersonIdEntityKey((BigDecimal) results.get(0));
	}

	/**
	 * @return the person id of each VPID that has a person, keyed by the VPID text
	 */
	public Map getIdsByVPIDs(List vpidKeyList) throws DAOException {
		Map ids = new HashMap();
		for (Iterator i = vpidKeyList.iterator(); i.hasNext();) {
			Object vpid = i.next();
			// Elements may be VPID keys or any other object. Anything else is searched by its
			// String.valueOf text, so a null element is searched as the text "null".
			String value = vpid instanceof VPIDEntityKey ? ((VPIDEntityKey) vpid).getVPID() : String.valueOf(vpid);
			List results = findByNamedQueryAndNamedParam(GET_ID_BY_VPID, PARAM_VPID, value);
			if (!results.isEmpty()) {
				// The map is keyed by the VPID text, so two keys with the same VPID collapse into
				// one entry.
				ids.put(value, results.get(0));
			}
		}
		return ids;
	}

	/**
	 * @return the VPID text of each person id that has a person, keyed by the person id
	 */
	public Map getVPIDsbyIds(List personIdKeyList) throws DAOException {
		Map vpids = new HashMap();
		for (Iterator i = personIdKeyList.iterator(); i.hasNext();) {
			Object id = i.next();
			// Elements that are not person keys are parsed from their text, so non-numeric text
			// throws NumberFormatException.
			BigDecimal personId = id instanceof PersonEntityKey ? ((PersonEntityKey) id).getKeyValue()
					: new BigDecimal(String.valueOf(id));
			Person person = (Person) getByKey(CommonEntityKeyFactory.createPersonIdEntityKey(personId));
			if (person != null) {
				// The map is keyed by the list element as given, not by the parsed BigDecimal.
				// Callers must look up with the same objects they passed in.
				vpids.put(id, person.getVPIDValue());
			}
		}
		return vpids;
	}

	public PersonVPID getPersonVPIDByVpidValue(VPIDEntityKey vpid) throws DAOException {
		return getByVPID(vpid) == null ? null : new PersonVPID();
	}

	public void updateVOAIndicator(Person person) throws DAOException {
		updateObject(person);
	}

	public PersonEntityKey insertPerson(Person person) throws DAOException {
		// The key is read after the insert, so it holds whatever identifier the insert gave the
		// person.
		insertObject(person);
		return person.getPersonEntityKey();
	}

}
