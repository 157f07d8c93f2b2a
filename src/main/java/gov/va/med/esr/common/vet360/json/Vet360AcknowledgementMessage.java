/*
 * Holds an acknowledgement message as a plain bean. Jackson maps the JSON properties app, data,
 * ien, transactionlogid, txAuditId and ackdata through the matching getter and setter pairs.
 * createObjectFromJSON turns a JSON string into an instance, logging each parse, mapping or I/O
 * failure and rethrowing it wrapped in a ServiceException. main builds a sample message and prints
 * it as indented JSON.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import gov.va.med.fw.service.ServiceException;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This class will encapsulate an acknowledgement message, including its HttpResponse object.
 * 
 */
public class Vet360AcknowledgementMessage {
	private static final Logger logger = Logger.getLogger(Vet360AcknowledgementMessage.class);
	
	protected String app;
	/**
	 * Serialized under the JSON key data, separate from the ackdata property; the two hold
	 * different types, AckData and HttpResponse.
	 */
	protected AckData data;
	protected String ien;
	protected String transactionlogid;
	protected String txAuditId;

	// this data is the HTTPResponse from Vet360
	protected HttpResponse ackdata;

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public AckData getData() {
		return data;
	}

	public void setData(AckData data) {
		this.data = data;
	}

	public String getTransactionlogid() {
		return transactionlogid;
	}

	public void setTransactionlogid(String transactionlogid) {
		this.transactionlogid = transactionlogid;
	}

	public String getIen() {
		return ien;
	}

	public void setIen(String ien) {
		this.ien = ien;
	}
	
	public String getTxAuditId() {
		return txAuditId;
	}

	public void setTxAuditId(String txAuditId) {
		this.txAuditId = txAuditId;
	}

	public HttpResponse getAckdata() {
		return ackdata;
	}

	public void setAckdata(HttpResponse ackdata) {
		this.ackdata = ackdata;
	}


	/**
	 * Static Method: Creates a Vet360AcknowledgementMessage object from a JSON String
	 * 
	 * @param (String)jsonMessage
	 * @return (Vet360AcknowledgementMessage)message
	 * @throws ServiceException
	 */
	public static Vet360AcknowledgementMessage createObjectFromJSON(String jsonMessage) throws ServiceException {
		// A JSON literal null makes readValue return null, which is then returned unchanged; every
		// failure path throws instead of returning.
		Vet360AcknowledgementMessage message = null;
		try {
			// A fresh ObjectMapper with default settings, so a JSON property with no matching
			// setter fails as a JsonMappingException instead of being ignored.
			ObjectMapper mapper = new ObjectMapper();
			// Convert JSON string to a Vet360AcknowledgementMessage object
			message = mapper.readValue(jsonMessage, Vet360AcknowledgementMessage.class);
		} catch (JsonParseException e) {			
			// JsonParseException and JsonMappingException both extend IOException, so these two
			// catches must come before the IOException one. Each one logs the cause and rethrows
			// it wrapped, with the exception kind as the message.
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

	public static void main(String[] args) {
		Vet360AcknowledgementMessage ackMessage = new Vet360AcknowledgementMessage();

		HttpResponse ackdata = new HttpResponse();
		ackdata.setHttpresponsecode("httpresponsecode");
		ackdata.setHttpresponsedes("NULL");
		ackdata.setHttpresponsetime("2018-01-07T22:55:24:24");
		ackdata.setStatus("RECEIVED");
		
		AckData data = new AckData();
		data.setDateTime("2017-02-11T08:11:16.234Z");
		data.setStatus("RECEIVE_DEAD_LETTER_QUEUE");
		
		ackMessage.setApp("ACK_SENT_FROM_VET360_PERSON");
		ackMessage.setAckdata(ackdata);
		ackMessage.setData(data);	
		ackMessage.setIen("some ien");
		ackMessage.setTransactionlogid("transactionlogid");
		ackMessage.setTxAuditId("txAuditId");

		try {
			// Serialization goes through the getters, so the printed keys follow the property
			// names, for example transactionlogid and ackdata.
			ObjectMapper mapper = new ObjectMapper();
			// setup pretty printing
			mapper.enable(SerializationFeature.INDENT_OUTPUT);
			// Convert object to JSON string
			String jsonString = mapper.writeValueAsString(ackMessage);
			System.out.println(jsonString);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
