/*
 * Turns stored EMIS response payloads into a tree of form beans. search and
 * getMsdsMessagePayloadEntry fetch log and payload rows through DAOs. getParsedResponse then fills
 * one form per payload (deployment, eligibility, disabilities, retirement) through
 * populateObjectFromXML, which walks each bean's declared fields by reflection and gets each value
 * from getStringValueFromXML. Each field's dotted path is looked up as an XPath expression in
 * emisXpathConfig under version "v2", and a shared stack of list positions fills the [X]
 * placeholders in that expression. emisXpathConfig must be injected before any parsing.
 */
package gov.va.med.esr.service.impl;

import gov.va.med.common.soap.XPATHConfig;
import gov.va.med.esr.common.model.messaging.MsdsMessageLogEntry;
import gov.va.med.esr.common.model.messaging.MsdsMessagePayloadEntry;
import gov.va.med.esr.common.ui.form.emis.EMISServiceDataForm;
import gov.va.med.esr.common.ui.form.emis.EMISdeploymentResponseForm;
import gov.va.med.esr.common.ui.form.emis.EMISdisabilitiesResponseForm;
import gov.va.med.esr.common.ui.form.emis.EMISmilitaryServiceEligibilityResponseForm;
import gov.va.med.esr.common.ui.form.emis.EMISretirementResponseForm;
import gov.va.med.esr.service.MsdsMessagingService;
import gov.va.med.fw.persistent.DAOException;
import gov.va.med.fw.service.ServiceException;
import gov.va.med.fw.service.pagination.SearchQueryInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javanet.staxutils.SimpleNamespaceContext;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MsdsMessagingServiceImpl extends LogTransmissionServiceImpl
		implements MsdsMessagingService {

	private static final long serialVersionUID = -6367870366143211518L;
	/**
	 * Supplies both the namespace prefixes and the per-field XPath expressions; both are always
	 * read under version "v2".
	 */
	private XPATHConfig emisXpathConfig;

	public XPATHConfig getEmisXpathConfig() {
		return emisXpathConfig;
	}

	public void setEmisXpathConfig(XPATHConfig emisXpathConfig) {
		this.emisXpathConfig = emisXpathConfig;
	}

	/**
	 * Passes the criteria straight to the log-entry DAO and rewraps any DAOException as a
	 * ServiceException.
	 */
	@Override
	public List search(SearchQueryInfo criteria) throws ServiceException {

		List list = null;
		try {
			list = getMsdsMessageLogEntryDAO().find(criteria);
		} catch (DAOException ex) {
			throw new ServiceException(
					"Failed to get the Messages matchong the criteria", ex);
		}

		return list;

	}

	@Override
	public MsdsMessagePayloadEntry getMsdsMessagePayloadEntry(
			MsdsMessageLogEntry msdsMessageLogEntry) throws ServiceException {

		MsdsMessagePayloadEntry msdsMessagePayloadEntry = null;

		try {
			msdsMessagePayloadEntry = getMsdsMessagePayloadEntryDAO().find(
					msdsMessageLogEntry);
		} catch (DAOException ex) {
			throw new ServiceException(
					"Failed to get the Messages matching the criteria", ex);
		}
		return msdsMessagePayloadEntry;
	}

	@Override
	public EMISServiceDataForm getParsedResponse(
			MsdsMessagePayloadEntry msdsMessagePayloadEntry)
			throws ServiceException {

		EMISServiceDataForm emisServiceDataForm = new EMISServiceDataForm();

		EMISdeploymentResponseForm deploymentResponseForm = new EMISdeploymentResponseForm();
		EMISdisabilitiesResponseForm disabilitiesResponseForm = new EMISdisabilitiesResponseForm();
		EMISmilitaryServiceEligibilityResponseForm eligibilityResponseForm = new EMISmilitaryServiceEligibilityResponseForm();
		EMISretirementResponseForm retirementResponseForm = new EMISretirementResponseForm();

		emisServiceDataForm.setDeploymentResponseForm(deploymentResponseForm);
		emisServiceDataForm
				.setDisabilitiesResponseForm(disabilitiesResponseForm);
		emisServiceDataForm.setEligibilityResponseForm(eligibilityResponseForm);
		emisServiceDataForm.setRetirementResponseForm(retirementResponseForm);

		// One XPath object, bound to the v2 namespace mappings, is reused for every field of all
		// four payloads.
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();

		SimpleNamespaceContext namespaces = new SimpleNamespaceContext(
				emisXpathConfig.getNameSpaceMappingByVersion("v2"));
		xpath.setNamespaceContext(namespaces);

		String deploymentPayLoad = msdsMessagePayloadEntry
				.getDeployResponsePayload();
		String eligibilityPayLoad = msdsMessagePayloadEntry
				.getElgbtyResponsePayload();
		String disbltyResponsePayLoad = msdsMessagePayloadEntry
				.getDisbltyResponsePayLoad();
		String retirementResponsePayload = msdsMessagePayloadEntry
				.getRetirementResponsePayload();

		try {

			// The position stack must be empty when a payload starts, so top-level expressions
			// carry no [X] placeholders; it is cleared before each later payload.
			List<Integer> arrayPositions = new ArrayList<Integer>();
			populateObjectFromXML(deploymentPayLoad,
					deploymentResponseForm.getClass(), deploymentResponseForm,
					null, xpath, arrayPositions);

			arrayPositions.clear();
			populateObjectFromXML(eligibilityPayLoad,
					eligibilityResponseForm.getClass(), eligibilityResponseForm,
					null, xpath, arrayPositions);

			arrayPositions.clear();
			populateObjectFromXML(disbltyResponsePayLoad,
					disabilitiesResponseForm.getClass(),
					disabilitiesResponseForm, null, xpath, arrayPositions);

			arrayPositions.clear();

			populateObjectFromXML(retirementResponsePayload,
					retirementResponseForm.getClass(), retirementResponseForm,
					null, xpath, arrayPositions);

		} catch (Exception e) {

			// A failure in any one payload, such as a non-numeric list count or a reflection
			// error, discards the whole result.
			throw new ServiceException("Failed to get Payload with ID", e);
		}

		return emisServiceDataForm;

	}

	/**
	 * Fills obj, an instance of cls, from inputXML. prefix is obj's dotted path from the top-level
	 * form and is null at the top, so field b inside field a is looked up as "a.b". Nested emis
	 * forms, java.lang values and lists of emis forms are handled; any other field type is only
	 * logged.
	 */
	private void populateObjectFromXML(String inputXML, Class cls, Object obj,
			String prefix, XPath xpath, List<Integer> arrayPositions)
			throws ClassNotFoundException, FileNotFoundException,
			XPathExpressionException, InstantiationException,
			IllegalAccessException, InvocationTargetException {

		Field[] fields = cls.getDeclaredFields();

		for (Field field : fields) {

			String fieldName = field.getName();

			if (prefix != null && prefix.length() > 0) {

				fieldName = prefix + "." + fieldName;
			}

			Class type = field.getType();

			// A nested form is created and recursed into only when its own expression evaluates to
			// text that Boolean.parseBoolean reads as true; otherwise the field is left as it was
			// and none of its children are queried.
			if (type.getName().startsWith("gov.va.med.esr.common.ui.form.emis")) {

				Object value = getStringValueFromXML(xpath, inputXML, fieldName,
						obj, arrayPositions);

				if (value != null && Boolean.parseBoolean(value.toString())) {

					Object emisObj = type.newInstance();
					BeanUtils.setProperty(obj, field.getName(), emisObj);

					populateObjectFromXML(inputXML, type, emisObj, fieldName,
							xpath, arrayPositions);
				}

			} else if (type.getName().startsWith("java.lang.")) {

				logger.debug(fieldName + "-" + type.getName());

				// BeanUtils converts the XPath string to the field's type; a field with no
				// configured expression is set to null.
				Object value = getStringValueFromXML(xpath, inputXML, fieldName,
						obj, arrayPositions);

				BeanUtils.setProperty(obj, field.getName(), value);

			} else if (field.getGenericType() instanceof ParameterizedType) {

				ParameterizedType pt = (ParameterizedType) field
						.getGenericType();
				Type[] actTypes = pt.getActualTypeArguments();
				// For a plain class the type argument prints as "class name", so stripping "class
				// " leaves a name Class.forName can load.
				String argClassName = actTypes[0].toString();

				argClassName = argClassName.replaceFirst("class ", "");

				if (argClassName
						.startsWith("gov.va.med.esr.common.ui.form.emis")) {

					// The list field's expression yields the element count. With no expression the
					// count is null and the field is left untouched.
					Object count = getStringValueFromXML(xpath, inputXML,
							fieldName, obj, arrayPositions);

					logger.debug("List Obj: " + fieldName + "-" + type.getName()
							+ ": with count : " + count);

					List listEmisObj = new ArrayList();

					Class listTTypeClass = Class.forName(argClassName);

					if (count != null) {

						int countInt = Integer.parseInt(count.toString());

						// Pushes this list's level onto the stack starting at 0; it is bumped
						// before each element, so positions are 1-based like XPath indexes. A
						// count of 2 fills element 1, then element 2.
						arrayPositions.add(0);

						BeanUtils.setProperty(obj, field.getName(), listEmisObj);

						for (int i = 0; i < countInt; i++) {

							listEmisObj.add(listTTypeClass.newInstance());

							int currArrayPostion = arrayPositions.get(arrayPositions.size() - 1) + 1;

							arrayPositions.set(arrayPositions.size() - 1,
									currArrayPostion);

							// Elements use the list field's own path as prefix, so every element
							// shares one expression and differs only in the [X] filled from the
							// stack.
							populateObjectFromXML(inputXML, listTTypeClass,
									listEmisObj.get(listEmisObj.size() - 1),
									fieldName, xpath, arrayPositions);
							
						}
						
						// Pops this list's level so later fields see the stack depth they expect;
						// otherwise their [X] counts would no longer match.
						arrayPositions.remove(arrayPositions.size() - 1);
						
					}

				}

				if (argClassName.startsWith("java.lang.")) {

					logger.debug("List: " + fieldName + "-" + type.getName());

				}

			} else {

				logger.debug("Unknown Type");

			}

		}

	}

	/**
	 * Returns the string value of the expression configured for fieldName, or null when none is
	 * configured; obj plays no part in the lookup.
	 */
	private String getStringValueFromXML(XPath xpath, String inputXML,
			String fieldName, Object obj, List<Integer> arrayPosstion)
			throws FileNotFoundException, XPathExpressionException {

		InputSource inputSourceXML = new InputSource(new StringReader(inputXML));

		String expathExp = getEmisXpathConfig().getXpathExpression("v2",
				fieldName);

		if (expathExp != null
				&& (expathExp.startsWith("count"))) {

			logger.debug("****Count Expression for  :" + fieldName + "  : "
					+ expathExp);

		}

		String expathExpDerived = expathExp;

		if (expathExp != null) {

			// Each [X] marks one list nesting level, so their number must equal the stack depth.
			// Example: a[X]/b[X]/c with stack [2, 1] becomes a[2]/b[1]/c. On a mismatch only a
			// warning is logged and the expression is evaluated with its placeholders unchanged.
			int countPositions = StringUtils.countMatches(expathExp, "[X]");

			if (countPositions != arrayPosstion.size()) {

				logger.warn("WARNING   ****Cannot convert the expression for  :"
						+ fieldName
						+ "  : "
						+ expathExpDerived
						+ " countPositions :"
						+ countPositions
						+ " arrayPositionssize :" + arrayPosstion);

			} else {

				// Replace each [X] placeholder with the current list position
				for (int i = 0; i < arrayPosstion.size(); i++) {

					// The backslashes make replaceFirst insert literal brackets, giving "[2]" for
					// position 2.
					String pos = "\\[" + arrayPosstion.get(i) + "\\]";

					expathExpDerived = expathExpDerived.replaceFirst("\\[X\\]",
							pos);
				}

			}

			// Parse the payload with external entities and DTDs disabled
			Document document;
			// The payload is parsed again for every field queried; namespace awareness lets the
			// prefixed expressions match.
			try {
				DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
				documentBuilderFactory.setNamespaceAware(true);
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				documentBuilderFactory.setXIncludeAware(false);
				document = documentBuilderFactory.newDocumentBuilder().parse(inputSourceXML);
			} catch (ParserConfigurationException | SAXException | IOException e) {
				throw new XPathExpressionException(e);
			}

			// A path that matches no node evaluates to an empty string, not null.
			String value = xpath.evaluate(expathExpDerived, document);

			return value;
		}

		logger.warn("****NOT ABLE TO FIND EXPRESSION FOR :" + fieldName);

		return null;

	}
}
