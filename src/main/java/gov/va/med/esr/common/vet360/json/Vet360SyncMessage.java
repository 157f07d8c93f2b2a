package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import gov.va.med.fw.service.ServiceException;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This class will encapsulate an SyncMessage object
 * 
 */
public class Vet360SyncMessage extends Vet360AcknowledgementMessage{
	/**
	 * Own logger, so failures are logged under this subclass and not under the parent.
	 */
	private static final Logger logger = Logger.getLogger(Vet360SyncMessage.class);


	/**
	 * Jackson needs a no-argument constructor; all fields come from Vet360AcknowledgementMessage.
	 */
	public Vet360SyncMessage() {
		super();
	}

	/**
	 * Static Method: Creates a Vet360SyncMessage object from a JSON String
	 * 
	 * @param (String)jsonMessage
	 * @return (Vet360SyncMessage)message
	 * @throws ServiceException
	 */
	public static Vet360SyncMessage createObjectFromJSON(String jsonMessage) throws ServiceException {
		// This static method hides the parent's method of the same name. Call it through this
		// class to get a Vet360SyncMessage; calling it through the parent parses into the parent
		// type.
		Vet360SyncMessage message = null;
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Convert JSON string to a Vet360SyncMessage object
			message = mapper.readValue(jsonMessage, Vet360SyncMessage.class);
		} catch (JsonParseException e) {			
			logger.error("JSONParseException:", e);
			ServiceException se = new ServiceException("JSONParseException:", e);
			throw se;
		} catch (JsonMappingException e) {
			logger.error("JsonMappingException:", e);
			ServiceException se = new ServiceException("JsonMappingException:", e);
			throw se;
		} catch (IOException e) {		
			logger.error("IOException:", e);
			ServiceException se = new ServiceException("IOException:", e);
			throw se;
		}
		return message;
	}

}
