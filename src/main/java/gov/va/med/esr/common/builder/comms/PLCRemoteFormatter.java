/*
 * Produces one caret-delimited text record for a letter: a header with form number, date, comms
 * log id and short VPID, then the veteran's name, then the mailing address and two IPN-related
 * dates, ended by a newline. format is the entry point and returns the assembled string as the
 * only element of a list, while buildFormDataElementsForPLC fixes the order header, name, address.
 * One shared instance is exposed through getInstance, and the static date formatter it uses is
 * guarded by synchronizing on it. US and non-US addresses fill different address fields, leaving
 * the others null.
 */
package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterTemplateType;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Association;
import gov.va.med.esr.common.model.person.Name;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PLCRemoteFormatter 
       extends AbstractLetterFormatter {


  /**
   * Created once at class load; the private constructor leaves getInstance as the only way to
   * obtain it, so all callers share this object and it must hold no per-letter state.
   */
  private static IFormatter instance = new PLCRemoteFormatter();
  /**
   * Static and shared across threads, and SimpleDateFormat is not thread-safe, which is why each
   * format call below runs inside synchronized (sdf); the pattern yields eight digits: two-digit
   * month, two-digit day, four-digit year.
   */
  protected static SimpleDateFormat sdf = new SimpleDateFormat("MMddyyyy"); // month day year format

  /**
   * @return IFormatter
   */
  public static IFormatter getInstance() {
    return instance;
  }

  private PLCRemoteFormatter() {
  }



  /**
   * @param person Person
   * @param inputValues GenerateValues
   *
   * @return List
   */
  @Override
  public List format(Person person, GenerateValues inputValues) {
    // The list always holds exactly one String, the full record; the transmission must be a
    // GeneralTransmission, or the cast throws ClassCastException.
    List data = new ArrayList();
    data.add(buildFormDataElementsForPLC(person,
                                        inputValues.getOrigTemplate(),
		                                    (GeneralTransmission) inputValues.getTransmission(),
				                                inputValues,
				                                  null));
    return data;
  }

  /**
   * buildFormDataElementsForPLC
   *
   * @param correspondent Person
   * @param correspondenceTemplate CommsTemplate
   * @param transmission GeneralTransmission
   * @param inputValues GenerateValues
   * @param fiduciaryAssociation Association
   *
   * @return String
   */
    protected String buildFormDataElementsForPLC(Person correspondent,
                                              CommsTemplate correspondenceTemplate,
                                              GeneralTransmission transmission,
                                              GenerateValues inputValues,
		                                          Association fiduciaryAssociation) 
   {
    StringBuffer dataElements = new StringBuffer();

    // Each step appends fields ending in "^" except the last, which closes the record with a
    // newline, so reordering these calls changes every field position; the H and H20 steps are not
    // called here.
    buildHeader(dataElements, correspondenceTemplate, transmission, inputValues);
    buildDataElementsA(dataElements, transmission, inputValues);
    buildDataElementsBforPLC(dataElements, transmission, inputValues);    
    return dataElements.toString();
  }

  /**
   * Builds the header: form number, current date, comms log id and short VPID.
   * @param dataElements StringBuffer
   * @param template CommsTemplate
   * @param transmission GeneralTransmission
   * @param inputValues GenerateValues
   */
  private void buildHeader(StringBuffer dataElements,
                           CommsTemplate template,
                           GeneralTransmission transmission,
                           GenerateValues inputValues) {
    
	// The template's form number becomes the record's first field.
	String formNumber = template.getCommsTemplateFormNumber(); //getting form number of letter for PLC print
    String formName = template.getCommsTemplateName(); //getting desc for letter for PLC print
    
    dataElements.append(formNumber).append("^");
   
    // The comms log entry must be present, since its id is read without a null check.
    CommsLogEntry entry = inputValues.getCommsLog();
     String date = LetterFormatHelper.toAACDate(new Date());
     String commId = entry.getCommsLogIdString();
    
    // The header ends with a trailing "^" so the name fields follow directly.
    dataElements.append(date).append("^").append(LetterFormatHelper.getString(commId)).append("^").append(transmission.getPersonVPIDShort()).append("^");

  }


    /**
     * Returns "" for null and cuts names longer than 50 characters to their first 50.
     */
    private String truncateCountryName(String countryName)
    {
        if (countryName == null)
        {
            return "";
        }

        if (countryName.length() > 50)
        {
            return countryName.substring(0,50);
        }

        return countryName;
    }

     /**
      * Returns "" for null and keeps only the first three characters, e.g. "USAX" becomes "USA";
      * the address step applies it after upper-casing the country code.
      */
     private String truncateCountryCode(String countryCode)
     {
         if (countryCode == null)
         {
             return "";
         }

         if (countryCode.length() > 3)
         {
             return countryCode.substring(0,3);
         }

         return countryCode;
     }

    @Override
    protected void buildDataElementsA(StringBuffer dataElements,
            GeneralTransmission transmission,
            GenerateValues inputValues) {
	
	 String form = transmission.getFormNumber();
	 // The four name fields are written only when the transmission has a form number; without one,
	 // the record goes straight from header to address, moving every later field four places
	 // earlier.
	 if (form != null) {

          Name legalName = transmission.getVeteran().getLegalName();

          // A veteran without a legal name gets a null middle name, which is passed through
          // LetterFormatHelper.getString, while the other three name parts are appended as the
          // transmission returns them.
          String middleName = (legalName != null ? legalName.getMiddleName() : null);
          dataElements.append(transmission.getVeteranLastName()).append("^")
                      .append(transmission.getVeteranFirstName()).append("^")
      				  .append(LetterFormatHelper.getString(middleName)).append("^")
                      .append(transmission.getVeteranSuffix()).append("^")
                      ; // Name Suffix
	}


  }


  /**
   * Overridden to add nothing, so this formatter emits no H fields whichever path calls it.
   */
  @Override
  protected void buildDataElementsH(StringBuffer dataElements,
          GeneralTransmission transmission,
            GenerateValues inputValues) {
    
    return;
  }


  /**
   * Likewise emits no H20 fields for any caller.
   */
  @Override
  protected void buildDataElementsH20(StringBuffer dataElements,
          GeneralTransmission transmission,
            GenerateValues inputValues,
            Person person) {
    
    return;
  }


  protected void buildDataElementsBforPLC(StringBuffer dataElements,
                                 GeneralTransmission transmission,
                                 GenerateValues inputValues) {
  
    Address address = transmission.getMailingAdress();

    String addressLine1 = transmission.getVeteranAddressLine1();
    String  combinedAddressLine2 = getMailingAddressLine2(address);
    String  combinedAddressLine3 = getMailingAddressLine3(address);
    String  city =  transmission.getVeteranCity();
    String  state = transmission.getVeteranState();

    String  zip =  getMailingAddressZip(address);
    String  postal =  getMailingAddressPostal(address);
    String  province =  getMailingAddressProvince(address);
    String  county =  getMailingAddressCounty(address);
    String  country =  transmission.getVeteranCountryCode();
    // Both dates default to empty strings, so their fields are still present, as empty values,
    // when no IPN date applies.
    String ipndateString="";
    String closureDateString ="";
   
    if (inputValues.getIpnDate()!=null){
    	// The IPN date is written only for forms 652, 652A, 653 and 654, with form numbers
    	// compared ignoring case.
    	if(inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_653.getCode())||
    	   inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_654.getCode())||
    	   inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652.getCode())||
    	   inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_652A.getCode())){
    		synchronized (sdf) { ipndateString = sdf.format(inputValues.getIpnDate()); }
    	}
    	if(inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_653.getCode()) ||
    	   inputValues.getFormNumber().equalsIgnoreCase(ComLetterTemplateType.FORM_NUMBER_654.getCode())){
    		Calendar cal=Calendar.getInstance();
    	    cal.clear();
        	cal.setTime(inputValues.getIpnDate());
    		// Only forms 653 and 654 get a closure date, 366 days after the IPN date: that lands
    		// one day past the same calendar date a year later, unless 29 February falls in the
    		// span, in which case it lands exactly on it.
    		cal.add(Calendar.DAY_OF_YEAR, 366); //adds 366 days to the IPN date for the closure date
    		synchronized (sdf) { closureDateString = sdf.format(cal.getTime()); }
    	}
    } 
   
    // Every field here is upper-cased; the country code is then cut to three characters, and the
    // closure date ends the record with "\n" instead of "^".
    dataElements.append(LetterFormatHelper.getString(addressLine1).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(combinedAddressLine2).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(combinedAddressLine3).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(city).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(state).toUpperCase()).append("^")
               .append(truncateCountryCode(LetterFormatHelper.getString(country).toUpperCase())).append("^")
               .append(LetterFormatHelper.getString(zip).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(postal).toUpperCase()).append("^")
               .append(LetterFormatHelper.getString(county).toUpperCase()).append("^")       // County
               .append(LetterFormatHelper.getString(province).toUpperCase()).append("^")       // Province
               .append(ipndateString).append("^")       // IPN date
               .append(closureDateString).append("\n")       // Closure date
               ;
    System.out.println("dataElements length :" + dataElements.length());
  }


  
  /**
   * Only US addresses with a non-blank zip get a value: zip "12345" with plus-4 "6789" gives
   * "12345-6789", a blank plus-4 gives "12345", and anything else gives null.
   */
  private String getMailingAddressZip(Address address)
  {
    String val = null;

    if (address.isUSAddress())
    {
      if (StringUtils.isNotBlank(address.getZipCode()))
      {
        if (StringUtils.isNotBlank(address.getZipPlus4()))
        {
          val = address.getZipCode() + "-" +
                address.getZipPlus4();
        }
        else
        {
          val = address.getZipCode();
        }
      }
    }

    return val;
  }

  private String getMailingAddressPostal(Address address)
  {
    // The postal code is filled only for non-US addresses, the complement of the zip field.
    return (!address.isUSAddress() ? address.getPostalCode() : null);
  }



  /*
   * IPN letter barcode
   * @return gives new barcode  
   */
  @Override
  protected String getBarcode(GenerateValues inputValues) {
    // Reads the barcode from the comms log, so that log must be set on inputValues.
    return LetterFormatHelper.formatBarcode(inputValues.getCommsLog().getBarcode());
  }

  
  private String getMailingAddressLine2(Address address)
  {
    return getString(address.getLine2());
  }
  
  private String getMailingAddressLine3(Address address)
  {
    return getString(address.getLine3());
  }

  private String getMailingAddressCounty(Address address)
  {
    // County is set only for US addresses and province (below) only for non-US ones, so at most
    // one of these two fields is non-null.
    return (address.isUSAddress() ? address.getCounty() : null);
  }

  private String getMailingAddressProvince(Address address)
  {
    return (!address.isUSAddress() ? address.getProvince() : null);
  }
  
  
}
