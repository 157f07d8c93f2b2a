package gov.va.med.esr.common.rule;

import gov.va.med.esr.common.infra.ImpreciseDate;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.rule.RuleException;

import java.util.Date;

/**
 *  Eligibility Verification PA Composites that are used by Eligibility Verification Rule Module
 * 
 */
public interface EligibilityVerificationInput extends BaseInput{

/**
 * getEligibilityVerificationSource()
 */
public String getEligibilityVerificationSource() throws RuleException;

/**
 * Get Eligibility Verification Source from SS Object.
 * @param currentPerson
 * @return
 * @throws RuleException
 */
public String getEligibilityVerificationSource(Person currentPerson) throws RuleException;

/**
 * setEligibilityVerificationSource(verificationSource)
 */
public void setEligibilityVerificationSource(String verificationSource) throws RuleException;

/**
 * getEligibilityStatusDate()
 */
public ImpreciseDate getEligibilityStatusDate();

/**
 * getEligibilityStatusDate() - Method used only in accepting events.
 * @return
 */
public ImpreciseDate getEligibilityStatusDate(Person currentPerson);

/**
 * setEligibilityStatusDate(statusDate)
 */
public void setEligibilityStatusDate(ImpreciseDate statusDate);

/**
 * setEligibilityStatusDate(statusDate)
 */
public void setEligibilityStatusDate(Date statusDate);

/**
 * getEligibilityStatus()
 */
public String getEligibilityStatus() throws RuleException;

/**
 * getEligibilityStatus(currentPerson)
 */
public String getEligibilityStatus(Person currentPerson) throws RuleException;

/**
 * setEligibilityStatus(status)
 */
public void setEligibilityStatus(String status) throws RuleException;

/**
 * getEligibilityVerificationMethod()
 */
public String getEligibilityVerificationMethod();

/**
 * Get Eligibility Verification Method on SS Object.
 * @param currentPerson
 * @return
 */
public String getEligibilityVerificationMethod(Person currentPerson);

/**
 * setEligibilityVerificationMethod(method)
 */
public void setEligibilityVerificationMethod(String method) throws RuleException;

/**
 * getQueryStatus()
 */
public String getQueryStatus();

/**
 * Get Query Status on SS Object.
 * @param currentPerson
 * @return
 */
public String getQueryStatus(Person currentPerson);

/**
 * setQueryStatus(status)
 */
public void setQueryStatus(String status) throws RuleException;

/**
 * setTriggeredEnrollmentProcess()
 * This field is not in maintenance mode.
 */
public void setTriggeredEnrollmentProcess(boolean status);

/**
 * getTriggerEnrollmentProcess()
 * This field is not in maintenance mode.
 */
public boolean getTriggerEnrollmentProcess();

/**
 * hasQualifyingMse()
 */
public boolean hasQualifyingMse();

/**
 * getMsdsMessageDate()
 */
public ImpreciseDate getMsdsMessageDate();

/**
 * getAACEntitlementCode()
 */
public String getAACEntitlementCode();

/**
 * getMessageType()
 */
public String getMessageType();

/**
 * getUnsolicitedType()
 */
public String getUnsolicitedType();

/**
 * getSiteNumber()
 */
public String getSiteNumber() throws RuleException;

/**
 * setEligibilityVerificationFacility(siteNumber)
 */

public void setEligibilityVerificationFacility(String siteNumber) throws RuleException;

/**
 * acceptSiteEligibilityData(cPerson, nPerson)
 */
public void acceptSiteEligibilityData(Person cPerson, Person nPerson) throws RuleException;

/**
 * acceptEligibilityVerificationData(cPerson, nPerson)
 */
public void acceptEligibilityVerificationData(Person cPerson, Person nPerson) throws RuleException;

/**
 * getEligibilityStatusPendVerfiReason(currentPerson)
 */
public String getEligibilityStatusPendVerfiReason(Person currentPerson) throws RuleException;


/**
 * getEligibilityStatusPendVerfiReason()
 */
public String getEligibilityStatusPendVerfiReason() throws RuleException;

/**
 * setEligibilityVerificationPendReason(reason)
 */
public void setEligibilityVerificationPendReason(String reason) throws RuleException;
}
