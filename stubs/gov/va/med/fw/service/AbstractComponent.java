/*
 * Stand-in for the maker's framework class gov.va.med.fw.service.AbstractComponent, written from
 * its callers in this project: a Spring-aware base that gives every component a logger, its bean
 * name and access to the application context.
 */
package gov.va.med.fw.service;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Base class of services, DAOs and processes.
 */
public abstract class AbstractComponent implements ApplicationContextAware, InitializingBean, BeanNameAware {

    protected transient Log logger = LogFactory.getLog(getClass());

    private transient ApplicationContext applicationContext;

    private String beanName;

    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public String getBeanName() {
        return beanName;
    }

    /**
     * Looks up another component of the application context by its bean name.
     */
    public Object getComponent(String name) throws ServiceException {
        if (applicationContext == null) {
            throw new ServiceException("No application context to look up component " + name);
        }
        try {
            return applicationContext.getBean(name);
        } catch (BeansException e) {
            throw new ServiceException("Unable to find component " + name, e);
        }
    }

    public void afterPropertiesSet() throws Exception {
    }
}
