/*
 * Builds a SOAP request from WSDL operation data, sends it through Axis2 and returns the main
 * response element. sendAndReceive creates a fresh configuration context and ServiceClient for
 * each call. It gets its transport and security settings from getOptions and its request envelope
 * from buildEnvelope, which picks the doc/literal or RPC builders by binding style and use. For
 * RPC responses, convertOMElementForRPC renames result parts to their output types, inlines href
 * references using the body's id-bearing siblings, and renames array items from their arrayType.
 * Every method is static and no state is kept between calls; the client and context are released
 * in the finally block.
 */
package com.dranetor.data.xml.ws;

import OCA.OCAdbdll.DbError;

import com.dranetor.data.xml.Constant;
import com.dranetor.data.xml.XmlDriverException;

import java.io.File;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Part;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axiom.soap.SOAPBody;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPHeader;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.transport.http.HttpTransportProperties;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyEngine;
import org.apache.xmlbeans.SchemaTypeSystem;

public class SoapBindingWS {

  /**
   * Send and receive .
   * 
   * @param operationInfo operationInfo
   * @param inputHeaderElement inputHeaderElement
   * @param inputBodyElement inputBodyElement
   * @param sts sts
   * @param parValues parValues
   * @return return
   * @throws XmlDriverException XmlDriverException
   */
  public static OMElement sendAndReceive(OperationInfo operationInfo, List inputHeaderElement, List inputBodyElement, SchemaTypeSystem sts, List parValues)
    throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.sendAndReceive(...)");
    // Declared outside the try so the finally block can release whatever was created before a
    // failure.
    ConfigurationContext ctx = null;
    ServiceClient serviceClient = null;
    try {
      String repository = operationInfo.getRepositoryPath();
      // A path that exists on disk is loaded as an Axis2 repository directory; any other string is
      // parsed as the repository URL with no axis2.xml URL, and a malformed string ends in the
      // generic catch below.
      if (new File(repository).exists()) {
        ctx = ConfigurationContextFactory.createConfigurationContextFromFileSystem(repository, null);
      } else {
        ctx = ConfigurationContextFactory.createConfigurationContextFromURIs(null, new URL(repository));
      }
      Options options = getOptions(operationInfo);
      // Binding details come from the WSDL service and port; the options set next supply endpoint,
      // action, timeout and authentication.
      serviceClient = new ServiceClient(ctx, operationInfo.getWsdlDefiniton(), operationInfo.getServcie().getQName(), operationInfo.getPort().getName());
      serviceClient.setOptions(options);
      // getOptions has already stored the security policy under "rampartPolicy", so engaging the
      // module here lets it apply that policy.
      if (operationInfo.isWSSecurityEnabled()) {
        serviceClient.engageModule("rampart");
      }
      // The operation QName has only a local part, no namespace.
      OperationClient operationClient = serviceClient.createClient(new QName(operationInfo.getOperation().getName()));

      SOAPEnvelope envelope = buildEnvelope(operationInfo, inputHeaderElement, inputBodyElement, sts, parValues);
      MessageContext msgContext = new MessageContext();
      msgContext.setEnvelope(envelope);
      operationClient.addMessageContext(msgContext);
      // Passing true makes execute block until the response has arrived.
      operationClient.execute(true);
      MessageContext response = operationClient.getMessageContext("In");
      // Forces the whole response into the tree now, because the result is read after the finally
      // block has cleaned up the transport.
      response.getEnvelope().build();

      OMElement result = null;
      // Only rpc responses are rewritten; for any other style the first body child is returned
      // unchanged.
      if (operationInfo.getBindingStyle().equalsIgnoreCase("rpc")) {
        result = convertOMElementForRPC(response.getEnvelope().getBody(), operationInfo);
      } else {
        result = response.getEnvelope().getBody().getFirstElement();
      }
      Constant.logger.debug("Exiting SoapBindingWS.sendAndReceive(...)");
      return result;
    } catch (RemoteException e) {
      Constant.logger.debug("Exiting SoapBindingWS.sendAndReceive(...)");
      throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceRemote", e);
    } catch (Exception e) {
      Constant.logger.debug("Exiting SoapBindingWS.sendAndReceive(...)");
      throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceRemote", e);
    } finally {
      // Cleanup errors are logged and swallowed so they never replace the returned result or the
      // exception already in flight.
      try {
        if (serviceClient != null) {
          serviceClient.cleanupTransport();
          serviceClient.cleanup();
        }
        if (ctx != null) {
          ctx.terminate();
        }
      } catch (Exception e) {
        Constant.logger.error("[JLin] " + e.getMessage(), e);
      }
    }

  }

  /**
   * building the envelope
   * 
   * @param operationInfo operationInfo
   * @param inputHeaderElement inputHeaderElement
   * @param inputBodyElement inputBodyElement
   * @param sts schema type system
   * @param parValues parameter values
   * @return SOAPEnvelope envelope
   * @throws XmlDriverException XmlDriverException
   */
  public static SOAPEnvelope buildEnvelope(OperationInfo operationInfo, List inputHeaderElement, List inputBodyElement, SchemaTypeSystem sts, List parValues)
    throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.buildEnvelope(...)");
    // The factory matches the operation's SOAP version, so envelope, header and body use the right
    // namespace.
    SOAPFactory omFactory = Util.getSOAPFactory(operationInfo.getSOAPVersion());
    SOAPEnvelope envelope = omFactory.getDefaultEnvelope();
    String useType = operationInfo.getInputUseType();
    // Four style/use pairs are handled; document/encoded is rejected with code 6, and any other
    // pair returns the empty default envelope.
    if (operationInfo.getBindingStyle().equalsIgnoreCase("document") && useType.equalsIgnoreCase("literal")) {
      SOAPHeader soapHeader = envelope.getHeader();
      buildDocLitHeader(soapHeader, sts, inputHeaderElement, parValues, omFactory);
      SOAPBody soapBody = envelope.getBody();
      buildDocLitBody(soapBody, operationInfo, sts, inputBodyElement, parValues, omFactory);

    } else if (operationInfo.getBindingStyle().equalsIgnoreCase("document") && useType.equalsIgnoreCase("encoded")) {
      throw new XmlDriverException(6, "WebServiceRemote");

    } else if (operationInfo.getBindingStyle().equalsIgnoreCase("rpc") && useType.equalsIgnoreCase("encoded")) {

      // set all namespace
      envelope.declareNamespace("http://schemas.xmlsoap.org/soap/envelope/", "soapenv");
      // Declared on the envelope so encoded parameters anywhere below can use the SOAP-ENC, xsi
      // and xsd prefixes.
      envelope.declareNamespace("http://schemas.xmlsoap.org/soap/encoding/", "SOAP-ENC");
      envelope.declareNamespace("http://www.w3.org/2001/XMLSchema-instance", "xsi");
      envelope.declareNamespace("http://www.w3.org/2001/XMLSchema", "xsd");
      // The operation wrapper is built first and only attached to the body after the header has
      // been filled.
      OMElement operation = buildRpcOp(operationInfo, sts, inputBodyElement, parValues, "encoded", omFactory);
      SOAPHeader soapHeader = envelope.getHeader();
      buildRpcHeader(soapHeader, sts, inputHeaderElement, parValues, "encoded", omFactory);
      SOAPBody soapBody = envelope.getBody();
      if (null != operation) {
        soapBody.addChild(operation);
      }

    } else if (operationInfo.getBindingStyle().equalsIgnoreCase("rpc") && useType.equalsIgnoreCase("literal")) {
      // no namespace and prefix;
      OMElement operation = buildRpcOp(operationInfo, sts, inputBodyElement, parValues, "literal", omFactory);
      SOAPHeader soapHeader = envelope.getHeader();
      buildRpcHeader(soapHeader, sts, inputHeaderElement, parValues, "literal", omFactory);
      SOAPBody soapBody = envelope.getBody();
      if (null != operation) {
        soapBody.addChild(operation);
      }
    }
    Constant.logger.debug("Exiting SoapBindingWS.buildEnvelope(...)");
    return envelope;
  }

  /**
   * @param header header
   * @param sts sts
   * @param inputHeaderElement inputHeaderElement
   * @param parValues parValues
   * @param omFactory omFactory
   * @throws XmlDriverException XmlDriverException
   */
  private static void buildDocLitHeader(OMElement header, SchemaTypeSystem sts, List inputHeaderElement, List parValues, SOAPFactory omFactory)
    throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.buildDocLitHeader(...)");
    try {
      // One slot per header part, filled in list order.
      OMElement[] headerElement = new OMElement[inputHeaderElement.size()];
      for (int i = 0; i < headerElement.length; i++) {
        Part part = (Part) inputHeaderElement.get(i);
        QName qName = part.getElementName();
        // Element-declared parts get an element named after the part, in the element's namespace
        // as default namespace, filled later by Util.buildOMElement.
        if (qName != null) {
          OMNamespace defNs = omFactory.createOMNamespace(qName.getNamespaceURI(), "");
          headerElement[i] = omFactory.createOMElement(part.getName(), defNs, header);
        } else {
          // Type-declared parts get the matching parameter value as text and then skip
          // Util.buildOMElement; if the value lookup throws, the error is logged and the part
          // falls through to Util.buildOMElement with its type name.
          qName = part.getTypeName();
          if (qName != null) {
            try {
              OMNamespace defNs = omFactory.createOMNamespace(qName.getNamespaceURI(), "");
              headerElement[i] = omFactory.createOMElement(part.getName(), defNs, header);
              String value = Util.getParameterValue(part.getName(), parValues);
              if (value != null) {
                headerElement[i].setText(value);
              }
              continue;
            } catch (XmlDriverException e) {
              Constant.logger.error("[JLin] " + e.getMessage(), e);
            }
          }
        }
        Util.buildOMElement(headerElement[i], part.getName(), qName, sts, parValues, omFactory);
      }
    } catch (XmlDriverException e) {
      Constant.logger.debug("Exiting SoapBindingWS.buildDocLitHeader(...)");
      // Failures from building any header part are rewrapped with the invalid-argument code,
      // keeping the cause.
      throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceRemote", e);
    }
    Constant.logger.debug("Exiting SoapBindingWS.buildDocLitHeader(...)");

  }

  /**
   * @param header header
   * @param sts sts
   * @param inputHeaderElement inputHeaderElement
   * @param parValues parValues
   * @param useType useType
   * @param omFactory omFactory
   * @throws XmlDriverException XmlDriverException
   */
  private static void buildRpcHeader(OMElement header, SchemaTypeSystem sts, List inputHeaderElement, List parValues, String useType, SOAPFactory omFactory)
    throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.buildRpcEncodedHeader(...)");
    // Unlike the doc/literal header, errors here are not caught and reach buildEnvelope's caller
    // as thrown.
    for (int i = 0; i < inputHeaderElement.size(); i++) {
      Part part = (Part) inputHeaderElement.get(i);
      QName elementQName = part.getElementName();
      if (elementQName != null) {
        // Element parts get an unqualified element named by the element's local part, which is
        // attached before Util.buildRPCOMElement fills it, passing the header's QName as parent
        // name.
        OMElement element = omFactory.createOMElement(elementQName.getLocalPart(), "", "");
        header.addChild(element);
        Util.buildRPCOMElement(element, part, header.getQName(), sts, parValues, useType, omFactory);
      } else {
        // Type parts are written directly under the header by Util.buildType.
        Util.buildType(header, part, parValues, sts, useType, omFactory);
      }
    }
    Constant.logger.debug("Exiting SoapBindingWS.buildDocLitHeader(...)");
  }

  /**
   * @param soapBody soapBody
   * @param operationInfo operationInfo
   * @param sts sts
   * @param inputBodyElement inputBodyElement
   * @param parValues parValues
   * @param omFactory omFactory
   * @throws XmlDriverException XmlDriverException
   */
  private static void buildDocLitBody(SOAPBody soapBody, OperationInfo operationInfo, SchemaTypeSystem sts, List inputBodyElement, List parValues,
    SOAPFactory omFactory) throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.buildDocLitOp(...)");
    // Parts of the WSDL input message, used to check which supplied body parts belong to this
    // operation.
    Map partMap = operationInfo.getOperation().getInput().getMessage().getParts();
    for (int i = 0; i < inputBodyElement.size(); i++) {
      Part part = (Part) inputBodyElement.get(i);
      QName qName = part.getElementName();
      // Supplied parts that are not in the input message are skipped; parts that are kept must
      // have an element name, since qName is used unchecked below.
      if (partMap != null && partMap.containsValue(part)) {
        OMNamespace defNs = omFactory.createOMNamespace(qName.getNamespaceURI(), "");
        // The element takes the declared element's local name and uses its namespace as the
        // default namespace.
        OMElement partElement = omFactory.createOMElement(qName.getLocalPart(), "", "");
        partElement.setNamespace(defNs);
        soapBody.addChild(partElement);
        Util.buildOMElement(partElement, part.getName(), part.getElementName(), sts, parValues, omFactory);
      }
    }
    // If no part produced a child, an unqualified element named after the operation is added; for
    // example, an operation with no input parts sends a body holding only that element.
    if (!soapBody.getChildElements().hasNext()) {
      soapBody.addChild(omFactory.createOMElement(operationInfo.getOperation().getName(), "", ""));
    }
    Constant.logger.debug("Exigting SoapBindingWS.buildDocLitOp(...)");

  }

  /**
   * @param operationInfo operationInfo
   * @param sts sts
   * @param inputBodyElement inputBodyElement
   * @param parValues parValues
   * @param useType useType
   * @param omFactory omFactory
   * @return return
   * @throws XmlDriverException XmlDriverException
   */
  private static OMElement buildRpcOp(OperationInfo operationInfo, SchemaTypeSystem sts, List inputBodyElement, List parValues, String useType,
    SOAPFactory omFactory) throws XmlDriverException {
    Constant.logger.debug("Entering SoapBindingWS.buildDocLitOp(...)");

    OMElement operation = null;
    // The RPC wrapper is named after the operation, in the input body namespace, with an empty
    // prefix.
    operation = omFactory.createOMElement(operationInfo.getOperation().getName(), operationInfo.getInputBodyNS(), "");
    // With a null order list, the input message's parts come back in the order they were added to
    // the message, so parameters follow the WSDL order.
    List partList = operationInfo.getOperation().getInput().getMessage().getOrderedParts(null);
    for (int i = 0; i < partList.size(); i++) {
      Part part = (Part) partList.get(i);
      QName elementQName = part.getElementName();
      if (elementQName != null) {
        // Element parts are wrapped in an unqualified element named by the element's local part
        // and filled with the operation's QName as parent; type parts are added straight under the
        // wrapper by Util.buildType.
        OMElement element = omFactory.createOMElement(elementQName.getLocalPart(), "", "");
        operation.addChild(element);
        Util.buildRPCOMElement(element, part, operation.getQName(), sts, parValues, useType, omFactory);
      } else {
        Util.buildType(operation, part, parValues, sts, useType, omFactory);
      }
    }
    Constant.logger.debug("Exigting SoapBindingWS.buildDocLitOp(...)");
    return operation;
  }

  /**
   * @param operationInfo operationInfo
   * @return return
   * @throws Exception Exception
   */
  public static Options getOptions(OperationInfo operationInfo) throws Exception {
    Options options = new Options();
    if (operationInfo.isWSSecurityEnabled()) {
      // The security file is parsed into a Neethi policy; a missing or invalid file throws, and
      // sendAndReceive wraps that as XmlDriverException.
      StAXOMBuilder builder = new StAXOMBuilder(operationInfo.getWSSecutiryFileLocation());
      Policy clientPolicy = PolicyEngine.getPolicy(builder.getDocumentElement());
      options.setProperty("rampartPolicy", clientPolicy);
    }
    options.setTransportInProtocol(operationInfo.getTransportType());
    options.setTo(new EndpointReference(operationInfo.getEndpointReferenceURL()));
    options.setAction(operationInfo.getActionURL());
    // Setting this Axis2 property to false turns off chunked transfer encoding for the HTTP
    // request.
    options.setProperty("__CHUNKED__", Boolean.FALSE);
    options.setTimeOutInMilliSeconds(operationInfo.getSocketTimeout().longValue());
    // An empty user ID means no authentication is set; the ID must not be null.
    if (!operationInfo.getUserID().equalsIgnoreCase("")) {
      HttpTransportProperties.Authenticator authenticator = new HttpTransportProperties.Authenticator();
      if (operationInfo.getNTLMAuth()) {
        // user id may be given as DOMAIN\\user
        int sepratorIndx = operationInfo.getUserID().indexOf('\\');
        if (sepratorIndx > 0) {
          authenticator.setDomain(operationInfo.getUserID().substring(0, sepratorIndx));
        }
        String temp = operationInfo.getEndpointReferenceURL();
        int index = temp.indexOf("//");
        if (index + 2 < temp.length()) {
          temp = temp.substring(index + 2);
        }
        index = temp.indexOf('/');
        if (index > 0) {
          authenticator.setHost(temp.substring(0, index));
        }
        // An ID ending in the separator, such as "DOM\\", leaves the username unset.
        if (sepratorIndx + 1 < operationInfo.getUserID().length()) {
          authenticator.setUsername(operationInfo.getUserID().substring(sepratorIndx + 1));
        }
        authenticator.setPassword(operationInfo.getPassword());
      } else {
        authenticator.setUsername(operationInfo.getUserID());
        authenticator.setPassword(operationInfo.getPassword());
      }
      // Axis2 reads this property to answer NTLM, digest or basic challenges from the server.
      options.setProperty("_NTLM_DIGEST_BASIC_AUTHENTICATION_", authenticator);
    }
    return options;
  }

  /**
   * @param soapBody soapBody
   * @param operationInfo operationInfo
   * @return return
   */
  private static OMElement convertOMElementForRPC(SOAPBody soapBody, OperationInfo operationInfo) {
    // The id map is built before any element is renamed or changed.
    HashMap referToMap = getReferToMap(soapBody);
    OMElement result = soapBody.getFirstElement();
    SOAPFactory omFactory = Util.getSOAPFactory(operationInfo.getSOAPVersion());
    // Children of the first body element, the RPC response wrapper, are matched to the output
    // message parts.
    Iterator childElements = soapBody.getFirstElement().getChildElements();
    Map map = operationInfo.getOperation().getOutput().getMessage().getParts();
    Object[] objs = map.values().toArray();
    while (childElements.hasNext()) {
      OMElement childElement = (OMElement) childElements.next();
      for (int k = 0; k < objs.length; k++) {
        Part part = (Part) objs[k];
        // A child named after an output part takes the part's type name and namespace; for
        // example, a part "return" typed xsd:string turns the child into an element "string" in
        // the XML Schema namespace. Children with no matching part stay unchanged.
        if (part.getName().equals(childElement.getLocalName())) {
          QName outputName = part.getTypeName();
          childElement.setLocalName(outputName.getLocalPart());
          childElement.setNamespace(omFactory.createOMNamespace(outputName.getNamespaceURI(), ""));
          break;
        }
      }
    }
    // References are inlined before arrays are handled, so arrays reached only through an href
    // also get their arrayType attribute and renamed items.
    replaceHREF(result, referToMap);
    replaceArrayType(result, omFactory);
    return result;
  }

  /**
   * @param soapBody soapBody
   * @return HashMap referToMap
   */
  private static HashMap getReferToMap(SOAPBody soapBody) {
    // Only direct body children with an unqualified id attribute are collected; if two share an
    // id, the later one wins.
    HashMap referToMap = new HashMap();
    Iterator soapBodyElements = soapBody.getChildElements();
    while (soapBodyElements.hasNext()) {
      OMElement childElement = (OMElement) soapBodyElements.next();
      OMAttribute idAtt = childElement.getAttribute(new QName("", "id", ""));
      if (idAtt == null) {
        continue;
      }
      referToMap.put(idAtt.getAttributeValue(), childElement);
    }
    return referToMap;
  }

  /**
   * @param orignalElement orignalElement
   * @param referToMap referToMap
   */
  private static void replaceHREF(OMElement orignalElement, HashMap referToMap) {
    // With no id targets nothing can be resolved, so the whole walk is skipped.
    if (!referToMap.isEmpty()) {
      if (hasRef(orignalElement)) {
        replaceHREFtoReal(orignalElement, referToMap);
      }
      // Children are read after inlining, so references inside copied content are resolved too.
      Iterator childElements = orignalElement.getChildElements();
      while (childElements.hasNext()) {
        OMElement childElement = (OMElement) childElements.next();
        replaceHREF(childElement, referToMap);
      }
    }
  }

  /**
   * @param element element
   * @return true if the element has an href attribute
   */
  private static boolean hasRef(OMElement element) {
    // Only an unqualified href attribute counts as a reference.
    OMAttribute hrefAtt = element.getAttribute(new QName("", "href", ""));
    if (hrefAtt != null) {
      return true;
    }
    return false;
  }

  /**
   * @param referFrom referFrom
   * @param referToMap referToMap
   */
  private static void replaceHREFtoReal(OMElement referFrom, HashMap referToMap) {
    String id = referFrom.getAttributeValue(new QName("href"));
    // The href is removed before resolving, so the element is not treated as a reference again.
    referFrom.removeAttribute(referFrom.getAttribute(new QName("href")));
    // An href like "#id0" becomes the key "id0"; if no body element has that id, the element is
    // left with its href removed and nothing copied.
    id = id.substring(1);
    if (referToMap.containsKey(id)) {
      OMElement referTo = (OMElement) referToMap.get(id);
      if (referTo != null) {
        Iterator childs = referTo.getChildElements();
        // A target without child elements passes on only its text; otherwise each child is
        // deep-cloned so the target stays intact in the body.
        if (!childs.hasNext()) {
          referFrom.setText(referTo.getText());
        }
        while (childs.hasNext()) {
          OMElement child = (OMElement) childs.next();
          referFrom.addChild(child.cloneOMElement());
        }

        Iterator atts = referTo.getAllAttributes();
        while (atts.hasNext()) {
          OMAttribute att = (OMAttribute) atts.next();
          // All attributes except id are copied, for example an arrayType that replaceArrayType
          // reads afterwards.
          if (!att.getLocalName().equals("id")) {
            referFrom.addAttribute(att);
          }
        }

      }
    }
  }

  /**
   * @param orignalElement orignalElement
   * @param omFactory omFactory
   */
  private static void replaceArrayType(OMElement orignalElement, SOAPFactory omFactory) {
    // Only an arrayType attribute in the SOAP encoding namespace marks an array.
    OMAttribute arrayAtt = orignalElement.getAttribute(new QName("http://schemas.xmlsoap.org/soap/encoding/", "arrayType", "xsi"));
    if (arrayAtt != null) {
      String arrType = arrayAtt.getAttributeValue();
      // Example "xsd:string[3]": cutting at '[' gives "xsd:string" and cutting after ':' gives
      // "string", which becomes each item's name.
      int index = arrType.indexOf("[");
      if (index > 0) {
        arrType = arrType.substring(0, index);
      }
      index = arrType.indexOf(":");
      if (index > 0) {
        arrType = arrType.substring(index + 1);
      }
      Iterator arrayChildren = orignalElement.getChildElements();
      // The xsd prefix is declared on the array element so its renamed items have it in scope.
      orignalElement.declareNamespace(omFactory.createOMNamespace("http://www.w3.org/2001/XMLSchema", "xsd"));
      while (arrayChildren.hasNext()) {
        OMElement arrayChild = (OMElement) arrayChildren.next();
        arrayChild.setLocalName(arrType);
      }
      // Once an array is handled the walk stops, so arrays nested inside its items are not
      // renamed.
      return;
    }
    Iterator childElements = orignalElement.getChildElements();
    while (childElements.hasNext()) {
      replaceArrayType((OMElement) childElements.next(), omFactory);
    }
  }

}
