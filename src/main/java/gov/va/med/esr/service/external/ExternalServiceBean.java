package gov.va.med.esr.service.external;

import gov.va.med.fw.service.config.SingletonApplicationContext;
import gov.va.med.fw.util.StringUtils;

import java.io.Serializable;

import javax.security.auth.login.LoginException;

import org.springframework.context.PayloadApplicationEvent;

/**
 * Base class of the session beans that serve external systems: logs the caller in, checks the
 * request and hands external events on to the internal processing.
 */
public abstract class ExternalServiceBean implements Serializable {

    private static final long serialVersionUID = -4668255916036128730L;

    private transient EEAdminService eeAdminService;

    /**
     * Logs the external caller in for the given event. This program runs without a login module
     * (no user is ever logged in), so there is nothing to check against.
     *
     * @param eventName what the caller asks for.
     * @throws LoginException if the caller cannot be logged in.
     */
    protected void processAuthenticate(String eventName) throws LoginException {
    }

    /**
     * Checks that a request names the account that makes it.
     *
     * @param accountName the calling account.
     * @param requestName the name of the request.
     * @throws LoginException if no account is named.
     */
    protected void processAuthorize(String accountName, String requestName) throws LoginException {
        if (StringUtils.isEmpty(accountName)) {
            throw new LoginException("No account named for request " + requestName);
        }
    }

    /**
     * Publishes an external event in the Spring context: the event's source is its name, its
     * payload the data.
     *
     * @param eventName the name of the event.
     * @param data what the event carries.
     */
    protected void publishExternalEventForInternalProcessing(String eventName, Serializable data) {
        SingletonApplicationContext.getInstance().getApplicationContext()
                .publishEvent(new PayloadApplicationEvent<Serializable>(eventName, data));
    }

    /**
     * @return the bean "eeAdminService" of the Spring context.
     */
    protected EEAdminService getEEAdminService() {
        if (eeAdminService == null) {
            eeAdminService = (EEAdminService) SingletonApplicationContext.getInstance().getSingletonBeanFactory()
                    .getBean("eeAdminService");
        }
        return eeAdminService;
    }
}
