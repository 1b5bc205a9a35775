/*
 * Reads a WSDL document from a local file or over HTTP(S), parses it together with the documents
 * it imports, and keeps each embedded XML schema as serialized bytes so the schemas can later be
 * compiled into a schema type system. getServices walks the main definition and then its imports,
 * and the port, operation, parameter and output queries build on its result. Input parameters are
 * resolved against a type system that must be supplied through setTypeSystem before
 * getMethodParameters runs. accessService compiles the stored schemas, sends one SOAP request and
 * keeps the reply element, which getResultStream later serializes for a named element, while the
 * authentication helpers open the endpoint address with optional Basic credentials.
 */
package com.dranetor.data.xml.ws;

import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbParameterDirection;

import com.dranetor.data.xml.ADOXMLHelper;
import com.dranetor.data.xml.Base64Binary;
import com.dranetor.data.xml.Constant;
import com.dranetor.data.xml.SchemaParser;
import com.dranetor.data.xml.XmlConnectionInfo;
import com.dranetor.data.xml.XmlDataStore;
import com.dranetor.data.xml.XmlDriverException;
import com.dranetor.data.xml.XmlParameter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Import;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.soap.SOAPHeader;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.log4j.Level;
import org.apache.xml.serialize.XMLSerializer;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlByte;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlDouble;
import org.apache.xmlbeans.XmlDuration;
import org.apache.xmlbeans.XmlENTITIES;
import org.apache.xmlbeans.XmlENTITY;
import org.apache.xmlbeans.XmlFloat;
import org.apache.xmlbeans.XmlGDay;
import org.apache.xmlbeans.XmlGMonth;
import org.apache.xmlbeans.XmlGMonthDay;
import org.apache.xmlbeans.XmlGYear;
import org.apache.xmlbeans.XmlGYearMonth;
import org.apache.xmlbeans.XmlHexBinary;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlIDREF;
import org.apache.xmlbeans.XmlIDREFS;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlLanguage;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlNMTOKEN;
import org.apache.xmlbeans.XmlNMTOKENS;
import org.apache.xmlbeans.XmlNOTATION;
import org.apache.xmlbeans.XmlName;
import org.apache.xmlbeans.XmlNegativeInteger;
import org.apache.xmlbeans.XmlNonNegativeInteger;
import org.apache.xmlbeans.XmlNonPositiveInteger;
import org.apache.xmlbeans.XmlNormalizedString;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlQName;
import org.apache.xmlbeans.XmlShort;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlTime;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.XmlUnsignedLong;
import org.apache.xmlbeans.XmlUnsignedShort;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Parse the WSDL file. Get the information include binding, service, ports, operations, messages, xsd:schema.
 *
 */
public class  ParseWSDL
{

    /**
     * Root of the parsed WSDL, set by the constructor; imported definitions are reached through
     * its import maps, and the public queries that list services, ports, methods and parameters
     * return null while it is null.
     */
    private Definition wsdlDef;
    /**
     * One serialized schema per slot: first the schemas of imported definitions whose only
     * namespace is the default one, then those of the other definitions with their namespace
     * declarations injected. It stays null when no schema was found, which getSchemaStream counts
     * as zero slots.
     */
    private ByteArrayOutputStream bos[];
    private String userName;
    private String password;
    // The location of the wsdl: a local file name or an http address.
    private String wsdlLocation = null;

    /**
     * Schema file paths joined by the platform path separator; getSchemaStream splits it and opens
     * each file after the WSDL's own schemas.
     */
    private String externalNamespace = null;
    /**
     * In-memory copy of the WSDL bytes, parsed by the constructor and handed out again by
     * getWsdlStream.
     */
    private XmlDataStore data;
    /**
     * Set by getMethodParameters whenever it finds parameters; accessService and getOperation call
     * getMethodParameters only while this is still null, so their later calls for other methods do
     * not refresh it.
     */
    private XmlParameter[] methodParameters = null;
    /**
     * Reply element stored by the latest accessService call that reached SoapBindingWS;
     * getContentFromResponse searches it by local name.
     */
    private OMElement servicesResult = null;

    /**
     * Serialized result cached by getResultStream; once non-null it is returned for every
     * qualifier until accessService clears it for a new call.
     */
    private String content = null;

     /**
      * Type system used by getParasFromPart to resolve part types and global elements; it is only
      * set through setTypeSystem, and accessService compiles a separate one of its own for
      * sending.
      */
     private SchemaTypeSystem sts;
     /**
      * Passed unchanged into OperationInfo on each accessService call; setSocketTimeout replaces
      * it, and the default is 60000.
      */
     private Integer socketTimeout = new Integer(60000);

     /**
      * Charset used by getResultStream to turn the result text into bytes.
      */
     private static final String defaultCoding = "UTF-8";

   /**
   * Constructor.
   * @param wsdlLocation : the name of local file or the http address.
   * @param localOrHttp : wsdl file is in local file, Or HTTP.
   */

    public ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp) throws XmlDriverException
    {
		// Reads the whole WSDL into memory, parses it with document imports enabled, then walks
		// the imports breadth-first to collect every xsd:schema element and serializes each into
		// bos. Schemas of definitions that declare named namespaces get those declarations written
		// into their opening schema tag, so each schema can later be compiled on its own. Any
		// failure is rethrown as an invalid-argument XmlDriverException for the web service
		// location.
		Constant.logger.debug ("Entering  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");

        this.wsdlLocation = wsdlLocation;
        this.userName = userName;
        this.password = password;

        // Per schema, false until the namespace declarations have been written into the schema
        // start tag; after that, the remaining lines are copied unchanged.
        boolean isNamespaceInject = false;
        try {
				Constant.logger.log (Level.INFO, "Begin to parse wsdl...");

                // One serializer is shared by every schema; its output stream is retargeted before
                // each serialize call.
                XMLSerializer ser = new XMLSerializer();
                WSDLReader wsdlReader = WSDLFactory.newInstance().newWSDLReader();
                // With this feature on, the reader loads imported documents, so
                // Import.getDefinition below returns a parsed definition for each one it could
                // read.
                wsdlReader.setFeature("javax.wsdl.importDocuments", true);
                InputSource src = null;

                //parse wsdl from local file
                if (localOrHttp.equals("FromLocal")){
					Constant.logger.log (Level.INFO, "Save wsdl from local file system to memory.");

                    // The file is buffered in an XmlDataStore and the parser reads from its
                    // stream, so getWsdlStream can return the same bytes later.
                    data = new XmlDataStore(wsdlLocation, XmlConnectionInfo.preReadNBytes);
                    src = new InputSource(data.toStream());
                }
                //parse wsdl from URL
                else{
					Constant.logger.log (Level.INFO, "Save wsdl from http/s to memory.");

                    // The remote document is fetched with the given user name and password, and
                    // parsing reads from the fully cached copy.
                    data = new XmlDataStore(wsdlLocation, userName, password, XmlConnectionInfo.preReadNBytes, 0L);
                    src = new InputSource(data.getWSDLFullCachedData());
                }

                // readWSDL takes a document base URI and the input source; the document itself
                // comes from the in-memory source, not from that URI.
                wsdlDef = wsdlReader.readWSDL("URL", src);
                Types types = wsdlDef.getTypes();
                Map importMap = wsdlDef.getImports();

                //get ExtensibilityElements of the main wsdl
                Hashtable extensElementsTable = new Hashtable();
                // Schema elements of imported definitions whose only namespace declaration is the
                // default one; they are serialized as they are, with no namespace injection, and
                // take the first slots in bos.
                List importExtensElementList = new ArrayList();

                // The main definition is keyed into the table only when it has a types section;
                // imported definitions with named namespaces are added in the loop below, and
                // putting a definition again replaces its earlier list.
                if (types != null)
                    extensElementsTable.put(wsdlDef, types.getExtensibilityElements());

                //get ExtensibilityElements of the imported wsdl
                List importList = new ArrayList();
                // importList is a first-in first-out queue of import maps still to visit, which
                // gives a breadth-first walk; seenDefs holds definitions whose imports were
                // already queued, so cyclic or repeated imports end instead of looping.
                List seenDefs = new ArrayList();
                seenDefs.add(wsdlDef);
                // Each pass handles one import map; when a map is empty or finished, the next
                // queued map is taken, and the loop stops once the queue is empty.
                while (importMap != null)
                {
                    Object[] objs = importMap.values().toArray();
                    if (objs.length == 0)
                    {
                        if (importList.size() > 0)
                        {
                            importMap = (Map)importList.get(0);
                            importList.remove(0);
                            continue;
                        }
                        else break;
                    }

                    for (int i = 0; i < objs.length; i++)
                    {
                        // Each map value is cast to a Vector of Import objects, one per import of
                        // that namespace.
                        Vector vector = (Vector)objs[i];
                        for (int k = 0; k < vector.size(); k++)
                        {
                            Import imp = (Import) vector.elementAt(k);
                            Definition def = imp.getDefinition();

                            // An import the reader could not load leaves a null definition and is
                            // skipped, along with any imports of its own.
                            if (def != null)
                            {
                                //get all extensibility elements form all imported
                                //xsd as a List associated with its owner Definition in the extensElementsTable
                                //all unnamed extensibility element will be extracted, named one won't
                                types = def.getTypes();
                                // A definition counts as unnamed when its namespace map holds
                                // exactly one entry and that entry is the empty default prefix;
                                // its schemas go into the shared list, and all other definitions'
                                // schemas go into the table keyed by the definition.
                                if (types != null)
                                {
                                    //put all unnamed xsd in one place
                                    if ((def.getNamespaces().size() == 1) && (def.getNamespaces().get("") != null))
                                        importExtensElementList.addAll(types.getExtensibilityElements());
                                    else
                                        extensElementsTable.put(def, types.getExtensibilityElements());
                                }
                                // Nested imports are queued once per definition, and only when it
                                // has any.
                                if ((def.getImports() != null) && (def.getImports().size() > 0) && !seenDefs.contains(def))
                                {
                                    seenDefs.add(def);
                                    importList.add(def.getImports());
                                }
                            }
                        }
                    }

                    if (importList.size() > 0)
                    {
                        importMap = (Map)importList.get(0);
                        importList.remove(0);
                    }
                    else break;
                }

                // hasType becomes true when any schema list is non-empty; numType first counts the
                // table's schemas and later adds the unnamed list.
                boolean hasType = false;
                int numType = 0;
                //check is there has extensibility element
                if (importExtensElementList.size() > 0) hasType = true;

                if (extensElementsTable.size() > 0)
                {
                    Object[] extendsElement = extensElementsTable.values().toArray();
                    for (int i = 0; i < extendsElement.length; i++)
                    {
                        List list = (List) extendsElement[i];
                        if (list.size() > 0){
                            hasType = true;
                            numType += list.size();
                        }
                    }
                }
                // With no schema anywhere, construction ends here and bos stays null.
                if (!hasType) {
					Constant.logger.debug ("Exiting  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");
                    return;
                }

                //combine all extensibility elements into bos[]
                numType = numType + importExtensElementList.size();
                // typeIndex is shared by both loops below, so the table's schemas continue from
                // the slot after the last unnamed schema. Example: one unnamed schema and a main
                // definition holding two gives numType 2 + 1 = 3, with slot 0 for the unnamed
                // schema and slots 1 and 2 for the main definition.
                int typeIndex = 0;
                bos = new ByteArrayOutputStream[numType];

                for (; typeIndex < importExtensElementList.size(); typeIndex++)
                {
                    // Each element of these lists is cast to a Schema, and its DOM element is
                    // serialized without edits.
                    Schema exensiElement = (Schema)importExtensElementList.get(typeIndex);
                    Element element = exensiElement.getElement();
                    bos[typeIndex] = new ByteArrayOutputStream();
                    ser.setOutputByteStream(bos[typeIndex]);
                    ser.serialize(element);
                }

                // Table keys are copied to an array so definitions can be read by position; slot
                // order follows the Hashtable's iteration order, not the import order.
                Object[] defObjs = extensElementsTable.keySet().toArray();
                for (int i = 0; i < extensElementsTable.size(); i++)
                {
                    Definition def = (Definition) defObjs[i];
                    List extendsEelementList = (List) extensElementsTable.get(def);
                    for (int j = 0; j < extendsEelementList.size(); j++)
                    {
                        Schema exensiElement = (Schema)extendsEelementList.get(j);
                        Element element = exensiElement.getElement();

                        // Builds keytable from the owning definition's prefix map: the default
                        // prefix becomes the attribute name xmlns and any other prefix p becomes
                        // xmlns:p, with the namespace URI in double quotes as the value.
                        Map nsMap = def.getNamespaces();
                        Object[] keys = nsMap.keySet().toArray();
                        Hashtable keytable = new Hashtable();

                        for (int k = 0; k < keys.length; k++)
                        {
                            if (((String)keys[k]).equals(""))
                                keys[k] = "xmlns";
                            else
                                keys[k] = "xmlns:"+ keys[k];

                            // The k-th key is paired with the k-th value of the same map, relying
                            // on its key and value views iterating in the same order. Example:
                            // prefix tns bound to URI U gives the key xmlns:tns with the value
                            // "U", quotes included.
                            keytable.put(keys[k], "\"" + nsMap.values().toArray()[k].toString() + "\"");
                        }

						Constant.logger.log (Level.INFO, "Save schema structure to memory.");

                        // The schema is serialized to a scratch buffer and then re-read line by
                        // line so its start tag can be edited as text; readLine drops line breaks
                        // and write adds none, so the lines end up joined in bos. Both the reader
                        // and getBytes use the platform default charset.
                        ByteArrayOutputStream tmpBos = new ByteArrayOutputStream();
                        ser.setOutputByteStream(tmpBos);
                        ser.serialize(element);
                        ByteArrayInputStream bis = new ByteArrayInputStream(tmpBos.toByteArray());
                        bos[typeIndex] = new ByteArrayOutputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
                        StringBuffer lineBuffer = new StringBuffer();
                        // Cleared for each schema so that every schema's start tag gets edited,
                        // not only the first one's.
                        isNamespaceInject = false;
                        String line;
                        while ((line = reader.readLine()) != null)
                        {
                            // once the namespaces are injected into the schema tag, copy the rest as is
                            if (isNamespaceInject)
                            {
                                // Once the start tag is edited, the rest of the schema is copied
                                // line by line.
                                bos[typeIndex].write(line.getBytes());
                                continue;
                            }
                            // endSign is the first > of the line as read, before any comment is
                            // removed, and it bounds the attribute scan below.
                            int endSign = line.indexOf (">");
                            int index = line.indexOf("schema");
                            int startComment = line.indexOf("<!--");
                            int endComment = line.indexOf("-->");
                            // While the first occurrence of the word schema lies between a comment
                            // start and a comment end marker, the text from the comment start is
                            // cut out and all three positions are searched again, so a schema word
                            // inside a comment does not mark the tag.
                            while ( (index >= 0) && (startComment >= 0) && (endComment >= 0) && (index >= startComment) &&
                                    (index <= endComment))
                            {
                                String tmpLine = line.substring(0, startComment) + " ";
                                tmpLine += line.substring(endComment+1);
                                line = tmpLine;

                                index = line.indexOf("schema");
                                startComment = line.indexOf("<!--");
                                endComment = line.indexOf("-->");
                            }
                             // Lines without the word schema are copied unchanged, and the search
                             // goes on with the next line.
                             if (index < 0)
                            {
                                bos[typeIndex].write(line.getBytes());
                                continue;
                            }

                            String subLine = line;
                            int equalSign;
                            index = index + ("schema").length();

                            // drop the namespaces the schema tag already declares
                            while (((equalSign = subLine.indexOf ("=")) > 0) && ((endSign < 0) || (equalSign < endSign)))
                            {
                                // Each = before the tag's > ends one attribute; the text after the
                                // last space before it is the attribute name, and a matching xmlns
                                // entry is dropped from keytable so no prefix is declared twice.
                                // Example: with keytable holding xmlns:xsd and xmlns:tns, the tag
                                // <xsd:schema xmlns:xsd="X" targetNamespace="T"> removes xmlns:xsd
                                // and leaves only xmlns:tns to inject.
                                String tmpStr = subLine.substring(0,equalSign);
                                subLine = subLine.substring(equalSign+1);
                                String key = tmpStr.substring(tmpStr.lastIndexOf(" ")+1,equalSign);
                                Object obj = keytable.get(key);
                                if (obj != null) keytable.remove (key);
                                endSign = subLine.indexOf (">");
                            }

                            // A start tag that goes on past this line is copied as is, and the
                            // injection is tried again on the next line that contains the word
                            // schema.
                            if (line.indexOf(">") < 0) {
                                bos[typeIndex].write(line.getBytes());
                                continue;
                            }
                            // Hashtable.toString gives {k1=v1, k2=v2}; dropping the braces and
                            // commas turns it into space-separated attributes. Example:
                            // {xmlns:tns="U"} becomes xmlns:tns="U".
                            String namespaceStr = keytable.toString().substring(1, keytable.toString().length() - 1);
                            namespaceStr = namespaceStr.replaceAll("[,]","");
                            endSign = line.indexOf (">");
                            int endTagIndex = line.indexOf("/>");
                            // The insertion point is the /> of a self-closing tag when it comes
                            // before the first >, otherwise the first >. Example: in <schema
                            // a="1"/> the /> starts one character before the >, so it is chosen
                            // and the declarations land inside the empty tag.
                            endTagIndex = (endTagIndex >= 0)? ((endTagIndex < endSign)?endTagIndex:endSign):endSign;

                            // The edited line is the text up to the insertion point, a space, the
                            // declarations, a space, and the rest of the line; lineBuffer is
                            // written only once per schema because the flag is set right after.
                            subLine = line.substring(endTagIndex);
                            lineBuffer.append(line.substring(0, endTagIndex));
                            lineBuffer.append(" ");
                            lineBuffer.append(namespaceStr);
                            lineBuffer.append(" ");
                            lineBuffer.append(subLine);
                            bos[typeIndex].write(lineBuffer.toString().getBytes());
                            isNamespaceInject = true;
                        }
                        // One slot per schema element, matching the count that sized bos.
                        typeIndex++;
                    }
                }
        } catch (XmlDriverException e) {
				// Driver exceptions pass through unchanged; parser, I/O and any other failures
				// below are wrapped with the same error code and location key.
				throw e;
        } catch (WSDLException wexception) {
				Constant.logger.debug ("Exiting  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");
                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceLocation", wexception);
        } catch (IOException ioe) {
				Constant.logger.debug ("Exiting  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");
                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceLocation", ioe);
        } catch (Exception e) {
				Constant.logger.debug ("Exiting  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");
                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceLocation", e);
        }
		Constant.logger.debug ("Exiting  ParseWSDL.ParseWSDL(String wsdlLocation, String userName, String password, String localOrHttp)");
    }

    /**
    * Get URL of wsdl.
    */
    public String getURL()
    {
        return wsdlLocation;
    }

    /**
    * Get user name of the authentication.
    */
    public String getUserName()
    {
        return userName;
    }

    /**
    * Get password of the authentication.
    */
    public String getPassword()
    {
        return password;
    }

    /**
    * Return the input stream of schema and imported schema in wsdl file
    */
    public InputStream[] getSchemaStream() throws XmlDriverException
    {
		// Returns, in this order, one stream per serialized WSDL schema, one per external file,
		// and the bundled wsdl.xsd and wsdl_encoding.xsd for whichever of the two the external
		// list does not already name.
		Constant.logger.debug ("Entering ParseWSDL.getSchemaStream()");
		Constant.logger.log (Level.INFO, "Get schema stream from memory.");

        int missedNameSpaceSize = 0;
        boolean hasWsdlXsd = false;
        boolean hasWsdlencodeingXsd = false;
        String[] strExternalNameSpaces = null;
        if ((externalNamespace != null) && (externalNamespace.length() != 0))
        {
            // Entries are split on the platform path separator, the same separator used in class
            // paths.
            strExternalNameSpaces = externalNamespace.split(System.getProperty("path.separator"));
            for (int k=0; k<strExternalNameSpaces.length; k++)
            {
                // An external entry counts as the WSDL or encoding schema only by its file name
                // ending, with either kind of slash before it.
                if (strExternalNameSpaces[k].endsWith("/wsdl.xsd") || strExternalNameSpaces[k].endsWith("\\wsdl.xsd"))
                    hasWsdlXsd = true;
                else if (strExternalNameSpaces[k].endsWith("/wsdl_encoding.xsd") || strExternalNameSpaces[k].endsWith("\\wsdl_encoding.xsd"))
                    hasWsdlencodeingXsd = true;
            }

           // missedNameSpaceSize is the number of bundled schemas to append: two when there is no
           // external list, otherwise one for each of the two file names not listed.
           if (!hasWsdlXsd)
                missedNameSpaceSize++;
           if (!hasWsdlencodeingXsd)
                missedNameSpaceSize++;
        }
        else
           missedNameSpaceSize = 2;

        int bosLength = bos == null ? 0 : bos.length;

        // Example: three WSDL schemas and an external list naming only wsdl.xsd give 3 + 1 + 1 = 5
        // slots.
        InputStream[] streams = new InputStream[bosLength + (strExternalNameSpaces==null?0:strExternalNameSpaces.length) +missedNameSpaceSize];
        for (int i = 0; i < bosLength; i++)
          streams[i] = new ByteArrayInputStream(bos[i].toByteArray());

        if (strExternalNameSpaces != null)
        {
            // Each entry is trimmed and opened as a local file; an empty entry leaves a null slot,
            // and a file that cannot be opened throws FileNotFound.
            for (int j=0; j < strExternalNameSpaces.length; j++)
                streams[bosLength+j] = getFileStream(strExternalNameSpaces[j].trim());
        }
        // Bundled schemas fill the last slots: the first missing one goes at the array length
        // minus the count, then the count drops so wsdl_encoding.xsd lands in the final slot.
        // Example: five slots and a count of two put wsdl.xsd at index 3 and wsdl_encoding.xsd at
        // index 4.
        if ((missedNameSpaceSize > 0) && !hasWsdlXsd)
        {
            // pick up the wsdl namespace
            streams[streams.length - missedNameSpaceSize] = ADOXMLHelper.getFileStream("xsd/wsdl.xsd");
            missedNameSpaceSize--;
        }
        if ((missedNameSpaceSize > 0) && !hasWsdlencodeingXsd)
        {
         // pick up the wsdl_encoding namespace
            streams[streams.length - missedNameSpaceSize] = ADOXMLHelper.getFileStream("xsd/wsdl_encoding.xsd");
        }
		Constant.logger.debug ("Exiting ParseWSDL.getSchemaStream()");
        return streams;
    }

    /**
    * Return the input stream of wsdl file
    */
    public InputStream getWsdlStream() throws XmlDriverException
    {
		Constant.logger.debug ("Entering ParseWSDL.getWsdlStream()");
		Constant.logger.log (Level.INFO, "Get wsdl stream from memory.");

        // Without stored WSDL data there is no stream to return.
        if (data == null){
			Constant.logger.debug ("Exiting ParseWSDL.getWsdlStream()");
            return null;
        }
        else{
			Constant.logger.debug ("Exiting ParseWSDL.getWsdlStream()");
            // The fully cached HTTP copy is returned when present, otherwise a stream over the
            // locally read file.
            if (data.getWSDLFullCachedData() == null)
                return data.toStream();
            else
                return data.getWSDLFullCachedData();
        }
     }

    /**
    * Return all the services in the wsdl.
    */
    public javax.wsdl.Service[] getServices()
    {
		Constant.logger.debug ("Entering  ParseWSDL.getServices()");
        // The walk needs the definition parsed by the constructor.
        if (wsdlDef == null) {
			Constant.logger.log (Level.WARN, "WSDL must be parse first.");
			Constant.logger.debug ("Exiting  ParseWSDL.getServices()");
            return null;
        }
		Constant.logger.log (Level.INFO, "Begin to get service");

        // Services are gathered from the main definition first and then from imported definitions,
        // breadth-first, with the same queue scheme the constructor uses.
        Object[] obj = wsdlDef.getServices().values().toArray();
        List serviceList = new ArrayList(); //temporay array, don't know how many service does in wsdl
        List importList = new ArrayList();
        List seenDefs = new ArrayList();
        seenDefs.add(wsdlDef);

        if (obj != null)
            serviceList.addAll(Arrays.asList(obj));

        Map importMap = wsdlDef.getImports();
        // The walk stops at a null or empty import map, so a main definition without imports
        // yields only its own services.
        while ((importMap != null) && (importMap.size() > 0))
        {
            Object[] objs = importMap.values().toArray();
            if (objs.length < 1)
            {
                if (importList.size() > 0)
                {
                    importMap = (Map)importList.get(0);
                    importList.remove(0);
                }
                else break;
            }
            else
            {
                for (int i = 0; i < objs.length; i++)
                {
                    Vector vector = (Vector)objs[i];

                    for (int j = 0; j < vector.size(); j++)
                    {
                        Import importElement = (Import)vector.elementAt(j);

                        Definition def = importElement.getDefinition();
                        // Imports the reader could not load contribute no services.
                        if (def != null)
                        {
                            Object list[] = def.getServices().values().toArray();
                            if (list != null)
                                serviceList.addAll(Arrays.asList(list));

                            Map impMap = def.getImports();
                            // A definition's own imports are queued only once, tracked by
                            // seenDefs.
                            if ((impMap != null) && (impMap.size() > 0) && !seenDefs.contains(def))
                            {
                                seenDefs.add(def);
                                importList.add(impMap);
                            }
                        }
                    }
                }
                if (importList.size() > 0)
                {
                    importMap = (Map)importList.get(0);
                    importList.remove(0);
                }
                else break;
            }
        }

        // The collected objects are copied into a typed array in the order they were found.
        Service[] services = new  Service[serviceList.size()];
        for (int i=0; i< services.length; i++)
            services[i] = (Service)serviceList.get(i);

		Constant.logger.debug ("Exiting  ParseWSDL.getServices()");
        return services;
    }

    /**
    * Return the service according to the name.
    */
    public Service getService(String service)
    {
		// Matches by local name only, ignoring the namespace, and returns the first match in
		// getServices order.
		Constant.logger.debug ("Entering  ParseWSDL.getService(String service)");

        Service[] services = getServices();

        if (services == null) {
			Constant.logger.log (Level.INFO, "No servce found.");
			Constant.logger.debug ("Exiting  ParseWSDL.getService(String service)");
            return null;
        }

        for (int i = 0; i < services.length; i++) {
            if (services[i].getQName().getLocalPart().equals(service)) {
				Constant.logger.debug ("Exiting  ParseWSDL.getService(String service)");
                return services[i];
            }
        }

		Constant.logger.debug ("Exiting  ParseWSDL.getService(String service)");
        return null;
    }

    /**
    * Return all the service name in the wsdl.
    */
    public String[] getServicesName()
    {
		Constant.logger.debug ("Entring  ParseWSDL.getServicesName()");

        // Names come back in getServices order as local parts only, so services from different
        // namespaces can share a name here.
        if (wsdlDef == null) {
			Constant.logger.debug ("Entring  ParseWSDL.getServicesName()");
            return null;
        }

        Service[] services = getServices();

        String[] msgStr = new String[services.length];
        for (int i = 0; i < services.length; i++) {
            msgStr[i] = services[i].getQName().getLocalPart();
        }
	  	Constant.logger.debug ("Entring  ParseWSDL.getServicesName()");
        return msgStr;
    }

    /**
    * Return all the ports under the service.
    */
    public javax.wsdl.Port[] getPorts(String serviceName)
    {
		Constant.logger.debug ("Entering  ParseWSDL.getPorts(String serviceName)");

        // Returns null when nothing is parsed or no service has the given local name, but an empty
        // array when the service exists and none of its ports qualifies.
        if (wsdlDef == null) {
            Constant.logger.debug ("Exiting  ParseWSDL.getPorts(String serviceName)");
            return null;
        }

        Service[] services = getServices();
        for (int i = 0; i < services.length; i++) {
            if (services[i].getQName().getLocalPart().equals(serviceName)) {
                Object[] objs = services[i].getPorts().values().toArray();
                Port[] ports = new Port[objs.length];
                int k = 0;
                // Ports for which Util.getBindType returns 1 are packed to the front and the array
                // is then trimmed. Example: three ports with two qualifying give k = 2 and a
                // result of length 2.
                for (int j=0; j< objs.length; j++)
                    //we only support soap binding
                    if (Util.getBindType((Port)objs[j]) == 1)
                        ports[k++] = (Port) objs[j];

				Constant.logger.debug ("Exiting  ParseWSDL.getPorts(String serviceName)");
                Port[] returnPorts = new Port[k];
                System.arraycopy (ports, 0, returnPorts, 0, k);
                return returnPorts;
            }
        }
		Constant.logger.log (Level.INFO, "Not found port in the specified service.");
		Constant.logger.debug ("Exiting  ParseWSDL.getPorts(String serviceName)");
        return null;
    }

    /**
    * Return the port accoding to the name of this port.
    */
    public Port getPort(String serviceName, String portName)
    {
		Constant.logger.debug ("Entering  ParseWSDL.getPort(String serviceName, String portName)");

        // Only the filtered ports are searched, so a port of another binding type is reported as
        // not found; the name is compared exactly.
        Port[] ports = getPorts(serviceName);
        if (ports == null) {
			Constant.logger.debug ("Exiting  ParseWSDL.getPort(String serviceName, String portName)");
            return null;
        }

        for (int i = 0; i < ports.length; i++) {
            if (ports[i].getName().equals(portName)) {
				Constant.logger.debug ("Exiting  ParseWSDL.getPort(String serviceName, String portName)");
                return ports[i];
            }
        }

		Constant.logger.debug ("Exiting  ParseWSDL.getPort(String serviceName, String portName)");
        return null;
    }

    /**
    * Return the port name under the service.
    */
    public String[] getPortsName(String serviceName) throws XmlDriverException
    {
		Constant.logger.debug ("Entering  ParseWSDL.getPortsName()");

        if (wsdlDef == null) {
			Constant.logger.debug ("Exiting  ParseWSDL.getPortsName()");
            return null;
        }

        // A missing service is an error here, while getPorts itself returns null for it; a service
        // with no qualifying ports yields an empty array.
        Port[] ports = getPorts(serviceName);
        if (ports == null) {
			Constant.logger.debug ("Exiting  ParseWSDL.getPortsName()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NotFoundPort");
        }

        String[] portStr = new String[ports.length];

        if (ports == null) {
			Constant.logger.debug ("Exiting  ParseWSDL.getPortsName()");
            return null;
        }

        for (int i = 0; i < ports.length; i++) {
            portStr[i] = ports[i].getName();
        }

		Constant.logger.debug ("Exiting  ParseWSDL.getPortsName()");
        return portStr;
    }

    /**
     * Return operations of this port.
     */
    public List getPortOperationes(String serviceName, String portName)
    {
		Constant.logger.debug ("Entering  ParseWSDL. getPortOperationes(()");

        if (wsdlDef == null) {
			Constant.logger.debug ("Exiting  ParseWSDL. getPortOperationes()");
            return null;
        }

        // The operations come from the port's binding, so they are binding operations rather than
        // port type operations.
        Port port = getPort(serviceName, portName);
        if (port == null) {
			Constant.logger.debug ("Exiting  ParseWSDL. getPortOperationes()");
            return null;
        }

		Constant.logger.debug ("Exiting  ParseWSDL. getPortOperationes()");
        return port.getBinding().getBindingOperations();
    }

    /**
     * Return methods of this port. It is the operations in this port.
     */
    public String[] getMethods(String serviceName, String portName)
    {
		Constant.logger.debug ("Entering  ParseWSDL. getMethods()");

        if (wsdlDef == null) {
			Constant.logger.debug ("Exiting  ParseWSDL. getMethods()");
            return null;
        }

        // Names follow the order of the binding's operation list.
        List operationList = getPortOperationes(serviceName, portName);
        if (operationList == null) {
			Constant.logger.debug ("Exiting  ParseWSDL. getMethods()");
            return null;
        }
        String[] methods = new String[operationList.size()];
        for (int i = 0; i < methods.length; i++) {
            methods[i] = ((BindingOperation) operationList.get(i)).getName();
        }

		Constant.logger.debug ("Exiting  ParseWSDL. getMethods()");
        return methods;
    }

    /**
     * Return parameters of this method.
     */
    public XmlParameter[] getMethodParameters(String service, String portName, String method) throws XmlDriverException
    {
		// Builds the flat parameter list for one operation: the soap:header parts of the binding
		// input first, then each part of the port type operation's input message, each expanded to
		// leaf parameters through the type system in sts. Parameters with a repeated name are
		// dropped and the result is stored in methodParameters; null comes back when the port or
		// operation is not found or no parameter results.
		Constant.logger.debug ("Entering  ParseWSDL.getMethodParameters()");

        if (wsdlDef == null) {
            Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
            return null;
        }

        Port port = getPort(service, portName);
        if (port == null) {
            Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
            return null;
        }

        List parameterList = new ArrayList();
        // Header parts are collected before the body parts, so when names repeat
        // getDistinctParameters keeps the header version.
        PortType type = port.getBinding().getPortType();
        // for header variables
        handleHeaderParameters(parameterList, port, method);
        // get all operations
        List operationList = type.getOperations();

        if (operationList == null){
            Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
            return null;
        }

        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation) operationList.get(i);
            // check the operation name, If the method name equel with the operation string. Then more details.
            if (operation.getName().equals(method))
            {
                // The first operation with this name whose input has a message with parts produces
                // the result; a same-named operation without such an input is passed over.
                Input input = operation.getInput();

                if ((input != null) && (input.getMessage() != null) && (input.getMessage().getParts() != null))
                {
                    Map map = input.getMessage().getParts();
                    Object [] obj = map.values().toArray();
                    for (int j = 0; j < obj.length; j++)
                    {
                        Part part = (Part)obj[j];
                        getParasFromPart(parameterList, part);
                    }
                    // An input with no usable parts and no headers gives null rather than an empty
                    // array.
                    if (parameterList.size() == 0) {
                        Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
                        return null;
                    }
                    methodParameters = getDistinctParameters(parameterList);
                    Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
                    return methodParameters;
                 }
            }
        }

		Constant.logger.debug ("Exiting  ParseWSDL.getMethodParameters()");
        return null;
    }

    /**
     * Adds the parameters for each soap:header of the operation's binding input; the header's
     * message is looked up in the main definition, and the named part is expanded exactly like a
     * body part.
     */
    private void handleHeaderParameters(List parameterList, Port port,
            String method) throws XmlDriverException
    {
        // get the input header for the method
        List inputHeaders = getOperationInputHeader(port, method);
        for (int i = 0; i < inputHeaders.size(); i++)
        {
            SOAPHeader sHeader = (SOAPHeader) inputHeaders.get(i);
            QName mQName = sHeader.getMessage();

            Message headerMsg = wsdlDef.getMessage(mQName);
            Part part = headerMsg.getPart(sHeader.getPart());
            getParasFromPart(parameterList, part);
        }
    }

    // only support Header
    private List getOperationInputHeader(Port port, String method)
    {
        List inputHeaders = new ArrayList();
        // Null input and output names match the binding operation by its name alone; when nothing
        // matches, the empty list is returned.
        BindingOperation bOperation = port.getBinding().
                getBindingOperation(method, null, null);
        if (bOperation == null)
            return inputHeaders;

        BindingInput bInput = bOperation.getBindingInput();
        List eElements = bInput.getExtensibilityElements();
        for (int j = 0; j < eElements.size(); j++)
        {
            ExtensibilityElement eElement = (ExtensibilityElement)eElements.get(j);
            // Only elements in the SOAP 1.1 binding namespace whose local name is Header, in any
            // letter case, are kept; extensions in any other namespace are ignored.
            if (eElement.getElementType().getNamespaceURI().
                    equals("http://schemas.xmlsoap.org/wsdl/soap/") &&
            eElement.getElementType().getLocalPart().equalsIgnoreCase("Header"))
                inputHeaders.add((SOAPHeader)eElement);
        }
        return inputHeaders;
    }

    /**
     * According parameter name and namespace to get the value type.
     */
    private void getParasFromPart(List parameterList, Part part)
        throws XmlDriverException
    {
        QName partQName = null;
        XmlParameter parameter = new XmlParameter();
        String name = part.getName();
        parameter.appendName(new QName(name));

        // if parts use the type attribute, getTypeName() is valid.
        partQName = part.getElementName();
        // A part with an element attribute is resolved as a global element of sts; otherwise its
        // type attribute is resolved as a type, and a type not found in sts falls back to the
        // built-in simple types by local name.
        if (null == partQName)
        {
            partQName = part.getTypeName();
            SchemaType schemaType = sts.findType(partQName);
            procTypeParameters(schemaType, parameterList, partQName, name);
        }
        else{
            SchemaGlobalElement globalElement = sts.findElement(partQName);
            procElementParameters(globalElement, parameterList, name);
        }
    }

    /**
     * Get the namespace of this wsdl
     */
    public Map getNamespace()
    {
		// Returns the main definition's prefix-to-namespace map; declarations made only in
		// imported documents are not included.
		Constant.logger.debug ("Entering  ParseWSDL.getNamespace()");
		Constant.logger.debug ("Exiting  ParseWSDL.getNamespace()");
        return wsdlDef.getNamespaces();
    }

    /**
     * Get the output table of this method
     */
    public String[] getOutputElement( String serName, String portName, String method)
            throws XmlDriverException
    {
		// Collects the output part names of every matching operation; a null service, port or
		// method name matches all of them. Ports are taken straight from the service, without the
		// binding-type filter that getPorts applies, and when nothing is found NoOutputTable is
		// thrown.
		Constant.logger.debug ("Entering  ParseWSDL.getOutputElement()");

        Service[] services = getServices();
        List outputElement = new ArrayList();

        if (services == null){
            Constant.logger.debug ("Exiting  ParseWSDL.getOutputElement()");
            return null;
        }

        for (int i = 0; i < services.length; i++)
        {
            if ((serName == null) || (services[i].getQName().getLocalPart().equals(serName)))
            {
                Map map = services[i].getPorts();
                if (map == null)  continue;
                Object[] objs = map.values().toArray();

                for (int j=0; j < objs.length; j++)
                {
                    if ((portName == null) || (((Port)objs[j]).getName().equals(portName)))
                    {
                        List operationList = ((Port)objs[j]).getBinding().getPortType().getOperations();

                        // A port type without an operation list ends the scan of this service's
                        // remaining ports.
                        if (operationList == null) break;
                        for (int k = 0; k < operationList.size(); k++)
                        {
                            Operation op = (Operation)operationList.get(k);
                            if ((method == null) || (op.getName().equals(method)))
                            {
                                Output output = op.getOutput();
                                if (output != null)
                                {
                                    Map msgMap = output.getMessage().getParts();
                                    Object[] partObj = msgMap.values().toArray();
                                    QName name = null;
                                    for(int m = 0; m < partObj.length; m++)
                                    {
                                        // The element name is preferred and the type name used
                                        // when it is absent; a part with neither is skipped.
                                        name = ((Part)partObj[m]).getElementName();
                                        if ( name == null)
                                            name = ((Part)partObj[m]).getTypeName();
                                        if (name != null)
                                        {
                                            // Example: an element QName with prefix tns and local
                                            // part Resp gives tns:Resp, while an empty prefix
                                            // gives just Resp.
                                            String fName = name.getPrefix();
                                            if (!fName.equals(""))
                                                fName = fName + ":";
                                            fName = fName  + name.getLocalPart();
                                            outputElement.add(fName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (outputElement.size() == 0) {
            Constant.logger.debug ("Exiting  ParseWSDL.getOutputElement()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "NoOutputTable");
        }

        String[] outputElementNames = new String[outputElement.size()];
        for (int i = 0; i < outputElementNames.length; i++)
            outputElementNames[i] = (String)outputElement.get(i);

        Constant.logger.debug ("Exiting  ParseWSDL.getOutputElement()");
        return outputElementNames;

    }

    /**
     * Execute the method of this wsdl. The result is kept in memory,
     * then the user may use getResultStream to get the stream which holds
     * the soap result.
     *
     * @param service service name
     * @param port port name
     * @param method method name
     * @param parAndValues parameter names and their corresponding  values
     *
     */
    public void accessService(String service, String port, String method, String webServiceUser, String webServicePassword,List parAndValues, String repositoryPath, String wsSecurityFileLocation, boolean isNTLMAuth) throws XmlDriverException
    {
        // Builds an OperationInfo for the chosen service, port and operation, collects the header
        // and body parts, and hands them with the caller's values to SoapBindingWS; the returned
        // element is kept in servicesResult for getResultStream.
        Constant.logger.debug ("Entering  ParseWSDL.accessService(String service, String port, String method, List parAndValues)");

        // Called for its side effect of filling methodParameters the first time; the returned
        // array is not used here.
        if (this.methodParameters == null) {
            this.getMethodParameters(service, port, method);
        }

        OperationInfo operationInfo = new OperationInfo();
        operationInfo.setRepositoryPath(repositoryPath);
        operationInfo.setWSSecutiryFileLocation(wsSecurityFileLocation);
        operationInfo.setNTLMAuth(isNTLMAuth);
        // Web service credentials are set only when both the user and the password are given.
        if (webServiceUser !=null && webServicePassword !=null){
            operationInfo.setUserID(webServiceUser);
            operationInfo.setPassword(webServicePassword);
        }

        // When the service or its SOAP ports are missing, the method returns without sending
        // anything, leaving servicesResult and content untouched.
        Service ser  = getService(service);
        if (ser == null) {
            Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
            return;
        }
        operationInfo.setServcie(ser);

        Port[] ports = getPorts(service);
        if (ports == null) {
            Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
            return;
        }

        List inputHeaderElements = new ArrayList();
        List inputBodyElements = new ArrayList();
        // If no port has the exact given name, nothing is set on OperationInfo for the port or
        // operation, and the request is still handed over with empty part lists.
        for(int i = 0; i < ports.length; i++)
        {
            if( ports[i].getName().equals(port))
            {
                // Header parts are gathered before the operation is matched, so they are collected
                // even when no operation of that name exists.
                operationInfo.setPort(ports[i]);
                // for header operation
                handleInputHeaderElements(inputHeaderElements, ports[i], method);
                //get all operations for the specified port
                Binding binding = ports[i].getBinding();
                // A port type without an operation list ends the call without sending.
                List portList = binding.getPortType().getOperations();
                if (portList == null) {
                    Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
                    return;
                }
                // Every operation with the method's name adds its input parts, and the binding
                // operation set last is the one kept.
                for (int j = 0; j < portList.size(); j++)
                {
                    Operation op = (Operation) portList.get(j);
                    //check operation match
                    if (op.getName().equals(method))
                    {
                        // For the matched operation, getInput() must be non-null here, because
                        // its name is read before the null check on the next lines.
                        operationInfo.setBindingOp(binding.getBindingOperation(op.getName(), op.getInput().getName(),(op.getOutput() == null) ? null : op.getOutput().getName()));
                        operationInfo.setOperation(op);
                        // get method parameter list
                        if (op.getInput()!=null && op.getInput().getMessage()!=null && op.getInput().getMessage().getParts() != null)
                        {
                            Map map = op.getInput().getMessage().getParts();
                            Object [] objs = map.values().toArray();
                            for (int k = 0; k < objs.length; k++)
                            {
                                Part part = (Part)objs[k];
                                inputBodyElements.add(part);
                            }
                        }
                    }
                }
            }
        }

        // A fresh type system is compiled from the stored schema streams on every call; this local
        // one shadows the field set through setTypeSystem.
        SchemaTypeSystem sts = SchemaParser.XmlSchemaValidate(getSchemaStream());
        operationInfo.setWsdlDefiniton(wsdlDef);
        operationInfo.setSocketTimeout(socketTimeout);
        // The cached result is cleared before sending, so the next getResultStream call serializes
        // this call's reply.
        content = null;
        servicesResult = SoapBindingWS.sendAndReceive(operationInfo, inputHeaderElements,inputBodyElements, sts, parAndValues);

        Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
    }

    /**
     * Same lookup as handleHeaderParameters, but it keeps the header Part objects themselves for
     * building the request instead of expanding them to parameters.
     */
    private void handleInputHeaderElements(List inputHeaderElements, Port port, String method)
    {
        List inputHeaders = getOperationInputHeader(port, method);
        for (int i = 0; i < inputHeaders.size(); i++)
        {
            SOAPHeader sHeader = (SOAPHeader) inputHeaders.get(i);
            QName mQName = sHeader.getMessage();
            Message headerMsg = wsdlDef.getMessage(mQName);
            Part part = headerMsg.getPart(sHeader.getPart());
            inputHeaderElements.add(part);
        }
    }

    /**
     * Return the input stream of result xml.
     */
    public InputStream getResultStream(QName qualifier) throws XmlDriverException
    {
		Constant.logger.debug ("Entering  ParseWSDL.getResultStream(QName qualifier)");
		Constant.logger.log (Level.INFO, "Got matched root element name from web service result.");

		Constant.logger.debug ("Leaving  getResultStream(QName qualifier)");

		// Any failure, including a call made before accessService has stored a reply, is reported
		// as InValidQualifier.
		try
		{
		    // The first call after a send computes the content; later calls reuse it whatever
		    // qualifier is passed.
		    if (null == content)
		        content = getContentFromResponse(qualifier);

		    if(null == content || content.length()==0)
		    	return new ByteArrayInputStream(null);
		    // The result text is encoded with the UTF-8 charset held in defaultCoding.
		    return  new ByteArrayInputStream (content.getBytes(defaultCoding));
		}catch (Exception e)
		{
			Constant.logger.debug ("Leaving  getResultStream(QName qualifier)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument,  "InValidQualifier");
		}
    }

    /**
     * Retrieve parameter list according Qualifier
     */
    private XmlParameter[] getChildrenElement(XmlParameter param, QName eleName) throws XmlDriverException
    {
		// Compiles the stored schemas and looks up eleName as a global element. A simple-typed
		// element yields one parameter named by the names already in param followed by the
		// element's own name; for a complex one, the element name is appended to param itself and
		// its leaf parameters are returned, or null when there are none.
		Constant.logger.debug ("Entering  ParseWSDL.getChildrenElement()");

        SchemaTypeSystem system = SchemaParser.XmlSchemaValidate(getSchemaStream());
        SchemaGlobalElement element = system.findElement(eleName);

        SchemaType type = element.getType();
        //Is it a simple type elemnet?
        if (type.isSimpleType())
        {
            XmlParameter parameter = new XmlParameter();
            XmlAnySimpleType defaultValue = element.getDefaultValue();
            BigInteger maxOccurs = element.getMaxOccurs();
            parameter.appendName(param.getQNames());
            parameter.appendName(element.getName());
            parameter.type = type;
            if (defaultValue != null)
                parameter.defaultValue = defaultValue.getStringValue();
            parameter.nullAble = element.isNillable();
            if (maxOccurs != null && maxOccurs.intValue() > 1)
                parameter.allowMultipleValues = true;
            else
                parameter.allowMultipleValues = true;
            parameter.paramDirection = DbParameterDirection.InputParameter;

            Constant.logger.debug ("Exiting  ParseWSDL.getChildrenElement()");
            return new XmlParameter[]{parameter};
        }

        param.appendName(element.getName());

        List parameterList = getParameterFromType(param, type, null);
        if (parameterList.size() == 0) {
            Constant.logger.debug ("Exiting  ParseWSDL.getChildrenElement()");
            return null;
        }

        XmlParameter[] pars = new XmlParameter[parameterList.size()];
        for (int i = 0; i < pars.length; i++)
            pars[i] = (XmlParameter) parameterList.get(i);
		Constant.logger.debug ("Exiting  ParseWSDL.getChildrenElement()");
        return pars;
    }

    // parameter can be single or complex, the return list only contains the leaf parameters.
    private List getParameterFromType(XmlParameter param, SchemaType type, List parameterList)
    {
		// Flattens type into leaf parameters appended to parameterList, creating the list on the
		// first call. Each leaf's name is its parent's names followed by the property name, so
		// nesting builds a path. Example: param named A and a complex type with element B, whose
		// type holds a string element C, give one leaf named A, B, C.
		Constant.logger.debug ("Entering  ParseWSDL.getParameterFromType()");

        if (parameterList == null) {
            parameterList= new ArrayList();
        }
        // A simple type at the top yields a single non-nullable parameter that carries param's
        // names.
        if (type.isSimpleType())
        {
            XmlParameter parameter = new XmlParameter();
            parameter.appendName(param.getQNames());
            parameter.type = type;
            parameter.nullAble = false;
            parameterList.add(parameter);
			Constant.logger.debug ("Exiting  ParseWSDL.getParameterFromType()");
            return parameterList;
        }

        List propertyList = new ArrayList();

        SchemaProperty[] elementP = type.getElementProperties();
        SchemaProperty[] attributP = type.getAttributeProperties();

        // Element properties are visited before attribute properties.
        propertyList.addAll(Arrays.asList(elementP));
        propertyList.addAll(Arrays.asList(attributP));

        for (int i = 0; i < propertyList.size(); i++)
        {
            SchemaProperty property = (SchemaProperty) propertyList.get(i);

            SchemaType subType = property.getType();
            QName typeName = property.getName();
            XmlParameter parameter = new XmlParameter();
            parameter.appendName(param.getQNames());
            parameter.appendName(typeName);

            // Complex properties recurse with this parameter as the new parent, so its names
            // become the prefix of every leaf below it.
            if (subType.isSimpleType())
            {
                property.getMinOccurs();
                XmlAnySimpleType defaultValue = property.getDefaultValue();
                parameter.type = subType;
                // Nullable only when the property is nillable everywhere it appears; a default
                // value is copied as text.
                if (property.hasNillable() == SchemaProperty.CONSISTENTLY)
                    parameter.nullAble = true;
                else
                    parameter.nullAble = false;

                if (defaultValue != null)
                    parameter.defaultValue = defaultValue.getStringValue();

                parameterList.add(parameter);
            }
            else
                getParameterFromType(parameter, subType, parameterList);
        }
		Constant.logger.debug ("Exiting  ParseWSDL.getParameterFromType()");
        return parameterList;
    }

    /**
     * Get the schema type accorind to the type name.
     *
     * @param typeStr the local type name, without prefix
     */
    public static XmlAnySimpleType getType(String typeStr)
    {
		// Maps the local name of an XML Schema built-in type, case-sensitively, to a new XmlBeans
		// instance of that type; the empty string gives anySimpleType, and any name not listed,
		// such as NCName, gives null, which the callers in this class check for.
		Constant.logger.debug ("Entering  ParseWSDL.getType()");
        Object o = null;

        if (typeStr.equals(""))
        {
			Constant.logger.debug ("Exiting  ParseWSDL.getType()");
            return XmlAnySimpleType.Factory.newInstance();
        }

        if (typeStr.equals("anyURI"))
            o = XmlAnyURI.Factory.newInstance();
        else if (typeStr.equals("base64Binary"))
            o = XmlBase64Binary.Factory.newInstance();
        else if (typeStr.equals("boolean"))
            o = XmlBoolean.Factory.newInstance();
        else if (typeStr.equals("byte"))
            o = XmlByte.Factory.newInstance();
        else if (typeStr.equals("date"))
            o = XmlDate.Factory.newInstance();
        else if (typeStr.equals("dateTime"))
            o = XmlDateTime.Factory.newInstance();
        else if (typeStr.equals("decimal"))
            o = XmlDecimal.Factory.newInstance();
        else if (typeStr.equals("double"))
            o = XmlDouble.Factory.newInstance();
        else if (typeStr.equals("duration"))
            o = XmlDuration.Factory.newInstance();
        else if (typeStr.equals("ENTITIES"))
            o = XmlENTITIES.Factory.newInstance();
        else if (typeStr.equals("ENTITY"))
            o = XmlENTITY.Factory.newInstance();
        else if (typeStr.equals("float"))
            o = XmlFloat.Factory.newInstance();
        else if (typeStr.equals("gDay"))
            o = XmlGDay.Factory.newInstance();
        else if (typeStr.equals("gMonth"))
            o = XmlGMonth.Factory.newInstance();
        else if (typeStr.equals("gMonthDay"))
            o = XmlGMonthDay.Factory.newInstance();
        else if (typeStr.equals("gYear"))
            o = XmlGYear.Factory.newInstance();
        else if (typeStr.equals("gYearMonth"))
            o = XmlGYearMonth.Factory.newInstance();
        else if (typeStr.equals("hexBinary"))
            o = XmlHexBinary.Factory.newInstance();
        else if (typeStr.equals("ID"))
            o = XmlID.Factory.newInstance();
        else if (typeStr.equals("IDREF"))
            o = XmlIDREF.Factory.newInstance();
        else if (typeStr.equals("IDREFS"))
            o = XmlIDREFS.Factory.newInstance();
        else if (typeStr.equals("int"))
            o = XmlInt.Factory.newInstance();
        else if (typeStr.equals("integer"))
            o = XmlInteger.Factory.newInstance();
        else if (typeStr.equals("language"))
            o = XmlLanguage.Factory.newInstance();
        else if (typeStr.equals("long"))
            o = XmlLong.Factory.newInstance();
        else if (typeStr.equals("Name"))
            o = XmlName.Factory.newInstance();
        else if (typeStr.equals("negativeInteger"))
            o = XmlNegativeInteger.Factory.newInstance();
        else if (typeStr.equals("positiveInteger"))
            o = XmlPositiveInteger.Factory.newInstance();
        else if (typeStr.equals("string"))
            o = XmlString.Factory.newInstance();
        else if (typeStr.equals("NMTOKEN"))
            o = XmlNMTOKEN.Factory.newInstance();
        else if (typeStr.equals("NMTOKENS"))
            o = XmlNMTOKENS.Factory.newInstance();
        else if (typeStr.equals("nonNegativeInteger"))
            o = XmlNonNegativeInteger.Factory.newInstance();
        else if (typeStr.equals("nonPositiveInteger"))
            o = XmlNonPositiveInteger.Factory.newInstance();
        else if (typeStr.equals("normalizedString"))
            o = XmlNormalizedString.Factory.newInstance();
        else if (typeStr.equals("NOTATION"))
            o = XmlNOTATION.Factory.newInstance();
        else if (typeStr.equals("QName"))
            o = XmlQName.Factory.newInstance();
        else if (typeStr.equals("short"))
            o = XmlShort.Factory.newInstance();
        else if (typeStr.equals("time"))
            o = XmlTime.Factory.newInstance();
        else if (typeStr.equals("token"))
            o = XmlToken.Factory.newInstance();
        else if (typeStr.equals("unsignedByte"))
            o = XmlUnsignedByte.Factory.newInstance();
        else if (typeStr.equals("unsignedInt"))
            o = XmlUnsignedInt.Factory.newInstance();
        else if (typeStr.equals("unsignedLong"))
            o = XmlUnsignedLong.Factory.newInstance();
        else if (typeStr.equals("unsignedShort"))
            o = XmlUnsignedShort.Factory.newInstance();
		Constant.logger.debug ("Exiting  ParseWSDL.getType()");
        return (XmlAnySimpleType)o;
    }

    /**
     * Returns the port type operation with the given name on the given SOAP-bound port, or null
     * when the service, port or operation is not found. Like accessService, it also fills
     * methodParameters the first time.
     */
    public Operation getOperation(String service, String port, String method)
        throws Exception
    {
		Constant.logger.debug ("Entering  ParseWSDL.accessService(String service, String port, String method, List parAndValues)");

		if (this.methodParameters == null) {
            this.getMethodParameters(service, port, method);
        }

        OperationInfo operationInfo = new OperationInfo();

        Service ser  = getService(service);
        if (ser == null) {
            Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
            return null;
        }
        operationInfo.setServcie(ser);

        Port[] ports = getPorts(service);
        if (ports == null){
            Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
            return null;
        }

        List inputHeaderElements = new ArrayList();
        List inputBodyElements = new ArrayList();
        for(int i = 0; i < ports.length; i++)
        {
            if( ports[i].getName().equals(port)){
                operationInfo.setPort(ports[i]);

                //get all operations for the specified port
                List portList = ports[i].getBinding().getPortType().getOperations();
                if (portList == null) {
                    Constant.logger.debug ("Exiting ParseWSDL.accessService(String service, String port, String method, List parAndValues)");
                    return null;
                }
                for (int j = 0; j < portList.size(); j++){
                    Operation op = (Operation) portList.get(j);
                	//check operation match
                    if ( op.getName().equals(method)){
                         return op;
                    }
                }
            }
        }
    	return null;
    }

    /**
     * Check to see that user must log in web service. Throws if the
     * user name or password is wrong.
     */
    public void checkAuthentication(String serviceName,
    							    String portName,
    							    String webServiceUser,
    							    String webServicePassword)throws XmlDriverException{

        // A missing service is an access error raised before any connection is made.
        Service ser  = getService(serviceName);
        if (ser == null)
        {
        	Constant.logger.debug ("Exiting ParseWSDL.checkAuthentication(String serviceName, String portName), checkAuthentication get service["+serviceName+"] error!");
        	throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceAccess");
        }
        try
        {
	        OperationInfo operationInfo = new OperationInfo();
	        operationInfo.setPort(this.getPort(serviceName, portName));
	        // The endpoint address comes from the port through OperationInfo, and spaces are
	        // encoded as %20 before the URL is built.
	        String serviceURL = operationInfo.getEndpointReferenceURL();

	        URL url = new URL(serviceURL.replaceAll(" ","%20"));

	        // With a user, the request carries Basic credentials; without one, the endpoint is
	        // simply opened and read, so a login demand surfaces as an IOException.
	        if (webServiceUser != null) {
	        	connectWithBasicAuthentication(url,webServiceUser,webServicePassword);
	        } else {
	        	InputStream inStream = url.openConnection().getInputStream();
	        }
        }
        catch (IOException IOEx)
        {
            String errorMsg = IOEx.getMessage();
            // A 401 status or a refused connection is reported as wrong credentials; other I/O
            // failures are only logged, and the method returns normally.
            if (errorMsg.startsWith("Server returned HTTP response code: 401") || (errorMsg.indexOf("Connection refused") >= 0))
            {
            	Constant.logger.debug ("Exiting ParseWSDL.detectAuthentication(String serviceName, String portName)");
            	throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceAccess", "Web service authentication user or password is wrong");
            }
            Constant.logger.debug ("Exiting ParseWSDL.detectAuthentication(String serviceName, String portName)");
        }
        catch (Exception e)
        {
        	Constant.logger.debug ("Exiting ParseWSDL.checkAuthentication(String serviceName, String portName)");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "WebServiceAccess", e);
        }

    }

    /**
     * Check to see that user must log in web service (basic auth only).
     * Return 1 if basic authentication with the stored user succeeds,
     * 2 if authentication is required but no user is set or it fails,
     * 0 otherwise.
     */
    public int detectAuthentication(String serviceName, String portName){

        // First probes the endpoint with an empty user name and password; a 401 or refused
        // connection leads to a second try with the stored credentials. Example: the probe fails
        // with 401 and userName is set, giving 1 if that try succeeds and 2 if it throws; a probe
        // that succeeds, or fails another way, gives 0.
        int status = 0;
        Service ser  = getService(serviceName);
        if (ser == null)
            return status;
        String serviceURL = null;
        URL url = null;
        try
        {
	        //we get all endpoint reference url that specified by the serviceName and portName of service
	        OperationInfo operationInfo = new OperationInfo();
	        operationInfo.setPort(this.getPort(serviceName, portName));

	        //Get SOAP address
	        serviceURL = operationInfo.getEndpointReferenceURL();

			// Spaces in the endpoint address are encoded as %20 before the URL is built.
			url = new URL(serviceURL.replaceAll(" ","%20"));

			URLConnection connection = url.openConnection();
			String encoding ;
			// Encodes the empty user and password pair, a lone colon, for the probe's Basic
			// header.
			encoding = Base64Binary.encode(":".getBytes());

			connection.setRequestProperty("Authorization", "Basic " + encoding);
			// Opening the input stream is what sends the request; an HTTP error status surfaces
			// here as an IOException whose message is matched below.
			connection.getInputStream();
        }
        catch (Exception ex)
        {
            String errorMsg = ex.getMessage();
            // Here the 401 text may appear anywhere in the message, whereas checkAuthentication
            // requires the message to begin with it.
            if ((errorMsg.indexOf("Server returned HTTP response code: 401") >= 0) || (errorMsg.indexOf("Connection refused") >= 0)){
                try
                {
                	 //Trying Basic authenticate
                    if (userName == null){
                        return 2;
                    }else{
	   					connectWithBasicAuthentication(url,userName, password);
	   					status = 1;
                    }
                }
                catch (Exception exception)
                {
                	status = 2;
                }
            }
        }
        return status;
    }

    /**
     * Sends one request with a Basic Authorization header and throws when the server rejects it.
     * The credential text is user:password, or user: when the password is null, Base64-encoded
     * from its bytes in the platform default charset.
     */
    private static void connectWithBasicAuthentication(URL url,String userName,String password) throws Exception{
    	String input = null;
    	 String encoding =null;
    	 URLConnection connection = url.openConnection();
    	 if (password == null){
    	     input = userName + ":";
    	 }else{
    	     input =userName + ":" + password;
    	 }

    	 encoding = Base64Binary.encode(input.getBytes());
    	 connection.setRequestProperty ("Authorization", "Basic " + encoding);
    	 // Opening the input stream performs the request; the response body is not read.
    	 connection.getInputStream();
    }

    /**
     * Set file name of the other external namespase used by wsdl file, if wsdl needs
     * use the namespace. Call this function before getSchemaStream().
     * User need not call this function for the wsdl or wsdl_encoding namespace,
     * because those are supplied by default.
     *
     * @param externalNamespace names of wsdl's external namespace
     */
    public void setExternalNamespace(String externalNamespace)
    {
        // Replaces any earlier value; entries are separated by the platform path separator.
        this.externalNamespace = externalNamespace;
    }

    /**
     *  return input stream of the file name.
     */
    public static InputStream getFileStream(String fileName) throws XmlDriverException
    {
        // Null or empty names give null instead of an exception; a file that cannot be opened
        // becomes FileNotFound.
        if ((fileName == null) || (fileName.equals("")))
            return null;
        try
        {
            return new FileInputStream(fileName);
        }
        catch (IOException e)
        {
            throw new XmlDriverException (DbError.DbErr_InvalidArgument, "FileNotFound", e);
        }
    }

    /**
     * Get services result xml from remote service output.
     * It is mainly for nested output query.
     *
     * @param qualifier the element, may be the out table name
     *
     */
    private String getContentFromResponse(QName qualifier) throws Exception {

        // Matches by local name only: the reply root itself first, then its direct children in
        // order, taking the first match. Deeper elements are not searched, and no match gives the
        // empty string.
        String content = "";
        // be the case for single level output.
        if (servicesResult.getLocalName().equals(qualifier.getLocalPart())){
            content = servicesResult.toString();
            return content;
        }

        // check the direct children, be the case for multiple output
        Iterator childElements = servicesResult.getChildElements();
        while (childElements.hasNext())
        {
            OMElement childElement = (OMElement) childElements.next();
            if (childElement.getLocalName().equals(qualifier.getLocalPart()))
            {
                content = childElement.toString();
                break;
            }
        }

        return content;
    }

    /**
     * Process complex type or simple type parameters
     * @throws XmlDriverException
     */
    private void procTypeParameters(SchemaType schemaType, List parameterList, QName partQName, String name) throws XmlDriverException
    {
        // Turns a type-based part into parameters named by the part name followed by the type or
        // its fields. A type missing from sts is looked up among the built-in simple types and
        // skipped when unknown; a simple type records its base type; a complex type is expanded
        // field by field, and SOAP-encoded arrays are rejected with ArrayParameters.
        Constant.logger.debug ("Entering WSDLParser.procTypeParameters()");

        // type not found in the schema, try a built-in type
        if (schemaType == null)
        {
            XmlParameter parameter = new XmlParameter();
            XmlAnySimpleType simpleType = getType(partQName.getLocalPart());
            if (simpleType != null)
            {
                parameter.appendName(new QName(name));
                parameter.appendName(partQName);
                parameter.type = simpleType.schemaType();
                parameter.nullAble = false;
                parameterList.add(parameter);
            }
        }
        //simple type
        else if (schemaType.isSimpleType())
        {
            XmlParameter parameter = new XmlParameter();
            // The base type is one step up the derivation, so a restriction of string is recorded
            // as string.
            SchemaType baseType = schemaType.getBaseType();

            parameter.appendName(new QName(name));
            parameter.appendName(partQName);
            parameter.type = baseType;
            parameter.nullAble = false;
            parameterList.add(parameter);
        }
        // complex type
        else
        {
            if (isArrayType(schemaType))
            {
                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ArrayParameters");
            }

            // The path starts with the part name; procComplexParameter extends it for every nested
            // complex field.
            ArrayList pathList = new ArrayList();
            pathList.add(name);
            procComplexParameter(schemaType, parameterList, pathList);
        }
        Constant.logger.debug ("Exiting WSDLParser.procTypeParameters()");
    }

    /**
     * A type counts as a SOAP-encoded array when it carries an arrayType attribute from the SOAP
     * encoding namespace.
     */
    private boolean isArrayType(SchemaType schemaType)
    {
        if (schemaType.getAttributeProperty(new QName("http://schemas.xmlsoap.org/soap/encoding/", "arrayType")) != null)
            return true;
        return false;
    }

    /**
     * Appends one parameter per leaf field of schemaType: attributes first, then elements,
     * recursing into complex elements with the path extended by their local names. Path entries
     * become QNames without a namespace, while the leaf keeps its qualified name. Example: path
     * [in] and an element addr whose type holds a string element city give a parameter named in,
     * addr, city.
     */
    private void procComplexParameter(SchemaType schemaType, List parameterList, List pathList) throws XmlDriverException
    {
        SchemaProperty[] schemaProperties = schemaType.getElementProperties();
        // get attribute info
        SchemaProperty[] attProperties = schemaType.getAttributeProperties();
        if ((attProperties != null) && (attProperties.length > 0))
        {
            for(int i=0; i<attProperties.length; i++)
            {
                SchemaProperty typeProperty = attProperties[i];
                SchemaType childType = typeProperty.getType();

                XmlParameter parameter = new XmlParameter();
                // A non-built-in attribute type is mapped through its base type's name; getType
                // returns null for names it does not know, and the attribute is then skipped.
                String type = "";
                if (childType.isBuiltinType())
                    type = childType.getName().getLocalPart();
                else
                    type = childType.getBaseType().getName().getLocalPart();

                XmlAnySimpleType simpleType = getType(type);
                if (simpleType != null)
                {
                    for (int j=0; j<pathList.size(); j++)
                    {
                        String name = (String)pathList.get(j);
                        parameter.appendName(new QName(name));
                    }

                    parameter.appendName(typeProperty.getName());
                    parameter.type = simpleType.schemaType();
                    parameter.nullAble = false;
                    parameterList.add(parameter);
                }
            }
        }

        for (int i=0; i<schemaProperties.length; i++)
        {
            SchemaProperty typeProperty = schemaProperties[i];
            SchemaType childType = typeProperty.getType();
            // Built-in element types are mapped by name through getType and skipped when unknown;
            // their default value is not recorded, unlike the derived simple types below.
            if (childType.isBuiltinType())
            {
                XmlParameter parameter = new XmlParameter();
                String type = childType.getName().getLocalPart();
                XmlAnySimpleType simpleType = getType(type);
                if (simpleType != null)
                {
                    for (int j=0; j<pathList.size(); j++)
                    {
                        String name = (String)pathList.get(j);
                        parameter.appendName(new QName(name));
                    }
                    parameter.appendName(typeProperty.getName());
                    parameter.type = simpleType.schemaType();
                    if (typeProperty.hasNillable() == SchemaProperty.CONSISTENTLY)
                        parameter.nullAble = true;
                    else
                        parameter.nullAble = false;
                    parameterList.add(parameter);
                }
            }
            else if (childType.isSimpleType())
            {
                // A derived simple type records its base type, its nillability and any default
                // value.
                XmlParameter parameter = new XmlParameter();
                SchemaType baseType = childType.getBaseType();

                for (int j=0; j<pathList.size(); j++)
                {
                    String name = (String)pathList.get(j);
                    parameter.appendName(new QName(name));
                 }
                parameter.appendName(typeProperty.getName());
                parameter.type = baseType;
                XmlAnySimpleType defaultValue = typeProperty.getDefaultValue();
                if (typeProperty.hasNillable() == SchemaProperty.CONSISTENTLY)
                    parameter.nullAble = true;
                else
                    parameter.nullAble = false;

                if (defaultValue != null)
                    parameter.defaultValue = defaultValue.getStringValue();
                parameterList.add(parameter);
            }
            else
            {
                // Nested arrays are rejected the same way as top-level ones.
                if (isArrayType(childType))
                {
                    throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ArrayParameters");
                }
                ArrayList childPath = new ArrayList();
                childPath.addAll(pathList);
                childPath.add(typeProperty.getName().getLocalPart());
                procComplexParameter(childType, parameterList, childPath);
            }
        }
    }

    /**
     * Turns an element-based part into parameters; a missing global element throws
     * BuildWSParameterFailed. A simple-typed element gives one parameter named by the part and the
     * element, typed by the element's own type when built-in and by its base type otherwise; a
     * complex one starts the path with the part name and the element's local name.
     */
    private void procElementParameters(SchemaGlobalElement globalElement, List parameterList, String name) throws XmlDriverException
    {
        Constant.logger.debug ("Entering WSDLParser.procElementParameters()");

        if (globalElement != null)
        {
            SchemaType schemaType = globalElement.getType();
            if (schemaType.isSimpleType())
            {
                XmlParameter parameter = new XmlParameter();
                SchemaType baseType = schemaType.getBaseType();
                parameter.appendName(new QName(name));
                parameter.appendName(globalElement.getName());

                if (schemaType.isBuiltinType())
                    parameter.type = schemaType;
                else parameter.type = baseType;
                parameter.nullAble = globalElement.isNillable();
                parameterList.add(parameter);
            }
            else
            {
                ArrayList pathList = new ArrayList();
                pathList.add(name);
                String elementName = globalElement.getName().getLocalPart();
                pathList.add(elementName);
                procComplexParameter(schemaType, parameterList, pathList);
            }
        }
        else
        {
            Constant.logger.debug ("Exiting WSDLParser.procElementParameters()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "BuildWSParameterFailed");
        }


        Constant.logger.debug ("Exiting WSDLParser.procElementParameters()");
    }

    /**
     * Must be called before getMethodParameters, or before an accessService call that still has to
     * fill methodParameters, since both resolve part types through this system.
     */
    public void setTypeSystem(SchemaTypeSystem sts)
    {
        this.sts = sts;
    }

    /**
     * Takes effect on the next accessService call.
     */
    public void setSocketTimeout(Integer socketTimeout)
    {
        this.socketTimeout = socketTimeout;
    }

    /**
     * Some web services may return the same parameter name more than once. We need to remove the duplicate
     * parameters before sending the request
     */
    private XmlParameter[] getDistinctParameters(List parameterList)
    {
        // Keeps the first parameter for each name returned by getName and preserves their order;
        // the HashMap serves only as a set of names already seen. Example: names a, b, a give a
        // result of length 2 holding the first a and b.
        XmlParameter[] parametersBeforeDistinct = new XmlParameter[parameterList.size()];
        int distinctParametersNumber = 0;
        HashMap hashMap = new HashMap();
        try
        {
            XmlParameter tempXmlParameter = null;
            for (int j=0; j < parameterList.size(); j++)
            {
                tempXmlParameter = (XmlParameter) parameterList.get(j);
                String parameterName = tempXmlParameter.getName();
                if (!hashMap.containsKey(parameterName))
                {
                    hashMap.put(parameterName, null);
                    parametersBeforeDistinct[distinctParametersNumber] = tempXmlParameter;
                    distinctParametersNumber++;
                }
            }
        }
        catch (Exception e)
        {
        }

        XmlParameter[] distinctParameters = new XmlParameter[distinctParametersNumber];
        System.arraycopy(parametersBeforeDistinct, 0, distinctParameters, 0,distinctParametersNumber);

        return distinctParameters;
    }
}
