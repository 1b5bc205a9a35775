/*
 * Holds what a caller needs to invoke one WSDL operation over SOAP: service, port, operation,
 * credentials, an optional WS-Security file location, repository path, NTLM flag and socket
 * timeout, plus values derived from WSDL extensibility elements. The port yields the endpoint
 * address, SOAP version, binding style and transport URI. The binding operation yields the SOAP
 * action, an operation-level style, the input and output body use and the input body namespace.
 * setPort and setBindingOp each rederive their own part, and until they run the derived getters
 * return the defaults.
 */
package com.dranetor.data.xml.ws;

import java.util.List;
import java.util.Locale;

import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.xml.namespace.QName;

public class OperationInfo
{
	private String wsSecurityFileLocation = null;		
	private String endpointReferenceURL = "";	
	private String actionURL = "";	
	private Service servcie = null;		
	private Port port = null;		
	private Operation operation = null;
	private String userID = "";
	private String password = "";
	private String inputBodyNS = "";
	private Definition wsdlDefiniton;
	private BindingOperation bindingOp = null;
	/**
	 * These four defaults are kept unless the WSDL supplies a SOAP binding, operation or body
	 * element with a non-empty style or use.
	 */
	private String transportURI = "http://schemas.xmlsoap.org/soap/http";
	private String bindingStyle = "document";
	private String inputUseType = "literal";
	private String outputUseType = "literal";
	private String repositoryPath = "";
	private int versionOfSOAP = 0;//0 means SOAP v1.1, 1 means SOAP v1.2
	private Integer socketTimeout = new Integer(60000);
	private boolean isNTLMAuth = false;
	

	public OperationInfo()
	{
		
	}
	
	public OperationInfo(Service servcie,Port port,Operation operation,String userID, String password)
	{
		this.servcie = servcie;
		this.port = port;
		this.operation = operation;
		this.userID = userID;
		this.password = password;
		// bindingOp is still null here, so only the endpoint URL, SOAP version and binding style
		// are derived; action and use types wait for setBindingOp.
		init();
	}
	
 	public void setWSSecutiryFileLocation(String wsSecurityFileLocation)
	{
		this.wsSecurityFileLocation = wsSecurityFileLocation;
	}
	
 	public void setNTLMAuth(boolean isNTLMAuth)
	{
		this.isNTLMAuth = isNTLMAuth;
	}
	
	public boolean getNTLMAuth()
	{
		return isNTLMAuth;
	}
	
	public String getWSSecutiryFileLocation()
	{
		return this.wsSecurityFileLocation;
	}
	
	public boolean isWSSecurityEnabled()
	{
		// Null, empty or whitespace-only locations all count as disabled.
		if(null == wsSecurityFileLocation || wsSecurityFileLocation.trim().equals(""))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	public Operation getOperation() {
		return operation;
	}
	
	public void setOperation(Operation operation) {
		this.operation = operation;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public Port getPort() {
		return port;
	}
	
	public void setPort(Port port) {
		this.port = port;
		// Needs a non-null port with a binding. Calling this after setBindingOp lets the
		// binding-level style overwrite an operation-level style set there.
		initBindingStyle();
		// If the port has no recognised address element, the previous URL and SOAP version are
		// kept.
		initEndpointReferenceURL(); 
	}
	
	public Service getServcie() {
		return servcie;
	}
	
	public void setServcie(Service servcie) {
		this.servcie = servcie;
	}
	
	public String getUserID() {
		return userID;
	}
	
	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getActionURL()
	{
		return this.actionURL;
	}
	
	public String getEndpointReferenceURL()
	{
		return this.endpointReferenceURL;
	}
	
	public Definition getWsdlDefiniton()
	{
		return wsdlDefiniton;
	}
	
	public void setWsdlDefiniton(Definition wsdlDefiniton)
	{
		this.wsdlDefiniton = wsdlDefiniton;
	}
	
	public void setBindingOp(BindingOperation bindingOp) {
		this.bindingOp = bindingOp;
		// Runs after any style set by setPort, so a non-empty SOAPOperation style overrides the
		// binding-level one.
		initActionURL();
		initUseType();
	}

	public BindingOperation getBindingOp() {
		return bindingOp;
	}
	
	public String getBindingStyle()
	{
		return this.bindingStyle;
	}
	
	public String getInputUseType()
	{
		return this.inputUseType;
	}
	
	public String getOutputUseType()
	{
		return this.outputUseType;
	}
	
	public String getInputBodyNS()
	{
		return inputBodyNS;
	}
	
	public String getTransportType()
	{
		String type = "http";
		// Only the standard SOAP-over-HTTP URI matches exactly; other URIs are tested for keywords
		// in this order and the first hit wins. indexOf > 0 ignores a keyword at position 0, and a
		// URI matching nothing, including an empty one, yields local.
		if(this.transportURI.equalsIgnoreCase("http://schemas.xmlsoap.org/soap/http")){
			type = "http";
		}else if(this.transportURI.toLowerCase(Locale.ENGLISH).indexOf("tcp") > 0){
			type = "tcp";
		}else if(this.transportURI.toLowerCase(Locale.ENGLISH).indexOf("mail") > 0){
			type = "mailto";
		}else if(this.transportURI.toLowerCase(Locale.ENGLISH).indexOf("jms") > 0){
			type = "jms";
		}else if(this.transportURI.toLowerCase(Locale.ENGLISH).indexOf("ftp") > 0){
			type = "ftp";
		}else
		{
			type = "local";
		}

		return type;
	}
	
	public String getRepositoryPath()
	{
		return repositoryPath;
	}
	
	public void setRepositoryPath(String path)
	{
		this.repositoryPath = path;
	}
	
	private void initUseType()
	{
		// Expects the binding operation to have both an input and an output.
		if(bindingOp != null)
		{
			BindingInput input = bindingOp.getBindingInput();
			input.getExtensibilityElements();
			List extList = input.getExtensibilityElements();
			for (int i = 0; i < extList.size(); i++) {
				ExtensibilityElement extEl = (ExtensibilityElement) extList
					.get(i);
				// Takes the first SOAPBody whose use is non-empty; the namespace is recorded only
				// together with that use, so bodies with an empty use leave inputBodyNS unchanged.
				if (extEl != null && extEl instanceof SOAPBody) {
					SOAPBody soapBody = (SOAPBody) extEl;
					if (soapBody.getUse() != null
						&& !soapBody.getUse().equals("")) {
						this.inputUseType = soapBody.getUse();
						this.inputBodyNS = soapBody.getNamespaceURI(); 
						break ;
					}
				}
			}
			
			BindingOutput output = bindingOp.getBindingOutput();
			extList = output.getExtensibilityElements();
			// The output side records only the use type, never a namespace.
			for (int i = 0; i < extList.size(); i++) {
				ExtensibilityElement extEl = (ExtensibilityElement) extList
					.get(i);
				if (extEl != null && extEl instanceof SOAPBody) {
					SOAPBody soapBody = (SOAPBody) extEl;
					if (soapBody.getUse() != null
						&& !soapBody.getUse().equals("")) {
						this.outputUseType = soapBody.getUse();
						break ;
					}
				}
			}
		}
	}
	
	private void init()
	{
		initEndpointReferenceURL();
		initActionURL();
		initBindingStyle();
		initUseType();
	}
	
	/**
	 * find Endpoint reference URL from port
	 */
    private void initEndpointReferenceURL() {
        // The first matching element wins: a SOAP 1.1 address sets version 0, and a SOAP 1.2
        // address, whether typed or left as an unparsed element in the SOAP 1.2 namespace, sets
        // version 1.
        List extList = port.getExtensibilityElements();
        for (int i = 0; i < extList.size(); i++) {
            ExtensibilityElement extEl = (ExtensibilityElement) extList.get(i);
            if (extEl != null && extEl instanceof SOAPAddress) {
                //it is a soap Address
                endpointReferenceURL = ((SOAPAddress) extEl).getLocationURI();
                versionOfSOAP = 0;
                return;
            }
            if (extEl != null && extEl instanceof SOAP12Address) {
                //it is a SOAP 1.2 address
                endpointReferenceURL = ((SOAP12Address) extEl).getLocationURI();
                versionOfSOAP = 1;
                return;
            }
            if (extEl != null && extEl instanceof UnknownExtensibilityElement) {
                UnknownExtensibilityElement unkElement = (UnknownExtensibilityElement) extEl;
                QName name = unkElement.getElementType();
                if (name.getNamespaceURI().equals(
                    "http://schemas.xmlsoap.org/wsdl/soap12/")
                    && name.getLocalPart().equals("address")) {
                    // Read straight from the DOM element, so a missing location attribute gives an
                    // empty string.
                    this.endpointReferenceURL = unkElement.getElement().getAttribute("location");
                    versionOfSOAP = 1;
                    return;
                }
            }
        }
    }
	
	/**
	 * find Action Reference URl from bindingOp.
	 */
	private void initActionURL()
	{
		if(bindingOp != null)
		{
			List extList = bindingOp.getExtensibilityElements();
			for (int i = 0; i < extList.size(); i++) {
				ExtensibilityElement extEl = (ExtensibilityElement) extList
					.get(i);
				if (extEl != null && extEl instanceof SOAPOperation) {
					SOAPOperation soapOperation = (SOAPOperation) extEl;
					// The action is overwritten by each SOAPOperation seen; the loop stops only at
					// one with a non-empty style, so a later element can replace the action taken
					// from an earlier one without a style.
					actionURL = soapOperation.getSoapActionURI();
					if(soapOperation.getStyle() != null &&
							!soapOperation.getStyle().equals(""))
					{
						bindingStyle = soapOperation.getStyle();
						return ;
					}
				}
			}
		}
	}
	
	private void initBindingStyle()
	{
		// Dereferences the port's binding. Only the first SOAPBinding with a non-empty style sets
		// both style and transport URI, so a binding without a style keeps the default HTTP
		// transport.
		List extList = port.getBinding().getExtensibilityElements();
		for (int i = 0; i < extList.size(); i++) {
			ExtensibilityElement extEl = (ExtensibilityElement) extList.get(i);
			if (extEl != null && extEl instanceof SOAPBinding) {
				SOAPBinding soapBinding = (SOAPBinding) extEl;
				if(soapBinding.getStyle() != null &&
						!soapBinding.getStyle().equals(""))
				{
					bindingStyle = soapBinding.getStyle();
					transportURI = soapBinding.getTransportURI();
					break ;
				}
			}
		}
		
		getTransportType();
	}

	/**
	 * Sets the socketTimeout.
	 */
	public void setSocketTimeout(Integer socketTimeout) {
	    // Stored as given, with no range or null check applied here.
	    this.socketTimeout = socketTimeout;
	}
	
	/**
	 * @return Returns the socketTimeout.
	 */
	public Integer getSocketTimeout() {
	    return socketTimeout;
	}

	/**
	 * returns the version of SOAP as an int
	 * 0 means soap 1.1
	 * 1 means soap 1.2
	 */
    public int getSOAPVersion() {
        return this.versionOfSOAP;
      }
}
