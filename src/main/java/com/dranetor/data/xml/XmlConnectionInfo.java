/*
 * Holds the state of one XML data connection, whose data comes from a local file, an HTTP URL,
 * byte arrays or a web service described by WSDL. It loads the instance data into an XmlDataStore,
 * parses the matching schema into TableInfo tables, and answers questions about tables, root
 * elements and parent links from those tables. Parsed tables are shared by every instance through
 * a static Hashtable, keyed by the schema location plus the multi-value flag. Each entry carries a
 * reference count: a connect that finds the entry already present raises the count, and Close
 * lowers it and removes the entry when it reaches zero. One of the getConnectionFrom* methods must
 * run first, because it sets metadataURL and fills the cache. Parameter setters, root and table
 * queries and GetXmlHandle all rely on that state, and refreshXmlConnectionStream reloads the data
 * only when the query parameters really change.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbForeignKeyInfo;
import OCA.OCAdbdll.DbTableLinkInfo;

import com.dranetor.data.xml.ws.ParseWSDL;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.log4j.Level;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlConnectionInfo
{
    /**
     * Shared by all instances. It maps the key from getMetaDataIdendify() to a SchemaInfo, so
     * every connection to the same schema with the same multi-value flag reuses one parse.
     * Hashtable synchronizes each single call, and the get-then-Up and get-then-remove sequences
     * below also hold this map's lock.
     */
    private static Hashtable schemaHandleHashtable = new Hashtable();

    /**
     * Groups the parsed tables, an optional type system and a count of connections using them. It
     * is a non-static inner class, so each entry also keeps a reference to the XmlConnectionInfo
     * that created it.
     */
    class SchemaInfo
    {
        /**
         * Both constructors set this to 1 for the creating connection. Close removes the entry
         * once the count drops to 0 or below.
         */
        private int referenceCounter = 0;

        private List tableList = null;
        
        private SchemaTypeSystem sts = null;
  

        /**
         * Used by parseSchema for file, HTTP and stream schemas. The type system stays null in
         * this case.
         */
        public SchemaInfo(List tables)
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.SchemaInfo()");
            referenceCounter = 1;
            tableList = tables;
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.SchemaInfo()");
        }
        
        /**
         * Used by the WSDL path. It stores the type system so that a later connection to the same
         * WSDL can hand it to its parser without parsing again.
         */
        public SchemaInfo(List tables, SchemaTypeSystem sts)
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.SchemaInfo()");
            referenceCounter = 1;
            tableList = tables;
            this.sts = sts;
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.SchemaInfo()");
        }

        /**
         * The count is changed without a lock of its own; the callers that touch it hold the
         * lock of schemaHandleHashtable.
         */
        public void Up()
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.Up()");
            // Called when a connect finds the entry already cached, so the entry stays in the map
            // until that connection also calls Close.
            referenceCounter++;
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.Up()");
        }

        public void Down()
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.Down()");
            // Only Close calls this, and Close then reads GetCounter to decide whether to drop the
            // entry.
            referenceCounter--;
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.Down()");
        }

        public int GetCounter()
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.GetCounter()");
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.GetCounter()");
            return referenceCounter;
        }

        public List GetTableList()
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.GetTableList()");
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.GetTableList()");
            // Returns the list object given to the constructor, not a copy. The table queries copy
            // its elements into a new array before handing them out.
            return tableList;
        }
        
        public SchemaTypeSystem GetSchemaTypeSystem()
        {
            Constant.logger.debug("Entering  XmlConnectionInfo.SchemaInfo.GetTableList()");
            Constant.logger.debug("Exiting  XmlConnectionInfo.SchemaInfo.GetTableList()");
            // Null for entries built by the one-argument constructor.
            return sts;
        }
    }

    /**
     * The loaded instance data. It is replaced by setXMLData, by the byte-array SetXmlHandle and,
     * in web-service mode, by setQualifier.
     */
    private XmlDataStore xmlData = null;
 
    /**
     * The query string including its leading "?", with spaces turned into "%20". It is the empty
     * string when the location has no query.
     */
    private String httpParameter = "";

    /**
     * The schema or WSDL location. It also forms the first part of the cache key. Close treats
     * null as "never connected" and returns without touching the cache.
     */
    private String metadataURL = null;

    /**
     * The data location with any query string removed. Loads append httpParameter or a new
     * parameter string to it.
     */
    private String dataURL = null;

    private ParseWSDL wsdlParser = null;

    private String dataUserName = null;

    private String dataPassword = null;    

    /**
     * setXMLData reads a local file only for "FromLocal". Any other value loads over HTTP with the
     * stored user name and password.
     */
    private String dataFromLocalOrHttp = "FromLocal";

    /**
     * Root element names that have at least one table. Null until setRootNames runs; GetRootNames
     * fills it on demand.
     */
    private List rootList = null;
    
    private InputStream schemaStream = null;

    /**
     * Selects how the schema is found and parsed. parseSchema reads it from metadataURL only for
     * 1; types 3 and 4 pass extra namespaces taken from the data to the parser.
     */
    private int schemaType = 0;

    private String wsSecurityFileLocation = null;

    private String repositoryPath = null;

    private String webserviceName = null;

    private String webservicePort = null;

    private String webserviceMethod = null;

    private List webParameters = null;
    
    /**
     * Stays "HTTP" until getConnectionFromWsdl switches it to "WEBSERVICE". SetParameters and
     * setQualifier branch on this value.
     */
    private String serverType = "HTTP";

    /**
     * Static, so the constructor's value applies to every instance and to every later data load,
     * including loads by instances created earlier.
     */
    public static long preReadNBytes = 5000;

    private String webServiceUser = null;

    private String webServicePassword = null;
    
    /**
     * Passed to SchemaParser.parse and appended to the cache key. The same schema parsed with the
     * flag on and with it off therefore gets two separate entries.
     */
    private boolean convertMultiValueToTable = false; 

    private String externalNamespace = null;
    
    /**
     * Maps table names and "table/field" paths to TableInfo or Field objects. Once this is
     * non-null, tableStructConversion treats the conversion as done.
     */
    private Hashtable tableStruct = null;
    
    private boolean validateXml = false;
    
    private boolean isNTLMAuth = false;
    
    /**
     * 3 * 50 * 1024 = 153600. It is passed only to the HTTP form of XmlDataStore.
     */
    private long maxCacheXMLSize = 3 * 50 * 1024;
    
    /**
    * Constructor that sets the number of bytes to pre-read from the xml data.
    */
    public XmlConnectionInfo(long nBytes){
          Constant.logger.debug("Entering  XmlConnectionInfo.XmlConnectionInfo()");          
          // This writes the static field, so the new byte count also affects connections that
          // already exist.
          preReadNBytes = nBytes;
          Constant.logger.debug("Exiting  XmlConnectionInfo.XmlConnectionInfo()");
    }
    
    /**
     * tableStruct is assigned at the very start of tableStructConversion, before its null-list
     * check. So this returns true even if that conversion then threw InvalidSchema.
     */
    public boolean isChecked()
    {
        boolean result = false;
        if(tableStruct != null)
            result = true;
        
        return result;
    }
    


    public synchronized void getConnectionFromSchema(String schmeLocation, String userName, String password,
                                            String locationType, int schemaType) throws XmlDriverException
    {
        // locationType is passed to parseSchema as its localOrHttp argument, so it should be
        // "FromLocal" or "FromHttp" for a type 1 schema to be read.
        Constant.logger.debug("Entering XmlConnectionInfo.getConnectionFromSchema(String schemaLocation, InputStream schemaStream)");     
        this.schemaType = schemaType;
        metadataURL = schmeLocation;
        
        // metadataURL is assigned before this check, so a blank location stays in the field when
        // the exception is thrown. A null location fails here with a NullPointerException from
        // trim.
        if (schmeLocation.trim().equals(""))
        {
            Constant.logger.debug("Exiting XmlConnectionInfo.XmlConnectionInfo(String schemaLocation, InputStream schemaStream)");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "SchemaNotFound");
           
        }

        // If the cache already holds this key, parseSchema only raises the reference count and
        // does not read the schema.
        parseSchema(locationType, userName, password);
        Constant.logger.debug("Exiting XmlConnectionInfo.XmlConnectionInfo(String schemaLocation, InputStream schemaStream)");
    }

    public synchronized void getConnectionFromXml(String xmlLocation, String userName, String password,
                                        	      String localOrHttp) throws XmlDriverException
    {
        // The steps run in order: split the location, load the data, optionally validate it, then
        // parse or reuse the schema.
        Constant.logger.debug("Entering XmlConnectionInfo.getConnectionFromXml(String xmlLocation, String userName, String password, String tmpPath, String localOrHttp)");
        dataUserName = userName;
        dataPassword = password;
        dataFromLocalOrHttp = localOrHttp;

        if (xmlLocation.indexOf("?") < 0)
        {
            dataURL = xmlLocation;
            httpParameter = "";
        }
        else
        {
            dataURL = xmlLocation.substring(0, xmlLocation.indexOf("?"));
            httpParameter = xmlLocation.substring(xmlLocation.indexOf("?"));
            httpParameter= httpParameter.replaceAll(" ", "%20");
        }
        // This repeats the same split. When metadataURL is still null, it also loads the data and
        // finds the schema from the data through SchemaReader.
        SetXmlHandle(xmlLocation, userName, password, localOrHttp);
        
        if(this.validateXml)
        {
            InputStream schemaStr = null;
            // For types 1 and 2 the schema for validation is read as a local file from
            // metadataURL, whatever localOrHttp says. For any type other than 1 to 4, schemaStr
            // stays null.
            if((schemaType == 1) || (schemaType == 2))
            {
                schemaStr = XmlReader.readLocalFile(metadataURL);
            }
            else if(schemaType == 3){
                // For type 3 the schema is extracted from the loaded data itself.
                InlineSchemaHelper inlineSchemaHelper = new InlineSchemaHelper(xmlData.toReader());
    		    schemaStr = inlineSchemaHelper.getSchemaStream();
            }
            else if(schemaType == 4){
                ADOXMLHelper adoXML = new ADOXMLHelper();
                // For type 4 an XSD is derived from the loaded data stream.
                schemaStr = adoXML.getXSDStream(xmlData.toStream());
            }
            
            InputStream xmlStr = null;
            // The document is read again from dataURL; for HTTP the query string in httpParameter
            // is appended. If localOrHttp is neither value, xmlStr is null.
            if (localOrHttp.equals("FromLocal"))
            {
                xmlStr = XmlReader.readLocalFile(dataURL);
            }
            else if (localOrHttp.equals("FromHttp"))
            {
                xmlStr = XmlReader.readFileFromHTTP(dataURL + httpParameter, userName,password);
            }
                       
            XmlValidator validator = new XmlValidator(xmlStr, schemaStr);
            // This runs before parseSchema, so the schema is parsed or reused only after
            // validation returns.
            validator.validate();
        }

              
        // The same localOrHttp chosen for the data also decides how a type 1 schema is fetched.
        parseSchema(localOrHttp, userName, password);
        Constant.logger.debug("Exiting XmlConnectionInfo.getConnectionFromXml(String xmlLocation, String userName, String password, String tmpPath, String localOrHttp)");
    }
    
    /**
     * Build the XmlConnectionInfo from byte array xml instance file, if the schemaStreamBytes is not null, then use the schemaStreamBytes
     * as schema to parse the xml instance file otherwise use SchemaReader to read schema.
     * @param xmlStreamBytes
     * @param schemaStreamBytes
     * @param localOrHttp
     * @throws XmlDriverException
     */
    public synchronized void getConnectionFromStream(byte[] xmlStreamBytes,byte[] schemaStreamBytes, String localOrHttp) throws XmlDriverException
    {
        Constant.logger.debug("Entering XmlConnectionInfo.getConnectionFromStream(byte [] xmlStreamBytes)");
        
        // With schema bytes present, metadataURL becomes the stream object's toString, which
        // ByteArrayInputStream inherits from Object. Two calls with equal schema bytes therefore
        // normally get separate cache entries.
        SetXmlHandle(xmlStreamBytes, schemaStreamBytes, localOrHttp);
        // No credentials are passed, so any schema fetch that parseSchema makes is done without a
        // user name or password.
        parseSchema(localOrHttp, null, null);

        Constant.logger.debug("Exiting XmlConnectionInfo.getConnectionFromStream(byte [] xmlStreamBytes)");
    }

    public synchronized void getConnectionFromWsdl(ParseWSDL wsdlParser, String wsdlLocation, String userName, String password,
                                                   String localOrHttp) throws XmlDriverException
    {
        // The steps run in order: pick or build the parser, reuse the cached type system if
        // present, and otherwise parse the embedded schemas, cache them and compute the roots.
        Constant.logger.debug("Entering XmlConnectionInfo.getConnectionFromWsdl(String wsdlLocation, String userName, String password, String localOrHttp)");
        metadataURL = wsdlLocation;
        serverType = "WEBSERVICE";
        Constant.logger.log(Level.INFO,"Begin to parse wsdl...");
        // The caller's parser is reused only if its URL matches and any non-null user name or
        // password also match. Credentials passed as null are not compared, so a parser for the
        // same URL with any credentials is kept.
        if (wsdlParser == null ||
            !wsdlLocation.equals(wsdlParser.getURL()) ||
            (userName != null && !userName.equals(wsdlParser.getUserName())) ||
            (password != null && !password.equals(wsdlParser.getPassword())))
        {
            wsdlParser = new ParseWSDL(wsdlLocation, userName, password, localOrHttp);
        }
        // Applied whether the parser was reused or newly built, so a new external namespace always
        // reaches it.
        wsdlParser.setExternalNamespace(this.externalNamespace);
        this.wsdlParser = wsdlParser;
        Object o;
        // The lookup and the Up run under the map's lock, so Close cannot remove the entry between
        // the two steps.
        synchronized (schemaHandleHashtable)
        {
            o = schemaHandleHashtable.get(getMetaDataIdendify());
            if (o != null)
                ((SchemaInfo) o).Up();
        }
        
        if (o != null)
        {
            Constant.logger.log(Level.INFO,"the schema is already in schema handle hastable.");
            SchemaInfo schemaInfo = (SchemaInfo) o;
            // On a cache hit only the type system is restored. rootList is not rebuilt here and
            // keeps whatever it held before.
            wsdlParser.setTypeSystem(schemaInfo.GetSchemaTypeSystem());
            Constant.logger.debug("Exiting XmlConnectionInfo.getConnectionFromWsdl(String wsdlLocation, String userName, String password, String localOrHttp)");
            return;
        }
        
            Constant.logger.log(Level.INFO,"Filter the root element...");
            Constant.logger.log(Level.INFO,"Begin to parse schema...");
            // The WSDL stream is handed to the parser before parse is called with the schema
            // streams that the WSDL parser extracts.
            SchemaParser s = new SchemaParser(1);
            s.setSchemaStream(wsdlParser.getWsdlStream());
            TableInfo[] tables = s.parse(wsdlParser.getSchemaStream(), this.needConvertMulitValueToTable());
            wsdlParser.setTypeSystem(s.getTypeSystem());
            List allTableList = new ArrayList();
            allTableList.addAll(Arrays.asList(tables));
            // The new entry starts with a count of 1 and keeps the type system for later
            // connections to the same key.
            schemaHandleHashtable.put(getMetaDataIdendify(), new SchemaInfo(allTableList, s.getTypeSystem()));

            try
            {
                // Null service, port and method ask for the output elements of every operation.
                // setRootNames keeps only those with tables and throws NoOutputTable if none
                // remain.
                setRootNames(wsdlParser.getOutputElement(null, null, null));
            }
            catch (XmlDriverException xe)
            {
                Constant.logger.log(Level.FATAL,"XmlDriverException happened in the function XmlConnectionInfo.getConnectionFromWsdl()");
                Constant.logger.debug("Exiting XmlConnectionInfo.getConnectionFromWsdl(String wsdlLocation, String userName, String password, String localOrHttp)");
                throw xe;
            }
        
        
        Constant.logger.debug("Exiting XmlConnectionInfo.getConnectionFromWsdl(String wsdlLocation, String userName, String password, String localOrHttp)");
    }

    public void setWebServiceParameter(String service, String port, String method, List parameter) throws XmlDriverException
    {
        Constant.logger.debug("Entering XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
        // A null parameter list only selects an operation. It records the selection, recomputes
        // the roots and checks authentication, and skips the comparison with the saved selection.
        if (parameter == null)
        {
            webParameters = parameter;
            webserviceName = service;
            webservicePort = port;
            webserviceMethod = method;
            Constant.logger.log(Level.INFO,"Filter the root element...");
            //Get the output elements from wsdl parser
            try
            {
                setRootNames(wsdlParser.getOutputElement(service, port, method));
                wsdlParser.checkAuthentication(service, port, webServiceUser, webServicePassword);
            }
            catch (XmlDriverException xe)
            {
                Constant.logger.log(Level.FATAL,"XmlDriverException happened in the function XmlConnectionInfo.setWebServiceParameter()");
                Constant.logger.debug("Exiting XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
                throw xe;
            }            
            Constant.logger.debug("Exiting XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
            return;
        }
        // The same service, port and method with an equal parameter list is treated as no change,
        // and nothing is recomputed.
        if (webserviceName != null && webservicePort != null && webserviceMethod != null &&
            service.equals(webserviceName) && port.equals(webservicePort) && method.equals(webserviceMethod) &&
            webParameters != null && parameter.equals(webParameters))
        {
            Constant.logger.log(Level.INFO,"The parameter is same with the saved parameter...");
            Constant.logger.debug("Exiting XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
            return;
        }

        Constant.logger.log(Level.INFO,"Filter the root element...");

        try
        {
            // The roots are computed before the selection fields are overwritten. If this throws,
            // the previously saved service, port, method and parameters stay in place.
            setRootNames(wsdlParser.getOutputElement(service, port, method));
        }
        catch (XmlDriverException xe)
        {
            Constant.logger.log(Level.FATAL,"XmlDriverException happened in the function XmlConnectionInfo.setWebServiceParameter()");
            Constant.logger.debug("Exiting XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
            throw xe;
        }
        webParameters = parameter;
        webserviceName = service;
        webservicePort = port;
        webserviceMethod = method;
        // Authentication is checked with the stored web-service user and password after the new
        // selection is saved.
        wsdlParser.checkAuthentication(service, port, webServiceUser, webServicePassword);
        Constant.logger.debug("Exiting XmlConnectionInfo.setWebServiceParameter(String service, String port, String method, List parameter)");
    }

    public XmlParameter [] getWebServiceParameter() throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.getWebServiceParameter()");
        // A service, port and method must have been chosen through setWebServiceParameter before
        // the method's parameters can be listed.
        if (wsdlParser == null || webserviceName == null || webservicePort == null || webserviceMethod == null)
        {
            Constant.logger.log(Level.WARN,"Service name, port name and method name can't be null.");
            Constant.logger.debug("Exiting  XmlConnectionInfo.getWebServiceParameter()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceLackElement");
           
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.getWebServiceParameter()");
        return wsdlParser.getMethodParameters(webserviceName, webservicePort, webserviceMethod);
    }

    public void setRepositoryPath(String repositoryPath)
    {
        this.repositoryPath = repositoryPath;
    }

    public void setWSSecutiryFileLocation(String wsSecurityFileLocation)
    {
        this.wsSecurityFileLocation = wsSecurityFileLocation;
    }

    /**
     * Calls the web service with the saved selection, credentials, repository path, security file
     * and NTLM flag. webParameters is updated only after accessService returns.
     */
    private void setWebServiceParameter(List parameters) throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.setWebServiceParameter(List parameters)");
        if (webserviceName == null || webservicePort == null || webserviceMethod == null)
        {
            Constant.logger.log(Level.WARN,"Must specify service name, port name and method name.");
            Constant.logger.debug("Exiting  XmlConnectionInfo.setWebServiceParameter(List parameters)");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceLackElement");
           
        }
        Constant.logger.log(Level.INFO,"Begin to access web service...");

        wsdlParser.accessService(webserviceName, webservicePort, webserviceMethod, webServiceUser, webServicePassword, parameters, repositoryPath, wsSecurityFileLocation, isNTLMAuth);
        Constant.logger.log(Level.INFO,"Access web service OK, begin to save the result to memory.");
        webParameters = parameters;
        Constant.logger.debug("Exiting  XmlConnectionInfo.setWebServiceParameter(List parameters)");
    }
    
    public void setQualifier(QName qualifier)throws XmlDriverException{
    	Constant.logger.debug("Entering XmlConnectionInfo.setQualifier()");
    	// Only in web-service mode does this replace xmlData with a store that reads the service
    	// result for the given qualifier. In HTTP mode the call has no effect.
    	if(serverType.equals("WEBSERVICE")){
            xmlData = new XmlDataStore(wsdlParser, qualifier, preReadNBytes);
    	}
    	
    	Constant.logger.debug("Exiting XmlConnectionInfo.setQualifier()");
    	
    }
    
    /**
     * Set the root names to rootList.
     * If the table count under the root is 0, then we exclude this root from the rootList
     * @param rootNames
     * @throws XmlDriverException
     */
    private void setRootNames(String [] rootNames) throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.setRootNames(String[] rootNames)");
        // A new list replaces the old one before the loop. If the method throws, rootList is left
        // as an empty list rather than null.
        rootList = new ArrayList();
        for(int i=0; i<rootNames.length; i++){
            // A root counts only when at least one table's first QName, written as prefix:local or
            // just local, equals the name exactly.
            TableInfo [] tables = this.GetTableList(rootNames[i]);
            if((tables != null) && (tables.length>0)){
                rootList.add(rootNames[i]);
            }
        }
        
        if(rootList.size() == 0){
            Constant.logger.debug("Exiting  XmlConnectionInfo.setRootNames(String[] rootNames)");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoOutputTable");
          
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.setRootNames(String[] rootNames)");
    }

    public void SetParameters(String parameters) throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.SetParameters(String parameters)");
        if (serverType.equals("HTTP"))
        {
            // Parameters carry their leading "?", for example "?id=1 2" becomes "?id=1%20". A bare
            // "?" means there is no parameter and the data is left as it is.
            parameters = parameters.replaceAll(" ","%20");
            Constant.logger.log(Level.INFO,"Set parameter for HTTP/s");
            if (parameters == null || parameters.equals("?"))
            {
                Constant.logger.log(Level.WARN,"Parameter is null.");
                Constant.logger.debug("Exiting  XmlConnectionInfo.SetParameters(String parameters)");
                return;
            }

            // The comparison uses the encoded form, which is also the form in which httpParameter
            // is stored.
            if (httpParameter != null && httpParameter.equals(parameters))
            {
                Constant.logger.log(Level.INFO,"Parameter is same with the saved parameter.");
                Constant.logger.debug("Exiting  XmlConnectionInfo.SetParameters(String parameters)");
                return;
            }
            String fullPath = dataURL + parameters;

            try
            {
                // This reloads the data only when the parameter set differs from the stored one,
                // ignoring the order of pairs.
                refreshXmlConnectionStream(parameters);
            }
            catch (XmlDriverException xmle)
            {
                Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function XmlConnectionInfo.SetParameters()");
                Constant.logger.debug("Exiting  XmlConnectionInfo.SetParameters(String parameters)");
                throw xmle;
            }

            // This is stored after a successful refresh. It also records the new order when
            // refresh kept the old data because the pairs matched.
            httpParameter = parameters;
            
            Constant.logger.log(Level.INFO,"Set parameter for https OK");
        }
        else
        {
            Constant.logger.log(Level.INFO,"Set parameter for web service.");
            List parameterList = new java.util.ArrayList();
            
            //Drop the leading "?" of the parameters
            parameters = parameters.substring(1); 
            // Example: "?a=1&b=2" becomes ["a=1", "b=2"]. The pairs are passed to the service
            // unparsed. The input must be at least one character long for the substring above.
            String [] strPairs = parameters.split("&");
            for (int i = 0; i < strPairs.length; i++)
            {             
            	parameterList.add(strPairs[i]);
            }
            setWebServiceParameter(parameterList);
            Constant.logger.log(Level.INFO,"Set parameters for web service OK");
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.SetParameters(String parameters)");
    }
    
    /**
     * Copies the cached list into a new array. It returns null when this connection's key has no
     * cache entry or the entry's list is null.
     */
    public synchronized TableInfo [] GetTableList()   
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetTableList()");
        List allTableList = new ArrayList();
        
        Object o = schemaHandleHashtable.get(getMetaDataIdendify());
        if (o == null)
        {
            Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableList()");
            return null;
        }

        allTableList = ((SchemaInfo) o).GetTableList();
        if (allTableList == null)
        {
            Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableList()");
            return null;
        }
        TableInfo [] tableInfo = new TableInfo[allTableList.size()];
        for (int i = 0; i < allTableList.size(); i++)
        {
            tableInfo[i] = (TableInfo) allTableList.get(i);
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableList()");
        return tableInfo;
    }
    
    /**
     * Example: a table whose first QName has prefix "ns" and local part "Order" matches rootName
     * "ns:Order", and with an empty prefix it matches "Order". It returns an empty array when
     * nothing matches and null when there is no cache entry.
     */
    public synchronized TableInfo [] GetTableList(String rootName)   
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetTableList(String rootName)");
        List tabList = new ArrayList();
        TableInfo ti = null;

        List allTableList = new ArrayList();
        
        Object o = schemaHandleHashtable.get(getMetaDataIdendify());
        if (o == null)
        {
            Constant.logger.log(Level.WARN,"Schema Information was removed from SchemaHashTable.");
            Constant.logger.debug("Exiting XmlConnectionInfo.GetTableList(String rootName)");
            return null;
        }
        
        allTableList = ((SchemaInfo) o).GetTableList();
        if (allTableList == null)
        {
            Constant.logger.log(Level.INFO,"No table find in schema.");
            Constant.logger.debug("Exiting XmlConnectionInfo.GetTableList(String rootName)");
            return null;
        }

        for (int i = 0; i < allTableList.size(); i++)
        {
            ti = (TableInfo) allTableList.get(i);
            QName name = ti.getQNames()[0];
            String rn = name.getPrefix();
            if(!rn.equals(""))
                rn += ":";
            rn += name.getLocalPart();
            if (rn.equals(rootName))
                tabList.add(ti);
        }

        TableInfo [] tabInfo = new TableInfo[tabList.size()];
        for (int i = 0; i < tabList.size(); i++)
        {
            tabInfo[i] = (TableInfo) tabList.get(i);
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableList(String rootName)");
        return tabInfo;
    }

    /**
     * Linear search that returns the first table whose name equals tabName exactly. It returns
     * null when there is no entry or no match.
     */
    public synchronized TableInfo GetTableInfo(String tabName)   
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetTableInfo(String tabName)");
        TableInfo ti = null;

        List allTableList = new ArrayList();
        Object o = schemaHandleHashtable.get(getMetaDataIdendify());
        if (o == null)
        {
            Constant.logger.log(Level.WARN,"Schema information was removed from SchemaHandleHashtable.");
            Constant.logger.debug("Exiting XmlConnectionInfo.GetTableInfo(String tabName)");
            return null;
        }

        allTableList = ((SchemaInfo) o).GetTableList();
        if (allTableList == null)
        {
            Constant.logger.log(Level.WARN,"The specified table not found in schema.");
            Constant.logger.debug("Exiting XmlConnectionInfo.GetTableInfo(String tabName)");
            return null;
        }

        for (int i = 0; i < allTableList.size(); i++)
        {
            ti = (TableInfo) allTableList.get(i);
            if (ti.getName().equals(tabName))
            {
                Constant.logger.log(Level.INFO,"Found table: " + tabName + " in schema.");
                Constant.logger.debug("Exiting GetTableInfo(String tabName)");
                return ti;
            }
        }

        Constant.logger.log(Level.WARN,"The specified table not found in schema.");
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableInfo(String tabName)");
        return null;
    }

    public int GetTableNumber()
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetTableNumber()");
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableNumber()");
        // A null root name makes the overload count every cached table.
        return GetTableNumber(null);
    }
    
    public int GetTableNumber(String rootName)
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetTableNumber()");
        TableInfo [] tables;
        
        // Null or "" counts all tables, any other value counts the tables under that root. It
        // returns 0 instead of null when nothing is cached.
        if (rootName == null || rootName.equals("")){
            tables = this.GetTableList();
        }
        else{
            tables = this.GetTableList(rootName);
        }
        if (tables == null){
            Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableNumber()");
            return 0;
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetTableNumber()");
        return tables.length;
    }

    public synchronized String [] GetRootNames() throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetRootNames()");
        List allTableList = new ArrayList();
        List elementList = new ArrayList();
        // Without a root list, the root is taken from the first start tag of the data, which loads
        // the data if needed.
        if (rootList == null){
            try
            {
                setRootNames(new String[]{getRootName()});
            }
            catch (XmlDriverException xe)
            {
                Constant.logger.log(Level.FATAL, "XmlDriverException happened in the function XmlConnectionInfo.SetParameters()");
                Constant.logger.debug("Exiting  XmlConnectionInfo.SetXmlHandle(InputStream xmlStream)");
                throw xe;
            }            
        }
        if (rootList != null && rootList.size() > 0)
        {
            String [] rootNames = new String[rootList.size()];
            boolean hasTable = false;
            for (int i = 0; i < rootNames.length; i++)
            {
                rootNames[i] = (String) rootList.get(i);
                // Throws NoOutputTable unless at least one stored root still has tables in the
                // cache.
                if(this.GetTableList(rootNames[i]).length>0)
                    hasTable = true;
            }
            if(!hasTable){
                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoOutputTable");
               
            }
            Constant.logger.debug("Exiting  XmlConnectionInfo.GetRootNames()");
            return rootNames;
        }
        throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoOutputTable");
    }

    /**
     * Each call lowers the shared count once, so it should be called once for each successful
     * connect that raised it or created the entry.
     */
    public synchronized void Close()
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.Close()");
        if (metadataURL == null)
        {
            Constant.logger.debug("Exiting  XmlConnectionInfo.Close()");
            return;
        }

        synchronized (schemaHandleHashtable)
        {
            Object o = schemaHandleHashtable.get(getMetaDataIdendify());
            
            if (o == null)
            {
                Constant.logger.log(Level.INFO,"Schema information was removed from SchemaHandleHashtable.");
                Constant.logger.debug("Exiting  XmlConnectionInfo.Close()");
                return;
            }

            SchemaInfo schemaInfo = (SchemaInfo) o;
            schemaInfo.Down();
            // "Less than or equal" also removes an entry whose count has gone below zero.
            if (schemaInfo.GetCounter() <= 0)
            {
                Constant.logger.log(Level.INFO,"The schema reference counter is 0, remove it from SchemaHandleHashtable.");
                schemaHandleHashtable.remove(getMetaDataIdendify());
            }
            else
                Constant.logger.log(Level.INFO,"The schema in SchemaHandleHashtable is in use. Remove it when reference counter becomes 0.");
        }
        
        Constant.logger.debug("Exiting  XmlConnectionInfo.Close()");
    }
    /**
     * With schema bytes, schemaType is forced to 1 and metadataURL is set to the stream's string.
     * Without them, SchemaReader finds the schema from the data, using the current schemaType as
     * input.
     */
    public void SetXmlHandle(byte[] xmlStreamBytes, byte[] schemaStreamBytes, String localOrHttp) throws XmlDriverException{
        Constant.logger.debug("Entering XmlConnectionInfo.SetXmlHandle(byte [] xmlStreamBytes,  byte [] schemaStreamBytes,  String localOrHttp)");
        if(schemaStreamBytes != null){
            InputStream schemaStream = new ByteArrayInputStream(schemaStreamBytes);
        	this.schemaStream = schemaStream;
            this.metadataURL = schemaStream.toString();
            this.schemaType = 1;
            xmlData = new XmlDataStore(xmlStreamBytes);
        }
        else{
            this.xmlData = new XmlDataStore(xmlStreamBytes);
        	
            SchemaReader schemaReader = new SchemaReader(xmlData, localOrHttp, schemaType);
        
            schemaStream = schemaReader.getSchemaStream();
            schemaType = schemaReader.getSchemaType();
            metadataURL = schemaReader.getSchemaMetadataURL();
        }
        
        Constant.logger.debug("Exiting XmlConnectionInfo.SetXmlHandle(byte [] xmlStreamBytes, String localOrHttp)");
    }

    
    
    /**
     * The location is split as in getConnectionFromXml. The data is loaded and the schema found
     * only when metadataURL is still null; otherwise loading waits until the data is first needed.
     */
    public void SetXmlHandle(String xmlLocation, String userName, String password, String localOrHttp) throws XmlDriverException
    {
        Constant.logger.debug("Entering XmlConnectionInfo.SetXmlHandle(InputStream xmlStream)");

        dataUserName = userName;
        dataPassword = password;
        dataFromLocalOrHttp = localOrHttp;
        
        if (xmlLocation != null)
        {
            int index = xmlLocation.indexOf("?");
            if (index < 0)
            {
                this.dataURL = xmlLocation;
                this.httpParameter = "";
            }
            else
            {
                this.dataURL = xmlLocation.substring(0, index);
                this.httpParameter = xmlLocation.substring(index);
                this.httpParameter=this.httpParameter.replaceAll(" ", "%20");
            }
        }
        dataFromLocalOrHttp = localOrHttp;
        if (this.metadataURL == null)
        {
            // Because the argument equals httpParameter, this loads data only when xmlData is
            // null. Data already loaded by an earlier call is kept.
            refreshXmlConnectionStream(httpParameter);
            SchemaReader schemaReader = new SchemaReader(xmlData, localOrHttp, schemaType);
      
            this.schemaStream = schemaReader.getSchemaStream();
            this.schemaType = schemaReader.getSchemaType();
            this.metadataURL = schemaReader.getSchemaMetadataURL();
        }

        Constant.logger.debug("Exiting XmlConnectionInfo.SetXmlHandle(InputStream xmlStream)");
    }

    /**
     * Returns the local name of the first start tag in the data. The QName is built from the
     * namespace URI and the local name only, so its prefix is "" and no "prefix:" is ever added.
     */
    private String getRootName() throws XmlDriverException
    {
        // This makes sure xmlData is loaded with the stored parameters before its header is read.
        this.refreshXmlConnectionStream("");
        Constant.logger.debug("Entering XmlConnectionInfo.getRootName()");
        try
        {            
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(xmlData.getXMLHeaderReader());
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT)
            {
                if (type == XmlPullParser.START_TAG)
                {
                    String fullName = "";
                    QName qName = new QName(parser.getNamespace(), parser.getName());
                    
                    fullName = qName.getPrefix();
                    
                    if(!fullName.equals(""))
                        fullName += ":" ;
                    fullName += qName.getLocalPart();
                    Constant.logger.debug("Exiting XmlConnectionInfo.getRootName()");
                    return fullName;
                }
            }

        }
        catch (IOException e)
        {
            Constant.logger.debug("Exiting XmlConnectionInfo.getRootName()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "OpenStreamFailed", e);
        }
        catch (XmlPullParserException e)
        {
            Constant.logger.debug("Exiting XmlConnectionInfo.getRootName()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "PreReadValue", e);
        }
        Constant.logger.debug("Exiting XmlConnectionInfo.getRootName()");
        // This is reached only when the document ends without any start tag.
        throw new XmlDriverException(DbError.DbErr_InvalidArgument, "SetParserFailed");
    }

    public Reader GetXmlHandle() throws XmlDriverException
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.GetXmlHandle()");
        Constant.logger.debug("Exiting  XmlConnectionInfo.GetXmlHandle()");
        // Loads the data if it has not been loaded yet, using the stored parameters, then returns
        // a reader over it.
        this.refreshXmlConnectionStream("");
        return xmlData.toReader();
    }

    /**
     * Builds at most one foreign key, linking a table to its parent. It returns null when the
     * table is unknown or has no parent.
     */
    public DbForeignKeyInfo [] getTableLinkInfo(String tabName)
    {
        Constant.logger.debug("Entering  XmlConnectionInfo.getTableLinkInfo(String fullQualifiedtableName)");
        List foreignList = new ArrayList();
        TableInfo ti = this.GetTableInfo(tabName);
        
        if (ti == null)
        {
            Constant.logger.debug("Exiting XmlConnectionInfo.getTableLinkInfo()");
            return null;
        }
        TableInfo parentTable = ti.getParent();
        
        String qaulifier = ti.getQNames()[0].getPrefix();
        if(!qaulifier.equals(""))
            qaulifier += ":";
        qaulifier += ti.getQNames()[0].getLocalPart();
        
        
 
        if(parentTable != null){
  
             // Example: a table "Item" whose first QName is ns:Order and whose parent is "Order"
             // gives the link "ns:Order.Item" to "ns:Order.Order".
             DbTableLinkInfo dbLinkInfo = new DbTableLinkInfo(0, qaulifier + "." + ti.getName(), qaulifier + "." + parentTable.getName(), 0, "", "");
             DbForeignKeyInfo dbForeignKeyInfo  = new DbForeignKeyInfo(0, "", "", dbLinkInfo, 0, 0);
             foreignList.add(dbForeignKeyInfo);           
        }
        

        if (foreignList.size() == 0)
        {
            Constant.logger.debug("Exiting  XmlConnectionInfo.getTableLinkInfo(String fullQualifiedtableName)");
            return null;
        }

        DbForeignKeyInfo [] keys = new DbForeignKeyInfo[foreignList.size()];
        for (int i = 0; i < foreignList.size(); i++)
        {
            keys[i] = (DbForeignKeyInfo) foreignList.get(i);
        }
        Constant.logger.debug("Exiting  XmlConnectionInfo.getTableLinkInfo(String fullQualifiedtableName)");
        return keys;
    }
    /**
     * Construct the new http url by checking the current parameter and the new parameter.
     * If the new parameter is empty, then use the current parameter as the final url;
     * If the current parameter is empty, then use the new one. 
     * If both parameters are non-empty and have the same attributes and values, then use the current parameter as the final url;
     * Otherwise use the new parameter as the final url.
     * 
     * @param parameter new parameter
     * @throws XmlDriverException
     */
    public void refreshXmlConnectionStream(String parameter) throws XmlDriverException
    {
        String connectionURL = this.dataURL;
       
        //if new parameter = http parameter or the new parameter doesn't have any data, then use the old parameter instead. no need to parse xml data again.
        if (parameter.equals(httpParameter) || parameter.equals(""))
        {
            //use the old xmlData
            if (xmlData == null)
            {
                //re-get the xmlData
                connectionURL = connectionURL +this.httpParameter;
                // The stored httpParameter is used here, not the argument, because the argument
                // was empty or equal to it.
                setXMLData(connectionURL);           
            }
            return;
        }
        
        //if the new parameter and http parameter have the same parameters, then use the old xmlData resource
        if(hasSameParameters(parameter, httpParameter)){
            if (xmlData == null)
            {
                //re-get the xmlData
                connectionURL = connectionURL +this.httpParameter;
                setXMLData(connectionURL);           
            }
            return;
        }
        
        //use new parameter         
        connectionURL = connectionURL +parameter;
        // When setXMLData throws, neither the source location nor httpParameter has changed yet.
        setXMLData(connectionURL);
        //change the source location in data store          
        xmlData.changeSourceLocation(connectionURL);
        // Stored last, so it reflects only a parameter whose data actually loaded.
        this.httpParameter = parameter;
    }
    
    //Define independent method for getXmlData from local or http
    private void setXMLData(String connectionURL) throws XmlDriverException{
         
        // "FromLocal" reads a file. Any other value loads over HTTP with the stored credentials
        // and the cache size limit.
        if (dataFromLocalOrHttp.equals("FromLocal"))
        {
            xmlData = new XmlDataStore(connectionURL, preReadNBytes);
        }
        else
        {               
            xmlData = new XmlDataStore(connectionURL, dataUserName, dataPassword, preReadNBytes, maxCacheXMLSize);
        }
    }
    
     
    /**
     *  Three situations are considered : have the same parameter, without the same parameter, or miss some of the parameters
     */
    private boolean hasSameParameters(String srcParameter, String destParameter){
        boolean isSame = false;
                
        // Strings of different length always compare as different. Example: "?a=1&b=2" and
        // "?b=2&a=1" have the same length and the same pairs, so the result is true.
        if(srcParameter.length() == destParameter.length()){            
            isSame = true;
            
            // Two empty strings count as the same.
            if(srcParameter.equals("")){
                return isSame;
            }
            
            // Drops the first character of each string, which holds the "?".
            srcParameter = srcParameter.substring(1);
            destParameter = destParameter.substring(1);
            String separator = "&";
            
            String[] srcParameterPairs = srcParameter.split(separator);
            Hashtable srcParameters = new Hashtable();
            
            for(int i=0; i<srcParameterPairs.length; i++){
                // Splits only at the first "=", so a value such as "x=y" stays whole. Pairs
                // without "=" are ignored on both sides.
                String [] strSplit = srcParameterPairs[i].split("=",2);
                if (strSplit.length == 2){
                    srcParameters.put(strSplit[0],strSplit[1]);
                }                    
            }
            

            String[] destParameterPairs = destParameter.split(separator);
            
            for(int i=0; i<destParameterPairs.length; i++){
                String [] strSplit = destParameterPairs[i].split("=",2);
                if (strSplit.length == 2){
                    // A name that is missing from the source gives null, which never equals a
                    // string, so the result becomes false.
                    if(!strSplit[1].equals((String)srcParameters.get(strSplit[0]))){
                        isSame = false;
                        break;
                    }
                }
            }
        }
            
        return isSame;
    }

    public void parseSchema(String localOrHttp, String userName, String password) throws XmlDriverException
    {
        //if schema is already in the hash table, increase the counter of the schema and return.
        synchronized (schemaHandleHashtable)
        {
            // The key combines metadataURL and the multi-value flag. The lookup and the Up are
            // done under the map's lock.
            Object o = schemaHandleHashtable.get(getMetaDataIdendify());
            if (o != null)
            {
                ((SchemaInfo) o).Up();
                return;
            }
        }
        
        Constant.logger.debug("Entering XmlConnectionInfo.parseSchema(String localOrHttp, String userName, String password)");
            
        Constant.logger.log(Level.INFO,"Read referenced schema location from xml instance successfully.");
            
        try
        {
            // Only type 1 re-reads the schema from metadataURL. Other types keep the schemaStream
            // already set by SchemaReader or by the byte-array SetXmlHandle.
            if (localOrHttp.equals("FromLocal") && schemaType == 1)
            {                
                schemaStream = XmlReader.readLocalFile(metadataURL);
            }
            else if (localOrHttp.equals("FromHttp") && schemaType == 1)
            {
                schemaStream = XmlReader.readFileFromHTTP(metadataURL, userName, password);
            }
        }
        catch (XmlDriverException e)
        {
                Constant.logger.log(Level.INFO,"Access the referenced schema faild.");
                Constant.logger.debug("Exiting XmlConnectionInfo.parseSchema(String localOrHttp, String userName, String password)");
                // Any failure to read the schema is reported as DbErr_LogonFailed with the key
                // RefSchemaError.
                throw new XmlDriverException(DbError.DbErr_LogonFailed, "RefSchemaError");

        }
            
        Constant.logger.log(Level.INFO, metadataURL + "not in SchemaHandleHashtable, parse it.");
        //parse the schema
        SchemaParser parser = new SchemaParser(schemaType);
        
        if(schemaType == 3)
        {
        	// For type 3 the namespace of the data document is given to the parser when the data
        	// has one.
        	String namespace = xmlData.getDocNamespace();
        	if(namespace != null)
        	    parser.setInlineSchemaDocNameSpace(namespace);
        }else if(schemaType == 4)
        {
            // For type 4 the values of the xmlns:rs and xmlns:z attributes in the data are given
            // to the parser when present.
            String afNamespace = xmlData.getDocAttribute("xmlns:rs");
            String rowNamespace = xmlData.getDocAttribute("xmlns:z");
            if(afNamespace != null){
                parser.setADOXMLDataNamespace(afNamespace);
            }
            if(rowNamespace != null){
                parser.setADOXMLRowNamespace(rowNamespace);
            }
        }
        
        //If success until now, begin to parse the schema
        Constant.logger.log(Level.INFO,"Begin parsing the specified schema: " + metadataURL);
        parser.setSchemaParameter(metadataURL, userName, password, localOrHttp, xmlData);
        // Only one stream is parsed, the schemaStream set above or earlier, together with this
        // connection's multi-value flag.
        TableInfo [] tables = parser.parse(new InputStream[]{schemaStream}, this.needConvertMulitValueToTable());
        Constant.logger.log(Level.INFO,"End parsing the specified schema: " + metadataURL);
        
        //add the tables to schemaHandleHashtable
        if (tables != null)
        {
            Constant.logger.log(Level.INFO,"Found tables found in schema: " + metadataURL);
            List allTableList = new ArrayList();
            allTableList.addAll(Arrays.asList(tables));

            // Only a non-null result is cached, starting at a count of 1. After a null result
            // GetTableList returns null and Close finds no entry to release.
            schemaHandleHashtable.put(getMetaDataIdendify(), new SchemaInfo(allTableList));
        }
        else
            Constant.logger.log(Level.INFO,"No table found in schema: " + metadataURL);

        Constant.logger.debug("Exiting XmlConnectionInfo.parseSchema(String localOrHttp, String userName, String password)");
    }
    
    private boolean tableStructConversion(TableInfo [] tableList) throws XmlDriverException
    {
        // The map is built only once. A second call returns false, so checkTableStructure matches
        // the data against it only once.
        if(tableStruct != null)
            return false;
        
        tableStruct = new Hashtable();
        if (tableList == null)
        {
            // tableStruct is already set at this point, so after this exception later calls return
            // false and do no work.
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "InvalidSchema");
           
        }
        
        int tableCount = tableList.length;
        int fieldCount = 0;
        Field [] fieldList = null;
        
        String tableFullPath = null;        
        String fieldFullPath = null;
        
        for (int i = 0; i < tableCount; i++ )
        {
            tableFullPath = tableList[i].getName();
            tableStruct.put(tableFullPath,tableList[i]);
            
            fieldList = tableList[i].getFields();   
            
            if(fieldList != null)
            {
                fieldCount = fieldList.length;                      
                for( int j = 0; j < fieldCount; j++ )
                {
                    if((tableFullPath == null) || (tableFullPath.length() == 0))
                        fieldFullPath = fieldList[j].getName();
                    else
                        fieldFullPath = tableFullPath +"/" + fieldList[j].getName();
                    tableStruct.put(fieldFullPath, fieldList[j]);
                }
            }            
        }        
        return true;
    }
    
    /**
     * Joins the names with "/". For example ["Order", "ns/Item"] gives "Order/ns/Item".
     */
    private String generateFullPath(ArrayList list){
        int count = list.size();
        String fullPath = "";
        for (int i = 0; i < count; i++ ){
            switch (i){
            case 0 :
                fullPath = (String) list.get(i);
                break;
           default :
                fullPath += "/" + (String)list.get(i);
            }
        }
        return fullPath;
    }
    
    /**
     * Walks the whole document, keeping a stack of element names, and marks every table and field
     * whose path is in tableStruct as active. When a field has no warning yet, its text is checked
     * against its type. The method returns false whenever it does not throw.
     */
    private boolean matchTableStructWithXML() throws XmlDriverException
    {        
        XmlPullParser parser = null;
        
        try
        {
            Reader reader = this.xmlData.toReader();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser = factory.newPullParser();            
            parser.setInput(reader);            
            String prefix = null;
            String fieldName = null;
            String parentFieldName = null;
            String parentFullName = null;
            String fullName = null;            
            String fullPath = null;            
            ArrayList fieldList = new ArrayList();
            ArrayList fullFieldList = new ArrayList();
            
            int type;
            
            Object tagInfo = null;
            Field field = null;
            TableInfo table = null;
            String fieldValue = null;
            boolean checkFieldTypeFlag = false;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT)
            {
                switch (type)
                {
                case XmlPullParser.START_TAG:
                    prefix = parser.getPrefix();
                    if(prefix == null)
                        prefix = "";
                    fieldName = parser.getName();
                    if(fieldName == null)
                        fieldName = "";
                    
                    // A prefixed name adds "prefix/name" to the path. Element ns:Item under Order
                    // therefore looks up "Order/ns/Item".
                    if(prefix.length() >0)
                        fullName =  prefix +"/" + fieldName;
                    else
                        fullName = fieldName;
                    QName qName = new QName(parser.getNamespace(), fieldName,prefix);
                    
                    fieldList.add(fieldName);
                    fullFieldList.add(fullName);
                    
                    fullPath = this.generateFullPath(fullFieldList);
                    tagInfo = tableStruct.get(fullPath);
                    //exist in the hash table, active
                    if(tagInfo == null)
                        break;
                    // A table match clears the flag, so text directly inside a table element is
                    // never type-checked.
                    if(tagInfo instanceof TableInfo)
                    {
                        table = (TableInfo) tagInfo;                    
                        table.setActive(true);
                        checkFieldTypeFlag = false;
                        break;
                    }
                    if(tagInfo instanceof Field)
                    {
                        field = (Field) tagInfo;
                        field.setActive(true);
                        if(field.getWarning() == null)
                            checkFieldTypeFlag = true;                  
                    }
                    break;
                case XmlPullParser.END_TAG:                 
                    field = null;
                    table = null;
                    //remove the last element
                    fieldList.remove(fieldList.size() - 1);
                    fullFieldList.remove(fullFieldList.size() - 1);
                    break;
                case XmlPullParser.TEXT:
                    //check if value is fit the type.
                    if (checkFieldTypeFlag == true && field!=null)
                    {
                    	// The value is mapped on a copy, so the field itself gets no value and
                    	// only a warning on failure.
                    	Field tmpField = field.duplicate();
                    	fieldValue = parser.getText();
                    	tmpField.setValue(fieldValue);
                        
                        try
                        {
                            DataMapping.valueMapping(field.getType(),tmpField);                           
                        }
                        catch(Exception e)
                        {
                        	int warningLineNumber = parser.getLineNumber();
                        	int warningColumnNumber = parser.getColumnNumber();
                        	String warningMessage;
                        	warningMessage = "The tag value is miss-matched with its type at line: " + warningLineNumber
                        	          + "\nTag: " + field.getFullName() + "\nType: "+field.getType().getName().getLocalPart();
                        	
                            field.setWarning(warningMessage);
                        }
                    }
                    // Cleared after every text event, so only the first text chunk after a field's
                    // start tag is checked.
                    checkFieldTypeFlag = false;
                    break;

                }
            }            
        }
        catch (IOException e)
        {
            Constant.logger.log(Level.INFO,e.getMessage());
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", e);
        }
        catch (XmlPullParserException e)
        {
            Constant.logger.log(Level.INFO,e.getMessage());
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", e);
        }
        return false;
    }
    
    public void checkTableStructure(int runtimeLocation) throws XmlDriverException
    {
        // At runtime location 2 the structure check is skipped entirely.
        if(runtimeLocation == 2)
            return;        
        // The conversion and matching happen only on the first call that passes the check above.
        if(tableStructConversion(this.GetTableList()))
            this.matchTableStructWithXML();          
    }

	public void setExternalNamespace(String namespace) {
		// Read by getConnectionFromWsdl, so it must be set before that call to reach the WSDL
		// parser.
		this.externalNamespace = namespace;
	}
    
    /**
     * check the integrity of the xml instance file or not.
     * 
     * @param validateXml
     */
    public void setValidateXml(boolean validateXml){
        // Read only by getConnectionFromXml, so it must be set before connecting.
        this.validateXml = validateXml;
    }

	public void setWebServericeUserAndPass(String webServiceUserId,
			String webServicePassword) {
		// A null or blank user leaves both the stored user and the stored password unchanged.
		if(webServiceUserId == null || webServiceUserId.trim().length() <=0)return;
		this.webServiceUser = webServiceUserId ;
		this.webServicePassword = webServicePassword;

	}

	public void setNTLMAuth(boolean isNTLMAuth) {
		// Passed to accessService each time SetParameters calls the web service.
		this.isNTLMAuth = isNTLMAuth;
	}
        
        public boolean needConvertMulitValueToTable(){
                return convertMultiValueToTable;
        }
 
        public void setConvertMultiValueToTable(boolean convertMultiValueToTable){
                // This changes the cache key, so it should be set before connecting and left
                // unchanged until Close, or Close will look up a different entry.
                this.convertMultiValueToTable = convertMultiValueToTable;
        }
        
        private String getMetaDataIdendify()
        {
            // Example: metadataURL "a.xsd" with the flag off gives "a.xsd:false" where
            // path.separator is ":", as on Unix-like systems, and "a.xsd;false" where it is ";".
            return metadataURL + System.getProperty("path.separator") + needConvertMulitValueToTable();         
        }
        
        public void setMaxCacheXMLSize(long maxCacheXMLSize) {
			// Applies to the next HTTP data load made through setXMLData.
			this.maxCacheXMLSize = maxCacheXMLSize;
		}

		public void setSocketTimeout(Integer socketTimeout) {
			// Ignored until a WSDL parser exists, so it has an effect only after
			// getConnectionFromWsdl.
			if(null != wsdlParser){
				wsdlParser.setSocketTimeout(socketTimeout);
			}
		}
}
