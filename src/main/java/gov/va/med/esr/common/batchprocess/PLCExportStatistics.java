/*
 * Accumulates statistics for one export run of letters, grouped into three sets (pending, closed
 * and notify), each holding a per-form count table, a per-reason-per-form reject table and five
 * int counters. A caller fetches one group's table through its getter and passes it to
 * addToCountPerFormTable or updateRejectPerReasonPerformTable, so the same generic methods serve
 * every group. At the end of the run the same tables are passed to getCountPerFormTableText and
 * getRejectPerReasonPerFormText to build report text. Start and end times and file names are
 * stored only for the caller to read back.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.comms.AacLetterRequest;
import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.HecRejectReason;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.fw.model.AbstractKeyedEntity;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

public class PLCExportStatistics extends AbstractKeyedEntity{

// ---------------------------- Member Fields -------------------------------
	private static final long serialVersionUID = 5284593107794163278L;

	/**
	 * Serves as both the output line separator and the regex that
	 * updateRejectPerReasonPerformTable splits error text on, so changing it changes both.
	 */
	public static String LINE_BREAK = "\n";
	
	private static String APPEND_TEXT = " to be send to AAC = ";
	private static String CMS_APPEND_TEXT = " to be send to CMS = ";
	private static String PLC_APPEND_TEXT = " to be send to PRINT VENDOR = ";

	private static String APPEND_HB_TEXT = " to be send to HANDBOOK CMS = ";

	/**
	 * Maps a form number String to an Integer count of letters seen for that form.
	 */
	private Hashtable countPerFormTablePending = new Hashtable();
	/**
	 * Maps a reason String to a nested Hashtable from form number String to Integer count.
	 */
	private Hashtable rejectPerReasonPerformTablePending = new Hashtable();
	private Hashtable countPerFormTableClosed = new Hashtable();
	private Hashtable rejectPerReasonPerformTableClosed = new Hashtable();
	
	private Hashtable countPerFormTableNotify = new Hashtable();
	private Hashtable rejectPerReasonPerformTableNotify = new Hashtable();
	
	private String fileName = null;
	private String originalFileName = null;

	private Date startTime;
	private Date endTime;

	/**
	 * Only the sent and exception counters have increment methods in this class; the rejected,
	 * cancelled and remailed counters change only through their setters.
	 */
	private int numberSentPending; //Forms 650/651
	private int numberRejectedPending; 
	private int numberCancelledPending;
	private int numberRemailedPending; //Forms 650/651
	private  int numberWithExceptionPending;
	
	private int numberSentClosed; //Forms 652/652a
	private int numberRejectedClosed; 
	private int numberCancelledClosed;
	private int numberRemailedClosed;  //Forms 652/652a
	private int numberWithExceptionClosed;

	private int numberSentNotify; //Forms 653/654
	private int numberRejectedNotify; 
	private int numberCancelledNotify;
	private int numberRemailedNotify;  //Forms 653/654
	private int numberWithExceptionNotify;
	
	public PLCExportStatistics() {}
	
	/**
	 * The lock is this instance, not the passed table, so the read-then-put stays atomic only
	 * while all writers use this instance's synchronized methods. A missing key starts at 1, and
	 * an existing count of 2 becomes 3. A null formNumber makes Hashtable throw
	 * NullPointerException.
	 */
	public synchronized void addToCountPerFormTable(Hashtable countPerFormTable, String formNumber){
		if(countPerFormTable.get(formNumber)==null){
			countPerFormTable.put(formNumber, new Integer(1));
		}else{ //increment count
			countPerFormTable.put(formNumber, new Integer(((Integer) countPerFormTable.get(formNumber)).intValue() + 1) );
		}
	}
	
	/**
	 * A null entry is ignored, and the key comes from the entry's comms template form number. This
	 * overload is not synchronized, unlike the String overload.
	 */
	public void addToCountPerFormTable(Hashtable countPerFormTable, AacLetterRequest entry){
		if(entry==null)return;
		String formNumber = entry.getCommsTemplateFormNumber();
		if(countPerFormTable.get(formNumber)==null){
			countPerFormTable.put(formNumber, new Integer(1));
		}else{ //increment count
			countPerFormTable.put(formNumber, new Integer(((Integer) countPerFormTable.get(formNumber)).intValue() + 1) );
		}
	}
	
	
	/**
	 * Emits one line per form as "key + text + count", with the PRINT VENDOR text for the 650/651,
	 * 652/652a and 653/654 template codes and the AAC text for any other key. For example, a key
	 * matching the 651 code with count 3 gives "<key> to be send to PRINT VENDOR = 3". Line order
	 * follows Hashtable enumeration, not insertion order. A null or empty table yields "".
	 */
	public String getCountPerFormTableText( Hashtable countPerFormTable){
		if(countPerFormTable==null || countPerFormTable.size()==0)return "";
		StringBuffer txt = new StringBuffer();
		Enumeration keys = countPerFormTable.keys();
		Object key;
		while (keys.hasMoreElements()) {
			key = keys.nextElement();
			
			// letters handled by the print vendor; everything else goes to AAC
			if(isPendingLetter((String)key) || isClosedApplLetter((String)key) || isNotificationlLetter((String)key)){
				txt.append(key).append(PLC_APPEND_TEXT).append(countPerFormTable.get(key)).append(LINE_BREAK);
			}else
				txt.append(key).append(APPEND_TEXT).append(countPerFormTable.get(key)).append(LINE_BREAK);
			
		}
		return txt.toString();
	}
	
	/**
	 * Each line of errorText counts as a separate reason, and each reason's count for formNumber
	 * is raised by one. For "A\nB" on form F, the table becomes A:{F:1}, B:{F:1}, and a second
	 * identical call makes both 2. A reason repeated within one text is counted twice. Because
	 * String.split drops trailing empty strings, "A\n" yields only A, but "A\n\nB" also records an
	 * empty-string reason.
	 */
	public synchronized void updateRejectPerReasonPerformTable(Hashtable rejectPerReasonPerformTable, String errorText, String formNumber){
		if(errorText==null  || errorText.length()==0) return;
		String [] errorReasons = errorText.split(LINE_BREAK);

		String reason = null;
		Hashtable formTab = null;
		for(int i=0;i<errorReasons.length;i++){
			reason = errorReasons[i];
			
			if(rejectPerReasonPerformTable.get(reason)==null){
				formTab = new Hashtable();
				formTab.put(formNumber, new Integer(1));
				rejectPerReasonPerformTable.put(reason, formTab);
			}else{
				formTab = (Hashtable) rejectPerReasonPerformTable.get(reason);
				if(formTab.get(formNumber)==null){
					formTab.put(formNumber, new Integer(1));
				}else{ //increment
					formTab.put(formNumber, new Integer(((Integer) formTab.get(formNumber)).intValue() + 1) );
				}
			}
		}
	}

	/**
	 * Returns without change if the entry is null or has no HEC rejection reasons. Otherwise it
	 * uses each reason's description as the key and the entry's form number as the inner key. This
	 * overload is not synchronized, and a null description or form number makes Hashtable throw
	 * NullPointerException.
	 */
	public void updateRejectPerReasonPerformTable(Hashtable rejectPerReasonPerformTable, CommsLogEntry entry){
		if(entry==null)return;
		if(entry.getHecRejectionReasons()==null || entry.getHecRejectionReasons().size()==0) return;
		
		String reasonDesc = null;
		String formNumber = entry.getFormNumber();
		Hashtable formTab = null;
		// Indexes the reason list with get(i) on every pass instead of caching it, so the list
		// must not change during the loop.
		for(int i=0;i<entry.getHecRejectionReasons().size();i++){
			reasonDesc = ((HecRejectReason)entry.getHecRejectionReasons().get(i)).getHecRejectReasonDescription();
			
			if(rejectPerReasonPerformTable.get(reasonDesc)==null){
				formTab = new Hashtable();
				formTab.put(formNumber, new Integer(1));
				rejectPerReasonPerformTable.put(reasonDesc, formTab);
			}else{
				formTab = (Hashtable) rejectPerReasonPerformTable.get(reasonDesc);
				if(formTab.get(formNumber)==null){
					formTab.put(formNumber, new Integer(1));
				}else{ //increment
					formTab.put(formNumber, new Integer(((Integer) formTab.get(formNumber)).intValue() + 1) );
				}
			}
		}
	}

	
	/**
	 * For each reason, writes a blank line, then "reason : ", then one "form = count" line per
	 * form. For example, {A:{F:2}} renders as "\nA : \nF = 2\n". Reason and form order follow
	 * Hashtable enumeration. A null or empty table yields "".
	 */
	public String getRejectPerReasonPerFormText(Hashtable rejectPerReasonPerformTable){
		if(rejectPerReasonPerformTable==null || rejectPerReasonPerformTable.size()==0)return "";
		
		StringBuffer txt = new StringBuffer();
		Enumeration reasonKeys = rejectPerReasonPerformTable.keys();
		String reasonDesc = null;
		Hashtable formTab = null;
		String formNumber = null;
		
		while (reasonKeys.hasMoreElements()) {
			reasonDesc = (String)reasonKeys.nextElement();
			
			txt.append(LINE_BREAK).append(reasonDesc).append(" : ").append(LINE_BREAK);
			
			formTab = (Hashtable) rejectPerReasonPerformTable.get(reasonDesc);
			
			Enumeration formKeys = formTab.keys();
			while (formKeys.hasMoreElements()) {
				formNumber = (String)formKeys.nextElement();
				txt.append(formNumber).append(" = ").append(((Integer) formTab.get(formNumber)).toString()).append(LINE_BREAK);
			}
		}
		return txt.toString();
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}	

	/**
	 * Synchronized so that concurrent workers sharing this statistics object do not lose
	 * increments.
	 */
	public synchronized void incrementNumberSentPending(){
		numberSentPending++;
	}

	public synchronized void incrementNumberSentClosed(){
		numberSentClosed++;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public synchronized void incrementNumberWithExceptionPending() {
		numberWithExceptionPending++;
	}
	
	public synchronized void incrementNumberWithExceptionClosed() {
		numberWithExceptionClosed++;
	}

	public String getOriginalFileName() {
		return originalFileName;
	}

	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}


	/**
	 * Compares case-insensitively against the template codes, and a null form makes
	 * equalsIgnoreCase throw. The isClosedApplLetter and isNotificationlLetter checks below follow
	 * the same pattern.
	 */
	private boolean isPendingLetter(String form){
		if(form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_650.getCode()) 
				|| form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_651.getCode())){
			return true;
		}else
			return false;		
	}

	private boolean isClosedApplLetter(String form){
		if(form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652.getCode()) 
				|| form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652A.getCode())){
			return true;
		}else
			return false;		
	}
	
	private boolean isNotificationlLetter(String form){
		if(form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_653.getCode()) 
				|| form.equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_654.getCode())){
			return true;
		}else
			return false;		
	}

	/**
	 * Returns the live table rather than a copy, so the caller's add and update calls change this
	 * object's statistics directly.
	 */
	public Hashtable getCountPerFormTablePending() {
		return countPerFormTablePending;
	}

	/**
	 * Replaces the whole table; anything already counted in the old table is no longer reachable
	 * from this object.
	 */
	public void setCountPerFormTablePending(Hashtable countPerFormTablePending) {
		this.countPerFormTablePending = countPerFormTablePending;
	}

	public Hashtable getRejectPerReasonPerformTablePending() {
		return rejectPerReasonPerformTablePending;
	}

	public void setRejectPerReasonPerformTablePending(
			Hashtable rejectPerReasonPerformTablePending) {
		this.rejectPerReasonPerformTablePending = rejectPerReasonPerformTablePending;
	}

	public Hashtable getCountPerFormTableClosed() {
		return countPerFormTableClosed;
	}

	public void setCountPerFormTableClosed(Hashtable countPerFormTableClosed) {
		this.countPerFormTableClosed = countPerFormTableClosed;
	}

	public Hashtable getRejectPerReasonPerformTableClosed() {
		return rejectPerReasonPerformTableClosed;
	}

	public void setRejectPerReasonPerformTableClosed(
			Hashtable rejectPerReasonPerformTableClosed) {
		this.rejectPerReasonPerformTableClosed = rejectPerReasonPerformTableClosed;
	}
	
	
	public int getNumberSentPending() {
		return numberSentPending;
	}

	/**
	 * The int setters overwrite the counter and do not add to it.
	 */
	public void setNumberSentPending(int numberSentPending) {
		this.numberSentPending = numberSentPending;
	}

	public int getNumberRejectedPending() {
		return numberRejectedPending;
	}

	public void setNumberRejectedPending(int numberRejectedPending) {
		this.numberRejectedPending = numberRejectedPending;
	}

	public int getNumberCancelledPending() {
		return numberCancelledPending;
	}

	public void setNumberCancelledPending(int numberCancelledPending) {
		this.numberCancelledPending = numberCancelledPending;
	}

	public int getNumberRemailedPending() {
		return numberRemailedPending;
	}

	public void setNumberRemailedPending(int numberRemailedPending) {
		this.numberRemailedPending = numberRemailedPending;
	}

	public int getNumberWithExceptionPending() {
		return numberWithExceptionPending;
	}

	public void setNumberWithExceptionPending(int numberWithExceptionPending) {
		this.numberWithExceptionPending = numberWithExceptionPending;
	}


	public int getNumberSentClosed() {
		return numberSentClosed;
	}

	public void setNumberSentClosed(int numberSentClosed) {
		this.numberSentClosed = numberSentClosed;
	}

	public int getNumberRejectedClosed() {
		return numberRejectedClosed;
	}

	public void setNumberRejectedClosed(int numberRejectedClosed) {
		this.numberRejectedClosed = numberRejectedClosed;
	}

	public int getNumberCancelledClosed() {
		return numberCancelledClosed;
	}

	public void setNumberCancelledClosed(int numberCancelledClosed) {
		this.numberCancelledClosed = numberCancelledClosed;
	}

	public int getNumberRemailedClosed() {
		return numberRemailedClosed;
	}

	public void setNumberRemailedClosed(int numberRemailedClosed) {
		this.numberRemailedClosed = numberRemailedClosed;
	}

	public int getNumberWithExceptionClosed() {
		return numberWithExceptionClosed;
	}

	public void setNumberWithExceptionClosed(int numberWithExceptionClosed) {
		this.numberWithExceptionClosed = numberWithExceptionClosed;
	}

	/**
	 * The notify group is filled through the same generic add and update methods as the pending
	 * and closed groups, using the table returned here.
	 */
	public Hashtable getCountPerFormTableNotify() {
		return countPerFormTableNotify;
	}

	public void setCountPerFormTableNotify(Hashtable countPerFormTableNotify) {
		this.countPerFormTableNotify = countPerFormTableNotify;
	}

	public Hashtable getRejectPerReasonPerformTableNotify() {
		return rejectPerReasonPerformTableNotify;
	}

	public void setRejectPerReasonPerformTableNotify(
			Hashtable rejectPerReasonPerformTableNotify) {
		this.rejectPerReasonPerformTableNotify = rejectPerReasonPerformTableNotify;
	}

	/**
	 * The notify counters have no increment methods in this class, so their values change only
	 * through these setters.
	 */
	public int getNumberSentNotify() {
		return numberSentNotify;
	}

	public void setNumberSentNotify(int numberSentNotify) {
		this.numberSentNotify = numberSentNotify;
	}

	public int getNumberRejectedNotify() {
		return numberRejectedNotify;
	}

	public void setNumberRejectedNotify(int numberRejectedNotify) {
		this.numberRejectedNotify = numberRejectedNotify;
	}

	public int getNumberCancelledNotify() {
		return numberCancelledNotify;
	}

	public void setNumberCancelledNotify(int numberCancelledNotify) {
		this.numberCancelledNotify = numberCancelledNotify;
	}

	public int getNumberRemailedNotify() {
		return numberRemailedNotify;
	}

	public void setNumberRemailedNotify(int numberRemailedNotify) {
		this.numberRemailedNotify = numberRemailedNotify;
	}

	public int getNumberWithExceptionNotify() {
		return numberWithExceptionNotify;
	}

	public void setNumberWithExceptionNotify(int numberWithExceptionNotify) {
		this.numberWithExceptionNotify = numberWithExceptionNotify;
	}

	
}
