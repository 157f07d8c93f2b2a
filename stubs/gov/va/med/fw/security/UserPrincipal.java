/*
 * Stand-in for the maker's framework interface gov.va.med.fw.security.UserPrincipal: the user on
 * whose behalf the program acts.
 */
package gov.va.med.fw.security;

import java.security.Principal;

public interface UserPrincipal extends Principal {
}
