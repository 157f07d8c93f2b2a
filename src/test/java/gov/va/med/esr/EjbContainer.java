package gov.va.med.esr;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.PostConstruct;
import javax.interceptor.InvocationContext;
import javax.interceptor.Interceptors;

/**
 * The part of the EJB container that the session beans rely on: it creates a bean and runs the
 * PostConstruct methods of its interceptors on it.
 */
public final class EjbContainer {

    private EjbContainer() {
    }

    public static <T> T create(Class<T> beanClass) throws Exception {
        T bean = beanClass.getDeclaredConstructor().newInstance();
        InvocationContext context = (InvocationContext) Proxy.newProxyInstance(beanClass.getClassLoader(),
                new Class[] { InvocationContext.class },
                (proxy, method, args) -> "getTarget".equals(method.getName()) ? bean : null);
        for (Class interceptor : beanClass.getAnnotation(Interceptors.class).value()) {
            Object instance = interceptor.getDeclaredConstructor().newInstance();
            for (Method method : interceptor.getMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    method.invoke(instance, context);
                }
            }
        }
        return bean;
    }
}
