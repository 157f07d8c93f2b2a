/*
 * Holds the four eMIS response forms behind plain getters and setters, and also carries a static
 * loader that uses reflection to fill a form object from a SOAP response stored in a local XML
 * file. The loader walks the declared fields of a form class and builds a dotted path of field
 * names for each. It looks that path up in a table of XPath expressions and writes the evaluated
 * value back through BeanUtils. A nested form object is created only when its boolean() expression
 * yields true, and a list field gets as many elements as its count() expression returns. Two lists
 * shared across the recursion act as stacks of the current 1-based list positions and list field
 * names, and each [X] in an expression is replaced by those positions in order, outermost first.
 */
package gov.va.med.esr.common.ui.form.emis;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javanet.staxutils.SimpleNamespaceContext;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.xml.sax.InputSource;

/* This class holds the data retrieved from the eMIS web service operations.
 *  
 * It has setters and getters for the deployment, disabilities, military service
 * eligibility and retirement response forms.
 */
public class EMISServiceDataForm {

	/**
	 * Holds the data of the deploymentResponse object.
	 */
	  EMISdeploymentResponseForm deploymentResponseForm;  

	/**
     * Holds the data of the disabilitiesResponse object.
     */
	 
	  EMISdisabilitiesResponseForm disabilitiesResponseForm;  

	/**
	 * Holds the data of the militaryServiceEligibilityResponse object.
	 */
	
	  EMISmilitaryServiceEligibilityResponseForm eligibilityResponseForm;

	 /**
	  * Holds the data of the retirementResponse object.
	  */
	  
	  EMISretirementResponseForm retirementResponseForm;

/**
 * The field has no initializer, so this returns null until setDeploymentResponseForm has been
 * called.
 */
public EMISdeploymentResponseForm getDeploymentResponseForm() {
	return deploymentResponseForm;
}

/**
 * Sets the deploymentResponseForm.
 * @param deploymentResponseForm
 */
public void setDeploymentResponseForm(
		EMISdeploymentResponseForm deploymentResponseForm) {
	// Stores the reference exactly as passed; passing null clears the form.
	this.deploymentResponseForm = deploymentResponseForm;
}

/**
 * Returns null until setDisabilitiesResponseForm has been called.
 */
public EMISdisabilitiesResponseForm getDisabilitiesResponseForm() {
	return disabilitiesResponseForm;
}

/**
 * Sets the disabilitiesResponseForm.
 * @param disabilitiesResponseForm
 */
public void setDisabilitiesResponseForm(
		EMISdisabilitiesResponseForm disabilitiesResponseForm) {
	this.disabilitiesResponseForm = disabilitiesResponseForm;
}

/**
 * Returns null until setEligibilityResponseForm has been called.
 */
public EMISmilitaryServiceEligibilityResponseForm getEligibilityResponseForm() {
	return eligibilityResponseForm;
}

/**
 * Sets the eligibilityResponseForm.
 * @param eligibilityResponseForm
 */
public void setEligibilityResponseForm(
		EMISmilitaryServiceEligibilityResponseForm eligibilityResponseForm) {
	this.eligibilityResponseForm = eligibilityResponseForm;
}

/**
 * Returns null until setRetirementResponseForm has been called.
 */
public EMISretirementResponseForm getRetirementResponseForm() {
	return retirementResponseForm;
}

/**
 * Sets the retirementResponseForm.
 * @param retirementResponseForm
 */
public void setRetirementResponseForm(
		EMISretirementResponseForm retirementResponseForm) {
	this.retirementResponseForm = retirementResponseForm;
}

@Override
public String toString() {
	// String concatenation renders any unset form as the text null and any set form through its
	// own toString, so this never throws on missing forms.
	return "EMISServiceDataForm [deploymentResponseForm="
			+ deploymentResponseForm + ", disabilitiesResponseForm="
			+ disabilitiesResponseForm + ", eligibilityResponseForm="
			+ eligibilityResponseForm + ", retirementResponseForm="
			+ retirementResponseForm + "]";
}

/**
 * Runs the loader on a single disabilities form; every checked exception from reflection,
 * BeanUtils, XPath or opening the file passes straight out and ends the run.
 */
public static void main(String[] args) throws XPathExpressionException, FileNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException {
	EMISdisabilitiesResponseForm form = new EMISdisabilitiesResponseForm();
	// Both stacks start empty, so expressions looked up for root-level fields must contain no [X],
	// otherwise the position count will not match.
	List<Integer> arrayPositions = new ArrayList<Integer>();
	List<String> arrayObjects = new ArrayList<String>();	
	// A null prefix makes each top-level field name serve unchanged as its map key, for example a
	// root field named disabilities looks up the key disabilities with no leading dot.
	getName(null, EMISdisabilitiesResponseForm.class, form, arrayPositions, arrayObjects);
	// The printed text comes from the form's own toString; print adds no trailing newline.
	System.out.print(form);

}

/**
 * Recursively fills the fields of obj with the values found in the XML,
 * tracking the current list positions in arrayPositions.
 */
private static void getName(String prefix, Class cls, Object obj, List<Integer> arrayPositions, List<String> arrayObjects) throws XPathExpressionException, FileNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, InvocationTargetException{

    // Debug trace of the class being filled and the dotted prefix it sits under; the prefix prints
    // as null at the root.
    System.out.println("\n ******* Printing " + prefix + " For Class :" +  cls.getName());
    // getDeclaredFields returns only fields declared on cls itself, not inherited ones, and in no
    // guaranteed order, so each field's lookup must not depend on another field having been filled
    // first.
    Field[] fields = cls.getDeclaredFields();
    for (Field field : fields) {
     String fieldName = field.getName();
     // At the root the prefix is null or empty and the bare name is kept; deeper down the prefix
     // is the parent's dotted path, so a field edipi under deployment becomes deployment.edipi,
     // which is the key format used by getXPathMap.
     if(prefix != null && prefix.length() >0) {
    	 fieldName = prefix + "."+ fieldName; 
     }
     // The declared type picks the branch: a class from the emis form package is a nested object,
     // a java.lang type is a leaf value, a generic type is treated as a list, and anything else is
     // only logged.
     Class type = field.getType();
     
     // A List field never takes this branch, because its declared type is the raw java.util.List,
     // which does not carry the form package name.
     if(type.getName().startsWith("gov.va.med.esr.common.ui.form.emis")) {
    	 
    	 // For a nested object the mapped expression is expected to be a boolean() test, which
    	 // evaluates to the string true or false; a missing key gives null.
    	 Object value = getStringValueFromXML(fieldName, obj, arrayPositions, arrayObjects);
    	 // Only a value that Boolean.parseBoolean accepts as true creates the object, so false,
    	 // null, an empty string or a count such as 1 all leave the field unset and skip its whole
    	 // subtree.
    	 if(value!=null && Boolean.parseBoolean(value.toString())) {
	         // newInstance needs an accessible no-argument constructor on the nested form class.
	         Object emisObj = type.newInstance();
	         // The bean property is the plain field name on the current object; the dotted
	         // fieldName is used only for the XPath lookup.
	         BeanUtils.setProperty(obj, field.getName(), emisObj);
	          
	    	 // Recursing with fieldName as the new prefix extends the key path, and the position
	    	 // stacks are passed through unchanged because a single nested object adds no [X]
	    	 // level.
	    	 getName(fieldName, type, emisObj, arrayPositions, arrayObjects);
    	 }
     }else if(type.getName().startsWith("java.lang.")) {
    	 // Debug trace of each leaf field and its Java type.
    	 System.out.println(fieldName + "-" +type.getName());
    	 // A leaf expression normally ends in text(); an absent element yields an empty string,
    	 // while a field with no map entry yields null.
    	 Object value = getStringValueFromXML(fieldName, obj, arrayPositions, arrayObjects);
         // BeanUtils converts the string to the property's declared type with its registered
         // converters before calling the setter, and a null value is passed on as null.
         BeanUtils.setProperty(obj, field.getName(), value);

     }else if (field.getGenericType() instanceof ParameterizedType){
         // Reached for generic fields that are not in the emis package, such as a List of forms or
         // strings.
         ParameterizedType pt = (ParameterizedType)field.getGenericType();
         pt.getRawType();
     	 pt.getOwnerType();
     	 // Only the first type argument is read, which for a List is its element type.
     	 Type[] actTypes = pt.getActualTypeArguments();
     	 // Type.toString on a plain class gives text of the form class followed by the fully
     	 // qualified name, so the prefix is stripped to leave a name that Class.forName can load.
     	 String argClassName = actTypes[0].toString();
     	 argClassName = argClassName.replaceFirst("class ", "");
     	 
     	 // List elements that are emis forms are built one by one and each is filled recursively;
     	 // lists of java.lang values are only logged below.
     	 if(argClassName.startsWith("gov.va.med.esr.common.ui.form.emis")) {
       		 // For a list the mapped expression is a count(), which XPath renders as an integer
       		 // string such as 2; it is evaluated with the stacks as they stand before this list is
       		 // pushed, so the count path has one [X] fewer than its elements' paths.
       		 Object count = getStringValueFromXML(fieldName, obj, arrayPositions, arrayObjects);
        	 System.out.println("List Obj: " + fieldName + "-" +type.getName() + ": with count : " + count );

    		 List listEmisObj = new ArrayList();
        	 Class listTTypeClass = Class.forName(argClassName);
        	 // A missing map entry or an empty result falls back to a single element, so an
        	 // unmapped list still gets one element whose fields are looked up at position 1.
        	 if(count == null || StringUtils.isEmpty(count.toString())) { 
         		count = "1";
        	 }
        	 if(count!=null) {
         		// A count of 0 leaves the list empty; any value that is not a plain integer, such
         		// as text from a non-count path, makes parseInt throw NumberFormatException.
         		int countInt = Integer.parseInt(count.toString());

    			// Pushes a new list level at position 0 together with its field name; the loop
    			// raises the position before each element, so XPath sees the 1-based indexes 1, 2
    			// and so on.
    			arrayPositions.add(0);
    			arrayObjects.add(fieldName);

    			// The list is set on the parent before any element is added, and the elements are
    			// appended to this same list object afterwards.
    			BeanUtils.setProperty(obj, field.getName(), listEmisObj);
        		for(int i=0; i<countInt; i++) {
        	        listEmisObj.add(listTTypeClass.newInstance());
        			// Reads the top of the stack and adds one; with count 2 the top goes 0 to 1
        			// for the first element and 1 to 2 for the second.
        			int currArrayPostion = arrayPositions.get(arrayPositions.size()-1) + 1;
 
        			arrayPositions.set(arrayPositions.size()-1, currArrayPostion);
        			// Fills the element just added; every [X] lookup made inside this call uses
        			// the current top position for this list level.
        			getName(fieldName, listTTypeClass, listEmisObj.get(listEmisObj.size()-1), arrayPositions, arrayObjects);
        		}
        		
        		// Pops this list level from both stacks once every element is filled, so sibling
        		// fields that follow see the same depth as before the list; skipping the pop would
        		// leave the [X] count off by one for everything after it.
        		arrayPositions.remove(arrayPositions.size()-1);
        		arrayObjects.remove(arrayObjects.size()-1);
        	 }
    		 
    	 }

     	 // Lists of java.lang element types are only logged; no value is read or set for them.
     	 if(argClassName.startsWith("java.lang.")) {
    		 System.out.println("List: " + fieldName + "-" +type.getName());
    	 }
     }else {
    	 // Primitive fields and non-generic types from other packages land here and are left
    	 // untouched.
    	 System.out.println("Unknown Type");
     }
}
}

/**
 * This transforms the XML locator fieldName to the XPATH variable , gets the value from xml
 * @param fieldName
 * @param obj
 * @return
 * @throws FileNotFoundException 
 * @throws XPathExpressionException 
 */
private static String getStringValueFromXML(final String fieldName, Object obj, final List<Integer> arrayPositions, final List<String> arrayObjects) throws FileNotFoundException, XPathExpressionException {
	
	// Binds each namespace prefix used in the map's expressions to its namespace URI; S and env
	// are bound to the same URI, and an expression using a prefix missing here cannot be resolved.
	HashMap<String,String> prefMap = new HashMap<String,String>() {{
	    put("S","http://www.w3.org/2003/05/soap-envelope");
	    put("env","http://www.w3.org/2003/05/soap-envelope");	    
	    put("main","http://viers.va.gov/cdi/eMIS/commonService/v2");
	    put("ns2","http://viers.va.gov/cdi/eMIS/RequestResponse/v2");
	    put("ns3","http://viers.va.gov/cdi/CDI/commonService/v2");
	    put("ns4","http://viers.va.gov/cdi/eMIS/RequestResponse/MilitaryInfo/v2");	   
	    put("header","http://va.gov/ess/message/v1");

	   }};

		// A new factory and XPath object are built on every call, so no XPath state carries over
		// between lookups.
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		SimpleNamespaceContext namespaces = new SimpleNamespaceContext(prefMap); 
		xpath.setNamespaceContext(namespaces);
		// The response file is reopened and reparsed on every lookup; a missing file throws
		// FileNotFoundException here, before the try block, so there is no stream to close in that
		// case.
		FileInputStream stream = new FileInputStream("C:\\dev\\DisabilityError.xml");
		InputSource input = new InputSource(stream);
		// The finally block closes the stream on both returns and on any exception thrown after it
		// was opened.
		try {
		// The map is rebuilt on each call; the key is the full dotted field path, and a path that
		// has no entry yields null.
		String expathExp = getXPathMap().get(fieldName);
		// Debug trace that flags list-size expressions.
		if(expathExp!=null && expathExp.startsWith("count")) {
		 System.out.println("****Count Expression for  :"+fieldName + "  : " + expathExp);
		}
		
		String expathExpDerived = expathExp;
		if(expathExp != null) {
			// Counts the [X] markers; the count must equal the depth of the position stack, which
			// is the number of lists enclosing this field.
			int countPositions = StringUtils.countMatches(expathExp, "[X]");
			// On a mismatch both stacks are logged and the expression keeps its [X] markers, yet
			// it is still evaluated below.
			if(countPositions != arrayPositions.size()) {
				System.out.println("WARNING   ****Cannot convert the expression for  :"+fieldName + "  : " + expathExpDerived + " countPositions :"+ countPositions +" arrayPositionssize :" + arrayPositions);
				System.out.println("WARNING   ****Cannot convert the expression for  :"+fieldName + "  : " + expathExpDerived + " countPositions :"+ countPositions +" arrayPositionssize :" + arrayObjects);
				
			}else {
				// Each pass replaces the leftmost remaining [X] with the next stack entry, so the
				// outermost list fills the first marker; stack 1, 2, 1 turns three markers into
				// [1], [2] and [1] in that order.
				for(int i=0; i<arrayPositions.size(); i++) {
					// Backslashes escape the brackets in the replacement text, which leaves a
					// literal bracketed number such as [2] in the expression.
					String pos = "\\["+ arrayPositions.get(i) +"\\]";
					expathExpDerived = expathExpDerived.replaceFirst("\\[X\\]", pos);
				}
			
			}
			
			// Evaluating against the InputSource parses the whole document and returns the result
			// in string form: true or false for boolean(), an integer string for count(), and an
			// empty string when a text() path matches nothing.
			String value = xpath.evaluate(expathExpDerived, input);

		   	 return value;
		}else {
			// Returning null tells the caller there is no mapping: getName then skips a nested
			// object, sets a leaf to null and gives a list one element.
			System.out.println("****NOT ABLE TO FIND EXPRESSION FOR :" + fieldName);
			return null;
		}
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				// The stream was only read, so a failed close leaves nothing to undo.
			}
		}

}

/**
 * This returns the XPATH for the fields using FieldName as a key.
 * @return
 */
private static Map<String,String> getXPathMap() {

	// Keys are the dotted field paths built in getName; values use boolean() to decide whether a
	// nested object exists, count() to size a list, and text() to read a leaf, with one [X] per
	// enclosing list level.
	Map<String,String> map = new HashMap<String, String>();
	//EMISdeploymentResponseForm	
	map.put("deploymentHeaderInfo", "boolean(/S:Envelope/S:Header/ns4:eMISdeploymentResponse)");
	// Header paths sit outside any list, so they carry no [X].
	map.put("deploymentHeaderInfo.essResponseCode",  "/S:Envelope/S:Header/header:essResponseCode/text()");
	map.put("deploymentHeaderInfo.transactionId", "/S:Envelope/S:Header/ns3:inputHeaderInfo/ns3:transactionId/text()");
	map.put("deploymentResponseForm", "boolean(/S:Envelope/S:Body/ns4:eMISdeploymentResponse)");
	// The list-size path has no [X] because it is evaluated before the deployment level is pushed.
	map.put("deployment", "count(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment)");
	map.put("deployment.deploymentData.deploymentLocation", "count(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment/main:deploymentData/main:DeploymentLocation)");
	// One [X] marks the deployment list; it becomes the 1-based index of the deployment element
	// being filled.
	map.put("deployment.edipi", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:edipi/text()");
	map.put("deployment.keyData", "boolean(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:keyData)");
	map.put("deployment.keyData.personnelOrganizationCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:keyData/main:personnelOrganizationCode/text()");
	map.put("deployment.keyData.personnelCategoryTypeCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:keyData/main:personnelCategoryTypeCode/text()");
	map.put("deployment.keyData.personnelSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:keyData/main:personnelSegmentIdentifier/text()");
	// Inside a deployment element, so the boolean test also carries that element's [X].
	map.put("deployment.deploymentData", "boolean(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData)");
	
	map.put("deployment.deploymentData.deploymentSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentSegmentIdentifier/text()");
	map.put("deployment.deploymentData.deploymentStartDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentStartDate/text()");
	map.put("deployment.deploymentData.deploymentEndDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentEndDate/text()");
	map.put("deployment.deploymentData.deploymentProjectCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentProjectCode/text()");
	map.put("deployment.deploymentData.deploymentTerminationReason", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentTerminationReason/text()");
	map.put("deployment.deploymentData.deploymentTransactionDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:deploymentTransactionDate/text()");
	// Putting this key a second time replaces the value stored for it earlier, so lookups receive
	// this count path with one [X] for the enclosing deployment.
	map.put("deployment.deploymentData.deploymentLocation", "count(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation)");

	// Two [X] markers: the first for the deployment list and the second for the location list
	// inside it.
	map.put("deployment.deploymentData.deploymentLocation.deploymentCountry", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentCountry/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationSegmentIdentifier/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentISOAlpha3Country", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentISOAlpha3Country/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationMajorBodyOfWaterCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationMajorBodyOfWaterCode/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationBeginDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationBeginDate/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationEndDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationEndDate/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationTerminationReasonCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationTerminationReasonCode/text()");
	map.put("deployment.deploymentData.deploymentLocation.deploymentLocationTransactionDate", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:deployment[X]/main:deploymentData/main:DeploymentLocation[X]/main:deploymentLocationTransactionDate/text()");
	// The error block sits directly under the response element with no list around it, so its test
	// and its leaf paths carry no [X].
	map.put("essDeploymentError", "boolean(/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError)");
	map.put("essDeploymentError.essTransactionID", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:essTransactionID/text()" );
	map.put("essDeploymentError.essResponseCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:essResponseCode/text()" );
	map.put("essDeploymentError.code", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:code/text()" );
	map.put("essDeploymentError.text", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:text/text()" );
	map.put("essDeploymentError.essCode", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:essCode/text()" );
	map.put("essDeploymentError.essText", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:essText/text()" );
	map.put("essDeploymentError.severity", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:severity/text()" );
	map.put("essDeploymentError.timestamp", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:timestamp/text()" );
	map.put("essDeploymentError.serviceName", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:serviceName/text()" );

	map.put("essDeploymentError.hostName", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:hostName/text()" );
	map.put("essDeploymentError.hostIP", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:hostIP/text()" );
	map.put("essDeploymentError.userId", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:userId/text()" );
	map.put("essDeploymentError.subjectId", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:subjectId/text()" );
	map.put("essDeploymentError.codePackage", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:codePackage/text()" );
	map.put("essDeploymentError.serviceDomain", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:serviceDomain/text()" );
	map.put("essDeploymentError.businessDomain", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:businessDomain/text()" );
	map.put("essDeploymentError.correlationId", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:correlationId/text()" );
	map.put("essDeploymentError.sessionId", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:sessionId/text()" );
	map.put("essDeploymentError.faultTrace", "/S:Envelope/S:Body/ns4:eMISdeploymentResponse/ns2:ESSError/ns3:faultTrace/text()" );
	
	// The disabilities list is sized with no [X], and each of its leaf paths below has one [X] for
	// the current element.
	map.put("disabilities", "count(/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities)");
	map.put("disabilities.edipi", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:edipi/text()");
	map.put("disabilities.incurredDate", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:incurredDate/text()");
	map.put("disabilities.ratingCode", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:ratingCode/text()");
	map.put("disabilities.disabilityPercent", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:disabilityPercent/text()");
	map.put("disabilities.permanentTemporaryIndicator", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:permanentTemporaryIndicator/text()");
	map.put("disabilities.payAmount", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:disabilities[X]/main:payAmount/text()");

	// Same error layout as the deployment error keys, here under the disabilities response.
	map.put("essDisabilityError", "boolean(/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError)");
	map.put("essDisabilityError.essTransactionID", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:essTransactionID/text()");
	map.put("essDisabilityError.essResponseCode", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:essResponseCode/text()");
	map.put("essDisabilityError.code", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:code/text()");
	map.put("essDisabilityError.text", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:text/text()");
	map.put("essDisabilityError.essCode", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:essCode/text()");
	map.put("essDisabilityError.essText", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:essText/text()");
	map.put("essDisabilityError.severity", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:severity/text()");
	map.put("essDisabilityError.timestamp", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:timestamp/text()");
	map.put("essDisabilityError.serviceName", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:serviceName/text()");
	map.put("essDisabilityError.hostName", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:hostName/text()");
	map.put("essDisabilityError.hostIP", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:hostIP/text()");
	map.put("essDisabilityError.userId", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:userId/text()");
	map.put("essDisabilityError.subjectId", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:subjectId/text()");
	map.put("essDisabilityError.codePackage", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:codePackage/text()");

	map.put("essDisabilityError.serviceDomain", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:serviceDomain/text()");
	map.put("essDisabilityError.businessDomain", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:businessDomain/text()");
	map.put("essDisabilityError.correlationId", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:correlationId/text()");
	map.put("essDisabilityError.sessionId", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:sessionId/text()");
	map.put("essDisabilityError.faultTrace", "/S:Envelope/S:Body/ns4:eMISdisabilitiesResponse/ns2:ESSError/ns3:faultTrace/text()");

	// Unlike the deployment header test, this one is true whenever any SOAP header exists.
	map.put("eligibilityHeaderInfo", "boolean(/S:Envelope/S:Header)");
	map.put("eligibilityHeaderInfo.essResponseCode",  "/S:Envelope/S:Header/header:essResponseCode/text()");
	map.put("eligibilityHeaderInfo.transactionId", "/S:Envelope/S:Header/ns3:inputHeaderInfo/ns3:transactionId/text()");
	
	// The outermost eligibility list, sized before any position is pushed.
	map.put("militaryServiceEligibility", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility)");
	map.put("militaryServiceEligibility.edipi", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:edipi/text()");
	// A single nested object per eligibility element, so its test carries only the eligibility
	// [X].
	map.put("militaryServiceEligibility.veteranStatus", "boolean(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:veteranStatus)");
	map.put("militaryServiceEligibility.veteranStatus.edipi", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:veteranStatus/main:edipi/text()");
	map.put("militaryServiceEligibility.veteranStatus.post911DeploymentIndicator", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:veteranStatus/main:post911DeploymentIndicator/text()");
	// A list inside each eligibility element: its count has one [X], and its leaf paths have two.
	map.put("militaryServiceEligibility.purpleHeartOrMoh", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:purpleHeartOrMoh)");
	map.put("militaryServiceEligibility.purpleHeartOrMoh.purpleHeartOrMohCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:purpleHeartOrMoh[X]/main:purpleHeartOrMohCode/text()");
	map.put("militaryServiceEligibility.purpleHeartOrMoh.purpleHeartOrMohDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:purpleHeartOrMoh[X]/main:purpleHeartOrMohDate/text()");
	// Episode count sits inside the eligibility list; the episode leaf paths below carry two [X].
	map.put("militaryServiceEligibility.militaryServiceEpisodes", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes)");

	// Like the other militaryServiceEpisodes paths, this one steps into main:keyData and decides
	// whether the nested object is created.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.keyData", "boolean(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:keyData)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.keyData.personnelOrganizationCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:keyData/main:personnelOrganizationCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.keyData.personnelCategoryTypeCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:keyData/main:personnelCategoryTypeCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.keyData.personnelSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:keyData/main:personnelSegmentIdentifier/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.serviceEpisodeStartDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:serviceEpisodeStartDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.serviceEpisodeEndDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:serviceEpisodeEndDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.serviceEpisodeTerminationReason", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:serviceEpisodeTerminationReason/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.branchOfServiceCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:branchOfServiceCode/text()");
   	map.put("militaryServiceEligibility.militaryServiceEpisodes.dischargeCharacterOfServiceCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:dischargeCharacterOfServiceCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.honorableDischargeForVaPurposeCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:honorableDischargeForVaPurposeCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.narrativeReasonForSeparationCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:narrativeReasonForSeparationCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.narrativeReasonForSeparationTxt", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:narrativeReasonForSeparationTxt/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.personnelProjectedEndDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:personnelProjectedEndDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.personnelProjectedEndDateCertaintyCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:personnelProjectedEndDateCertaintyCode/text()");
	// This count runs inside both the eligibility and the episode lists, so it needs two [X], and
	// its leaf paths need three.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReserveSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReserveSegmentIdentifier/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodStartDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodStartDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodEndDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodEndDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodTerminationReason", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodTerminationReason/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodCharacterOfServiceCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodCharacterOfServiceCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.narrativeReasonForSeparationCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:narrativeReasonForSeparationCode/text()");
	// The key ends in narrativeReasonForSeparationTxt and the path reads the element of the same
	// name.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.narrativeReasonForSeparationTxt", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:narrativeReasonForSeparationTxt/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodStatuteCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodStatuteCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.guardReservePeriodProjectCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:guardReservePeriodProjectCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.guardReserveActiveDuty.trainingIndicatorCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:guardReserveActiveDuty[X]/main:trainingIndicatorCode/text()");
	
	// Deployments inside an episode: the count has two [X] and the leaf paths have three.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:deploymentSegmentIdentifier/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentStartDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:deploymentStartDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentEndDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:deploymentEndDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentProjectCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:deploymentProjectCode/text()");
	// The location list inside each deployment is sized with three [X], and its leaf paths need
	// four.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentLocation", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:DeploymentLocation)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentLocation.deploymentLocationSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:DeploymentLocation[X]/main:deploymentLocationSegmentIdentifier/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentLocation.deploymentCountryCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:DeploymentLocation[X]/main:deploymentCountryCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentLocation.deploymentISOA3CountryCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:DeploymentLocation[X]/main:deploymentISOA3CountryCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.deployments.deploymentLocation.deploymentLocationMajorBodyOfWaterCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:deployments[X]/main:DeploymentLocation[X]/main:deploymentLocationMajorBodyOfWaterCode/text()");
	
	// Combat pay is another list inside each episode, with two [X] on the count and three on its
	// leaves.
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay", "count(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay.combatPaySegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay[X]/main:combatPaySegmentIdentifier/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay.combatPayBeginDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay[X]/main:combatPayBeginDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay.combatPayEndDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay[X]/main:combatPayEndDate/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay.combatPayTypeCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay[X]/main:combatPayTypeCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.combatPay.combatZoneCountryCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:combatPay[X]/main:combatZoneCountryCode/text()");
	
	// Pay grade is a single object per episode, so its test and leaf paths keep just the two outer
	// [X].
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade", "boolean(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade)");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade.payPlanCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade/main:payPlanCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade.payGradeCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade/main:payGradeCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade.serviceRankNameCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade/main:serviceRankNameCode/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade.serviceRankNameTxt", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade/main:serviceRankNameTxt/text()");
	map.put("militaryServiceEligibility.militaryServiceEpisodes.payGrade.payGradeDate", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:militaryServiceEligibility[X]/main:militaryServiceEpisodes[X]/main:payGrade/main:payGradeDate/text()");
	// Same error layout as the other responses, here under the eligibility response.
	map.put("essEligibilityError", "boolean(/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError)");
	map.put("essEligibilityError.essTransactionID", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:essTransactionID/text()");
	map.put("essEligibilityError.essResponseCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:essResponseCode/text()");
	map.put("essEligibilityError.code", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:code/text()");
	map.put("essEligibilityError.text", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:text/text()");
	map.put("essEligibilityError.essCode", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:essCode/text()");
	map.put("essEligibilityError.essText", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:essText/text()");
	map.put("essEligibilityError.severity", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:severity/text()");
	map.put("essEligibilityError.timestamp", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:timestamp/text()");
	map.put("essEligibilityError.serviceName", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:serviceName/text()");
	map.put("essEligibilityError.hostName", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:hostName/text()");
	map.put("essEligibilityError.hostIP", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:hostIP/text()");
	map.put("essEligibilityError.userId", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:userId/text()");
	map.put("essEligibilityError.subjectId", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:subjectId/text()");
	map.put("essEligibilityError.codePackage", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:codePackage/text()");
	map.put("essEligibilityError.serviceDomain", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:serviceDomain/text()");
	// This key is prefixed essEligibilityError like the other eligibility error keys.
	map.put("essEligibilityError.businessDomain", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:businessDomain/text()");
	
	map.put("essEligibilityError.correlationId", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:correlationId/text()");
	map.put("essEligibilityError.sessionId", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:sessionId/text()");
	map.put("essEligibilityError.faultTrace", "/S:Envelope/S:Body/ns4:eMISmilitaryServiceEligibilityResponse/ns2:ESSError/ns3:faultTrace/text()");
	
	// The retirement list is sized with no [X].
	map.put("retirement", "count(/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement)");
	// This path has one [X] for the enclosing retirement list, so each retirement element gets its
	// own edipi.
	map.put("retirement.edipi", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:edipi/text()");
	// Single nested objects inside each retirement element are tested with boolean() and keep that
	// element's one [X].
	map.put("retirement.keyData", "boolean(/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:keyData)");
	map.put("retirement.keyData.personnelOrganizationCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:keyData/main:personnelOrganizationCode/text()");
	map.put("retirement.keyData.personnelCategoryTypeCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:keyData/main:personnelCategoryTypeCode/text()");
	map.put("retirement.keyData.personnelSegmentIdentifier", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:keyData/main:personnelSegmentIdentifier/text()");
	map.put("retirement.retirementData", "boolean(/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData)");
	map.put("retirement.retirementData.retirementTypeCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData/main:retirementTypeCode/text()");
	map.put("retirement.retirementData.retirementServiceCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData/main:retirementServiceCode/text()");
	map.put("retirement.retirementData.retirementBeginDate", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData/main:retirementBeginDate/text()");
	
	map.put("retirement.retirementData.retirementTermDate", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData/main:retirementTermDate/text()");
	map.put("retirement.retirementData.retirementTerminationReasonCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:retirement[X]/main:retirementData/main:retirementTerminationReasonCode/text()");
	// The retirement error block also sits outside any list, so it carries no [X].
	map.put("essRetirementError", "boolean(/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError)");
	map.put("essRetirementError.essTransactionID", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:essTransactionID/text()");
	map.put("essRetirementError.essResponseCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:essResponseCode/text()");
	map.put("essRetirementError.code", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:code/text()");
	map.put("essRetirementError.text", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:text/text()");
	map.put("essRetirementError.essCode", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:essCode/text()");
	map.put("essRetirementError.essText", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:essText/text()");
	map.put("essRetirementError.severity", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:severity/text()");
	
	map.put("essRetirementError.timestamp", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:timestamp/text()");
	map.put("essRetirementError.serviceName", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:serviceName/text()");
	map.put("essRetirementError.hostName", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:hostName/text()");
	map.put("essRetirementError.hostIP", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:hostIP/text()");
	map.put("essRetirementError.userId", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:userId/text()");
	map.put("essRetirementError.subjectId", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:subjectId/text()");
	map.put("essRetirementError.codePackage", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:codePackage/text()");

	map.put("essRetirementError.serviceDomain", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:serviceDomain/text()");
	map.put("essRetirementError.businessDomain", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:businessDomain/text()");
	map.put("essRetirementError.correlationId", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:correlationId/text()");
	map.put("essRetirementError.sessionId", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:sessionId/text()");
	map.put("essRetirementError.faultTrace", "/S:Envelope/S:Body/ns4:eMISretirementResponse/ns2:ESSError/ns3:faultTrace/text()");

	
	// A new map is returned on every call, so changes a caller makes to it do not affect later
	// lookups.
	return map;
}

}
