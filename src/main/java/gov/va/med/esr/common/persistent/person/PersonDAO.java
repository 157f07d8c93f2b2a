/*
 * Declares person persistence operations: paged searches, loading a person by VPID, translating
 * between VPID keys and person id keys singly or as bulk maps, fetching the PersonVPID record,
 * updating a person's VOA indicator, and inserting a person for a PersonEntityKey.
 */
package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonEntityKey;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.service.PersonSearchQueryInfo;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.persistent.MaxRecordsExceededException;
import gov.va.med.ps.model.PersonVPID;

import java.util.List;
import java.util.Map;

public interface PersonDAO extends DAOOperations {

	/**
	 * MaxRecordsExceededException is declared beside DAOException, so callers can tell an
	 * over-large result apart from a data failure.
	 */
	public List find(PersonSearchQueryInfo searchQueryInfo) 
		throws DAOException, MaxRecordsExceededException;
	
	public Person getSearchResultsByVPID(VPIDEntityKey vpidKey) 
		throws DAOException;
	
    public Person getByVPID(VPIDEntityKey vpidKey) 
        throws DAOException;
    
    public VPIDEntityKey getVPIDByPersonId(PersonIdEntityKey personIdEntityKey)
       throws DAOException;
    
    public PersonIdEntityKey getPersonIdByVPID(VPIDEntityKey vpid)
       throws DAOException;    
    
	public Map getIdsByVPIDs(List vpidKeyList)
		throws DAOException;
	
	public Map getVPIDsbyIds(List personIdKeyList)
		throws DAOException;
	    
	public PersonVPID getPersonVPIDByVpidValue(VPIDEntityKey vpid)
	   throws DAOException;
    
	public void updateVOAIndicator(Person person) throws DAOException; 
	
    public PersonEntityKey insertPerson(Person person)
       throws DAOException;
}
