/*
 * Detects an XML Schema embedded directly under a document's root element and rebuilds it as a
 * standalone schema stream. The constructor opens a namespace-aware pull parser on the reader, and
 * detect() scans once, recording the root's name, namespace and attributes and stopping with the
 * parser on the schema start tag. getSchemaStream continues from there, copying the schema subtree
 * into a DOM document and merging in the root's attributes and namespace declarations. Unless a
 * matching data-set element already exists, it also adds a wrapper element for the root that
 * references the named top-level declarations. Later calls reserialize the cached document.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class InlineSchemaHelper {
	public InlineSchemaHelper(Reader reader) throws XmlDriverException {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces",true);
			parser = factory.newPullParser();
			parser.setInput(reader);
		} catch (XmlPullParserException xppe) {
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"SetParserFailed", xppe);
		}
		// Runs the scan immediately, so the parser is already positioned for getSchemaStream when
		// construction returns.
		detect();
	}
	
	public boolean isSchemaInlined() {
		return isInlined;
	}
	
	/**
	 * Returns null when no schema was found. The first call must come while the parser still sits
	 * on the schema start tag left by detect; after that the cached document is reused, because
	 * the parser has moved past the schema.
	 */
	public InputStream getSchemaStream() throws XmlDriverException{
		if(!isSchemaInlined())
			return null;
		if(schemaDoc != null)
			return serialize(schemaDoc);
		try {
			schemaDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch(ParserConfigurationException pce) {
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"SetParserFailed", pce);
		}
		Element schemaRootElement = schemaDoc.createElementNS(parser.getNamespace(), getRawName(parser
						.getPrefix(), parser.getName()));
		// The schema's own targetNamespace takes precedence; the document root's attributes are
		// searched only if the schema has none.
		for(int i = 0; i < parser.getAttributeCount(); i++){
			if(parser.getAttributeName(i).equals("targetNamespace")){
				targetNamespace = parser.getAttributeValue(i);
				break;
			}
		}
		if(targetNamespace == null){
			for(int i = 0; i < docRootElementAtts.size(); i++){
				String[] att = (String[])docRootElementAtts.get(i);
				String prefix = att[ATT_PREFIX], attRawName = "";
				if(prefix != null && prefix.length() > 0)
					attRawName = prefix+":";
				attRawName += att[ATT_NAME];
				if(attRawName.equals("targetNamespace")){
					targetNamespace = att[ATT_VALUE];
					break;
				}
			}
		}
		for(int i = 0; i < parser.getAttributeCount(); i++){
			String name = getRawName(parser.getAttributePrefix(i), parser.getAttributeName(i)), value = parser.getAttributeValue(i);

			schemaRootElement.setAttribute(name,value);
			// While no prefix is known, a schema attribute whose value equals the target namespace
			// makes the schema element's own prefix the candidate, with a trailing colon when it
			// is non-empty.
			if(targetNamespacePrefix.equals("") && targetNamespace != null && !name.equals("targetNamespace")){
				if(targetNamespace.equals(value)){
					targetNamespacePrefix = parser.getPrefix();
					if(!targetNamespacePrefix.equals(""))
						targetNamespacePrefix += ":";
				}
			}
		}
		try{
			// When prefixes are not reported as attributes, the declarations made on this element
			// are the namespace-stack entries between the count at the parent depth and the count
			// at this depth.
			if(!parser.getFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes")) {
				for(int i = parser.getNamespaceCount(parser.getDepth() - 1); i < parser.getNamespaceCount(parser.getDepth()); i++) 
					schemaRootElement.setAttribute(getRawName("xmlns", parser.getNamespacePrefix(i)),parser.getNamespaceUri(i));
			}
		} catch(XmlPullParserException xppe){
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"SetParserFailed", xppe);
		}
		// If a prefix was found, a new declaration "added_for_target" is bound to the target
		// namespace, and that prefix is used for the generated refs.
		if(targetNamespace != null && !targetNamespacePrefix.equals("")) {
			schemaRootElement.setAttribute("xmlns:added_for_target", targetNamespace);
			targetNamespacePrefix = "added_for_target" + ":";
		}
		// Copies the root's attributes, including the xmlns entries recorded by detect; e.g. the
		// entry {"xmlns", "tns", "urn:x"} becomes xmlns:tns and, with target namespace "urn:x" and
		// no prefix yet, yields "tns:".
		for(int i = 0; i < docRootElementAtts.size(); i++){			
			String[] att = (String[])docRootElementAtts.get(i);
			String prefix = att[ATT_PREFIX], value = att[ATT_VALUE], attRawName = "";
			attRawName = getRawName(prefix, att[ATT_NAME]);
			schemaRootElement.setAttribute(attRawName, value);
			if(targetNamespacePrefix.equals("") && targetNamespace != null && !attRawName.equals("targetNamespace")){
				if(targetNamespace.equals(value)){
					// For a namespace declaration the declared prefix sits in the name slot; a
					// default declaration leaves it null, which becomes the empty prefix.
					targetNamespacePrefix = "xmlns".equals(prefix) ? att[ATT_NAME] : prefix;
					if(targetNamespacePrefix == null)
						targetNamespacePrefix = "";
					if(!targetNamespacePrefix.equals(""))
						targetNamespacePrefix +=":";
					break;
				}
			}
		}
		// From here on an absent target namespace is the empty string, so it matches a document
		// root in no namespace in buildSchemaDoc's data-set check.
		if(targetNamespace == null)
			targetNamespace = "";
		schemaDoc.appendChild(schemaRootElement);
		buildSchemaDoc(schemaRootElement, getRawName(parser.getPrefix(), parser.getName()));//Recursive way to construct the Document schema.
		// Without a data-set element for the root, a wrapper named after the document root is
		// built with a sequence of refs to each recorded top-level name, qualified by
		// targetNamespacePrefix; e.g. globals "a" and "b" with prefix "tns:" give refs "tns:a" and
		// "tns:b". The wrapper is attached only when at least one name was recorded.
		if(!isDocElementAdded){
			Element auxilaryElement = schemaDoc.createElement(schemaW3CPrefix+"element");
			auxilaryElement.setAttribute("name", docRootElementName);
			Element auxilaryElement_complexType = schemaDoc.createElementNS(W3CSchemaNamespace, schemaW3CPrefix+"complexType");
			auxilaryElement.appendChild(auxilaryElement_complexType);
			Element auxilaryElement_complexType_sequnce = schemaDoc.createElementNS(W3CSchemaNamespace, schemaW3CPrefix+"sequence");
			auxilaryElement_complexType.appendChild(auxilaryElement_complexType_sequnce);
			if(globalElementNameList.size() > 0){
				schemaRootElement.appendChild(auxilaryElement);
			}
			for(int i = 0; i < globalElementNameList.size(); i++){
				auxilaryElement = schemaDoc.createElementNS(W3CSchemaNamespace, schemaW3CPrefix+"element");
				auxilaryElement.setAttribute("ref", targetNamespacePrefix+globalElementNameList.get(i));
				auxilaryElement_complexType_sequnce.appendChild(auxilaryElement);
			}
		}
		return serialize(schemaDoc);
	}
	
	/**
	 * Copies parser events into DOM nodes under node until the end tag whose raw name equals
	 * endTagName. It recurses once per start tag, so each call consumes exactly its own element's
	 * subtree, and a nested element with the same name is closed by its inner call first.
	 */
	private Document buildSchemaDoc(Node node, String endTagName) throws XmlDriverException{
		int status;
		try{
			while((status = parser.next()) != XmlPullParser.END_DOCUMENT){
				switch(status){
					case XmlPullParser.START_TAG:
						Element element = schemaDoc.createElementNS(parser.getNamespace(), getRawName( parser.getPrefix(), parser.getName()));
						String elementName = null;
						for(int i = 0; i < parser.getAttributeCount(); i++){
							String attRawName = getRawName(parser.getAttributePrefix(i), parser.getAttributeName(i));
							element.setAttribute(attRawName, parser.getAttributeValue(i));
							if(attRawName.equals("name"))
								elementName = parser.getAttributeValue(i);
						}
						// Depth 3 is a direct child of the schema. Such an element that is named
						// like the document root, carries msdata IsDataSet="true", and has the
						// root's namespace equal to the target namespace already describes the
						// root, so no wrapper is added later.
						if(!isDocElementAdded && parser.getDepth() == 3 && parser.getName().equals("element")){
							String eName = "";
							boolean isDataSet = false;
							for(int i = 0; i < parser.getAttributeCount(); i++){
								if(eName.equals("") && parser.getAttributeName(i).equals("name"))
									eName = parser.getAttributeValue(i);
								if(!isDataSet && parser.getAttributeName(i).equals("IsDataSet") && parser.getAttributeNamespace(i).equals("urn:schemas-microsoft-com:xml-msdata") && parser.getAttributeValue(i).equals("true"))
									isDataSet = true;
							}
							if(isDataSet && eName.equals(docRootElementName) && docRootElementNS.equals(targetNamespace))
								isDocElementAdded = true;
						}
						node.appendChild(element);
						// Records the name attribute of each direct child of the schema; these
						// names become the wrapper's refs.
						if(parser.getDepth()-1 == depthOfSchemaTag && elementName != null)
							globalElementNameList.add(elementName);
						buildSchemaDoc(element, getRawName(parser.getPrefix(), parser.getName()));
					break;
					case XmlPullParser.END_TAG:
						String endTagName1 = getRawName(parser.getPrefix(), parser.getName());
						if(endTagName1.equals(endTagName))
							return schemaDoc;
					break;
					case XmlPullParser.TEXT:
						((Element)node).setNodeValue(parser.getText());
					break;
				}
			}
		} catch(XmlPullParserException xppe){
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"ParseFileFailed", xppe);
		} catch(IOException ioe){
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"ParseFileFailed", ioe);
		}
		return schemaDoc;
	}
	
	/**
	 * Joins prefix and local name with a colon, leaving out empty or null parts: ("xs","element")
	 * gives "xs:element", (null,"id") gives "id", and ("xmlns", null) gives "xmlns".
	 */
	private String getRawName(String prefix,String name){
		String rawName = "";
		if(prefix != null && prefix.length() > 0)
			rawName += prefix;
		if(name != null && name.length() > 0){
			if(rawName.length() > 0)
				rawName += ":";
			rawName +=name;
		}
		return rawName;
	}
	
	/**
	 * Writes the whole DOM into memory and returns a new stream over those bytes, so each call
	 * yields an independent stream starting at the beginning.
	 */
	private InputStream serialize(Document schemaDoc) throws XmlDriverException{
		XMLSerializer ser = new XMLSerializer();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try{
			ser.setOutputByteStream(bos);
			ser.serialize(schemaDoc);
		}catch(IOException ioe){
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"ParseFileFailed", ioe);
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
		return bis;
	}
	
	/**
	 * Reads until the first START_TAG at depth 2 with local name schema in the W3C schema
	 * namespace, then returns with the parser left on it. If there is no such tag, it reads to the
	 * end of the document and isInlined stays false.
	 */
	private void detect() throws XmlDriverException{
		int status;
		boolean isFirstElement = true;
		try{
			while((status = parser.next()) != XmlPullParser.END_DOCUMENT){
				switch(status){
					case XmlPullParser.START_TAG:
						// The first start tag is the document root; its attributes and namespace
						// declarations are stored as {prefix, name, value} triples for
						// getSchemaStream.
						if(isFirstElement){
							docRootElementNS = parser.getNamespace();
							for(int i = 0; i < parser.getAttributeCount(); i++)
								docRootElementAtts.add(new String[]{parser.getAttributePrefix(i), parser.getAttributeName(i), parser.getAttributeValue(i)});
							if(!parser.getFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes")) {
			                    for(int i = parser.getNamespaceCount(parser.getDepth() - 1); i < parser.getNamespaceCount(parser.getDepth()); i++) 
			                    	docRootElementAtts.add(new String[]{"xmlns", parser.getNamespacePrefix(i), parser.getNamespaceUri(i)});
			                }
			                isFirstElement = false;
			                docRootElementName = parser.getName();
			                break;
						}
						String ns = parser.getNamespace();
						if(parser.getDepth() == depthOfSchemaTag && parser.getName().equals(W3CSchemaIdentifier) && ns.equals(W3CSchemaNamespace)){
							isInlined = true;
							// Stores the schema prefix with its colon, e.g. "xs:", so generated
							// elements use the same prefix; an unprefixed schema gives an empty
							// string.
							schemaW3CPrefix = parser.getPrefix() == null ? "" : parser.getPrefix();
							if(schemaW3CPrefix != null && !schemaW3CPrefix.equals(""))
								schemaW3CPrefix+=":";
							return;
						} 
					break;
				}
			}
		}catch (XmlPullParserException xppe){
			Constant.logger.debug("Exiting  InlineSchemaHelper.detect()");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"ParseFileFailed", xppe);
		}catch (IOException ioe){
			Constant.logger.debug("Exiting  InlineSchemaHelper.detect()");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"OpenStreamFailed", ioe);
		}
	}
	private final String W3CSchemaIdentifier = "schema";
	private final String W3CSchemaNamespace = "http://www.w3.org/2001/XMLSchema";
	private Document schemaDoc = null;
	private XmlPullParser parser = null;
	private boolean isInlined = false;
	private String docRootElementName = "";
	private String docRootElementNS = "";
	private ArrayList docRootElementAtts = new ArrayList();
	private String schemaW3CPrefix = "";
	/**
	 * Empty until a prefix bound to the target namespace is found; after that it holds that prefix
	 * with a trailing colon.
	 */
	private String targetNamespacePrefix = "";
	private String targetNamespace = null;
	private List globalElementNameList = new ArrayList();
	/**
	 * The schema must be a direct child of the document root, which sits at depth 1.
	 */
	private int depthOfSchemaTag = 2;
	private boolean isDocElementAdded = false;
	
	private final int ATT_PREFIX = 0;
	private final int ATT_NAME = 1;
	private final int ATT_VALUE = 2;
}
