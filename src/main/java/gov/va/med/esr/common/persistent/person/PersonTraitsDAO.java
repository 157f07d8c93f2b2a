/*
 * Declares two trait lookups: a person's traits by VPID string, and the EDIPI for a person id.
 */
package gov.va.med.esr.common.persistent.person;

import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;

import java.math.BigDecimal;

public interface PersonTraitsDAO extends DAOOperations {
    public PersonTraits getPersonTraitsByVPID(String vpid) 
    throws DAOException;
    public String findEDIPIByPersonId(BigDecimal personId) throws DAOException;
}
