/*
 * Works out where the XML schema for an XmlDataStore comes from and opens it as a stream, all
 * inside the constructor. Unless the caller passes schema type 1, processXMLData tries three
 * sources in a fixed order: a schema location attribute on the document, a schema inlined in the
 * data, and the ADOXMLHelper check. The first one that matches fills schemaStream and metadataURL
 * and sets the type. When none matches, the constructor throws. The getters only return that
 * stored state, except getXMLStream, which asks the data store for a new stream on each call.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.InputStream;

/**
 * 
 * @exclude
 */
public class SchemaReader {
	/**
	 * The source data is read several times during detection: as a reader, as a header reader and
	 * as a stream.
	 */
	private XmlDataStore xmlData = null;

	/**
	 * A caller value of 1 skips detection. Otherwise processXMLData overwrites it with 2
	 * (referenced), 3 (inline) or 4 (ADOXMLHelper match), or with 0 just before throwing.
	 */
	private int schemaType = 0;

	/**
	 * When the schema is referenced, this holds the attribute value. For inline and ADOXMLHelper
	 * schemas it holds schemaStream.toString() instead.
	 */
	private String metadataURL = null;
	private InputStream schemaStream = null;

	/**
	 * Compared against "FromLocal" and "FromStream", so it must be non-null whenever the document
	 * references a schema.
	 */
	private String locationType = null;

	public SchemaReader(XmlDataStore xmlData, String locationType, int schemaType) throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader(XmlDataStore xmlData, String locationType, int schemaType)");
		this.xmlData = xmlData;
		this.locationType = locationType;
		this.schemaType = schemaType;

		// Because detection runs here, a failed lookup surfaces as an exception from construction
		// and no reader object is returned.
		processXMLData();
		Constant.logger.debug("Exiting SchemaReader(XmlDataStore xmlData, String locationType, int schemaType)");
	}

	public int getSchemaType() {
		Constant.logger.debug("Entering SchemaReader.getSchemaType()");
		Constant.logger.debug("Exiting SchemaReader.getSchemaType()");
		return schemaType;
	}

	public InputStream getSchemaStream() {
		Constant.logger.debug("Entering SchemaReader.getSchemaStream()");
		Constant.logger.debug("Exiting SchemaReader.getSchemaStream()");
		return schemaStream;
	}

	public InputStream getXMLStream() throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader.getXMLStream()");
		Constant.logger.debug("Exiting SchemaReader.getXMLStream()");
		return xmlData.toStream();
	}

	public String getSchemaMetadataURL() {
		Constant.logger.debug("Entering SchemaReader.getSchemaMetadataURL()");
		Constant.logger.debug("Exiting SchemaReader.getSchemaMetadataURL()");
		return metadataURL;
	}

	// Is the schema inlined in the XML data? called by processXMLData
	private boolean isInline() throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader.isInline()");
		boolean isInline = false;

		// The helper scans the whole data. schemaStream is set only when it reports an inlined
		// schema, so a miss leaves the field untouched for the next check.
		InlineSchemaHelper inlineSchemaHelper = new InlineSchemaHelper(xmlData.toReader());
		isInline = inlineSchemaHelper.isSchemaInlined();

		if (isInline) {
			schemaStream = inlineSchemaHelper.getSchemaStream();
		}

		Constant.logger.debug("Exiting SchemaReader.isInline()");
		return isInline;
	}

	private boolean isADO() throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader.isADO()");
		boolean isADOXML = false;

		ADOXMLHelper adoXML = new ADOXMLHelper();
		// Only a return value of exactly 1 counts as a match; the XSD is then pulled from a full
		// stream of the data.
		if (adoXML.isADOXML(xmlData.getXMLHeaderReader()) == 1) {
			schemaStream = adoXML.getXSDStream(xmlData.toStream());
			isADOXML = true;
		}

		Constant.logger.debug("Exiting SchemaReader.isADO()");
		return isADOXML;
	}

	// Is the schema referenced from the XML data? called by processXMLData
	private boolean isReferenced() throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader.isReferenced()");
		boolean isReferenced = false;
		// schemaLocation wins when both attributes are present. If neither is present, metadataURL
		// stays null and false is returned.
		try {
			// get schemaLocation first, then noNamespaceSchemaLocation
			metadataURL = xmlData.getDocAttribute("schemaLocation");
			if (metadataURL == null) {
				metadataURL = xmlData.getDocAttribute("noNamespaceSchemaLocation");
				if (metadataURL == null) {
					isReferenced = false;
				} else {
					isReferenced = true;
				}
			} else {
				isReferenced = true;
			}
		} catch (XmlDriverException e) {
			Constant.logger.debug("Exiting SchemaReader.isReferenced()");
			throw e;
		}

		Constant.logger.debug("Exiting SchemaReader.isReferenced()");
		return isReferenced;
	}

	private void processXMLData() throws XmlDriverException {
		Constant.logger.debug("Entering SchemaReader.processXMLData()");
		// With type 1, schemaStream and metadataURL stay null, so getSchemaStream returns null.
		if (schemaType == 1) {
			// do nothing
		} else {
			// The order matters: isInline and isADO each run only if every earlier check failed,
			// and each may assign schemaStream.
			if (isReferenced()) {
				schemaType = 2;
				try {
					// "FromLocal" reads only the local file. Any other value tries HTTP first.
					// After an HTTP failure, "FromStream" falls back to the local file, while any
					// other value rethrows the HTTP error.
					if (locationType.equals("FromLocal")) {
						schemaStream = XmlReader.readLocalFile(metadataURL);
					} else {
						// try HTTP first; for stream input fall back to a local file
						try {
							schemaStream = XmlReader.readFileFromHTTP(metadataURL, null, null);
						} catch (XmlDriverException ex) {
							if (locationType.equals("FromStream")) {
								try {
									schemaStream = XmlReader.readLocalFile(metadataURL);
								} catch (XmlDriverException excep) {
									throw excep;
								}
							} else {
								throw ex;
							}
						}
					}
				} catch (XmlDriverException e) {
					Constant.logger.debug("Exiting  SchemaReader.processXMLData()");
					throw e;
				}
			} else if (isInline()) {
				schemaType = 3;
				// Here the URL field holds the stream object's text form rather than a location.
				metadataURL = schemaStream.toString();
			} else if (isADO()) {
				schemaType = 4;
				metadataURL = schemaStream.toString();
			} else {
				schemaType = 0;
				metadataURL = null;
				schemaStream = null;
				throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoRefSchema");
			}
		}
		Constant.logger.debug("Exiting SchemaReader.processXMLData()");
	}
}
