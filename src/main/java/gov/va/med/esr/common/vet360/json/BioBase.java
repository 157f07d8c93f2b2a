/*
 * Holds the audit and source fields of a JSON body: create, update and source dates as strings,
 * source system names, audit id, version hash and vet360 id. The fields are public and also have
 * getters and setters. Two helpers parse the stored date strings through PersonBio.getAsDate, and
 * isBioUpdateDateNewer uses the parsed update date to decide whether this body is at least as new
 * as a given date.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

public class BioBase {

		public BioBase() { }

	 	public String createDate = null;
	    public String updateDate = null;
	    public String sourceSystem = null;
	    public String originatingSourceSystem = null;
	    public String sourceSystemUser = null;
		public String sourceDate = null;
	    public String txAuditId = null;
	    public String versionHash = null;
	    public String vet360Id = null;

	    public String getCreateDate() {
			return this.createDate;
		}
	    
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		
		public String getOriginatingSourceSystem() {
			return this.originatingSourceSystem;
		}
		
		public void setOriginatingSourceSystem(String originatingSourceSystem) {
			this.originatingSourceSystem = originatingSourceSystem;
		}
		
		public String getSourceDate() {
			return this.sourceDate;
		}

		public void setSourceDate(String sourceDate) {
			this.sourceDate = sourceDate;
		}
		
		public String getSourceSystem() {
			return sourceSystem;
		}

		public void setSourceSystem(String sourceSystem) {
			this.sourceSystem = sourceSystem;
		}

		public String getSourceSystemUser() {
			return this.sourceSystemUser;
		}

		public void setSourceSystemUser(String sourceSystemUser) {
			this.sourceSystemUser = sourceSystemUser;
		}
		
		public String getTxAuditId() {
			return this.txAuditId;
		}

		public void setTxAuditId(String txAuditId) {
			this.txAuditId = txAuditId;
		}
		
		public String getUpdateDate() {
			return updateDate;
		}

		public void setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
		}

		/**
		 * JsonIgnore keeps the derived Date getters out of the JSON alongside the string fields.
		 */
		@JsonIgnore
		public Date getUpdateDateAsDate() {
			return PersonBio.getAsDate(this.updateDate);
		}
		
		@JsonIgnore
		public Date getSourceDateAsDate() {
			return PersonBio.getAsDate(this.sourceDate);
		}
		
		/**
		 * Returns true unless both dates are present and the argument is strictly later than this
		 * body's update date. For example, with a stored 10:00, an argument of 09:00 or 10:00
		 * gives true and 11:00 gives false. A null argument or an unparsed update date also gives
		 * true.
		 */
		@JsonIgnore
		public boolean isBioUpdateDateNewer(Date date) {
			Date myDate = this.getUpdateDateAsDate();
			if (date == null || myDate == null || date.compareTo(myDate) <= 0) {
				return true;
			}
			return false;
		}

		public String getVersionHash() {
			return versionHash;
		}

		public void setVersionHash(String versionHash) {
			this.versionHash = versionHash;
		}
		
		public String getVet360Id() {
			return vet360Id;
		}

		public void setVet360Id(String vet360Id) {
			this.vet360Id = vet360Id;
		}

}
