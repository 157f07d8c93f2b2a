package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.comms.CommsLogEntry;
import gov.va.med.esr.common.model.party.Address;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.util.LetterFormatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the letter formatters. The default format writes one record per letter: the form number,
 * then sections A (veteran's name), H (mailing address) and H20 (data read from the person, none
 * here), then the barcode. Every field ends in "^" and the record ends in a newline. Formatters
 * override a section, or format itself, for their own layout.
 */
public abstract class AbstractLetterFormatter implements IFormatter {

  /**
   * @param person Person
   * @param inputValues GenerateValues; its transmission must be a GeneralTransmission
   * @return List holding the one record
   */
  public List format(Person person, GenerateValues inputValues) throws InsufficientDataException {
    GeneralTransmission transmission = (GeneralTransmission) inputValues.getTransmission();
    StringBuffer dataElements = new StringBuffer();

    dataElements.append(getString(transmission.getFormNumber())).append("^");
    buildDataElementsA(dataElements, transmission, inputValues);
    buildDataElementsH(dataElements, transmission, inputValues);
    buildDataElementsH20(dataElements, transmission, inputValues, person);
    dataElements.append(getBarcode(inputValues)).append("\n");

    List data = new ArrayList();
    data.add(dataElements.toString());
    return data;
  }

  /**
   * Section A: last name, first name and suffix of the veteran.
   */
  protected void buildDataElementsA(StringBuffer dataElements,
                                    GeneralTransmission transmission,
                                    GenerateValues inputValues) {
    dataElements.append(transmission.getVeteranLastName()).append("^")
                .append(transmission.getVeteranFirstName()).append("^")
                .append(transmission.getVeteranSuffix()).append("^");
  }

  /**
   * Section H: mailing address line 1, line 2, city, state and country; an InsufficientDataException
   * when the veteran has no mailing address.
   */
  protected void buildDataElementsH(StringBuffer dataElements,
                                    GeneralTransmission transmission,
                                    GenerateValues inputValues) throws InsufficientDataException {
    Address address = transmission.getMailingAdress();
    if (address == null) {
      throw new InsufficientDataException("No mailing address for form " + transmission.getFormNumber());
    }
    dataElements.append(transmission.getVeteranAddressLine1()).append("^")
                .append(getString(address.getLine2())).append("^")
                .append(transmission.getVeteranCity()).append("^")
                .append(transmission.getVeteranState()).append("^")
                .append(transmission.getVeteranCountryCode()).append("^");
  }

  /**
   * Section H20: data read from the person itself; none by default.
   */
  protected void buildDataElementsH20(StringBuffer dataElements,
                                      GeneralTransmission transmission,
                                      GenerateValues inputValues,
                                      Person person) {
  }

  /**
   * @return the barcode of the comms log entry, or an empty string without one
   */
  protected String getBarcode(GenerateValues inputValues) {
    CommsLogEntry entry = inputValues.getCommsLog();
    return (entry != null) ? LetterFormatHelper.getString(entry.getBarcode()) : "";
  }

  /**
   * @return the text, or an empty string for null
   */
  protected String getString(String text) {
    return LetterFormatHelper.getString(text);
  }
}
