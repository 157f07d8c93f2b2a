package gov.va.med.esr;

import gov.va.med.fw.batchprocess.AbstractDataProcess;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.service.config.SingletonApplicationContext;

import java.util.Arrays;

import org.quartz.Scheduler;

/**
 * Starts the program: loads the application context, runs the batch process bean named by the
 * first argument on the calling thread with the remaining arguments, and prints its statistics and
 * exception data. One argument word reaches the process as a String, several as a String[], none
 * as null. The name of the Quartz scheduler bean, {@code scheduler}, starts the scheduler instead,
 * which fires every due clock trigger until the program is stopped.
 */
public class Main {

    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("Usage: java -jar esr.jar <processName> [args...]");
            System.exit(2);
        }
        Object arguments = args.length == 1 ? null
                : args.length == 2 ? (Object) args[1] : Arrays.copyOfRange(args, 1, args.length);
        SingletonApplicationContext context = SingletonApplicationContext.getInstance();
        int status = 0;
        try {
            Object bean = context.getSingletonBeanFactory().getBean(args[0]);
            if (bean instanceof Scheduler) {
                context.getApplicationContext().registerShutdownHook();
                ((Scheduler) bean).start();
                Thread.currentThread().join();
            }
            AbstractDataProcess process = (AbstractDataProcess) bean;
            DataProcessExecutionContext result = process.execute(arguments);
            System.out.println(result.getProcessStatistics());
            for (Object exception : result.getExceptionData()) {
                System.out.println("Exception: " + exception);
            }
        } catch (Exception e) {
            System.out.println("Process " + args[0] + " failed: " + e);
            status = 1;
        } finally {
            context.getApplicationContext().close();
        }
        System.exit(status);
    }
}
