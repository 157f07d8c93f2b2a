/*
 * Chooses, from a request's print location code and its template's letter type, which shared
 * formatter turns a person and the generate values into correspondence records, then returns that
 * formatter's output. build first checks that the transmission and the original template are
 * present. It then dispatches on the print location code to one of four lookup methods, and each
 * lookup compares the template's letter type code against one or more ComLetterType codes. A
 * lookup that finds no match throws ServiceException, whereas a print location code that is null
 * or matches no branch makes build return null without formatting anything.
 */
package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsTemplate;
import gov.va.med.esr.common.model.lookup.ComLetterType;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;

import java.util.List;

/**
 * The DocumentBuilder class handles the building of a list of formattable
 * correspondence 'data' objects per specified Org Names.
 */
public class DocumentBuilder extends AbstractComponent {
  

  /**
   * This method builds the list of formattable objects per specified Org Name
   * based on transmitted data object contents and return them in a List.
   *
   * @param person Person
   * @param inputValues GenerateValues
   * @return List
   * @throws ServiceException
   */
  public List build(Person person, GenerateValues inputValues)
                    throws ServiceException, InsufficientDataException {

     // The transmission is checked first because the error message for a missing template reads
     // its form number; a null transmission fails here with ServiceException.
     ITransmission correspondenceTransmission = inputValues.getTransmission();
     
     if (correspondenceTransmission == null) {
       throw new ServiceException(
         "Data Oject (ITransmission) empty in DocumentBuilder.build()!");
     }

     // Every lookup method reads the letter type from this template, so a null template is
     // rejected here rather than inside them.
     if (inputValues.getOrigTemplate() == null) {
       throw new ServiceException("Form Number: "
                   + correspondenceTransmission.getFormNumber()
                   + " can not be found! (in DocumentBuilder.build())");
     }

     // Stays null when the print location code is null or equals none of the compared codes, which
     // leads to the null return below.
     IFormatter documentFormatter = null;
     
    // Codes are matched by exact, case-sensitive string equality and the first equal test wins, so
    // a value such as "1" or " 01" selects no formatter.
    if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
           .equals("01"))) {
      documentFormatter = getAACLetterFormatter(inputValues.getOrigTemplate());
    } else if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
      .equals("03"))) {
      documentFormatter = getCMSLetterFormatter(inputValues.getOrigTemplate());
    }  else if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
      .equals("04"))) {
      documentFormatter = getPLCLetterFormatter(inputValues.getOrigTemplate());
    }  else if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
       .equals("04"))) {
      documentFormatter = getPLCLetterFormatter(inputValues.getOrigTemplate());
    } else if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
      .equals("05"))) {
      documentFormatter = getCCLetterFormatter(inputValues.getOrigTemplate());
    } else if ((inputValues.getPrintLocationCd() != null) && (inputValues.getPrintLocationCd()
      .equals("05"))) {
      documentFormatter = getCCLetterFormatter(inputValues.getOrigTemplate());
   }

    // apply the IFormatter against the correspondenceTransmission data put in the
    // inputValues..
    List transmissionList = (documentFormatter != null)
                          ? documentFormatter.format(person, inputValues)
                          : null;

    // Either the formatter's list or null when no branch picked a formatter; a lookup failure
    // never reaches here because it throws instead.
    return transmissionList;
   }
  

  /**
    * @return IFormatter
    * @throws ServiceException
    */
   protected IFormatter getAACLetterFormatter(CommsTemplate commsTemplate)
                        throws ServiceException 
    {
     IFormatter documentFormatter = null;
     // No null check on the template here; build has already rejected a null template before
     // calling any lookup.
     ComLetterType letterType = commsTemplate.getLetterType();

     if (letterType != null) {
       // Enrollment and SSN letter types map to separate formatters; any other code, or a missing
       // letter type, leaves the formatter null and triggers the exception below.
       if (ComLetterType.CODE_ENROLLMENT.getCode().equals(letterType.getCode())) {
    	   documentFormatter = EnrollRemoteFormatter.getInstance();
       } else if (ComLetterType.CODE_SSN.getCode().equals(letterType.getCode())) {
         documentFormatter = SsnRemoteFormatter.getInstance();
       } 
     }
     if (documentFormatter == null) {
       // When the template had no letter type, the concatenation prints the text "null" in the
       // message.
       throw new ServiceException("Document Builder encountered an unsupported letter type type: "
                                  + letterType);
     }

     return documentFormatter;
   }
   
   
   
   /**
   * @return IFormatter
   * @throws ServiceException
   */
  protected IFormatter getCMSLetterFormatter(CommsTemplate commsTemplate)
                       throws ServiceException {
    IFormatter documentFormatter = null;
    ComLetterType letterType = commsTemplate.getLetterType();

    if (letterType != null) {
      // Only the IVM letter type is accepted for this print location; every other type ends in the
      // exception.
      if (ComLetterType.CODE_IVM.getCode().equals(letterType.getCode())) {
        documentFormatter = CmsRemoteFormatter.getInstance();
      }
    }

    if (documentFormatter == null) {
      throw new ServiceException("Document Builder encountered an unsupported letter type type: "
                                 + letterType);
    }

    return documentFormatter;
  }
  
  
  /**
   * @return IFormatter
   * @throws ServiceException
   */
  protected IFormatter getPLCLetterFormatter(CommsTemplate commsTemplate)
                       throws ServiceException {
    IFormatter documentFormatter = null;
    ComLetterType letterType = commsTemplate.getLetterType();

    if (letterType != null) {
      // Only the enrollment letter type is accepted, and it maps to PLCRemoteFormatter.
      if (ComLetterType.CODE_ENROLLMENT.getCode().equals(letterType.getCode())) {
        documentFormatter = PLCRemoteFormatter.getInstance();
      }
    }

    if (documentFormatter == null) {
      throw new ServiceException("Document Builder encountered an unsupported letter type type: "
                                 + letterType);
    }

    return documentFormatter;
  }
  
  
  /**
   * @return IFormatter
   * @throws ServiceException
   */
  protected IFormatter getCCLetterFormatter(CommsTemplate commsTemplate)
                       throws ServiceException {
	IFormatter documentFormatter = null;
	ComLetterType letterType = null;
	String comCode = null;

    // Unlike the other lookups, this one tolerates a null template and lets it fall through to the
    // exception.
    if (commsTemplate != null) {
      letterType = commsTemplate.getLetterType();

      if (letterType != null) {
    	comCode = ComLetterType.CODE_COMMUNITY_CARE.getCode();
    	String letterTypeCode = letterType.getCode(); 
       // Compared ignoring case, while the other lookups use exact equals, so a lower-case
       // community care code still matches here.
       if (comCode.equalsIgnoreCase(letterTypeCode))   
       {
        documentFormatter = CCRemoteFormatter.getInstance();
      }
    }

    }
    
    if (documentFormatter == null) {
        throw new ServiceException("DocumentBuilder.getCCLetterFormatter() was unable to obtain a valid letterType formatter from CommsTemplate" + " : " + commsTemplate);
      }
    
    return documentFormatter;
  }
 
}
