/*
 * Carries a person message whose data is a PersonBio holding address, phone and email lists, and
 * maps it to and from JSON with Jackson through its getter and setter pairs. createObjectFromJSON
 * parses a string into an instance, logging parse, mapping or I/O failures and rethrowing them as
 * ServiceException. The copy constructor builds a fresh message around new contact lists and keeps
 * only the source's ien and txAuditId. main prints a sample through org.json, then reads a JSON
 * file and writes it back out with Jackson.
 */
package gov.va.med.esr.common.vet360.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import gov.va.med.fw.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * This class will encapsulate PersonBio message that to be send and received.
 * 
 */
public class Vet360PersonBioMessage {
	private static final Logger logger = Logger.getLogger(Vet360PersonBioMessage.class);
	
	protected String app;
	protected PersonBio data = null;
	protected String transactionlogid;
	protected String ien;
	protected HttpResponse ackdata;
	protected String status = null;
	protected String txAuditId = null; 

	/**
	 * Jackson needs this no-argument constructor to create an instance before calling setters;
	 * declaring the copy constructor removes the implicit one, so this one has to stay.
	 */
	public Vet360PersonBioMessage() {
	}

	// Construct Vet360PersonBioMessage based on given vet360 message object and arrays.
	public Vet360PersonBioMessage(Vet360PersonBioMessage bioMessage,
								  ArrayList<AddressBio> newAddresses,
	                              ArrayList<PhoneBio> newPhones,
	                              ArrayList<EmailBio> newEmails) {
		// Only ien and txAuditId are carried over; app, transactionlogid, ackdata and status stay
		// null on the new message.
		this.ien = bioMessage.ien;
		this.txAuditId = bioMessage.txAuditId;
		// A new PersonBio is always created, so nothing else from the source message's data
		// reaches the copy, only the three lists passed in.
		this.data = new gov.va.med.esr.common.vet360.json.PersonBio();
		data.setAddresses(newAddresses);
		data.setPhones(newPhones);
		data.setEmails(newEmails);
	}

	/**
	 * Static Method: Creates a Vet360PersonBioMessage object from a JSON String
	 * 
	 * @param (String)jsonMessage
	 * @return (Vet360PersonBioMessage)personBioMessage
	 * @throws ServiceException
	 */
	public static Vet360PersonBioMessage createObjectFromJSON(String jsonMessage) throws ServiceException {
		Vet360PersonBioMessage personBioMessage = null;
		try {
			// Default ObjectMapper settings apply, so an unknown JSON property fails as a
			// JsonMappingException, which is wrapped below.
			ObjectMapper mapper = new ObjectMapper();
			// Convert JSON string to a Vet360PersonBioMessage object
			personBioMessage = mapper.readValue(jsonMessage, Vet360PersonBioMessage.class);
		} catch (JsonParseException e) {			
			// The two specific catches must precede the IOException catch because both exceptions
			// extend IOException; each failure is logged and then rethrown wrapped, with its kind
			// as the message.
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
		return personBioMessage;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public PersonBio getData() {
		return data;
	}

	public void setData(PersonBio data) {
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

	public HttpResponse getAckdata() {
		return ackdata;
	}

	public void setAckdata(HttpResponse ackdata) {
		this.ackdata = ackdata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getTxAuditId() {
		return txAuditId;
	}

	public void setTxAuditId(String txAuditId) {
		this.txAuditId = txAuditId;
	}


	public static void main(String[] args) {
		Vet360PersonBioMessage v360Message = new Vet360PersonBioMessage();
		
		// set the app
		v360Message.setApp("SENT_FROM_VET360_PHONE");

		v360Message.setData(PersonBio.g_e_tPhones());
		v360Message.setIen("iiieeennn");
		v360Message.setTransactionlogid("transactionlogid");
		
		v360Message.setAckdata(HttpResponse.g_e_tHttpResponse());

		// org.json builds the object from the public getters, and toString(4) indents each nested
		// level by four spaces.
		JSONObject messageJO = new JSONObject(v360Message);
		System.out.println("org.json: JSON:");
		String personBioJSON = messageJO.toString(4);
		System.out.println(personBioJSON);

		// The same mapper reads and then writes; INDENT_OUTPUT is enabled only after reading
		// because it affects output alone.
		try {
			ObjectMapper mapper = new ObjectMapper();
			// try out reading the JSON test message
			System.out.println("reading TestMessage.json...:");
			// The relative path resolves against the process working directory; a missing file
			// shows up as an IOException and is caught below.
			Vet360PersonBioMessage personBioMessage = mapper.readValue(new File("src/gov/va/med/esr/common/vet360/json/TestPerson.json"), Vet360PersonBioMessage.class);

			// setup pretty printing
			mapper.enable(SerializationFeature.INDENT_OUTPUT);

			// Convert object to JSON string
			String jsonString = mapper.writeValueAsString(personBioMessage);
			System.out.println("Jackson JSON:");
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
