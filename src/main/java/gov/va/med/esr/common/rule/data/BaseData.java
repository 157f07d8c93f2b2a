/*
 * Abstract holder for the state that rule processing reads and writes, built on
 * SimpleRuleDataAware. Its constructors fill the inherited incoming, result and pristine slots
 * from a Person, EGTSetting or SSASSNVerificationData. Subclasses then add their own fields. The
 * class adds flags for where the data came from and how it is being processed, plus the current
 * use case, sending facility, income year, fired clock type and clock day counts, all set through
 * plain setters. No getter or setter checks or derives anything, so every value is exactly what
 * the caller last stored.
 */
package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.batchprocess.SSASSNVerificationData;
import gov.va.med.esr.common.clock.Clock;
import gov.va.med.esr.common.model.ee.EGTSetting;
import gov.va.med.esr.common.model.lookup.VAFacility;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.service.EEResultInfo;
import gov.va.med.fw.rule.SimpleRuleDataAware;

public abstract class BaseData extends SimpleRuleDataAware
{
	private static final long serialVersionUID = -1370346746640850300L;
	/**
	 * Every boolean flag starts false and stays false until a caller sets it; the constructors
	 * never change any of them.
	 */
	private boolean isDataFromGUI = false;
	private boolean isDataFromMVI = false;
	private String useCaseName = null;
	private boolean isReviewOnly = false;
	private boolean isCleanup = false;
	private EEResultInfo eEResultInfo = null;
	private boolean z10Sent = false;
	private EGTSetting activeEGTSetting = null;
	private VAFacility sendingFacility;
	private String dfn;
	/**
	 * Null means no income year has been supplied; the getter returns the Integer unchanged, so
	 * readers must handle null before unboxing.
	 */
	private Integer incomeYearForCurrentTest = null;
	/**
	 * Stays null until setFiredClockType is called, so null here means no clock type has been
	 * recorded.
	 */
	private Clock.Type firedClockType = null;
	private boolean isVOAapplication = false;
	private boolean triggerMSDSBroker = false;
	private boolean fromAddNewPerson = false;
	/**
	 * Defaults of 365 and 326 days apply to every instance until a setter replaces them; the
	 * notification default is 39 days below the trigger default, and neither setter keeps that
	 * ordering.
	 */
	private long daysToTriggerClock = 365;
	private long daysToTriggerNotificationClock = 326;
	private boolean isFromDodPrimaryViewUpdate = false;
	private boolean adjustDate = false;

	/**
	 * Protected constructor
	 */
	protected BaseData(){
	}
	
	/**
	 * Protected constructor that takes three data elements
	 * 
	 * @param incoming
	 * @param result
	 * @param pristine
	 */
	protected BaseData(Person incoming, Person result, Person pristine) {

		// All three slots are filled through the inherited setters, so the parent class holds the
		// Person objects and this class keeps no copy.
		setIncomingData(incoming);
		setResultData(result);
		setPristineData(pristine);
	}
	
    /**
     * Protected constructor that takes two data elements
     * 
     * @param incoming
     * @param result
     */
    protected BaseData(Person incoming, Person result) {

        setIncomingData(incoming);
        setResultData(result);
		// Pristine is set to null on purpose, so this form carries incoming and result data but no
		// pristine snapshot.
		setPristineData(null);

    }

    /**
     * Protected constructor that takes one data element
     * 
     * @param incoming
     */
    protected BaseData(Person incoming) {

        setIncomingData(incoming);
        // Only the incoming slot gets a value; result and pristine are set to null, so later code
        // must not assume either is present.
        setResultData(null);
		setPristineData(null);
    }
    
    protected BaseData(EGTSetting incoming, EGTSetting result) {
		// Unlike the Person constructors, this one and the SSASSNVerificationData one never call
		// setPristineData, so the pristine slot keeps whatever the parent class starts with.
		setIncomingData(incoming);
		setResultData(result);
	}

	protected BaseData(SSASSNVerificationData incoming, SSASSNVerificationData result) {
		setIncomingData(incoming);
		setResultData(result);
	}

	public String getUseCaseName() {
		return useCaseName;
	}

	public void setUseCaseName(String useCaseName) {
		this.useCaseName = useCaseName;
	}

	public boolean isDataFromGUI() {
		return isDataFromGUI;
	}

	public void setDataFromGUI(boolean isDataFromGUI) {
		this.isDataFromGUI = isDataFromGUI;
	}

	public boolean isDataFromMVI() {
		return isDataFromMVI;
	}

	public void setDataFromMVI(boolean isDataFromMVI) {
		this.isDataFromMVI = isDataFromMVI;
	}

	public Clock.Type getFiredClockType() {
		return firedClockType;
	}

	public void setFiredClockType(Clock.Type firedClockType) {
		this.firedClockType = firedClockType;
	}
	
	public boolean isReviewOnly() {
		// A plain flag with no side effects; nothing in this class checks it against any other
		// field.
		return isReviewOnly;
	}

	public void setReviewOnly(boolean isReviewOnly) {
		this.isReviewOnly = isReviewOnly;
	}
	
	public EGTSetting getActiveEGTSetting() {
		return activeEGTSetting;
	}

	public void setActiveEGTSetting(EGTSetting activeEGTSetting) {
		this.activeEGTSetting = activeEGTSetting;
	}
	
	public VAFacility getSendingFacility() {
		return sendingFacility;
	}

	public void setSendingFacility(VAFacility sendingFacility) {
		this.sendingFacility = sendingFacility;
	}


	public String getDfn() {
		return dfn;
	}

	public void setDfn(String dfn) {
		this.dfn = dfn;
	}
	
	public Integer getIncomeYearForCurrentTest() {
		return incomeYearForCurrentTest;
	}

	public void setIncomeYearForCurrentTest(Integer incomeYearForCurrentTest) {
		this.incomeYearForCurrentTest = incomeYearForCurrentTest;
	}

	public boolean isZ10Sent() {
		return z10Sent;
	}

	public void setZ10Sent(boolean sent) {
		this.z10Sent = sent;
	}

	public boolean isCleanup() {
		return isCleanup;
	}

	/**
	 * Returns null until setEEResultInfo stores a value.
	 */
	public EEResultInfo getEEResultInfo() {
		return eEResultInfo;
	}

	public void setEEResultInfo(EEResultInfo resultInfo) {
		eEResultInfo = resultInfo;
	}

	public void setCleanup(boolean isCleanup) {
		this.isCleanup = isCleanup;
	}

	public boolean isVOAapplication() {
		return isVOAapplication;
	}

	public void setVOAapplication(boolean isVOAapplication) {
		this.isVOAapplication = isVOAapplication;
	}

	public boolean isTriggerMSDSBroker() {
		return triggerMSDSBroker;
	}

	public void setTriggerMSDSBroker(boolean b) {
		this.triggerMSDSBroker = b;
	}

	/**
	 * @return the fromAddNewPerson
	 */
	public boolean isFromAddNewPerson()
	{
		return fromAddNewPerson;
	}

	/**
	 * @param fromAddNewPerson the fromAddNewPerson to set
	 */
	public void setFromAddNewPerson(boolean fromAddNewPerson)
	{
		this.fromAddNewPerson = fromAddNewPerson;
	}

	/**
	 * @return the daysToTriggerClock
	 */
	public long getDaysToTriggerClock()
	{
		return daysToTriggerClock;
	}

	/**
	 * @param daysToTriggerClock the daysToTriggerClock to set
	 */
	public void setDaysToTriggerClock(long daysToTriggerClock)
	{
		this.daysToTriggerClock = daysToTriggerClock;
	}

	/**
	 * @return the daysToTriggerNotificationClock
	 */
	public long getDaysToTriggerNotificationClock()
	{
		return daysToTriggerNotificationClock;
	}

	/**
	 * @param daysToTriggerNotificationClock the daysToTriggerNotificationClock to set
	 */
	public void setDaysToTriggerNotificationClock(long daysToTriggerNotificationClock)
	{
		this.daysToTriggerNotificationClock = daysToTriggerNotificationClock;
	}

	/**
	 * @return the isFromDodPrimaryViewUpdate
	 */
	public boolean getFromDodPrimaryViewUpdate()
	{
		// The getter uses a get prefix, not is, so bean tools that look for
		// isFromDodPrimaryViewUpdate will not find it under that name.
		return isFromDodPrimaryViewUpdate;
	}

	/**
	 * @param isFromDodPrimaryViewUpdate the isFromDodPrimaryViewUpdate to set
	 */
	public void setFromDodPrimaryViewUpdate(boolean isFromDodPrimaryViewUpdate)
	{
		this.isFromDodPrimaryViewUpdate = isFromDodPrimaryViewUpdate;
	}

	/**
	 * @return the adjustEnrollEndDate
	 */
	public boolean getAdjustEnrollEndDate()
	{
		// The adjustDate field is exposed as the adjustEnrollEndDate property, so any name-based
		// access must use adjustEnrollEndDate, not adjustDate.
		return adjustDate;
	}

	/**
	 * @param date the adjustEnrollEndDate to set
	 */
	public void setAdjustEnrollEndDate(boolean date)
	{
		this.adjustDate = date;
	}
}
