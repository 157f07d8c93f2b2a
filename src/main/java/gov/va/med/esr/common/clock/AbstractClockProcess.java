package gov.va.med.esr.common.clock;

import gov.va.med.fw.service.AbstractComponent;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Base of the processes that handle a fired clock. The scheduler hands over the job data of the
 * clock, keyed by the names of Clock.Data, and the subject of the clock; a subclass handles the
 * clock in processClock.
 */
public abstract class AbstractClockProcess extends AbstractComponent {

	/**
	 * Handles a fired clock.
	 * 
	 * @param jobData the clock's data: the person id under Clock.Data.PERSON_ID and the clock type
	 *            name under Clock.Data.CLOCK_TYPE
	 * @param subject the subject of the clock
	 * @throws Exception
	 */
	public void execute(Map jobData, String subject) throws Exception {
		Object personId = jobData.get(Clock.Data.PERSON_ID.getName());
		processClock(personId == null ? null : new BigDecimal(personId.toString()),
				(String) jobData.get(Clock.Data.CLOCK_TYPE.getName()), subject);
	}

	/**
	 * Handles the clock of the given type fired for the given person.
	 */
	protected abstract void processClock(BigDecimal personId, String clockType, String subject)
			throws Exception;
}
