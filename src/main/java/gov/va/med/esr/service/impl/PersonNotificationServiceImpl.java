package gov.va.med.esr.service.impl;

import gov.va.med.esr.common.model.CommonEntityKeyFactory;
import gov.va.med.esr.common.model.person.Person;
import gov.va.med.esr.common.model.person.PersonTraits;
import gov.va.med.esr.common.model.person.SiteIdentity;
import gov.va.med.esr.common.model.person.id.PersonIdEntityKey;
import gov.va.med.esr.common.model.person.id.VPIDEntityKey;
import gov.va.med.esr.common.persistent.person.PersonTraitsDAO;
import gov.va.med.esr.service.PersonService;
import gov.va.med.esr.service.trigger.CommonTrigger;
import gov.va.med.esr.service.trigger.PersonTrigger;
import gov.va.med.esr.service.trigger.PersonTriggerEvent;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.persistent.DAOOperations;
import gov.va.med.fw.service.AbstractComponent;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.trigger.TriggerRouter;

import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationListener;
import org.springframework.context.PayloadApplicationEvent;

/**
 * Carries out, through the person service, the notifications of the Person Service (PSIM) that the
 * external person service publishes as events of the application context: a deprecated VPID linked
 * to a surviving one, a patient record moved from one person to another, and an update of a
 * person's primary view. Each event's payload is the map that PersonServiceUtil builds. PSIM does
 * not wait for the outcome, so a notification that cannot be carried out is logged.
 */
public class PersonNotificationServiceImpl extends AbstractComponent
		implements ApplicationListener<PayloadApplicationEvent> {

	private static final String LINK_EVENT = "crossApplication.notification.personLink";
	private static final String MOVE_EVENT = "crossApplication.notification.personMove";
	private static final String PRIMARY_VIEW_EVENT = "crossApplication.notification.personPrimaryview";
	private static final String SITE_IDENTITY_QUERY = "siteIdentityQuery_GetByStationAndDfn";

	private PersonService personService;

	private PersonTraitsDAO personTraitsDAO;

	private DAOOperations genericDAO;

	private TriggerRouter triggerRouter;

	public void onApplicationEvent(PayloadApplicationEvent event) {
		Object name = event.getSource();
		try {
			if (LINK_EVENT.equals(name)) {
				Map data = (Map) event.getPayload();
				link(vpid(data, "survivingVPID"), vpid(data, "deprecatedVPID"));
			} else if (MOVE_EVENT.equals(name)) {
				Map data = (Map) event.getPayload();
				move((String) data.get("dfn"), (String) data.get("stationNumber"), vpid(data, "fromVPID"),
						vpid(data, "toVPID"));
			} else if (PRIMARY_VIEW_EVENT.equals(name)) {
				primaryviewUpdate(vpid((Map) event.getPayload(), "vpid"));
			}
		} catch (ServiceException e) {
			logger.error("Unable to carry out the person notification " + name, e);
		}
	}

	/**
	 * The person of the deprecated VPID, with his identity traits, goes on under the surviving
	 * VPID. Nothing is done when no person has the deprecated VPID.
	 * @throws ServiceException when a person has the surviving VPID too: the two must be merged
	 */
	public void link(VPIDEntityKey survivingVpid, VPIDEntityKey deprecatedVpid) throws ServiceException {
		Person person = personService.getPersonWithoutIdentityTraits(deprecatedVpid);
		if (person == null) {
			logger.info("No person has the deprecated VPID " + deprecatedVpid.getVPID());
			return;
		}
		if (personService.getPersonIdByVPID(survivingVpid) != null) {
			throw new ServiceException("VPIDs " + survivingVpid.getVPID() + " and " + deprecatedVpid.getVPID()
					+ " both have a person: they must be merged");
		}
		person.setVPIDValue(survivingVpid.getVPID());
		personService.save(person);
		try {
			PersonTraits traits = personTraitsDAO.getPersonTraitsByVPID(deprecatedVpid.getVPID());
			if (traits != null) {
				traits.setVpidValue(survivingVpid.getVPID());
				personTraitsDAO.saveObject(traits);
			}
		} catch (DAOException e) {
			throw new ServiceException("Unable to link the traits of VPID " + deprecatedVpid.getVPID(), e);
		}
	}

	/**
	 * The patient record (the DFN at the station) moves from the person of one VPID to the person
	 * of the other.
	 * @throws ServiceException when a VPID has no person or the record is not the first person's
	 */
	public void move(String dfn, String stationNumber, VPIDEntityKey fromVpid, VPIDEntityKey toVpid)
			throws ServiceException {
		PersonIdEntityKey from = getPersonId(fromVpid);
		PersonIdEntityKey to = getPersonId(toVpid);
		try {
			List records = genericDAO.findByNamedQueryAndNamedParam(SITE_IDENTITY_QUERY,
					new String[] { "stationNumber", "dfn" }, new Object[] { stationNumber, dfn });
			SiteIdentity record = records.isEmpty() ? null : (SiteIdentity) records.get(0);
			if (record == null || record.getPersonId().compareTo(from.getKeyValue()) != 0) {
				throw new ServiceException("DFN " + dfn + " at station " + stationNumber
						+ " is no record of VPID " + fromVpid.getVPID());
			}
			record.setPersonId(to.getKeyValue());
			genericDAO.saveObject(record);
		} catch (DAOException e) {
			throw new ServiceException("Unable to move DFN " + dfn + " at station " + stationNumber, e);
		}
	}

	/**
	 * The person's updated primary view, his identity traits, is passed on to the sites once the
	 * transaction commits.
	 * @throws ServiceException when no person has the VPID
	 */
	public void primaryviewUpdate(VPIDEntityKey vpid) throws ServiceException {
		Person person = personService.getPersonWithCompositeCall(vpid);
		if (person == null) {
			throw new ServiceException("No person has VPID " + vpid.getVPID());
		}
		PersonTriggerEvent event = new PersonTriggerEvent(CommonTrigger.DestinationType.MESSAGING,
				CommonTrigger.TargetType.VISTA, CommonTrigger.DispatchType.NOTIFY,
				PersonTrigger.DataType.IDENTITY_TRAITS);
		event.setPersonId(person.getPersonEntityKey());
		event.setIdentityTraits(person.getIdentityTraits());
		triggerRouter.triggerEventAfterTransactionCommits(event);
	}

	private PersonIdEntityKey getPersonId(VPIDEntityKey vpid) throws ServiceException {
		PersonIdEntityKey personId = personService.getPersonIdByVPID(vpid);
		if (personId == null) {
			throw new ServiceException("No person has VPID " + vpid.getVPID());
		}
		return personId;
	}

	/**
	 * @return the internal key of the external VPID key in the event data under the name
	 */
	private VPIDEntityKey vpid(Map data, String name) {
		return CommonEntityKeyFactory.createVPIDEntityKey(
				((gov.va.med.esr.service.external.person.VPIDEntityKey) data.get(name)).getVPID());
	}

	public void setPersonService(PersonService personService) {
		this.personService = personService;
	}

	public void setPersonTraitsDAO(PersonTraitsDAO personTraitsDAO) {
		this.personTraitsDAO = personTraitsDAO;
	}

	public void setGenericDAO(DAOOperations genericDAO) {
		this.genericDAO = genericDAO;
	}

	public void setTriggerRouter(TriggerRouter triggerRouter) {
		this.triggerRouter = triggerRouter;
	}
}
