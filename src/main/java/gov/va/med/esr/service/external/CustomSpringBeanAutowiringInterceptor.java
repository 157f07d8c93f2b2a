package gov.va.med.esr.service.external;

import gov.va.med.fw.service.config.SingletonApplicationContext;

import javax.annotation.PostConstruct;
import javax.ejb.EJBException;
import javax.ejb.PostActivate;
import javax.interceptor.InvocationContext;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ReflectionUtils;

/**
 * EJB interceptor that fills the <code>@Autowired</code> fields of a session bean from the
 * program's Spring context when the container creates or activates the bean. A field whose type
 * has no single bean in the context is left as it is, for the bean to look it up by name later.
 */
public class CustomSpringBeanAutowiringInterceptor {

    @PostConstruct
    @PostActivate
    public void autowireBean(InvocationContext invocationContext) {
        final Object target = invocationContext.getTarget();
        final BeanFactory beanFactory = SingletonApplicationContext.getInstance().getSingletonBeanFactory();
        ReflectionUtils.doWithFields(target.getClass(), field -> {
            Object bean = beanFactory.getBeanProvider(field.getType()).getIfUnique();
            if (bean != null) {
                ReflectionUtils.makeAccessible(field);
                ReflectionUtils.setField(field, target, bean);
            }
        }, field -> field.isAnnotationPresent(Autowired.class));
        try {
            invocationContext.proceed();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }
}
