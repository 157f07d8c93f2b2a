/*
 * Stand-in for the maker's framework class gov.va.med.fw.security.SecurityContextHelper, written
 * from its callers: tells who the logged-in user is.
 */
package gov.va.med.fw.security;

/**
 * Access to the user of the current request.
 */
public final class SecurityContextHelper {

    private SecurityContextHelper() {
    }

    /**
     * The logged-in user; null here, since this program runs without a login (callers treat
     * null as "no user").
     */
    public static UserPrincipal getCurrentUser() {
        return null;
    }
}
