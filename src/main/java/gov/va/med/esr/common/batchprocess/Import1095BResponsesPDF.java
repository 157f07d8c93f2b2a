/*
 * Imports returned 1095-B form and letter PDFs from a configured folder and attaches each one to a
 * person's correspondence record. acquireData lists the matching file names and processes them at
 * once through processData, which hands each name to processDataRecord; the returned list is then
 * cleared, so processAcquiredData receives nothing. For each file, the VPID, form type and tax
 * year are parsed from the name and the bytes are read. They are then attached as a hex-encoded
 * document, either to the oldest existing correspondence that has no document or to a new
 * correspondence marked mailed by CMS. The file is deleted after success and after most failures,
 * and job results are pushed every 100 successes.
 */
package gov.va.med.esr.common.batchprocess;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.comms.Correspondence;
import gov.va.med.esr.common.model.comms.CorrespondenceDocument;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.lookup.CorrespondenceStatus;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.comms.CommsTemplateDAO;
import gov.va.med.esr.common.util.CommonNameHelper;
import gov.va.med.esr.service.CommsLogService;
import gov.va.med.esr.service.CorrespondenceService;
import gov.va.med.esr.service.DemographicService;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.PersonService;
import gov.va.med.fw.batchprocess.AbstractDataProcess;
import gov.va.med.fw.batchprocess.AcquiredDataProcessor;
import gov.va.med.fw.batchprocess.DataProcessExecutionContext;
import gov.va.med.fw.batchprocess.ProcessStatistics;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.Validate;

public class Import1095BResponsesPDF extends AbstractDataProcess implements AcquiredDataProcessor{
	
    private CorrespondenceService correspondenceService; 
    private PersonService personService;
    private LookupService lookupService;
    private DemographicService demographicService;
    private String inputFileLocation; 
    private int numberOfTotalRecords = 0;
    /**
     * Taken from the first context seen in processData; per-record counting goes through
     * context.getProcessStatistics() directly.
     */
    ProcessStatistics stats;
    private CommsTemplateDAO templDAO;
    private CommsLogService commsLogService;
    /**
     * Set in acquireData and read by processDataRecord to rebuild full paths, so processDataRecord
     * depends on acquireData having run first.
     */
    File folder;
    
	@Override
	protected List acquireData(DataProcessExecutionContext context) throws Exception {

		// The configured location must name a directory, because folder.list() returns null for
		// anything else.
		folder = new File( getInputFileLocation());
		
		List<String> PDF_files = listFilesForFolder(folder);
			
		// Processing happens here rather than in processAcquiredData; the list is cleared
		// afterwards, so the framework gets an empty result.
		processData(context, PDF_files);
		
		PDF_files.clear();
	    
		return PDF_files;
	}
	
    private List<String> listFilesForFolder(final File folder) {
    	
    	ArrayList<String> combined = new ArrayList<String>();

    	//get 1095-B CMS files
    	for (final String fileEntry : folder.list()) {
            if(fileEntry.contains("1095_") || fileEntry.contains("LTR_")){
            	combined.add(fileEntry);
            }
        }
        
        return combined;
    }
    
    public void processAcquiredData(final DataProcessExecutionContext context,
                                       final List acquiredData) throws Exception {
    	//No implementation required here
    }

    /**
     * Main entry point into this class.
     */
    @SuppressWarnings("unchecked")
	public void processData(DataProcessExecutionContext context, List acquiredData) {
        // An empty list, meaning no matching files, only logs and returns; no statistics are
        // touched.
        if (acquiredData.isEmpty()) {
        	logger.info("Import 1095B PDF Job is missing input PDF files");
            return;
        }
        if (stats == null) {
        	stats = context.getProcessStatistics();
        }
        
        for (int j = 0; j < acquiredData.size(); j++) {

            try {
                // Setting the process as interrupted when received interrupted signal           	
                if (this.isInterrupted(context)) {
                    return;
                }          

                this.processDataRecord(context, acquiredData.get(j));

            } catch (RuntimeException e) {
                if (logger.isErrorEnabled()) {
                    logger.error("RuntimeException in Import 1095B processDataRecords^" + e.getMessage());
                }
            }
        }
    }

    /**
     * Processing of each record from the input data list to populate
     * ProcessStatistics
     */
    @SuppressWarnings("static-access")
    protected void processDataRecord(DataProcessExecutionContext context, Object acquiredData) {
    	
    	String fileNamePath =  acquiredData.toString();
    	
    	if (fileNamePath == null) {
    		logger.error("Invalid pdf file name");
    		context.getProcessStatistics().incrementNumberOfErrorRecords();
            return;
    	}
    	
    	// The name must split on underscores into exactly six parts. For example,
    	// X_123_a_b_LTR_2016.pdf gives vpid 123 (index 1), type LTR (index 4) and taxYear 2016,
    	// the first four characters of 2016.pdf (index 5). Any other count is an error, and the
    	// file is left in place.
    	String[] values = fileNamePath.split("_");
    	
    	if (values == null || values.length != 6){
    		logger.error("Invalid pdf file name: " + CommonNameHelper.encode(fileNamePath));
    		context.getProcessStatistics().incrementNumberOfErrorRecords();
            return;
    	}
    	
    	File currentPDFFile = new File(fileNamePath);
    	String fileName = currentPDFFile.getName();
    	
    	String vpid = values[1];
    	String type = values[4];
    	String taxYear = values[5];
    	taxYear = taxYear.substring(0, 4);
    	
    	// list() returned a bare name, so the full path is rebuilt from the folder resolved in
    	// acquireData.
    	File processingFile = new File("" + folder.getAbsolutePath() + File.separatorChar + currentPDFFile.getName());
    	
    	// The whole file is held in memory, in an array sized by File.length cast to int.
    	byte[] PDFByteArray = new byte[(int) processingFile.length()];
    	FileInputStream fileInputStream = null;
    	
    	try {    		    	
	         //convert file into array of bytes
    		fileInputStream = new FileInputStream(processingFile);
	        fileInputStream.read(PDFByteArray);
	        fileInputStream.close();
    	} catch (Exception e) {
    		logger.error("unable to read pdf file:" + fileName);
    		context.getProcessStatistics().incrementNumberOfErrorRecords();
    		if(fileInputStream != null)
    			IOUtils.closeQuietly(fileInputStream);
    		processingFile.delete();
    		return;
    	} 
    	
    	Correspondence ltr = null;
    	
    	try{
	    	
	    	VPIDEntityKey key = CommonEntityKeyFactory.createVPIDEntityKey(vpid);
	    	PersonIdEntityKey personkey = getPersonService().getPersonIdByVPID(key);
	    	ComLetterTemplateType.Code formType = null;
	    	// The type part picks the template, case-insensitively: 1095 maps to FORM_NUMBER_800
	    	// and LTR to FORM_NUMBER_800A. Anything else throws, and the outer handler counts an
	    	// error and deletes the file.
	    	if(type.equalsIgnoreCase("1095")){
	    		formType = ComLetterTemplateType.FORM_NUMBER_800;
	    	}else if(type.equalsIgnoreCase("LTR")){
	    		formType = ComLetterTemplateType.FORM_NUMBER_800A;
	    	}else{
	    		throw new Exception("Unknown Form Type in Import 1095B Process:" + currentPDFFile.getName());
	    	}

	    	ArrayList<ComLetterTemplateType.Code> formNumbers = new ArrayList<ComLetterTemplateType.Code>();
	    	formNumbers.add(formType);
			List<Correspondence> linkDoc = new ArrayList<Correspondence>();
			List<Correspondence> corrResults = null;
			
			//loop through to remove out correspondence that already has PDF
			corrResults = getCorrespondenceService().getPersonCorrespondence(new BigDecimal(personkey.getKeyValueAsString()), formNumbers);
			if (corrResults != null) {
				for (int i = 0; i < corrResults.size(); i++) {
					if (corrResults.get(i).getCorrespondenceDocument() == null) {
						linkDoc.add(corrResults.get(i));
					}
				}
			}
			// If none of the person's correspondence for that form lacks a document, the search
			// falls back to FORM_NUMBER_800D, and the loop below collects its document-less
			// entries.
			if (linkDoc == null || linkDoc.isEmpty()) {

				formNumbers.clear();
				formNumbers.add(ComLetterTemplateType.FORM_NUMBER_800D);
				corrResults = getCorrespondenceService().getPersonCorrespondence(
						new BigDecimal(personkey.getKeyValueAsString()), formNumbers);
			}
			if (corrResults != null) {
				for (int i = 0; i < corrResults.size(); i++) {
					if (corrResults.get(i).getCorrespondenceDocument() == null) {
						linkDoc.add(corrResults.get(i));
					}
				}
			}
	    	
	    	//if no correspondence found then automatically create it
	    	if(linkDoc == null || linkDoc.isEmpty()){	
	    		
	    		// When no person is found, linkDoc stays empty and linkDoc.get(0) below throws, so
	    		// the outer handler records an error and deletes the file.
	    		Person person = getPersonService().getPersonWithoutIdentityTraits(key);
	    		if(person != null){
	    			ltr = new Correspondence(person);
	    			
					// The effective date is January 1 of the tax year; taxYear 2016 gives
					// 2016-01-01.
					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Date date = formatter.parse(taxYear + "-01-01");
	    			
					ltr.setEffectiveDate(date);
	    			
	    			getCorrespondenceService().triggerNewCMSCorrespondence(ltr, formType);
	    			CorrespondenceDocument cd = new CorrespondenceDocument();
		    		// The PDF is stored as an uppercase hex string of two characters per byte, so
		    		// a 50,000-byte file becomes 100,000 characters.
		    		cd.setDocumentFile(DatatypeConverter.printHexBinary(PDFByteArray));
		    		cd.setFileName(type + ".pdf");
		    		ltr.setCorrespondenceDocument(cd);
		    		
		    		// New correspondence is saved with status MAILED_BY_CMS, while existing
		    		// correspondence further down is saved with a null status.
		    		getCorrespondenceService().updateACACorrespondence(ltr, CorrespondenceStatus.MAILED_BY_CMS, null);
		    		context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
		    		
		    		processingFile.delete();
		    		
		    		cd = null;
		    		
		    		// Progress is pushed on every 100th success; it is checked here because this
		    		// return skips the same check at the end of the method.
		    		if (context.getProcessStatistics().getNumberOfSuccessfulRecords() % 100 == 0) {
		                updateJobResult(context);
		            }
		    		return;	    			
	    		}
	    	}	
	    		
	    	try {
	    	
	    		//if only one then take it
	    		if(linkDoc.size() == 1){
	    			ltr = linkDoc.get(0);
	    		} else {
	    			//if more than one then sort by status date so the older one gets picked up
	    			Collections.sort(linkDoc, new Comparator<Correspondence> (){
	    				@Override
	    				public int compare(Correspondence o1, Correspondence o2) {
	    					// Sorting is ascending by status date, so index 0 holds the oldest
	    					// entry.
	    					return ((Correspondence) o1).getStatusDate().compareTo(((Correspondence) o2).getStatusDate());
	    				}
	    			});
	    		
	    			ltr = linkDoc.get(0);
	    		}	  	
				
	    		CorrespondenceDocument cd = new CorrespondenceDocument();
	    		cd.setDocumentFile(DatatypeConverter.printHexBinary(PDFByteArray));
	    		cd.setFileName(type + ".pdf");
	    		ltr.setCorrespondenceDocument(cd);
					
				getCorrespondenceService().updateACACorrespondence(ltr, null, null);	
				
				processingFile.delete();

				context.getProcessStatistics().incrementNumberOfSuccessfulRecords();
				
				cd = null;
			} catch (Exception ex) {
				
				// If attaching fails after a correspondence was chosen, that correspondence is
				// saved with an error message before the rethrow, and the outer handler then
				// counts the error and deletes the file.
				if(ltr != null){
					getCorrespondenceService().updateACACorrespondence(ltr, null, "Unknown Error Importing PDF document");
				}                               	   				
   				
				throw new Exception("Failed to import PDF file", ex);
			}
		 } catch (Exception ex) {
			 logger.error("Exception in Import 1095B Process " + ex);
			 context.getProcessStatistics().incrementNumberOfErrorRecords();
			 
			 processingFile.delete();
			 
			 return;
		 }
	    	
    	currentPDFFile = null;
    	processingFile = null;
    	fileName = null;
    	values = null;
    	PDFByteArray = null;
    	fileInputStream = null;
    		
		// Only the path that attached to existing correspondence reaches this point, since every
		// failure and the new-correspondence path return earlier.
		if (context.getProcessStatistics().getNumberOfSuccessfulRecords() % 100 == 0) {
            updateJobResult(context);
        }
    }		    			
    
    @Override
    public void afterPropertiesSet() {
        // Only the person and correspondence services are checked at startup; the other injected
        // services are not part of this check.
        super.afterPropertiesSet();
        Validate.notNull(this.personService,
                         "personService is required");
        Validate.notNull(this.correspondenceService,
                         "correspondenceService is required");
    }
    
    public PersonService getPersonService() {
        return personService;
    }
    
    public void setPersonService(PersonService personSvc) {
        this.personService = personSvc;
    }
    
    public CorrespondenceService getCorrespondenceService() {
        return correspondenceService;
    }
    
    public void setCorrespondenceService(CorrespondenceService correspondenceService) {
        this.correspondenceService = correspondenceService;
    }
    
    public LookupService getLookupService() {
        return lookupService;
    }
    
    public void setLookupService(LookupService lookupSvc) {
        this.lookupService = lookupSvc;
    }

    public String getInputFileLocation() {
		return inputFileLocation;
	}

	public void setInputFileLocation(String inputFileLocation) {
		this.inputFileLocation = inputFileLocation;
	}
	
	public int getNumberOfTotalRecords() {
		return numberOfTotalRecords;
	}

	public void setNumberOfTotalRecords(int numberOfTotalRecords) {
		this.numberOfTotalRecords = numberOfTotalRecords;
	}

	public DemographicService getDemographicService() {
		return demographicService;
	}

	public void setDemographicService(DemographicService demographicService) {
		this.demographicService = demographicService;
	}
	
	public CommsTemplateDAO getTemplDAO() {
		return templDAO;
	}

	public void setTemplDAO(CommsTemplateDAO templDAO) {
		this.templDAO = templDAO;
	}

	public CommsLogService getCommsLogService() {
		return commsLogService;
	}

	public void setCommsLogService(CommsLogService commsLogService) {
		this.commsLogService = commsLogService;
	}
}
