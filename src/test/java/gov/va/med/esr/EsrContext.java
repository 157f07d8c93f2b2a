package gov.va.med.esr;

import gov.va.med.fw.service.config.SingletonApplicationContext;

/**
 * The application context as Main builds it, on an in-memory database shared by the tests.
 */
public final class EsrContext {

    static {
        System.setProperty("esr.jdbc.url", "jdbc:h2:mem:esr;MODE=Oracle;DB_CLOSE_DELAY=-1");
    }

    private EsrContext() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T bean(String name) {
        return (T) SingletonApplicationContext.getInstance().getSingletonBeanFactory().getBean(name);
    }
}
