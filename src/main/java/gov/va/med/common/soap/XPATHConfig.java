/*
 * Holds XPath settings per message version as two nested maps: outer key is a version string,
 * inner map is keyed by field name for expressions, or holds that version's namespace entries.
 * Both maps are injected through setters before any lookup.
 */
package gov.va.med.common.soap;

import java.util.Map;

public class XPATHConfig {
	
	/**
	 * Keyed by version. Each value is the inner map of namespace entries for that version.
	 */
	private Map<String, Map<String, String>> nameSpaceMapping;
	private Map<String, Map<String, String>> xpathExpressionMap;
			
	/**
	 * @return the nameSpaceMapping
	 */
	public Map<String, Map<String, String>> getNameSpaceMapping() {
		return nameSpaceMapping;
	}
	/**
	 * @param nameSpaceMapping the nameSpaceMapping to set
	 */
	public void setNameSpaceMapping(Map<String, Map<String, String>> nameSpaceMapping) {
		this.nameSpaceMapping = nameSpaceMapping;
	}
	/**
	 * @return the xpathExpressionMap
	 */
	public Map<String, Map<String, String>> getXpathExpressionMap() {
		return xpathExpressionMap;
	}
	/**
	 * @param xpathExpressionMap the xpathExpressionMap to set
	 */
	public void setXpathExpressionMap(Map<String, Map<String, String>> xpathExpressionMap) {
		this.xpathExpressionMap = xpathExpressionMap;
	}	
	
	/**
	 * The version must be a key of xpathExpressionMap. Otherwise the outer get returns null and
	 * the chained get throws NullPointerException. An unknown field name just yields null.
	 */
	public String getXpathExpression(String version, String fieldName) {
		return xpathExpressionMap.get(version).get(fieldName);
	}
	
	/**
	 * Returns null for a version with no entry.
	 */
	public Map<String, String> getNameSpaceMappingByVersion(String version) {
		return getNameSpaceMapping().get(version);
	}
}
