/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.config.SingletonApplicationContext:
 * holds the one Spring application context of the program, loaded on first use from the
 * classpath file applicationContext.xml.
 */
package gov.va.med.fw.service.config;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SingletonApplicationContext {

    public static final String DEFAULT_CONTEXT_FILE = "applicationContext.xml";

    private static SingletonApplicationContext instance;

    private final ConfigurableApplicationContext applicationContext;

    private SingletonApplicationContext(ConfigurableApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized SingletonApplicationContext getInstance() {
        if (instance == null) {
            instance = new SingletonApplicationContext(new ClassPathXmlApplicationContext(DEFAULT_CONTEXT_FILE));
        }
        return instance;
    }

    public BeanFactory getSingletonBeanFactory() {
        return applicationContext;
    }

    public ConfigurableApplicationContext getApplicationContext() {
        return applicationContext;
    }
}
