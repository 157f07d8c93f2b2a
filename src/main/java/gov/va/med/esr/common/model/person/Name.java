/*
 * Holds a person's name as a type and five separate text parts, with no formatting or joining of
 * them.
 */
package gov.va.med.esr.common.model.person;

import gov.va.med.esr.common.model.lookup.NameType;
import gov.va.med.fw.model.AbstractEntity;

/**
 * A name of a person: its type (such as the legal name) and its parts.
 */
public class Name extends AbstractEntity {

	private static final long serialVersionUID = -1735542651337950187L;

	/**
	 * Tells which kind of name this is; nothing here checks it, so it may be null.
	 */
	private NameType type;
	private String prefix;
	private String givenName;
	private String middleName;
	private String familyName;
	private String suffix;

	public NameType getType() {
		return type;
	}

	public void setType(NameType type) {
		this.type = type;
	}

	/**
	 * No setter is declared for the prefix in this class, unlike the other parts.
	 */
	public String getPrefix() {
		return prefix;
	}

	public String getGivenName() {
		return givenName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public void setFamilyName(String familyName) {
		this.familyName = familyName;
	}

	/**
	 * Each part is stored exactly as set, so empty or null parts are kept unchanged.
	 */
	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
