/*
 * Turns a batch of IRS1095B records into one 1094-B transmittal XML string for tax year 2017, and
 * reads such XML back into IRS1095B objects. buildRequestDataFile builds one transmitter header
 * and then one 1095-B detail per record. It cleans names and addresses with normalizeSpace and
 * stripBadCharsAndEscapeXmlChars, falls back to the issuer address when a record's address is
 * missing or rejected, and marshals the result through buildXmlDocument. When the processing code
 * is "T" the AATS constants replace the real EIN and name, and each record gets a generated SSN
 * with its name control. convertAllEntries and convertSingleEntry unmarshal stored XML and copy
 * SSN, birth date, address and coverage months back out.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.ee.IRS1095B;
import gov.va.med.esr.common.model.ee.MECPeriod;
import gov.va.med.esr.common.model.lookup.Country;
import gov.va.med.esr.common.model.messaging.IrsTransmissionLogData;
import gov.va.med.esr.common.model.party.SimpleAddress;
import gov.va.med.esr.service.LookupService;
import gov.va.med.esr.service.VersionedIRSPayloadHandler;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.cxf.message.Attachment;

import us.gov.treasury.irs.common.TINRequestTypeCodeType;
import us.gov.treasury.irs.ext.aca.air.ty17.BusinessAddressGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.BusinessNameType;
import us.gov.treasury.irs.ext.aca.air.ty17.CorrectedRecordRecipientGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.EmployerCoveredIndividualType;
import us.gov.treasury.irs.ext.aca.air.ty17.ForeignAddressGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.Form1094BUpstreamDetailType;
import us.gov.treasury.irs.ext.aca.air.ty17.Form1095BUpstreamDetailType;
import us.gov.treasury.irs.ext.aca.air.ty17.IssuerInfoGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.MonthIndGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.OtherCompletePersonNameType;
import us.gov.treasury.irs.ext.aca.air.ty17.ResponsibleIndividualGrpType;
import us.gov.treasury.irs.ext.aca.air.ty17.USAddressGrpType;
import us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage.Form109495BTrnsmtUpstreamType;
import us.gov.treasury.irs.msg.form1094_1095btransmitterupstreammessage.ObjectFactory;

/**
 * Handles IRS submissions for tax year 2017.
 */

public class VersionedIRSPayloadHandlerImpl_2017 extends AbstractComponent implements VersionedIRSPayloadHandler {
  
  private static final long serialVersionUID = 8534310803323475694L;
  /**
   * Issuer EIN used outside test mode; AATS_EIN replaces it wherever the processing code is "T".
   */
  private static final String EIN = "741612229";
  private static final String AATS_EIN = "000000211";
  /**
   * Used both as the business name control in test mode and as a prefix glued to LEGAL_NAME for
   * the test business name.
   */
  private static final String AATS_CONTROL_EIN = "WORK";
  private static final String AATS_CONTROL_LEGAL_NAME = "WORK";
  private static final String LEGAL_NAME = "EXAMPLE FEDERAL AGENCY";
  private static final String BUSINESS_STREET_ADDRESS = "100 SAMPLE AVE";
  private static final String BUSINESS_CITY = "SPRINGFIELD";
  private static final String BUSINESS_STATE = "DC";
  private static final String BUSINESS_ZIP = "20000";
  private static final String BUSINESS_PHONE = "2025550100";
  /**
   * A correctionInd equal to this, ignoring case, marks every record as corrected and, when an
   * original receipt is given, adds a correction group to each record.
   */
  private static final String SUBMIT_CORRECTION = "C";
  /**
   * Its string form, "1", becomes the submission id, since the transmitter carries a single
   * submission.
   */
  private static final BigInteger PAYER_COUNT = BigInteger.valueOf(1L);
  private LookupService lookupService = null;
  /**
   * Compared to "T" ignoring case throughout buildRequestDataFile, so it must be set before that
   * method runs or the first comparison throws.
   */
  private String irsProcessingCode = null;
  private String tempFileLocation = null;
  DataHandler handler;
  DataHandler attachName;
  Attachment formDataFile;
  private String irsSignatureFile = null;
  private String transmissionControlCode = null;
  private String clientSystemId = null;  
  private String irsContactFname = null;
  private String irsContactLname = null;
  private String irsContactPhone = null;
  
  /**
   * Builds the transmittal for one batch. A record that throws while being mapped gets its stack
   * trace as error text, is added to errorList and is removed from batch through the iterator. So
   * batch must be modifiable, and afterwards it holds only the records written. RecordId numbers
   * the written records from 1 with no gaps. Any other failure is only logged, and the returned
   * object then has no request data set.
   */
  @Override
  public IrsTransmissionLogData buildRequestDataFile(List<IRS1095B> batch, String correctionInd, String taxYear, String originalReceipt, List<IRS1095B> errorList) throws ServiceException {
    
    // Build Document
    Form1094BUpstreamDetailType transmitter = new Form1094BUpstreamDetailType();
    // The factory creates both the root container and, at the end, the JAXB element wrapped around
    // it for marshalling.
    ObjectFactory f = new ObjectFactory(); 
    Form109495BTrnsmtUpstreamType rootContainer = f.createForm109495BTrnsmtUpstreamType();
        
    // Set Form 1094B Info
    transmitter.setRecordType("String");
    transmitter.setLineNum(BigInteger.valueOf(0L));
    // This check sits outside the try, so a null processing code fails the whole call before
    // anything is built.
    if (getIrsProcessingCode().equalsIgnoreCase("T")) {
      transmitter.setBusinessNameControlTxt(AATS_CONTROL_EIN);
    }
    
    // Set return data
    IrsTransmissionLogData requestData = new IrsTransmissionLogData();
          
    // Derived once and applied to every record: "1" for a correction run, "0" otherwise.
    // correctionInd must be non-null.
    String correctedInd = "0";
    if (correctionInd.equalsIgnoreCase(SUBMIT_CORRECTION))
          correctedInd = "1";
    try {
      transmitter.setSubmissionId(PAYER_COUNT.toString());
      // taxYear must be a lexical XML date form. A bare year such as "2017" parses and prints back
      // as "2017". A bad value throws and ends the whole build in the outer catch.
      transmitter.setTaxYr(DatatypeFactory.newInstance().newXMLGregorianCalendar(taxYear).toString());
      BusinessNameType busName = new BusinessNameType();
      if (getIrsProcessingCode().equalsIgnoreCase("T")) {
        // In test mode the name becomes AATS_CONTROL_EIN followed directly by LEGAL_NAME, with no
        // space between them.
        busName.setBusinessNameLine1Txt(AATS_CONTROL_EIN + LEGAL_NAME);
      } else {
        busName.setBusinessNameLine1Txt(LEGAL_NAME);
      }
      transmitter.setBusinessName(busName);
      if (getIrsProcessingCode().equalsIgnoreCase("T")) {
        transmitter.setEmployerEIN(AATS_EIN);
      } else {
        transmitter.setEmployerEIN(EIN);

      }
      transmitter.setTINRequestTypeCd(TINRequestTypeCodeType.BUSINESS_TIN);
      OtherCompletePersonNameType name = new OtherCompletePersonNameType();
      // Contact name and phone come unchanged from the injected irsContact fields.
      name.setPersonFirstNm(getIrsContactFname());
      name.setPersonLastNm(getIrsContactLname());
      transmitter.setContactNameGrp(name);
      transmitter.setContactPhoneNum(getIrsContactPhone() );
      
      // Main Mailing Address
      BusinessAddressGrpType busAddress = new BusinessAddressGrpType();
      // This issuer address is also the fallback for recipients whose own address is missing or
      // rejected. It is used field by field for a blank first address line, city, state or zip.
      USAddressGrpType us1 = new USAddressGrpType();
      us1.setAddressLine1Txt(BUSINESS_STREET_ADDRESS);
      us1.setCityNm(BUSINESS_CITY);
      us1.setUSStateCd(us.gov.treasury.irs.ext.aca.air.ty17.StateType.fromValue(BUSINESS_STATE));
      us1.setUSZIPCd(BUSINESS_ZIP);
      busAddress.setUSAddressGrp(us1);
      busAddress.setForeignAddressGrp(null);
      transmitter.setMailingAddressGrp(busAddress);
       
      // Loop for processing specific entry records
      Iterator<IRS1095B> it = batch.iterator();
      // Advanced only after a form is added, so failed records leave no gap in the record ids.
      int pos = 1;
      while (it.hasNext()) {

        // Set Specific Insured's Info
        Form1095BUpstreamDetailType personDetail = new Form1095BUpstreamDetailType();
        // A new test SSN and name control are drawn for every record, but they are written only
        // when the processing code is "T".
        String testSSN = generateTestSsn();
        String testNameControl = getNameControl(testSSN);
        
        // Setup Form Header
        IRS1095B cur = it.next();
        // Any exception from here to the end of the mapping sends only this record to errorList,
        // and the loop goes on with the next record.
        try {
          personDetail.setRecordType("");
          personDetail.setLineNum(BigInteger.valueOf(0L));
          personDetail.setRecordId(BigInteger.valueOf(pos).toString());
          personDetail.setCorrectedInd(correctedInd);
          personDetail.setTaxYr(DatatypeFactory.newInstance().newXMLGregorianCalendar(taxYear).toString());
          
          // Set Responsible Individual Info
          ResponsibleIndividualGrpType rig = new ResponsibleIndividualGrpType();
          rig.setTINRequestTypeCd(TINRequestTypeCodeType.INDIVIDUAL_TIN);
          // A missing or empty SSN leaves the TIN unset. In test mode a present SSN is replaced by
          // the generated one.
          if (cur.getSSN() != null && !cur.getSSN().isEmpty()) {
            if (getIrsProcessingCode().equalsIgnoreCase("T")) {
              rig.setTIN(testSSN);
            } else {
              rig.setTIN(cur.getSSN());
            }          
          }
          // getDob returns null for an unparseable date, so the birth date is simply left out in
          // that case.
          if (getDob(cur.getDOB()) != null)
            rig.setBirthDt(getDob(cur.getDOB()));
          if (getIrsProcessingCode().equalsIgnoreCase("T")) {
            rig.setPersonNameControlTxt(testNameControl); 
          }

          //Setup Name Group          
          OtherCompletePersonNameType personName = new OtherCompletePersonNameType();
          if (cur.getFirstName() != null) {
            // Keeps only the characters the pattern allows, then cuts to 20 characters before
            // collapsing spaces. A missing first name falls back to the contact first name.
            String fname = cur.getFirstName().replaceAll("[^A-Z-a-z ]", "");
            if (fname.length() > 20) {
              fname = fname.substring(0, 20);
            }
            personName.setPersonFirstNm(normalizeSpace(fname));
          } else {
            personName.setPersonFirstNm(normalizeSpace(getIrsContactFname()));
          }
          if (getIrsProcessingCode().equalsIgnoreCase("T")) {
            // In test mode the last name starts with the generated four-letter name control,
            // followed by the stored last name, and is then filtered and cut to 20.
            String lname = testNameControl+cur.getLastName(); 
            lname = lname.replaceAll("[^A-Z-a-z ]", "");
            if (lname.length() > 20) {
              lname = lname.substring(0, 20);
            }
            personName.setPersonLastNm(normalizeSpace(lname));
          } else {
            // Outside test mode a missing or empty last name falls back to the contact last name,
            // which is neither filtered nor cut here.
            String lname = "";
            if (cur.getLastName() != null && !cur.getLastName().isEmpty()) {
              lname = cur.getLastName().replaceAll("[^A-Z-a-z ]", "");
              if (lname.length() > 20) {
                lname = lname.substring(0, 20);
              }
            } else {
              lname = getIrsContactLname();
            }
            personName.setPersonLastNm(normalizeSpace(lname));
          }
          if (cur.getMiddleName() != null && !cur.getMiddleName().isEmpty()) {
            String mname = cur.getMiddleName().replaceAll("[^A-Z-a-z ]", "");
            if (mname.length() > 20) {
              mname = mname.substring(0, 20);
            }
            personName.setPersonMiddleNm(normalizeSpace(mname));
          }
          // A suffix that is empty after filtering and trimming is left unset rather than written
          // as blank.
          if (cur.getNameSuffix() != null && !cur.getNameSuffix().isEmpty()) {
            String suf = cur.getNameSuffix().replaceAll("[^A-Z-a-z ]","").trim();
            if (!suf.isEmpty())
              personName.setSuffixNm(suf);
          }
          // This truncates every String field of the name to 29 characters after XML escaping. An
          // escaped entity such as "&amp;" can be split by the cut.
          this.stripBadCharsAndEscapeXmlChars(personName);
          rig.setResponsibleIndividualName(personName);
          rig.setTINRequestTypeCd(TINRequestTypeCodeType.INDIVIDUAL_TIN);
          //Add correction data if needed
          if (correctionInd.equalsIgnoreCase(SUBMIT_CORRECTION) && originalReceipt != null) {
            CorrectedRecordRecipientGrpType correction = new CorrectedRecordRecipientGrpType();
            correction.setCorrectedUniqueRecordId(originalReceipt);
            // The same name object is shared by the correction, responsible individual and covered
            // individual groups.
            correction.setCorrectedRecRecipientPrsnName(personName);
            if (getIrsProcessingCode().equalsIgnoreCase("T")) {
              correction.setCorrectedRecRecipientTIN(testSSN);
            } else {
              correction.setCorrectedRecRecipientTIN(cur.getSSN());
            }
            personDetail.setCorrectedRecordRecipientGrp(correction);
          }

          // Set Mailing Address Info
          BusinessAddressGrpType personAddress = new BusinessAddressGrpType();
          // Set when a state code is rejected, or when a foreign address lacks a country or postal
          // code. It makes the record use the issuer address instead.
          boolean badAddress = false;
          if (cur.getAddress() != null) { 
             // An address counts as US when its country matches the USA lookup name, or when state
             // and zip are both present, whatever the country.
             if ((cur.getAddress().getCountry() != null && cur.getAddress().getCountry().equals(Country.CODE_USA.getName())) ||
                     (cur.getAddress().getState() != null && cur.getAddress().getZipCode() != null)) {
              
              //US Type Address       
              USAddressGrpType add = new USAddressGrpType();
              String addLine1 = null;
              if (cur.getAddress().getLine1() != null) {
                // Removes everything except letters, digits, spaces and hyphens. An empty result
                // uses the issuer's first address line.
                addLine1 = cur.getAddress().getLine1().replaceAll("[^A-Za-z0-9 \\-]", ""); 
              }
              if (addLine1 == null || addLine1.isEmpty()) {
                addLine1 = busAddress.getUSAddressGrp().getAddressLine1Txt();
              }
              add.setAddressLine1Txt(normalizeSpace(addLine1));
              if ((cur.getAddress().getLine2() != null) && (!cur.getAddress().getLine2().isEmpty())) {
                // The second line is trimmed and filtered, and it is left out when nothing
                // remains.
                String line2 = cur.getAddress().getLine2().trim().replaceAll("[^A-Za-z0-9 \\-]", "");
                if (line2 != null && (!line2.trim().isEmpty())) {
                  add.setAddressLine2Txt(normalizeSpace(line2));
                }
              }
              String city = null;
              if (cur.getAddress().getCity() != null) {
                city = cur.getAddress().getCity().replaceAll("[^A-Za-z ]", "");
              }
              if (city == null || city.isEmpty()) {
                city = busAddress.getUSAddressGrp().getCityNm();
              }
              // Cut to 20 after filtering: a 25-letter city keeps only its first 20 characters.
              if (city.length() > 20) {
                city = city.substring(0, 20);
              }
              add.setCityNm(normalizeSpace(city));
              if (cur.getAddress().getState() != null && cur.getAddress().getState().trim().length() > 0) {
                try {
                  // fromValue throws for any code outside the schema's state list. The catch
                  // rejects just the address, not the whole record.
                  add.setUSStateCd(us.gov.treasury.irs.ext.aca.air.ty17.StateType.fromValue(cur.getAddress().getState().trim().replaceAll("[^A-Za-z0-9 \\-]","")));
                }
                catch (Exception ex) {
                  badAddress = true;
                }
              } else {
                // A blank state takes the issuer's state code.
                add.setUSStateCd(busAddress.getUSAddressGrp().getUSStateCd());
              }
              // The zip is trimmed and filtered, and then its first five characters are taken. A
              // blank, missing or too short zip uses the issuer zip instead.
              String zip = (cur.getAddress().getZipCode() != null) ?
                      cur.getAddress().getZipCode().trim().replaceAll("[^A-Za-z0-9 /\\-]","") : "";
              // For example, "20500-1234" keeps its hyphen under the filter and yields "20500",
              // while "123" is too short and yields the issuer zip.
              add.setUSZIPCd((zip.length() >= 5)?
                      zip.substring(0,5) :
                          busAddress.getUSAddressGrp().getUSZIPCd());
              // The extension is written only when the stored value is exactly four characters
              // long.
              if (cur.getAddress().getZipPlus4() != null && (!cur.getAddress().getZipPlus4().isEmpty()) 
                      && cur.getAddress().getZipPlus4().length() == 4)
                add.setUSZIPExtensionCd(cur.getAddress().getZipPlus4().replaceAll("[^A-Za-z0-9 \\-]",""). trim());
              // Runs after all fields are set, so every String field of the group is stripped,
              // escaped and cut to 29 characters.
              this.stripBadCharsAndEscapeXmlChars(add);
              personAddress.setUSAddressGrp(add);
              personAddress.setForeignAddressGrp(null);
            } else {
              //Foreign Type Address   
              ForeignAddressGrpType add = new ForeignAddressGrpType();
              String addLine1 = null;
              if (cur.getAddress().getLine1() != null) {
                addLine1 = cur.getAddress().getLine1().replaceAll("[^A-Za-z0-9 \\-]", "");
              }
              if (addLine1 == null || addLine1.isEmpty()) {
                addLine1 = busAddress.getUSAddressGrp().getAddressLine1Txt();
              }
              add.setAddressLine1Txt(normalizeSpace(addLine1));
              if ((cur.getAddress().getLine2() != null) && (!cur.getAddress().getLine2().isEmpty())) {
                String line2 = cur.getAddress().getLine2().trim().replaceAll("[^A-Za-z0-9 \\-]", "");
                if (line2 != null && (!line2.trim().isEmpty())) {
                  add.setAddressLine2Txt(normalizeSpace(line2));
                }
              }
              String city = null;
              if (cur.getAddress().getCity() != null) {
                // Unlike the US branch, this filter also removes spaces, so a city such as "New
                // Town" becomes "NewTown".
                city = cur.getAddress().getCity().replaceAll("[^A-Za-z]", "");
              }
              if (city == null || city.isEmpty()) {
                city = busAddress.getUSAddressGrp().getCityNm();
              }
              if (city.length() > 20) {
                city = city.substring(0, 20);
              }
              add.setCityNm(normalizeSpace(city));
              if (cur.getAddress().getCountry() != null && cur.getAddress().getCountry().trim().length() > 0) {
                add.setCountryNm(cur.getAddress().getCountry().replaceAll("[^A-Za-z0-9]", "").trim());
              } else {
                badAddress = true;              
              }
              // A missing postal code rejects the address, but an empty one is written as empty.
              if (cur.getAddress().getPostalCode() != null) {
                add.setForeignPostalCd(cur.getAddress().getPostalCode().replaceAll("[^A-Za-z0-9]", "").trim());
              } else {
                badAddress = true;
              }
              if (cur.getAddress().getProvince() != null && (!cur.getAddress().getProvince().isEmpty())) {
                add.setForeignProvinceNm(cur.getAddress().getProvince().replaceAll("[^A-Za-z0-9]", "").trim());
              }
              this.stripBadCharsAndEscapeXmlChars(add);
              personAddress.setForeignAddressGrp(add); 
              personAddress.setUSAddressGrp(null);
            }
          } else {
            //No address so set to default issuer
            personAddress = busAddress;            
          }
          // Covers both an address that ended with neither group and one marked bad. Either case
          // uses the issuer address.
          if ((personAddress.getUSAddressGrp() == null && personAddress.getForeignAddressGrp() == null) || badAddress ) {
            personAddress = busAddress;  
          }
          //set mailing address
          rig.setMailingAddressGrp(personAddress);
          rig.setHealthCoverageOriginCd("C");
          personDetail.setResponsibleIndividualGrp(rig);
          //set issuer group
          IssuerInfoGrpType issuer = new IssuerInfoGrpType();
          // Issuer data is the same for every record and shares the transmitter's name and address
          // objects.
          issuer.setBusinessName(busName);
          issuer.setContactPhoneNum(BUSINESS_PHONE);
          if (getIrsProcessingCode().equalsIgnoreCase("T")) {
            issuer.setEIN(AATS_EIN);
          } else {
            issuer.setEIN(EIN);
          }
          issuer.setMailingAddressGrp(busAddress);
          issuer.setTINRequestTypeCd(TINRequestTypeCodeType.BUSINESS_TIN);
          if (getIrsProcessingCode().equalsIgnoreCase("T")) {
            issuer.setBusinessNameControlTxt(AATS_CONTROL_EIN);
          }
          personDetail.setIssuerInfoGrp(issuer);
          // set covered individual
          EmployerCoveredIndividualType personInfo = new EmployerCoveredIndividualType();
          if (getDob(cur.getDOB()) != null)
            personInfo.setBirthDt(getDob(cur.getDOB()));
          personInfo.setCoveredIndividualName(personName);
          // The TIN request type is set only when an SSN is present.
          if (cur.getSSN() != null && !cur.getSSN().isEmpty()) {
            if (getIrsProcessingCode().equalsIgnoreCase("T")) {
              personInfo.setSSN(testSSN);
            } else {
              personInfo.setSSN(cur.getSSN());
            }
            personInfo.setTINRequestTypeCd(TINRequestTypeCodeType.INDIVIDUAL_TIN);
          }
          if (getIrsProcessingCode().equalsIgnoreCase("T")) {
            personInfo.setPersonNameControlTxt(testNameControl);
          }

          // Set to use monthly indicators
          MonthIndGrpType period = new MonthIndGrpType();
          // Each month looks up its number as a string key, "1" to "12", in the record's coverage
          // map. A missing key or a false value gives "0". A null MEC period throws here and moves
          // the record to errorList.
          period.setJanuaryInd((cur.getMecPeriod().getCoverageMonths().containsKey("1") && cur.getMecPeriod().getCoverageMonths().get("1")) ?
            "1" : "0");
          period.setFebruaryInd((cur.getMecPeriod().getCoverageMonths().containsKey("2") && cur.getMecPeriod().getCoverageMonths().get("2")) ?
          "1" : "0");
          period.setMarchInd((cur.getMecPeriod().getCoverageMonths().containsKey("3") && cur.getMecPeriod().getCoverageMonths().get("3")) ?
          "1" : "0");
          period.setAprilInd((cur.getMecPeriod().getCoverageMonths().containsKey("4") && cur.getMecPeriod().getCoverageMonths().get("4")) ?          
          "1" : "0");
          period.setMayInd((cur.getMecPeriod().getCoverageMonths().containsKey("5") && cur.getMecPeriod().getCoverageMonths().get("5")) ?  
          "1" : "0");
          period.setJuneInd((cur.getMecPeriod().getCoverageMonths().containsKey("6") && cur.getMecPeriod().getCoverageMonths().get("6")) ?  
          "1" : "0");
          period.setJulyInd((cur.getMecPeriod().getCoverageMonths().containsKey("7") && cur.getMecPeriod().getCoverageMonths().get("7")) ?  
          "1" : "0");
          period.setAugustInd((cur.getMecPeriod().getCoverageMonths().containsKey("8") && cur.getMecPeriod().getCoverageMonths().get("8")) ?  
          "1" : "0");
          period.setSeptemberInd((cur.getMecPeriod().getCoverageMonths().containsKey("9") && cur.getMecPeriod().getCoverageMonths().get("9")) ?  
          "1" : "0");
          period.setOctoberInd((cur.getMecPeriod().getCoverageMonths().containsKey("10") && cur.getMecPeriod().getCoverageMonths().get("10")) ?  
          "1" : "0");
          period.setNovemberInd((cur.getMecPeriod().getCoverageMonths().containsKey("11") && cur.getMecPeriod().getCoverageMonths().get("11")) ?  
          "1" : "0");
          period.setDecemberInd((cur.getMecPeriod().getCoverageMonths().containsKey("12") && cur.getMecPeriod().getCoverageMonths().get("12")) ?  
          "1" : "0");


          personInfo.setCoveredIndividualMonthlyIndGrp(period);
          // Each form gets one covered individual, built from the same record as the responsible
          // individual.
          personDetail.getCoveredIndividualGrp().add(personInfo);
        } catch(Exception ex) {
          StringWriter sw = new StringWriter();
          ex.printStackTrace(new PrintWriter(sw));
          String exceptionDetails = sw.toString();
          // For the state code message, only the first 59 characters of the trace text are kept as
          // error text. Other errors keep the whole trace.
          if (exceptionDetails.contains("INVALID STATE CODE for US Address")) {
            cur.setErrorText(exceptionDetails.substring(0, 59));
          } else
            cur.setErrorText(exceptionDetails);
          errorList.add(cur);
          logger.error("Unknown Exception in building IRS data file entry for entry " +exceptionDetails );
          // Removes the failed record from the caller's batch, so later steps see only records
          // that went into the file.
          it.remove();
          continue;
        }
        transmitter.getForm1095BUpstreamDetail().add(personDetail);
        pos++;
      }            
      rootContainer.getForm1094BUpstreamDetail().add(transmitter);
      // Counted after the loop, so the count equals the number of forms actually added.
      transmitter.setForm1095BAttachedCnt(BigInteger.valueOf(transmitter.getForm1095BUpstreamDetail().size()).toString());
      // If marshalling fails, buildXmlDocument returns null, and that null is stored as the
      // request data.
      String xml = buildXmlDocument(f.createForm109495BTransmittalUpstream(rootContainer));
      requestData.setRequestData(xml);
    } catch (DatatypeConfigurationException e) {
      // Errors here are only logged, and requestData is returned without XML set.
      logger.error("DataTypeError in BuildDataFile:" + e.getMessage(), e);
    } catch(Exception ex) {
      logger.error("Error in BuildDataFile:" + ex.getMessage(), ex);
    }        
    return requestData;
    
  }
  
  // Test-mode SSN: six zeros followed by a random number from 100 to 900
  private String generateTestSsn() {
    String ssn = "000000";
    SecureRandom rand = new SecureRandom();
    // nextInt(801) gives 0 to 800, so the suffix runs from 100 to 900 and the result always has
    // nine characters, e.g. "000000347".
    int suffix = rand.nextInt((900 - 100) + 1) + 100;
    ssn +=  Integer.toString(suffix);
    return ssn;
  }
  
  /**
   * Maps a nine-character SSN to one of ten four-letter name controls by its seventh character;
   * any other length gives an empty string. For example, "000000347" picks index 3, while
   * "000000300" ends in "00" and picks index 2. For generated SSNs the seventh digit is 1 to 9, so
   * the index stays within 0 to 9.
   */
  private String getNameControl(String ssn) {
    String nameControl = "";
    if (ssn == null || ssn.length() != 9) {
      return nameControl;
    } else {
      String pos = ssn.substring(6, 7);
      String[] nameControls = new String[10];
      nameControls[0] = "HERR";
      nameControls[1] = "MART";
      nameControls[2] = "WILL";
      nameControls[3] = "SOUT";
      nameControls[4] = "GAVI";
      nameControls[5] = "DAVI";
      nameControls[6] = "NICH";
      nameControls[7] = "CAME";
      nameControls[8] = "JONE";
      nameControls[9] = "SCOT";
      int nc = Integer.valueOf(pos);
      if (ssn.endsWith("00"))
        nc--;
      nameControl = nameControls[nc];  
      return nameControl;
    }
  }
  
  /**
   * Creates a JAXB context from the package of the wrapped value's class, so every generated class
   * in that package is known. Output is indented and, as a fragment, carries no XML declaration. A
   * JAXBException is logged and null is returned.
   */
  private String buildXmlDocument(JAXBElement document) {
    Class<?> clazz = document.getValue().getClass();
    try {
      JAXBContext context = JAXBContext.newInstance(clazz.getPackage().getName());
      Marshaller m = context.createMarshaller();
      m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      m.setProperty(Marshaller.JAXB_FRAGMENT,Boolean.TRUE);
      StringWriter sw = new StringWriter();
      m.marshal(document, sw);
      String xml = sw.toString();
      return xml;
    } catch (JAXBException e) {
      logger.error("Error building xml doc "+ e);
      return null;
    }
    
  }
  
  /**
   * Returns true as soon as any monthly indicator is "1". It expects all twelve indicators to be
   * set, as buildRequestDataFile sets them.
   */
  private boolean monthsRemaining(MonthIndGrpType period) {
    if (period.getJanuaryInd().equalsIgnoreCase("1") ||
        period.getFebruaryInd().equalsIgnoreCase("1") ||
        period.getMarchInd().equalsIgnoreCase("1") ||
        period.getAprilInd().equalsIgnoreCase("1") ||
        period.getMayInd().equalsIgnoreCase("1") ||
        period.getJuneInd().equalsIgnoreCase("1") ||
        period.getJulyInd().equalsIgnoreCase("1") ||
        period.getAugustInd().equalsIgnoreCase("1") ||
        period.getSeptemberInd().equalsIgnoreCase("1") ||
        period.getOctoberInd().equalsIgnoreCase("1") ||
        period.getNovemberInd().equalsIgnoreCase("1") ||
        period.getDecemberInd().equalsIgnoreCase("1")) {
      return true;
    } else {
      return false;}
  }
  
  /**
   * Works on each String field declared on the object's own class that has a public getter and
   * setter named from it; inherited fields are not visited. It removes "--" and "#" (the pattern
   * is a regex alternation), XML-escapes the result, cuts it to 29 characters and trims. Fields
   * without accessors are skipped silently, and null or empty values are left alone.
   */
  public void stripBadCharsAndEscapeXmlChars(Object obj) throws Exception {
    String charsToStripOut = "--|#" ;
    Class clazz = obj.getClass();
    Field[] fields = clazz.getDeclaredFields();
    String[] values = { "" };
    Class[] methodParams = { String.class };
    for( Field myField : fields )
      {
        if( myField.getType().isAssignableFrom( String.class ))
          {
                       
            String capitalizedFieldName = Character.toUpperCase(myField.getName().charAt( 0 )) + myField.getName().substring( 1 );
            try {
                Method getter = clazz.getMethod( "get" + capitalizedFieldName, null );
                Method setter = clazz.getMethod( "set" + capitalizedFieldName, methodParams );   
                String fieldValue = (String)getter.invoke(obj, null);
                if( fieldValue != null && !fieldValue.isEmpty())
                  {                  
                    String oldFieldValue = "";
                    int i = 0;
                    // Repeated, up to five passes, because one removal can create a new match.
                    // "A-#-B" becomes "A--B" after one pass and "AB" after the second.
                    while (!oldFieldValue.equals(fieldValue) && i < 5) {
                      oldFieldValue = fieldValue;
                      fieldValue = fieldValue.replaceAll(charsToStripOut, "");
                      i++;
                      }
                    values[0] = StringEscapeUtils.escapeXml(fieldValue);
                    // Length is measured after escaping. A 27-character value containing one "&"
                    // grows to 31 characters and is cut back to 29.
                    if (values[0] != null && values[0].length() > 29) {
                      values[0] = values[0].substring(0, 29).trim();
                    }
                    setter.invoke( obj, (Object[])values );
                  }
            }
            catch( NoSuchMethodException e ) {
              //no-op
            } catch (IllegalAccessException e) {
              logger.error("Unable to set address field:" + e.getMessage(), e);
            } catch (SecurityException e) {
              //no-op
            } catch (IllegalArgumentException e) {
              logger.error("Unable to set address field:" + e.getMessage(), e);
            } catch (InvocationTargetException e) {
              logger.error("Unable to set address field:" + e.getMessage(), e);
            }
          }
      }

  }
  
  // Collapses whitespace runs to single spaces; a blank result becomes a placeholder
  public static String normalizeSpace(final String str) {
    // Used only when the collapsed text is empty, so a longer all-whitespace value is never
    // written blank.
    String placeholder = "X";
    if (str == null) {
        return str;
    }
    // Strings of two characters or fewer are only trimmed and skip the placeholder, so "  "
    // becomes empty, not "X".
    if (str.length() <= 2) {
      return str.trim();
    }
    final StringBuilder b = new StringBuilder(str.length());
    for (int i = 0; i < str.length(); i++) {
        final char c = str.charAt(i);      
        if (Character.isWhitespace(c)) {
            // A space is appended only for the first whitespace of a run, so "A \t B" gives "A B".
            // Leading whitespace is dropped here, and trailing whitespace is removed by the strip.
            if (i > 0 && !Character.isWhitespace(str.charAt(i - 1))) {
                b.append(' ');
            }
        } else {
            b.append(c);
        }
    }
    String result = StringUtils.strip(b.toString());
    if (result == null || result.isEmpty()) {
      result = placeholder;
    }
    return result;
}
  
  /**
   * Parses yyyyMMdd, yyyyMM or yyyy strings into an XML date. Missing parts default to the first,
   * e.g. "198003" gives 1980-03-01. Any other length, or a parse failure, yields null.
   */
  private XMLGregorianCalendar getDob(String dob) {
    Date dt = null;
    try {
      if (dob == null || dob.length() <= 3)
        return null;
      if (dob.length() == 8) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        dt = f.parse(dob);
      } else if (dob.length() == 6) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
        dt = f.parse(dob);
      } else if (dob.length() == 4) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        dt = f.parse(dob);
      } else
        return null;
      GregorianCalendar cal = new GregorianCalendar();
      cal.setTime(dt);
      // The zero timezone argument is cleared on the next line, so the date prints as year, month
      // and day only.
      XMLGregorianCalendar xmlDate = DatatypeFactory.newInstance()
      .newXMLGregorianCalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH), 0);
      xmlDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
      return xmlDate;
    } catch (Exception ex) {
    }
    return null;
  }
  
  /**
   * Reads every 1095-B form under the first transmitter header into a new IRS1095B, with SSN,
   * birth date text and address. Coverage months are not read. JAXB failures, or an empty header
   * list, propagate to the caller.
   */
  @Override
  public ArrayList<IRS1095B> convertAllEntries(String dataFile) {

    ArrayList<IRS1095B> listing = new ArrayList<IRS1095B>();
    String xml = dataFile;
    Form109495BTrnsmtUpstreamType result = JAXB.unmarshal(new StringReader(xml), Form109495BTrnsmtUpstreamType.class);
    List<Form1095BUpstreamDetailType> details = result.getForm1094BUpstreamDetail().get(0).getForm1095BUpstreamDetail();
    Form1095BUpstreamDetailType entry = null;
    IRS1095B submission = null;
    for (Form1095BUpstreamDetailType object : details) {
      entry = object;
        if (entry != null) {
          submission = new IRS1095B();
          submission.setSSN(entry.getResponsibleIndividualGrp().getTIN());
          if (entry.getResponsibleIndividualGrp().getBirthDt() != null)
            submission.setDOB(entry.getResponsibleIndividualGrp().getBirthDt().toString());
          SimpleAddress address = new SimpleAddress();
          if (entry.getResponsibleIndividualGrp().getMailingAddressGrp() != null) {
            USAddressGrpType add = entry.getResponsibleIndividualGrp().getMailingAddressGrp().getUSAddressGrp();
            if (add != null) {
              address.setCity(add.getCityNm());
              address.setLine1(add.getAddressLine1Txt());
              address.setLine2(add.getAddressLine2Txt());
              // A US address without a state code gets "DC".
              address.setState(add.getUSStateCd()!= null?add.getUSStateCd().name():"DC");
              address.setZipCode(add.getUSZIPCd());
              address.setZipPlus4(add.getUSZIPExtensionCd());
            } else {
              ForeignAddressGrpType fadd = entry.getResponsibleIndividualGrp().getMailingAddressGrp().getForeignAddressGrp();
              if (fadd != null) {
                address.setCity(fadd.getCityNm());
                address.setCountry(fadd.getCountryNm());
                address.setLine1(fadd.getAddressLine1Txt());
                address.setLine2(fadd.getAddressLine2Txt());
                address.setPostalCode(fadd.getForeignPostalCd());
                address.setProvince(fadd.getForeignProvinceNm());
              }
            }  
            // The address is attached only when the form has a mailing group. It stays empty when
            // neither the US nor the foreign group is set.
            submission.setAddress(address);
          }
          listing.add(submission);
        }
    }    
    return listing;
  }
    
  /**
   * Finds the form whose RecordId equals sequence, with ids starting at 1 as buildRequestDataFile
   * assigns them, and rebuilds address and monthly coverage from it. A null dataFile gives an
   * empty IRS1095B, while empty XML or no matching id gives null. Failures, such as a non-numeric
   * id, are logged, and whatever was built so far is returned.
   */
  @Override
  public IRS1095B convertSingleEntry(IrsTransmissionLogData dataFile, int sequence) throws ServiceException {
    
    if (dataFile == null)
      return new IRS1095B();
    String xml = dataFile.getRequestData();
    Form1095BUpstreamDetailType entry = null; 
    IRS1095B submission = null;
    MECPeriod period = new MECPeriod();
    HashMap coverageMonths = new HashMap();
    try {
      if (xml == null || xml.isEmpty()) {
        return submission;
      }
      Form109495BTrnsmtUpstreamType result = JAXB.unmarshal(new StringReader(xml), Form109495BTrnsmtUpstreamType.class);
      List<Form1095BUpstreamDetailType> details = result.getForm1094BUpstreamDetail().get(0).getForm1095BUpstreamDetail();
      for (Form1095BUpstreamDetailType object : details) {
        // Stops at the first match and skips forms with an empty id.
        if (StringUtils.isNotEmpty(object.getRecordId()) && Integer.parseInt(object.getRecordId()) == sequence) {
          entry = object;
          break;
        }
      }
      if (entry != null) {
        submission = new IRS1095B();
        SimpleAddress address = new SimpleAddress();
        if (entry.getResponsibleIndividualGrp().getMailingAddressGrp() != null) {
          USAddressGrpType add = entry.getResponsibleIndividualGrp().getMailingAddressGrp().getUSAddressGrp();
          // Unlike convertAllEntries, a US group without a state code falls through to the foreign
          // group, and the address stays empty if there is none.
          if (add != null && add.getUSStateCd() != null) {
              address.setCity(add.getCityNm());
              address.setLine1(add.getAddressLine1Txt());
              address.setLine2(add.getAddressLine2Txt());
              address.setState(add.getUSStateCd().name());
              address.setZipCode(add.getUSZIPCd());
              address.setZipPlus4(add.getUSZIPExtensionCd());
          } else {
            ForeignAddressGrpType fadd = entry.getResponsibleIndividualGrp().getMailingAddressGrp().getForeignAddressGrp();
            if (fadd != null) {
              address.setCity(fadd.getCityNm());
              address.setCountry(fadd.getCountryNm());
              address.setLine1(fadd.getAddressLine1Txt());
              address.setLine2(fadd.getAddressLine2Txt());
              address.setPostalCode(fadd.getForeignPostalCd());
              address.setProvince(fadd.getForeignProvinceNm());
            }
          }  
          submission.setAddress(address);
        }
          // Coverage comes from the first covered individual only. Each month maps its number, as
          // a string, to true when its indicator is "1", the same keys buildRequestDataFile reads.
          period.setCoveredAll12Months(false);
          coverageMonths.put("1", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getJanuaryInd().equalsIgnoreCase("1"));
          coverageMonths.put("2", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getFebruaryInd().equalsIgnoreCase("1"));
          coverageMonths.put("3", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getMarchInd().equalsIgnoreCase("1"));
          coverageMonths.put("4", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getAprilInd().equalsIgnoreCase("1"));
          coverageMonths.put("5", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getMayInd().equalsIgnoreCase("1"));
          coverageMonths.put("6", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getJuneInd().equalsIgnoreCase("1"));
          coverageMonths.put("7", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getJulyInd().equalsIgnoreCase("1"));
          coverageMonths.put("8", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getAugustInd().equalsIgnoreCase("1"));
          coverageMonths.put("9", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getSeptemberInd().equalsIgnoreCase("1"));
          coverageMonths.put("10", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getOctoberInd().equalsIgnoreCase("1"));
          coverageMonths.put("11", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getNovemberInd().equalsIgnoreCase("1"));
          coverageMonths.put("12", entry.getCoveredIndividualGrp().get(0).getCoveredIndividualMonthlyIndGrp().getDecemberInd().equalsIgnoreCase("1"));
          period.setCoverageMonths(coverageMonths);
          submission.setMecPeriod(period);
      }
    } catch(Exception ex) {
      StringWriter sw = new StringWriter();
      ex.printStackTrace(new PrintWriter(sw));
      String exceptionDetails = sw.toString();
      logger.error("Error converting XML data request to object: " + ex.getMessage() + exceptionDetails);
    }
    return submission;
  }    

  public LookupService getLookupService() {
    return lookupService;
  }
  public void setLookupService(LookupService lookupService) {
    this.lookupService = lookupService;
  }
  public String getIrsProcessingCode() {
    return irsProcessingCode;
  }
  public void setIrsProcessingCode(String irsProcessingCode) {
    this.irsProcessingCode = irsProcessingCode;
  }

  public String getIrsSignatureFile() {
    return irsSignatureFile;
  }
  public void setIrsSignatureFile(String irsSignatureFile) {
    this.irsSignatureFile = irsSignatureFile;
  }
  public String getTransmissionControlCode() {
    return transmissionControlCode;
  }
  public void setTransmissionControlCode(String transmissionControlCode) {
    this.transmissionControlCode = transmissionControlCode;
  }
  public String getIrsContactFname() {
    return irsContactFname;
  }
  public void setIrsContactFname(String irsContactFname) {
    this.irsContactFname = irsContactFname;
  }
  public String getIrsContactLname() {
    return irsContactLname;
  }
  public void setIrsContactLname(String irsContactLname) {
    this.irsContactLname = irsContactLname;
  }
  
  public String getIrsContactPhone() {
    return irsContactPhone;
  }
  public void setIrsContactPhone(String irsContactPhone) {
    this.irsContactPhone = irsContactPhone;
  }
  public String getClientSystemId() {
    return clientSystemId;
  }
  public void setClientSystemId(String clientSystemId) {
    this.clientSystemId = clientSystemId;
  }
  public String getTempFileLocation() {
    return tempFileLocation;
  }
  public void setTempFileLocation(String tempFileLocation) {
    this.tempFileLocation = tempFileLocation;
  }

}
