package gov.va.med.esr.service;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.ServiceException;

/**
 * Provides an interface for services that manage scheduled tasks, such as a person's clocks.
 */
public interface ScheduledTaskService {

	/**
	 * Cancels the person's clock of the given type and group.
	 * @param person
	 * @param type
	 * @param group
	 * @throws ServiceException
	 */
	void cancelClock(Person person, Clock.Type type, Clock.Group group) throws ServiceException;
}
