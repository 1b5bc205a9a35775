package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import com.dranetor.data.xml.ws.ParseWSDL;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;

import javax.xml.namespace.QName;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlDataStore {

	/**
	 * defaultCoding stores default coding method.
	 */
	private static final String defaultCoding="UTF-8";

	/**
     * Type definitions for input streams types.<br>
     *
     */
	private static final int TYPE_LOCLA = 0;
	private static final int TYPE_HTTPS = 1;
	private static final int TYPE_WEBSERVICE = 2;
	private static final int TYPE_CACHED_DATA =3;

    private static final Object syncLock = new Object();

	/**
     * The file source type. Default is TYPE_LOCAL.<p>
     *
     */
	private int sourceType = TYPE_LOCLA;


	/**
     * The cached data. <p>
     *
     */
	private InputStream xmlStream = null;	//The entire HTTP stream, when it was small enough to be cached.
	private byte[] cachedHeader = null;
	private byte[] cachedData = null;	//for passing some cached data.

	/**
     * The local file name stored for reuse only when the source is local file. <p>
     *
     */
	private String localFile;

	/**
     * The HTTP attributes stored for reuse only when the source is HTTP connection. <p>
     *
     */
	private String httpURL;
	private String httpUserID = "";
	private String httpPassword = "";

	/**
     * The attributes stored for reuse only when the source is webservice connection. <p>
     *
     */
	private ParseWSDL wsdlParser = null;
	private QName wsdlQualifier;

	/**
	 * Set when the HTTP constructor has cached the entire stream in xmlStream;
	 * the next toReader() call reads from that cache once instead of reopening the source.
	 */
	private boolean justVerifiedByLogon =  false;

	/**
     * Constructor for data passing only. <p>
     *
     */
	public XmlDataStore(byte[] dataBuffer)
	{
		this.cachedData = dataBuffer;
		this.sourceType = TYPE_CACHED_DATA;
	}

	/**
     * Constructor for local file source. <p>
     *
     */
	public XmlDataStore(String file,long headLength) throws XmlDriverException {
		Constant.logger.debug("Entering  XmlDataStore.XmlDataStore(String file, long headLength)");
		InputStream stream = XmlReader.readLocalFile(file);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int ch;
		try{
			// The loop condition reads a byte before checking count, so when the header limit is
			// reached one extra byte has already been consumed and is discarded; with headLength 0
			// the header is empty.
			for(long count = 0L;( ch = stream.read() )!=-1 &&count<headLength; count++ )
			{
				bos.write(ch);
			}
		    this.cachedHeader = bos.toByteArray();
			stream.close();
		} catch (IOException e) {
			Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(String file, long headLength)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"FileNotFound",e);
		}
		this.sourceType = TYPE_LOCLA;
		this.localFile = file;
		Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(String file, long headLength)");
	}

	/**
     * Constructor for HTTP source. <p>
     * @param maxCacheSize The maximum bytes of data to be cached in, 0 means unlimited.
     *
     */
	public XmlDataStore(String url, String userid, String password,long headLength,long maxCacheSize) throws XmlDriverException {
		Constant.logger.debug("Entering  XmlDataStore.XmlDataStore(String url, String userid, String password, long headLength)");
		InputStream stream = XmlReader.readFileFromHTTP(url,userid,password);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		boolean beTotalCached = false;
		int ch;
		try{
			// available() only reports bytes readable without blocking, so it is only a first
			// estimate; the copy is abandoned once it grows past maxCacheSize. A maxCacheSize
			// of 0 always caches.
			if(maxCacheSize==0 || stream.available()<=maxCacheSize){	/* Only cache the entire stream if the cachedStream is small enough or no maximum limit on cached size*/
				beTotalCached = true;
			}
			for(long count = 0L;( ch = stream.read() )!=-1 &&count<headLength; count++ )
			{
				bos.write(ch);
			}
			this.cachedHeader = bos.toByteArray();
			//cache the remaining.
			if(beTotalCached){
				// The header loop exits holding one byte it read but did not store; writing it
				// here keeps the cached copy identical to the source, and bos already holds the
				// header so the full stream is header plus remainder.
				if(ch!=-1){
					bos.write(ch);	/* the character already read past the header*/
					while( (maxCacheSize==0 || bos.size()<=maxCacheSize) && ( ch = stream.read() )!=-1 )
					{
						bos.write(ch);
					}
				}
				if(maxCacheSize!=0 && bos.size()>maxCacheSize){
					beTotalCached = false;
				}
			}
			if(beTotalCached){
				// This cached stream can be handed out only once; after it is read it is
				// exhausted, which is why toReader clears justVerifiedByLogon when it uses it.
				xmlStream = new ByteArrayInputStream(bos.toByteArray());
				this.justVerifiedByLogon = true;
			}
		} catch (IOException e) {
			Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(String url, String userid, String password, long headLength)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"FileNotFound",e);
		}
		this.sourceType = TYPE_HTTPS;
		this.httpURL = url;
		this.httpUserID = userid;
		this.httpPassword = password;
		Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(String url, String userid, String password, long headLength)");
	}

	/**
     * Constructor for WebService source. <p>
     * The headlength for WebService source must be specified.<p>
     *
     */
	public XmlDataStore(ParseWSDL wsdl,QName qualifier,long headLength) throws XmlDriverException {
		Constant.logger.debug("Entering  XmlDataStore.XmlDataStore(ParseWSDL wsdl, QName qualifier, long headLength)");
		this.wsdlParser = wsdl;
		this.wsdlQualifier = qualifier;
		this.sourceType = TYPE_WEBSERVICE;
		// The result stream is consumed only up to the header and is left open; later reads call
		// getResultStream again through toStream.
		InputStream stream = wsdl.getResultStream(qualifier);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int ch;
		try{
			for(long count = 0L;( ch = stream.read() )!=-1 &&count<headLength; count++ )
			{
				bos.write(ch);
			}
		    this.cachedHeader = bos.toByteArray();
		} catch (IOException e) {
			Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(ParseWSDL wsdl, QName qualifier, long headLength)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,"FileNotFound",e);
		}
		Constant.logger.debug("Exiting  XmlDataStore.XmlDataStore(ParseWSDL wsdl, QName qualifier, long headLength)");
	}


	/**
     * Changes only the location of a local file or HTTP source; other source types are left unchanged.
     */
	public void changeSourceLocation(String location)
	{
		// Web service and cached-data sources ignore the new location.
		switch(this.sourceType)
		{
		case TYPE_LOCLA:
			this.localFile = location;
			break;
		case TYPE_HTTPS:
			this.httpURL = location;
			break;

		}

	}

	/**
	 * For cached data the whole buffer serves as the header; otherwise only the first headLength
	 * bytes captured by the constructor are returned, and a fresh stream is built on every call.
	 */
	public InputStream getXMLHeaderStream(){
		if(this.sourceType==TYPE_CACHED_DATA){
			return new ByteArrayInputStream(this.cachedData);
		}
		return new ByteArrayInputStream(this.cachedHeader);//This return the cached head only.
	}

	/**
	 * Decodes the cached header with the encoding declared in it, falling back to UTF-8 when none
	 * is found.
	 */
	public Reader getXMLHeaderReader() throws XmlDriverException
	{
		 Constant.logger.debug("Entering  XmlDataStore.toReader(long nBytes)");
		 String coding = this.getDocAttribute("encoding");
		 try {
			if(coding == null ){		 /* Unknown coding scheme will be regarded as UTF-8.*/
				 Constant.logger.debug("Exiting  XmlDataStore.toReader(long nBytes)");
				 return new InputStreamReader(this.getXMLHeaderStream(),defaultCoding);
			}
			 Constant.logger.debug("Exiting  XmlDataStore.toReader(long nBytes)");
			return new InputStreamReader(this.getXMLHeaderStream(),coding);
		} catch (UnsupportedEncodingException e) {
			Constant.logger.debug("Exiting  XmlDataStore.toReader(long nBytes)");
			throw new XmlDriverException(DbError.DbErr_FileCouldNotBeOpened,"ReadXmlFailed",e);
		}

	}

	/**
	 * Each call except for cached data reopens the source, so local files and HTTP URLs are read
	 * again from the start.
	 */
	public InputStream toStream() throws XmlDriverException
	{
		if(this.sourceType==TYPE_LOCLA)
		{
			return XmlReader.readLocalFile(this.localFile);
		}
		if(this.sourceType==TYPE_HTTPS)
		{
			return XmlReader.readFileFromHTTP(this.httpURL,this.httpUserID,this.httpPassword);
		}
		if(this.sourceType==TYPE_CACHED_DATA){
			return new ByteArrayInputStream(this.cachedData);
		}
		return wsdlParser.getResultStream(wsdlQualifier);
	}

	public InputStream getWSDLFullCachedData(){
		return this.xmlStream;
	}
	/**
	 * The first call after an HTTP constructor that cached the entire stream returns that cache;
	 * every later call reopens the source through toStream.
	 */
	public Reader toReader() throws XmlDriverException
	{
		Constant.logger.debug("Entering  XmlDataStore.toReader()");
		 String coding = this.getDocAttribute("encoding");
		 try {
			if(coding == null ){		 /* Unknown coding scheme will be regarded as UTF-8.*/
				 Constant.logger.debug("Exiting  XmlDataStore.toReader()");
				 if(this.justVerifiedByLogon==true){
					 this.justVerifiedByLogon = false;
					 return new InputStreamReader(xmlStream,defaultCoding);
				 }
				 return new InputStreamReader(this.toStream(),defaultCoding);
			}
			 Constant.logger.debug("Exiting  XmlDataStore.toReader()");
			if(this.justVerifiedByLogon==true){
				 this.justVerifiedByLogon = false;
				 return new InputStreamReader(xmlStream,coding);
			}
			return new InputStreamReader(this.toStream(),coding);
		} catch (UnsupportedEncodingException e) {
			Constant.logger.debug("Exiting  XmlDataStore.toReader()");
			throw new XmlDriverException(DbError.DbErr_FileCouldNotBeOpened,"ReadXmlFailed",e);
		}
	}


	/**
	 * The function getDocAttribute read some key value from the header of the XML Document.
	 * The argument can be the following keys:<br>
	 * version
	 * encoding
	 * schemaLocation
	 * noNamespaceSchemaLocation
	 * xmlns:rs
	 * xmlns:z
	 * targetNamespace
	 * No other keys are supported.
	 * @param attrName String: The key name
	 * @return String: The Key Value, return null if not exists.
	 * @throws XmlDriverException when error occurs during parsing
	 */
	public String getDocAttribute(String attrName) throws XmlDriverException
	{
		Constant.logger.debug("Entering  XmlDataStore.getDocAttribute((String attrName)");
		if(attrName == null)
		{
			Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
			return null;
		}

		// Any key outside this list returns null without reading the header.
		if(!(attrName.equals("encoding")) && !(attrName.equals("version")) && !(attrName.equals("schemaLocation"))
		&& !(attrName.equals("noNamespaceSchemaLocation")) &&
		!(attrName.equals("xmlns:rs")) && !(attrName.equals("xmlns:z")) && !(attrName.equals("targetNamespace"))){
			 Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
			return null;
		}


		// version and encoding are found by scanning the raw header text; the other keys go
		// through the pull parser in the else branch.
		if(!( attrName.equals("schemaLocation") || attrName.equals("noNamespaceSchemaLocation")
				|| attrName.equals("xmlns:rs") || attrName.equals("xmlns:z") || attrName.equals("targetNamespace"))){
			// This array has one element holding all six names in a single string, so the per-name
			// comparison below never matches a real charset and every available charset is added
			// after it.
			String[] commonEncoding= {"US-ASCII ISO-8859-1 UTF-8 UTF-16BE UTF-16LE UTF-16"};
			SortedMap encodingMap= null;

			// Access to Charset.availableCharsets() is serialized through syncLock
			synchronized (syncLock) {
				encodingMap = Charset.availableCharsets();
			}

		List encodingList = new ArrayList();
			encodingList.addAll(Arrays.asList(commonEncoding));
			Object[] mapvalue = encodingMap.values().toArray();
			for(int i=0;i<mapvalue.length;i++){
				String value = mapvalue[i].toString();
				boolean containInCommonList = false;
				for(int j=0;j<commonEncoding.length;j++){
					if(value.equals(commonEncoding[j])) {
						containInCommonList = true;
						break;
					}
				}
				if(!containInCommonList) {
					encodingList.add(value);
				}
			}

		BufferedReader br;

		String result = null;

		// The header is decoded with each candidate charset in turn; the first one that yields a
		// quoted value after attrName wins, and decoding failures move on to the next charset.
		for(int k = 0; k < encodingList.size(); k++)	//We try all coding schemes in encodingMap to see which is correct...
			{
			try
			{
				br = new BufferedReader(new InputStreamReader(this.getXMLHeaderStream(),encodingList.get(k).toString()));
					String strLine = "";
					boolean isEncodingFind = false;
					boolean isEqualFind = false;
					char delimiter = '\0';
					int start = 0;
					int end = 0;

					while((strLine = br.readLine()) != null)	{
						if(!isEncodingFind)
						{
							// This is a plain substring search, so the key also matches inside
							// longer text, such as "version" within another attribute name or
							// value.
							int index = strLine.indexOf(attrName);
							if( index < 0 )
							{
								continue;   // not found, continue to read next line.
							}
							else
							{
								isEncodingFind = true;
								strLine = strLine.substring(index + attrName.length());
							}
						}
						if(!isEqualFind)
						{
							strLine = strLine.trim();
							int index = strLine.indexOf("=");
							// The equals sign must be the first non-blank text after the key,
							// otherwise the line is skipped and the search resumes on the next
							// line with the key already considered found.
							if( index != 0 ) // indexOf is not 0, find next line to found it.
								continue;
							else
							{
								isEqualFind = true;
								strLine = strLine.substring(index + 1);
							}
						}

						for(int i = 0; i < strLine.length(); i++)
						{
							if(delimiter == '\0')
							{
								char v = strLine.charAt(i);
								// The value must open with a single or double quote, and the same
								// quote character closes it; any other non-space character before
								// the quote throws InvalidXmlProLog.
								if( v == '\"' || v == '\'' )
								{
									delimiter = v;
									start = i + 1;
								}
								else if( v == ' ' )
									continue;
								else
									{
									 Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
									 throw new XmlDriverException(DbError.DbErr_InvalidArgument,"InvalidXmlProLog");
									}
							}
							else
							{
								if(strLine.charAt(i) == delimiter )
								{
									end = i;
									result = strLine.substring(start, end);
									 Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
									return result;
								}
							}
						}	//End for(i) for a single line
					}//End while  read a file
			} catch (FileNotFoundException e) {
					Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
					throw new XmlDriverException(DbError.DbErr_FileCouldNotBeOpened,"ReadXmlFailed",e);
			} catch (IOException e) {
				//Use another Encoding key
			} catch (IllegalArgumentException e) {
				//Use another Encoding key
			}
			catch (Exception e){

			}
		}//End of Maping List


		// When no declared encoding is found in the header text, a byte order mark is checked; if
		// none is recognised the result stays null.
		if(attrName.equals("encoding")){
			try {
				result = this.getEncodingFromBOM(this.getXMLHeaderStream());
			} catch (IOException e) {
				throw new XmlDriverException(DbError.DbErr_FileCouldNotBeOpened,"ReadXmlFailed",e);
			}
		}
		Constant.logger.debug("Exiting  XmlDataStore.getDocAttribute(String attrName)");
		return result;
	}



	else{ // for schemaLocation query by Pull Parser.
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces",true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(this.getXMLHeaderReader());
			// Only the root start tag's attributes are searched; any parser failure, including a
			// header cut short before the root tag closes, is swallowed and null is returned.
			int eventType = xpp.nextTag();
			//advance to the start tag of the root element
			while(eventType!=XmlPullParser.START_TAG){
				eventType = xpp.nextTag();
			}
			if(attrName.startsWith("xmlns:")){
				return xpp.getNamespace(attrName.substring(6));
			}
			for(int i=0;i<xpp.getAttributeCount();i++)
			{
				if(xpp.getAttributeName(i).equals(attrName)){
					return xpp.getAttributeValue(i);
				}
			}

		} catch (Exception e) {
		}
		return null;
	}


	}

	/**
	 * The function getDocNamespace reads the namespace of the first element of the XML Document.
	 * @return the namespace in String, or an empty string if it cannot be read.
	 * @throws XmlDriverException when the parser cannot be created
	 *
	 */
	public String getDocNamespace() throws XmlDriverException
	{
		XmlPullParser pullParser;
		try
		{
			// Create pull parser and associate it with the reader
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces",true);
			pullParser = factory.newPullParser();
			pullParser.setInput(this.getXMLHeaderReader());
		}
		catch (XmlPullParserException pullParserException)
		{
			throw new XmlDriverException(DbError.DbErr_FileCouldNotBeOpened,"ReadXmlFailed",pullParserException);
		}
		try
		{
			// Read data
			while (true)
			{
				// Parsing reads the cached header only, so a root tag that falls beyond headLength
				// bytes ends in an error and an empty string.
				int status = pullParser.next();
				if (status == XmlPullParser.END_DOCUMENT)
				{
					return "";
				}
				if (status == XmlPullParser.START_TAG)
				{
					return pullParser.getNamespace();
				}
			}
		}
		catch (XmlPullParserException pullParserException)
		{
			return "";
		}
		catch(IOException exc)
		{
			return "";
		}
	}
	/**
	 * Detects the encoding from a byte order mark at the start of the stream.
	 */
	private String getEncodingFromBOM(InputStream stream) throws IOException{
		String encodingType = null;
		int[] header = new int[4];
		int count, ch;
		// Fewer than four bytes yields null even when a shorter mark would have been present.
		for(count = 0; (ch = stream.read()) != -1 && count<4; count++)
		{
			header[count] = ch;
		}
		if(count<=3){
			return encodingType;
		}
		// UTF-32 is tested first because its little-endian mark begins with the same two bytes as
		// the UTF-16 little-endian mark; testing UTF-16 first would misreport FF FE 00 00 as
		// UTF-16.
		if(this.isUTF32(header))
		{
			encodingType = "UTF-32";
		}else if(this.isUTF8(header)){
			encodingType = "UTF-8";
		}else if(this.isUTF16(header)){
			encodingType = "UTF-16";
		}

		return encodingType;
	}

	/**
	 * @param header 0xEF BB BF
	 */
	private boolean isUTF8(int[] header){
		boolean isUTF8 = false;
		if((header[0]==0xEF) && (header[1]==0xBB) && (header[2]==0xBF) ){
			isUTF8 = true;
		}
		return isUTF8;
	}

	/**
	 * @param header 0xFF FE or 0xFE FF
	 */
	private boolean isUTF16(int[] header){
		boolean isUTF16 = false;
		if((header[0]==0xFF) && (header[1]==0xFE) || ((header[0]==0xFE) && (header[1]==0xFF))){
			isUTF16 = true;
		}
		return isUTF16;
	}

	/**
	 * @param header 0xFF FE 00 00 or 0x00 00 FE FF
	 */
	private boolean isUTF32(int[] header){
		boolean isUTF32 = false;
		if(((header[0]==0xFF) && (header[1]==0xFE) && (header[2]==0x00) && (header[3]==0x00))||
		((header[0]==0x00) && (header[1]==0x00) && (header[2]==0xFE) && (header[3]==0xFF))){
			isUTF32 = true;
		}
		return isUTF32;
	}
}
