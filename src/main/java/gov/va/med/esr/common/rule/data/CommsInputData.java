package gov.va.med.esr.common.rule.data;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HandBookMailQueue;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.rule.data.accessor.DemographicAccessor;
import gov.va.med.esr.common.rule.data.accessor.PropertyAccessor;
import gov.va.med.esr.service.IVMFinancialInfo;
import gov.va.med.esr.service.trigger.LetterTriggerEvent;

import java.util.List;

/**
 * Wrapper object passed to the Rules Engine
 * 
 */
public class CommsInputData extends BaseData implements DemographicAccessor{


	private static final long serialVersionUID = -8121128070232988245L;

	private CommsLogEntry commsLogEntry = null;

	/**
	 * Raw List with no element type, so nothing here limits what it holds. No constructor sets it;
	 * it stays null until setCommsLogEntries is called.
	 */
	private List commsLogEntries = null;
	
	private CommsLogEntry resultCommsLogEntry = null;
	
	private Address mailingAddress = null;
	
	private Address updatedMailingAddress = null;
	
	private boolean overrideRequest = false;
	
	/**
	 * No constructor sets this field. It stays null unless setPristineCommsLogEntry is called.
	 */
	private CommsLogEntry pristineCommsLogEntry = null;
	
	/**
	 * Not computed from mailingAddress and updatedMailingAddress. It changes only through
	 * setAddressChanged.
	 */
	private boolean addressChanged = false;
	
    /**
     * Holds a letter template type, not a number, despite the field name.
     */
    private ComLetterTemplateType formNumber = null;
    
    private String workflowCaseId = null;
    
    private LetterTriggerEvent.MailType mailType = null;
    
    private String subject = null;

    private String ruleContext = null;
    
    private HandBookMailQueue handbookMailQueue = null;

    private HandBookMailQueue resultHandbookMailQueue = null;
    
    /**
     * Defaults to false. Only the handbook constructor sets it to true.
     */
    private boolean isProcessingHandbook = false;

    private IVMFinancialInfo ivmFinancialInfo = null;
    
    private boolean shouldTriggerOthersIncludingPLC = false;
    
    /**
     * Defaults to false. No constructor sets it.
     */
    private boolean check30DayClock = false;
    
    private boolean triggerMPNotifications = false;
    
    /**
     * Constructor with the incoming and result comms log entries and the mailing addresses
     * 
     * @param person Person
     */
    public CommsInputData(
    		Person person, 
    		CommsLogEntry incomingCommsLogEntry, 
    		CommsLogEntry resultCommsLogEntry,
			Address mailingAddress,
			Address updatedMailingAddress) {
    	// The same Person is passed as incoming, result and pristine, so comparisons between them
    	// find no difference. What changes here is carried by the comms log entries and the
    	// addresses.
    	super(person, person, person);
    	setCommsLogEntry(incomingCommsLogEntry);
    	setResultCommsLogEntry(resultCommsLogEntry);
    	setMailingAddress(mailingAddress);
    	setUpdatedMailingAddress(updatedMailingAddress);
        
    }

    /**
     * Handbook variant. Despite their names, the two queue parameters are HandBookMailQueue
     * objects. They are stored in the handbook fields, and commsLogEntry and resultCommsLogEntry
     * stay null.
     */
    public CommsInputData(
    		Person person, 
    		HandBookMailQueue incomingCommsLogEntry, 
    		HandBookMailQueue resultCommsLogEntry,
			Address mailingAddress,
			Address updatedMailingAddress) {
    	super(person, person, person);
    	setHandbookMailQueue(incomingCommsLogEntry);
    	setResultHandbookMailQueue(resultCommsLogEntry);
    	setMailingAddress(mailingAddress);
    	setUpdatedMailingAddress(updatedMailingAddress);
    	// This is the only constructor that sets the handbook flag. Code can use the flag to
    	// choose between the handbook fields and the comms log entry fields.
    	this.setProcessingHandbook(true);
        
    }
    
    /**
     * Constructor with one data element and the mailing address.
     * 
     * @param incomingCommsLogEntry CommsLogEntry
     */
    public CommsInputData(Person person, CommsLogEntry incomingCommsLogEntry, Address mailingAddress) {
    	// The result entry and the updated address are left null here. Rules using this form must
    	// not expect them.
    	super(person, person, person);
    	setCommsLogEntry(incomingCommsLogEntry);
    	setMailingAddress(mailingAddress);
        
    }
    
    /**
     * Constructor with two data elements 
     * 
     * @param incoming Person
     * @param pristine Person
     */
    public CommsInputData(Person incoming, Person pristine) {

        // The incoming person doubles as the result, so changes made to the result also show up on
        // incoming. Only pristine is separate.
        super(incoming, incoming, pristine);
    }
    
    /**
     * Constructor with five data elements
     * 
     * @param person
     * @param formNumber
     * @param workflowCaseId
     * @param mailType
     * @param overrideRequest
     */

    public CommsInputData(Person person, ComLetterTemplateType formNumber, String workflowCaseId, LetterTriggerEvent.MailType mailType, Boolean overrideRequest) {
    	super(person, person, person);
    	
    	setFormNumber(formNumber);
    	setWorkflowCaseId(workflowCaseId);
    	setMailType(mailType);
    	// A null Boolean is treated as false. Unboxing it directly would throw a
    	// NullPointerException.
    	setOverrideRequest(overrideRequest != null ? overrideRequest.booleanValue() : false);

    }

	/**
	 * @return Returns the commsLogEntry.
	 */
	public CommsLogEntry getCommsLogEntry() {
		return commsLogEntry;
	}

	/**
	 * @param commsLogEntry The commsLogEntry to set.
	 */
	public void setCommsLogEntry(CommsLogEntry commsLogEntry) {
		this.commsLogEntry = commsLogEntry;
	}

	/**
	 * @return Returns the mailingAddress.
	 */
	public Address getMailingAddress() {
		return mailingAddress;
	}

	/**
	 * @param mailingAddress The mailingAddress to set.
	 */
	public void setMailingAddress(Address mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	/**
	 * @return Returns the overrideRequest.
	 */
	public boolean isOverrideRequest() {
		return overrideRequest;
	}

	/**
	 * @param overrideRequest The overrideRequest to set.
	 */
	public void setOverrideRequest(boolean overrideRequest) {
		this.overrideRequest = overrideRequest;
	}

	/**
	 * @return Returns the pristineCommsLogEntry.
	 */
	public CommsLogEntry getPristineCommsLogEntry() {
		return pristineCommsLogEntry;
	}

	/**
	 * @param pristineCommsLogEntry The pristineCommsLogEntry to set.
	 */
	public void setPristineCommsLogEntry(CommsLogEntry pristineCommsLogEntry) {
		this.pristineCommsLogEntry = pristineCommsLogEntry;
	}

	/**
	 * @return Returns the addressChanged.
	 */
	public boolean isAddressChanged() {
		return addressChanged;
	}

	/**
	 * @param addressChanged The addressChanged to set.
	 */
	public void setAddressChanged(boolean addressChanged) {
		this.addressChanged = addressChanged;
	}

	/**
	 * @return Returns the workflowCaseId.
	 */
	public String getWorkflowCaseId() {
		return workflowCaseId;
	}

	/**
	 * @param workflowCaseId The workflowCaseId to set.
	 */
	public void setWorkflowCaseId(String workflowCaseId) {
		this.workflowCaseId = workflowCaseId;
	}

	/**
	 * @return Returns the resultCommsLogEntry.
	 */
	public CommsLogEntry getResultCommsLogEntry() {
		return resultCommsLogEntry;
	}

	/**
	 * @param resultCommsLogEntry The resultCommsLogEntry to set.
	 */
	public void setResultCommsLogEntry(CommsLogEntry resultCommsLogEntry) {
		this.resultCommsLogEntry = resultCommsLogEntry;
	}

	/**
	 * @return Returns the commsLogEntries.
	 */
	public List getCommsLogEntries() {
		return commsLogEntries;
	}

	/**
	 * @param commsLogEntries The commsLogEntries to set.
	 */
	public void setCommsLogEntries(List commsLogEntries) {
		this.commsLogEntries = commsLogEntries;
	}

	/**
	 * @return Returns the mailType.
	 */
	public LetterTriggerEvent.MailType getMailType() {
		return mailType;
	}

	/**
	 * @param mailType The mailType to set.
	 */
	public void setMailType(LetterTriggerEvent.MailType mailType) {
		this.mailType = mailType;
	}

	/**
	 * @return Returns the updatedMailingAddress.
	 */
	public Address getUpdatedMailingAddress() {
		return updatedMailingAddress;
	}

	/**
	 * @param updatedMailingAddress The updatedMailingAddress to set.
	 */
	public void setUpdatedMailingAddress(Address updatedMailingAddress) {
		this.updatedMailingAddress = updatedMailingAddress;
	}

	/**
	 * @return Returns the formNumber.
	 */
	public ComLetterTemplateType getFormNumber() {
		return formNumber;
	}

	/**
	 * @param formNumber The formNumber to set.
	 */
	public void setFormNumber(ComLetterTemplateType formNumber) {
		this.formNumber = formNumber;
	}

	/**
	 * @return Returns the subject.
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject The subject to set.
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.esr.common.rule.data.accessor.DemographicAccessor#getAddress(gov.va.med.esr.common.rule.data.accessor.PropertyAccessor.DataType)
	 */
	@Override
	public Address getAddress(PropertyAccessor.DataType dataType)
	{
		// The dataType argument is ignored. This always returns the mailing address and never the
		// updated mailing address, even when one was supplied.
		return getMailingAddress();
	}

	public String getRuleContext()
	{
		return ruleContext;
	}

	public void setRuleContext(String ruleContext)
	{
		this.ruleContext = ruleContext;
	}

	public HandBookMailQueue getHandbookMailQueue()
	{
		return handbookMailQueue;
	}

	public void setHandbookMailQueue(HandBookMailQueue handbookMailQueue)
	{
		this.handbookMailQueue = handbookMailQueue;
	}

	public HandBookMailQueue getResultHandbookMailQueue()
	{
		return resultHandbookMailQueue;
	}

	public void setResultHandbookMailQueue(HandBookMailQueue resultHandbookMailQueue)
	{
		this.resultHandbookMailQueue = resultHandbookMailQueue;
	}

	public boolean isProcessingHandbook()
	{
		return isProcessingHandbook;
	}

	public void setProcessingHandbook(boolean isProcessingHandbook)
	{
		this.isProcessingHandbook = isProcessingHandbook;
	}

	/**
	 * @return the ivmFinancialInfo
	 */
	public IVMFinancialInfo getIvmFinancialInfo()
	{
		return ivmFinancialInfo;
	}

	/**
	 * @param ivmFinancialInfo the ivmFinancialInfo to set
	 */
	public void setIvmFinancialInfo(IVMFinancialInfo ivmFinancialInfo)
	{
		this.ivmFinancialInfo = ivmFinancialInfo;
	}

	/**
	 * @return the shouldTriggerOthersIncludingPLC
	 */
	public boolean isShouldTriggerOthersIncludingPLC()
	{
		return shouldTriggerOthersIncludingPLC;
	}

	/**
	 * @param shouldTriggerOthersIncludingPLC the shouldTriggerOthersIncludingPLC to set
	 */
	public void setShouldTriggerOthersIncludingPLC(boolean shouldTriggerOthersIncludingPLC)
	{
		this.shouldTriggerOthersIncludingPLC = shouldTriggerOthersIncludingPLC;
	}

	/**
	 * @return the check30DayClock
	 */
	public boolean isCheck30DayClock()
	{
		return check30DayClock;
	}

	/**
	 * @param check30DayClock the check30DayClock to set
	 */
	public void setCheck30DayClock(boolean check30DayClock)
	{
		this.check30DayClock = check30DayClock;
	}

	/**
	 * @return the triggerMPNotifications
	 */
	public boolean getTriggerMPNotifications()
	{
		return triggerMPNotifications;
	}

	/**
	 * @param triggerMPNotifications the triggerMPNotifications to set
	 */
	public void setTriggerMPNotifications(boolean triggerMPNotifications)
	{
		this.triggerMPNotifications = triggerMPNotifications;
	}
}
