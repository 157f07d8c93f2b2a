/*
 * Stand-in for the maker's framework class gov.va.med.fw.util.StringUtils: the string helpers of
 * Commons Lang under the framework's name.
 */
package gov.va.med.fw.util;

public class StringUtils extends org.apache.commons.lang.StringUtils {
}
