package gov.va.med.esr.common.clock;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.context.ApplicationContext;

/**
 * The Quartz job of a person's clock. When the clock's trigger fires, it hands the clock's data to
 * the clock process bean that the job data names under CLOCK_PROCESS, with the trigger's
 * description as the subject.
 */
public class ClockJob implements Job {

	/**
	 * Job data key of the bean name of the clock process.
	 */
	public static final String CLOCK_PROCESS = "clockProcess";

	/**
	 * Scheduler context key of the Spring application context.
	 */
	public static final String APPLICATION_CONTEXT = "applicationContext";

	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap data = context.getMergedJobDataMap();
		try {
			ApplicationContext applicationContext = (ApplicationContext) context.getScheduler().getContext()
					.get(APPLICATION_CONTEXT);
			AbstractClockProcess process = (AbstractClockProcess) applicationContext.getBean(data.getString(CLOCK_PROCESS));
			process.execute(data, context.getTrigger().getDescription());
		} catch (Exception e) {
			throw new JobExecutionException("Clock " + context.getTrigger().getKey() + " failed", e);
		}
	}
}
