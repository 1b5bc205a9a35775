package com.dranetor.data.xml.ws;

import OCA.OCAdbdll.DbError;

import com.dranetor.data.xml.Constant;
import com.dranetor.data.xml.XmlDriverException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.impl.OMNamespaceImpl;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Util is an Utility Class which contains some static methods 
 */
public class Util {
	
	// SOAPFactory for both version 1.1 and 1.2
    private static SOAPFactory omFactory11 = OMAbstractFactory.getSOAP11Factory();
    /**
     * Both factories are created once when the class loads and are shared by every caller;
     * getSOAPFactory only selects between them.
     */
    private static SOAPFactory omFactory12 = OMAbstractFactory.getSOAP12Factory();
	   
	/**
	 * Build an OMElement based on the information in a SOAPBody 
	 * 
	 */
    static public void buildOMElement(OMElement element, 
		                                  String     bodyName,
										  QName      name,
		                                  SchemaTypeSystem sts,
										  List       nameAndValue,
		                                  SOAPFactory    omFactory)
	throws XmlDriverException
	{
		// Matches a document-style body element against "name=value" strings whose name is the
		// dot-separated path to the parameter.
		Constant.logger.debug("Entering ..ws.Util.buildOMElement()");
		SchemaType type;
		SchemaGlobalElement  se = sts.findElement(name);
		boolean foundValue;
		
	    // When the name is not a global element, the type is looked up and the result is
	    // discarded, so the element is left unchanged.
	    if(se != null)
		{
		    type = se.getType();
		    if(type.isSimpleType())
			{
				// The key is the element's prefix and local name, such as "ns:Id", preceded by
				// "bodyName." when a body name is given, giving "Body.ns:Id".
				String fullName = name.getPrefix();
				if(!fullName.equals(""))
				{
					fullName = fullName + ":"; 
				}
				fullName = fullName + name.getLocalPart();
				if(bodyName != null && !bodyName.equals(""))
					fullName = bodyName + "." + fullName;
				
				foundValue = false; 
			    for(int i = 0; i < nameAndValue.size(); i ++)
			    {
					// Every entry is split at its first '=', so a value may itself contain '='. An
					// entry with no '=' is skipped, and the first matching entry wins.
					String full = (String)nameAndValue.get(i);
					int index = full.indexOf("=");
					if(index >= 0)
					{
            
						String varName = full.substring(0, index);
						String value = full.substring(index + 1);
            
						if(varName.equals(fullName))
						{
							element.setText(value);
							foundValue = true;
							break;
						}
					}           
					
				}
				
				// Having no matching entry is an error only when the element is not nillable. A
				// matched but empty value is still written as empty text.
				if(!foundValue && !se.isNillable())
				{
					Constant.logger.debug("Exiting  XmlReader.buildSoapElement()");
					throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoParameterValue");
				}
				
		    } else {
		    	// A complex element starts its path with its own QName, so its children are keyed
		    	// as "element.child".
		    	List qNameList = new ArrayList();
			    qNameList.add(name);
			    processElement(element, bodyName, qNameList, type, nameAndValue, omFactory);
		    }
		} else {
			sts.findType(name);
		}
		Constant.logger.debug("Leaving ..xml.ws.Util.buildOMElement()");
	}

	
	
    /**
     * 
     * Build an OMElement based on the information in RPC SOAP
     */
    static public void buildRPCOMElement(OMElement element,  
		                                  Part      part,
										  QName     operationName,
										  SchemaTypeSystem sts,
										  List nameAndValue,
		                                  String useType,
		                                  SOAPFactory omFactory)
		throws XmlDriverException
    {
    	// Builds one RPC part element under the operation element, named after the part and placed
    	// in the namespace of the part's type.
    	Constant.logger.debug("Entering ..xml.ws.Util.buildOMElement()");
		SchemaType type;
		QName typeQName = part.getTypeName();
		String partName = part.getName();
		OMNamespace ns;
		OMElement partElement = null;
		
		type = sts.findType(typeQName);
		List qNameList = new ArrayList();
		// Add part qName to the list
		qNameList.add(new QName(partName));
	    // Get the namespace from the QName of the part
	    ns = omFactory.createOMNamespace(typeQName.getNamespaceURI(), "");
		
		partElement = omFactory.createOMElement(partName, ns);
		element.addChild(partElement);

		// A part type that the schema does not define, such as a built-in xsd type, is filled
		// directly under the key "part.typeLocalName".
		if(null == type){
			// The part type is not in the schema type system; fill the part element directly
			String typeName = typeQName.getLocalPart();
			
			//Add type QName to the list
			qNameList.add(typeQName);
			
				fillElement(partElement, typeName, qNameList, nameAndValue, false, useType);
		}else if(type.isSimpleType()){
			if(useType.equalsIgnoreCase("literal")){				
				
				// For a simple type the value key uses the local name of the base type, so a
				// restriction of xsd:string is looked up as "part.string".
				typeQName = type.getBaseType().getName();
				// Get the namespace from the QName of the base type
				OMNamespace nsTemp = omFactory.createOMNamespace(typeQName.getNamespaceURI(), "");
				OMElement childElement = omFactory.createOMElement(typeQName.getLocalPart(), nsTemp);
				partElement.addChild(childElement);

				//Add type QName to the list
				qNameList.add(typeQName);
				
				fillElement(partElement, typeQName.getLocalPart(), qNameList, nameAndValue, false, WSConstant.LITERAL_USE);
			}
			else
			{				

				// In encoded use the value goes into a child element named after the type, whose
				// "id" equals the part name, and the part points to that child through HREF.
				partElement.addAttribute(omFactory.createOMAttribute("HREF", null, partName));
				partElement.addAttribute(omFactory.createOMAttribute("TARGET", null,"_self"));
				OMElement childElement = omFactory.createOMElement(typeQName.getLocalPart(), ns);
				childElement.addAttribute(omFactory.createOMAttribute(WSConstant.HREF_ID_SIGN, null, partName));
				partElement.addChild(childElement);
				typeQName = type.getBaseType().getName();
				
				qNameList.add(typeQName);
				fillElement(childElement, typeQName.getLocalPart(), qNameList, nameAndValue,false, WSConstant.ENCODED_USE);
			}

		}
		else
		{			
			// In literal use the complex type's members go straight into the part element. In
			// encoded use they go into the referenced child.
			if(useType.equalsIgnoreCase("literal")){
				procComplexType(partElement, type, nameAndValue, qNameList, useType, omFactory);
			}
			else
			{				
				
				partElement.addAttribute(omFactory.createOMAttribute("HREF", null, partName));
				partElement.addAttribute(omFactory.createOMAttribute("TARGET", null, "_self"));
				OMElement childElement = omFactory.createOMElement(typeQName.getLocalPart(), ns);
				childElement.addAttribute(omFactory.createOMAttribute(WSConstant.HREF_ID_SIGN, null, partName));
				partElement.addChild(childElement);
				procComplexType(childElement, type, nameAndValue, qNameList, useType, omFactory);
		    }
				
			
		}
		Constant.logger.debug("Leaving ..xml.ws.Util.buildOMElement()");
		
    }  

    // Build the SOAP type 
    static public void buildType(OMElement element,  
	                             Part part, 
								 List nameAndValue,
		                         SchemaTypeSystem sts,
			                     String useType,
			                     SOAPFactory omFactory)
	    throws XmlDriverException
    {
	    // Like buildRPCOMElement but without namespaces or href indirection. Each part becomes an
	    // unqualified element.
	    QName typeQName = part.getTypeName();
	    String partName = part.getName();
		SchemaType type = sts.findType(typeQName);
		OMElement  childElement;
		//Add part QName to the list
		List qNameList = new ArrayList();
		qNameList.add(new QName(partName));
		if(type == null)
		{
			String typeName = typeQName.getLocalPart();
			//Add type QName to the list
			qNameList.add(typeQName);
			// The child is filled before it is attached, so if fillElement throws, the parent
			// element is left unchanged.
			childElement = omFactory.createOMElement(partName, null);
			fillElement(childElement, typeName, qNameList, nameAndValue, false, useType);
			element.addChild(childElement);
		}
		 /* If the current SOAP type is primitive type,only create an element and fill it up from 
		 * the nameAndValue parameter
		 */
		else if(type.isSimpleType())
		{	
			typeQName = type.getBaseType().getName();
			
			qNameList.add(typeQName);
			childElement = omFactory.createOMElement(partName, null);
			fillElement(childElement, typeQName.getLocalPart(), qNameList, nameAndValue,false, useType);
			//Add it into the element. 
			element.addChild(childElement);
		}
		else //The SOAP type of the current part is non-primitive type, need another step to process it
		{
			childElement = omFactory.createOMElement(partName, null);
			//Add it into the element. 
			element.addChild(childElement);
			procComplexType(childElement, type, nameAndValue, qNameList, useType, omFactory);
		}					
    }  

    /**
     * Process the xsd:Element
     */
	private static void processElement(OMElement    element, 
			                           String      bodyName,
			                           List         qNameList,
			                           SchemaType type,
			                           List nameAndValue,
			                           SOAPFactory omFactory)
	   throws XmlDriverException
	{
		int    i;
		Constant.logger.debug("Entering ..xml.ws.Util.processElement(...)");
		// Attribute values are looked up by the path key. An attribute with no supplied value is
		// still added, with a null value.
		SchemaProperty[] attributP = type.getAttributeProperties();
		SchemaProperty[] elementP = type.getElementProperties();
		
		if (attributP != null && attributP.length > 0) {
			for (i = 0; i < attributP.length; i++) {
				
				QName attQName = attributP[i].getName();
		        String fullName = getParameterFullName(attQName, bodyName, qNameList);
			    String value = getParameterValue(fullName, nameAndValue);  			 	    
				
				OMAttribute attributeElement = omFactory.createOMAttribute(attQName.getLocalPart(),
						                                        new OMNamespaceImpl(
						                                        		attQName.getNamespaceURI(),
						                                        		""), value);
				element.addAttribute(attributeElement);
			}
		}
		
		// Child elements are created and attached before they are filled, so if a nested value is
		// missing the exception leaves a partly built tree.
		for( i = 0; i < elementP.length; i++)
		{
			SchemaProperty property = elementP[i];
			SchemaType subType = property.getType();
			QName thisName = property.getName();
			
			OMElement childElement  = omFactory.createOMElement(thisName.getLocalPart(), 
					                                            new OMNamespaceImpl(thisName.getNamespaceURI(),""));
			element.addChild(childElement);
			if(subType.isSimpleType())
			{				
				addSimpleTypeElement(property, childElement, bodyName, qNameList, nameAndValue, omFactory);
			}
			else
			{
				// Each recursion copies the path list so that sibling branches do not see each
				// other's segments.
				List subQNameList = new ArrayList();
				subQNameList.addAll(qNameList);
				subQNameList.add(thisName);
				processElement(childElement, bodyName, subQNameList, subType, nameAndValue, omFactory);
			}			
		}
		Constant.logger.debug("Exiting ..xml.ws.Util.processElement(...)");
	}

	/**
	 * Returns the value of the first entry whose name equals partName and whose value is not
	 * empty. It returns null when there is no match or only empty matches, and callers treat both
	 * cases as "no value".
	 */
	public static String getParameterValue(String partName, List parValues) throws XmlDriverException {
		Constant.logger.debug("Entering ..xml.ws.Util.getParameterValue(...)");
		String value = null;
		for(int j = 0; j < parValues.size(); j++){
			String full = (String)parValues.get(j);
			int index = full.indexOf("=");
			if(index >= 0 ){
				String name = full.substring(0, index);
				value = full.substring(index + 1);
				if(partName.equals(name) && !value.equals("")){
					break;
				}
				else
				value = null;
			}
		}
		Constant.logger.debug("Existing ..xml.ws.Util.getParameterValue(...)");
        return value;
	}

	/**
	 * Get BindingType through extensibility element
	 * 
	 */
	public static int getBindType(Port port) {
		Constant.logger.debug("Entering ..xml.ws.Util.getBindType(...)");
		// Only the address element tells the binding apart: SOAP 1.1, SOAP 1.2, or a SOAP 1.2
		// address the WSDL reader did not recognise. All three give SOAP_BINDING_TYPE, and
		// anything else gives UNKNOW_BINDING_TYPE.
		List extList = port.getExtensibilityElements();
		int acc;
		for (acc = 0; acc < extList.size(); acc++) {
			ExtensibilityElement extEl = (ExtensibilityElement) extList.get(acc);
			// Null entries in the extensibility list are skipped rather than ending the scan.
			if (extEl != null)
			{
				if (extEl instanceof SOAPAddress)
				{
					return WSConstant.SOAP_BINDING_TYPE;
				}
				else if(extEl instanceof SOAP12Address)
				{
					return WSConstant.SOAP_BINDING_TYPE;
				}
				else if(extEl instanceof UnknownExtensibilityElement)
				{
					UnknownExtensibilityElement unkElement = (UnknownExtensibilityElement)extEl;
					QName name = unkElement.getElementType();
					if(name.getNamespaceURI().equals("http://schemas.xmlsoap.org/wsdl/soap12/") 
							&& name.getLocalPart().equals("address"))
					{
						return WSConstant.SOAP_BINDING_TYPE;
					}
				}
				
			}
		}
		Constant.logger.debug("Exiting ..xml.ws.Util.getBindType(...)");
		return WSConstant.UNKNOW_BINDING_TYPE;		
	}
	
	/**
	 * Add the value of the simple type to the OMElement
	 * @param property
	 * @param childElement
	 * @param bodyName
	 * @param qNameList
	 * @param nameAndValue
	 * @throws XmlDriverException
	 */
	private static void addSimpleTypeElement(SchemaProperty property,
			                                 OMElement childElement,
			                                 String bodyName,
			                                 List qNameList,
			                                 List nameAndValue,
			                                 SOAPFactory omFactory) throws XmlDriverException
	{
		// The parameter full name is a dot separated string identifying the parameter
		QName thisName = property.getName();
		String fullName;
		boolean foundValue = false;
		String value;
		fullName = getParameterFullName(thisName, bodyName, qNameList);
		value = getParameterValue(fullName, nameAndValue);
		if(value != null)
		{
			childElement.setText(value);	
			foundValue = true;
		}
		//Test if the element is nillable, if the element is nillable, set the nil attribute
		else if(property.hasNillable() == SchemaProperty.CONSISTENTLY){
			OMNamespace ns = omFactory.createOMNamespace("http://www.w3.org/2001/XMLSchema-instance","xsi");
            OMAttribute attElement = omFactory.createOMAttribute(WSConstant.NIL, ns, "true");
            childElement.addAttribute(attElement);
		}
		BigInteger minValue = property.getMinOccurs();
		// An error is raised only when minOccurs is greater than 1. A missing value with minOccurs
		// of 0 or 1 leaves the element empty or nil.
		if(!foundValue && minValue != null && minValue.intValue() > 1)
		{	
			Constant.logger.debug("Exiting ..xml.ws.Util.processElement(...)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoParameterValue");
		}		
		
	}
	
	/**
	 * Construct the fullName of the parameter Name 
	 * @param qName: the current QName
	 * @param bodyName
	 * @param qNameList:the path of the current QName
	 * @return the dot-separated full name of the parameter
	 */
	private static String getParameterFullName(QName qName, String bodyName, List qNameList)
	{
		// The key is bodyName, then each path QName, then qName, joined by dots. Prefixed names
		// keep their prefix, as in "Body.a.ns:b".
		String fullName; 
		// full name is a dot-separated string which holds the full XPath of the parameter.
		fullName = bodyName;
		
		//Concatenate the Path QName
		
		if(fullName ==  null)
			fullName = "";
		for(int k = 0; k < qNameList.size(); k ++){
			QName tmpQName = (QName)qNameList.get(k);
			
			if(fullName.length() > 0)
				fullName = fullName + ".";
		
			if(tmpQName.getPrefix().equals(""))
				fullName += tmpQName.getLocalPart();
			else
				fullName += tmpQName.getPrefix() + ":" + tmpQName.getLocalPart();
			
		}
		//Append the current QName after the path
		if(!fullName.equals(bodyName))
			fullName += ".";
		if(qName.getPrefix().equals(""))
		    fullName += qName.getLocalPart();
		else
			fullName += qName.getPrefix() + ":" + qName.getLocalPart();
		 
		return fullName;
	}
	
	/**
	 * When we create the Simple element, we need set up the xsi:type in attribute
	 * when use is encoded; the value is "xsd:" followed by the type name
	 * @param childElement
	 * @param localPart
	 * @param useType
	 */
	private static void fillElement(OMElement childElement, 
			                  String localPart, 
			                  List qNameList, 
			                  List nameAndValue,
			                  boolean nillable, 
			                  String useType) throws XmlDriverException
	{
		String fullName = "";
		String value;
		String varName;
		int    i;
		
		// Only encoded use writes an xsi:type attribute. It always uses the "xsd:" prefix,
		// whatever the namespace of the type.
		if(useType.equalsIgnoreCase(WSConstant.ENCODED_USE))
		{
			String attributeValue = "xsd:" + localPart;
			childElement.addAttribute("xsi:type",attributeValue, null);
		}
		
		//Construct the full name of the parameter based on the qNameList
		for(int k = 0; k < qNameList.size(); k ++){
			QName tmpQName = (QName)qNameList.get(k);
		    if(k != 0){
		    	fullName += ".";
		    }
		    if(tmpQName.getPrefix().equals(""))
				fullName += tmpQName.getLocalPart();
			else
				fullName += tmpQName.getPrefix() + ":" + tmpQName.getLocalPart();			
		}
		
		boolean foundValue = false;
		for ( i = 0; i < nameAndValue.size(); i ++)
		{
			String full = (String)nameAndValue.get(i);
			int index = full.indexOf("=");
			if(index >= 0){
            
				varName = full.substring(0, index);
				value = full.substring(index + 1);
            
				if(varName.equals(fullName)){
					childElement.setText(value);
					// If the value is "", and the element is nillable, we set the xsi:nil to "true"
					if(value.length() == 0 && nillable){
						childElement.addAttribute("xsi:nil", "true", null);
						childElement.declareNamespace("http://www.w3.org/2001/XMLSchema-instance", "xsi");
					}
					foundValue = true;
					break;
				}
			}
					
		}
		
		// No matching entry is an error unless the element is nillable. Callers other than
		// procComplexType always pass false.
		if(!foundValue && !nillable)
		{
			Constant.logger.debug("Exiting  ParseWSDL.fillElement()");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoParameterValue");
		}
		
	}
	
	
	// Add the attributes and child elements of a complex type to the element, filled from the parameter values
	private static void procComplexType(OMElement element, 
			                            SchemaType type, 
			                            List nameAndValue, 
			                            List qNameList, 
			                            String useType, 
			                            SOAPFactory omFactory)
	                              throws XmlDriverException 
	{	
		int i;
		SchemaProperty[] attributP = type.getAttributeProperties();
		if (attributP != null && attributP.length > 0) {
			for (i = 0; i < attributP.length; i++) {
				
		        // Attribute keys are built with no body name, so they rely on the path list alone.
		        String fullName = getParameterFullName(attributP[i].getName(), null, qNameList);
			    String value = getParameterValue(fullName, nameAndValue);  			 	    
				
				OMAttribute attributeElement = omFactory.createOMAttribute(attributP[i].getName().getLocalPart(),
						                                        element.getNamespace(), value);
				element.addAttribute(attributeElement);
			}
		}
		
		SchemaProperty[] elementP = type.getElementProperties();
		for ( i = 0; i < elementP.length; i ++)
		{
			List newQNameList = new ArrayList();
			newQNameList.addAll(qNameList);
			SchemaProperty property = elementP[i];
			SchemaType subType = property.getType();
			
			SchemaType namedType = subType;
			while(namedType.getName() == null && namedType.getBaseType() != null)
				namedType = namedType.getBaseType();
			QName typeQName = namedType.getName();
			QName paramQName = property.getName();
			// Child elements keep the schema property's namespace and prefix, unlike
			// processElement, which uses an empty prefix.
			OMNamespace ns = omFactory.createOMNamespace(paramQName.getNamespaceURI(), paramQName.getPrefix());
			OMElement childElement = omFactory.createOMElement(paramQName.getLocalPart(), ns);		
			element.addChild(childElement);
			if(subType.isSimpleType())
			{
				//Add the parameter QName to the path
				newQNameList.add(paramQName);
				fillElement(childElement, typeQName.getLocalPart(), newQNameList, nameAndValue, property.hasNillable() == SchemaProperty.CONSISTENTLY, useType);
			}
			else
			{
				List subQNameList = new ArrayList();
			    //Add the QNames into the list
				subQNameList.addAll(newQNameList);
				subQNameList.add(paramQName);
				procComplexType(childElement, subType, nameAndValue, subQNameList, useType, omFactory);
			}	
		}
	}
	
	/**
	 * Any version other than SOAP12 falls back to the SOAP 1.1 factory.
	 */
	public static SOAPFactory getSOAPFactory(int versionOfSOAP){
		if(versionOfSOAP == WSConstant.SOAP12)
		{
		    return (omFactory12);
		}
		return (omFactory11);
	}
	
}
