/*
 * Maps a domain Email onto a JSON body holding the email text, id, permission indicator and status
 * code, plus the inherited audit and date fields. The Email constructor copies the created,
 * modified and change dates through PersonBio.getISO8601DateString, the change-source and modifier
 * names when present, and the address text. It sets no txAuditId, so a caller must set one before
 * validate() or the first check fails. g_e_tEmail builds a sample whose fields hold their own
 * names as text.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.annotation.JsonIgnore;

import gov.va.med.esr.common.model.party.Email;

import org.apache.commons.lang.Validate;

public class EmailBio extends EffectiveDateBioBase {

		public EmailBio() {  }
		
		/**
		 * esEmail must be non-null. The id, permission indicator, status code and effective dates
		 * are not copied and stay null.
		 */
		public EmailBio(Email esEmail) {
				this.setCreateDate(PersonBio.getISO8601DateString(esEmail.getCreatedOn()));
				this.setUpdateDate(PersonBio.getISO8601DateString(esEmail.getModifiedOn()));
				if (esEmail.getSourceOfChange() != null) {
					this.setOriginatingSourceSystem(esEmail.getSourceOfChange().getName());
				}
				this.setSourceDate(PersonBio.getISO8601DateString(esEmail.getChangeDate()));
				// Like the change source, the modifier is optional and its field stays null
				// when the modifier is absent.
				if (esEmail.getModifiedBy() != null) {
					this.setSourceSystemUser(esEmail.getModifiedBy().getName());
				}
				this.setEmailAddressText(esEmail.getAddress());
		}
		
		/**
		 * Validate.notEmpty throws IllegalArgumentException for a null or empty string, and the
		 * audit id is checked before the address, so it is reported first when both are missing.
		 */
		public void validate() {
			Validate.notEmpty(getTxAuditId(), "TxAuditId is required.");
			Validate.notEmpty(getEmailAddressText(), "Email Address is required.");
		}
		
		protected String emailAddressText = null;
	    protected String emailId = null;
		protected String emailPermInd = null;
	    protected String emailStatusCode = null;
	    
	    public String getEmailAddressText() {
			return emailAddressText;
		}
		public void setEmailAddressText(String emailAddressText) {
			this.emailAddressText = emailAddressText;
		}
		public String getEmailId() {
			return emailId;
		}
		public void setEmailId(String emailId) {
			this.emailId = emailId;
		}
		public String getEmailPermInd() {
			return emailPermInd;
		}
		public void setEmailPermInd(String emailPermInd) {
			this.emailPermInd = emailPermInd;
		}
		public String getEmailStatusCode() {
			return emailStatusCode;
		}
		public void setEmailStatusCode(String emailStatusCode) {
			this.emailStatusCode = emailStatusCode;
		}
		
		//Samples
		@JsonIgnore
		public static EmailBio g_e_tEmail() {
			// Sets the four email fields, nine audit fields and three effective-date fields, each
			// to its own name as text.
			EmailBio email = new EmailBio();
			
			email.setEmailAddressText("emailAddressText");
		    email.setEmailId("emailId");
			email.setEmailPermInd("emailPermInd");
		    email.setEmailStatusCode("emailStatusCode");

		    email.setCreateDate("createDate");
		    email.setOriginatingSourceSystem("originatingSourceSystem");
		    email.setSourceDate("sourceDate");
		    email.setSourceSystem("sourceSystem");
		    email.setSourceSystemUser("sourceSystemUser");
		    email.setTxAuditId("txAuditId");
			email.setUpdateDate("updateDate");
		    email.setVersionHash("versionHash");
		    email.setVet360Id("vet360Id");

			email.setConfirmationDate("confirmationDate");
			email.setEffectiveEndDate("effectiveEndDate");
			email.setEffectiveStartDate("effectiveStartDate");

			return email;
		}

}
