package gov.va.med.esr.common.builder.comms;

import gov.va.med.esr.common.model.person.Person;

import java.util.List;

/**
 * Formats the correspondence data of one letter request into the records of a print file.
 */
public interface IFormatter {

  /**
   * @param person Person the letter is for
   * @param inputValues GenerateValues of the letter request
   * @return List of formatted records (String)
   * @throws InsufficientDataException when the data needed for the letter is missing
   */
  public List format(Person person, GenerateValues inputValues) throws InsufficientDataException;
}
