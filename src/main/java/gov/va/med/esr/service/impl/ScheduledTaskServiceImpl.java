package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.ScheduledTaskService;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;

/**
 * Implementation of the ScheduledTaskService over the Quartz scheduler. A person's clock is the
 * trigger named by the person id followed by the clock type, in the clock's group.
 */
public class ScheduledTaskServiceImpl extends AbstractComponent implements ScheduledTaskService {

	private Scheduler scheduler;

	/**
	 * Removes the clock's trigger; a clock that is not running is left as it is.
	 */
	public void cancelClock(Person person, Clock.Type type, Clock.Group group) throws ServiceException {
		TriggerKey key = new TriggerKey(person.getIdentifier() + type.getName(), group.getName());
		try {
			if (scheduler.unscheduleJob(key) && logger.isInfoEnabled()) {
				logger.info("Cancelled clock " + key);
			}
		} catch (SchedulerException e) {
			throw new ServiceException("Unable to cancel clock " + key, e);
		}
	}

	public void setScheduler(Scheduler scheduler) {
		this.scheduler = scheduler;
	}
}
