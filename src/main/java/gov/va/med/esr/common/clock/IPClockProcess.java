/*
 * Handles a fired IP clock. processClock logs the wake-up and turns the clock-type string back
 * into a Clock.Type constant through convertStrToClockType. It then passes the person id to one of
 * three CommsLogService operations, chosen by that type. Every branch calls getCommsLogService, so
 * the commsLogService property must be set before any clock is processed.
 */
package gov.va.med.esr.common.clock;

import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.PersonService;

import java.math.BigDecimal;

public class IPClockProcess extends AbstractClockProcess {
/*******************************************************************************
 * Abstract function overrides.
 ******************************************************************************/
	protected void processClock(
		final BigDecimal personId,
		final String clockType,
		final String subject) throws Exception {
		logger.info("The following clock woke up: " + clockType + " for person id: " + personId);
		Clock.Type firedClockType = convertStrToClockType(clockType);
		// IP_365 goes to closeApplicationProcess and IP_326 goes to
		// processReminderLettersforMPApplication. IP_4, IP_30 and every other mapped type fall
		// through to processPendingApplicationRequests. The incoming string must be one of the
		// four IP names: an unmapped name converts to null, and calling getName on it here then
		// throws.
		if (Clock.Type.IP_365_DAY_CLOCK.getName().equals(firedClockType.getName()))
			getCommsLogService().closeApplicationProcess(personId, firedClockType, subject);
		else if (Clock.Type.IP_326_DAY_CLOCK.getName().equals(firedClockType.getName()))
				getCommsLogService().processReminderLettersforMPApplication(personId);
		else
		getCommsLogService().processPendingApplicationRequests(personId,firedClockType,subject);
	}
	
	protected Clock.Type convertStrToClockType(final String type) {
		Clock.Type retVal = null;
		// Calling equals on the constant's name rather than on type means a null type throws
		// nothing here. It simply matches no branch, and the method returns null.
		if (Clock.Type.IP_4_DAY_CLOCK.getName().equals(type))
			retVal = Clock.Type.IP_4_DAY_CLOCK;
		else if (Clock.Type.IP_30_DAY_CLOCK.getName().equals(type))
			retVal = Clock.Type.IP_30_DAY_CLOCK;
		else if (Clock.Type.IP_365_DAY_CLOCK.getName().equals(type))
			retVal = Clock.Type.IP_365_DAY_CLOCK;
		else if (Clock.Type.IP_326_DAY_CLOCK.getName().equals(type))
			retVal = Clock.Type.IP_326_DAY_CLOCK;
		
		return retVal;
	}
	
/*******************************************************************************
 * Task methods.
 ******************************************************************************/
	private CommsLogService commsLogService;
	private PersonService   personService;

	/**
	 * @return the CommsLogService
	 */
	public CommsLogService getCommsLogService() {
		return commsLogService;
	}

	/**
	 * @param commsLogService the commsLogService to set
	 */
	public void setCommsLogService(CommsLogService commsLogService) {
		this.commsLogService = commsLogService;
	}

	public PersonService getPersonService() {
		return personService;
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}
	
	

}
