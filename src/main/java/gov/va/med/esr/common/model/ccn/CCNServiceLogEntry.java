/*
 * A concrete CCN service log entry that adds three things to the base class: a computed full name,
 * a created-on date that falls back to the modified-on date, and an ordering by that date. The
 * constructors only pass through to the base class. clone copies a fixed set of properties onto
 * the copy.
 */
package gov.va.med.esr.common.model.ccn;

import gov.va.med.fw.model.EntityKey;
import lombok.SneakyThrows;

import java.util.Date;

public class CCNServiceLogEntry extends AbstractCCNServiceLogEntry implements
		Comparable<CCNServiceLogEntry> {
/*******************************************************************************
 * Static fields.
 ******************************************************************************/
	private static final long serialVersionUID = -4896735263502279991L;

/*******************************************************************************
 * Instance fields.
 ******************************************************************************/
	private String fullName;

/*******************************************************************************
 * Object methods.
 ******************************************************************************/
	@Override
	@SneakyThrows
	public Object clone() {
		// SneakyThrows lets a CloneNotSupportedException from super.clone escape without a throws
		// clause. The following setters copy names, identifier, person, transmission type and
		// transmission date; the copy shares the same Person and Date objects as the original.
		final CCNServiceLogEntry copy = (CCNServiceLogEntry) super.clone();
		copy.setFirstName(this.getFirstName());
		copy.setIdentifier(this.getIdentifier());
		copy.setLastName(this.getLastName());
		copy.setPerson(this.getPerson());
		copy.setTransmissionType(this.getTransmissionType());
		copy.setTransmissionDate(this.getTransmissionDate());
		
		return copy;
	}

/*******************************************************************************
 * Property methods.
 ******************************************************************************/
	
	public String getFullName() {
		// The fullName field is never read here; the name is rebuilt on every call. For example,
		// last L, first F, middle M gives "L, F M", and a null middle name gives "L, F". A null
		// last or first name is appended as the text "null".
		StringBuilder retStr = new StringBuilder();
		retStr.append(getLastName()).append(", ").append(getFirstName())
			  .append((getMiddleName() != null ? " " + getMiddleName() : ""));
		return retStr.toString();
	}
/*******************************************************************************
 * Constructors
 ******************************************************************************/
	public CCNServiceLogEntry() { super(); }

	public CCNServiceLogEntry(final EntityKey identifier) {
		super(identifier);
	}
	
	public CCNServiceLogEntry(CCNServiceData data) { super(data); }

	public CCNServiceLogEntry(
			final EntityKey identifier,
			final Date      createdOn,
			final Date      modifiedOn,
			final Integer   version) {
		super(identifier, createdOn, modifiedOn, version);
	}
	
	@Override
	public Date getCreatedOn() {
		Date retVal = super.getCreatedOn();
		// Entries built from CCNServiceData have their source creation time stored as modified-on.
		// This fallback lets them still report and compare by that time.
		if (retVal == null)
			retVal = this.getModifiedOn();
		
		return retVal;
	}
	
	@Override
	public int compareTo(final CCNServiceLogEntry other) {
		// A null other leaves the result at 1, so this entry sorts after the null.
		int           retVal = 1;
		
		if (other != null && other instanceof CCNServiceLogEntry) {
			final Date tDate = this.getCreatedOn();
			final Date comp  = other.getCreatedOn();
			
			// Sorts ascending by created-on date, with missing dates last. If this date is null
			// and the other is set, the result is 1; if this date is set and the other is null,
			// the result is -1; if both are null, the result is 0.
			retVal = tDate == null
				   ? (comp == null ? 0 : 1)
				   : (comp == null ? -1 : tDate.compareTo(comp));
		}
		
		return retVal;
	}
}
