/*
 * Pulls XML through a namespace-aware XmlPullParser and turns table elements into TableInfo rows
 * grouped in RowSets, one RowSet per schema table, with attributes, child elements and body text
 * stored as Fields. ReadXml walks the events: validSubtree skips paths that lead to no qualifier,
 * isTable starts rows, and createField attaches values, while the current row is tracked through
 * its parent chain. Parsing runs in batches: getRowSets reads until an element matching the last
 * lazy QName closes under the lazy path, saves that position in currentParent and returns. The
 * next call drops the RowSets after that parent's RowSet and resumes from it. noMoreData turns
 * true once the root closes or the document ends, and closeXMLStream closes the reader.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.log4j.Level;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 *  This class is to parse XML.
 */

public class ParseXML
{
    
    /**
     * Schema TableInfo objects; isTable, findField and validSubtree all match tags against these
     * with isEqual.
     */
    private List tables;
    private List rows; // each item in the rows is a rowSet
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    /**
     * Running counter given to each TableInfo stored in a RowSet; it is never reset, so row IDs
     * keep rising across batches.
     */
    private int rowId;
    /**
     * QName path of the table read one row at a time. The last entry names the repeating element,
     * and the entries before it must equal the parent row's path for ReadXml to end a batch.
     */
    private List lazy; // in vector format
    /**
     * Each entry is a QName[] path; validSubtree keeps only elements that lie on one of these
     * paths or end one.
     */
    private List allQualifer; // in vector format, includes all tables qualifers
    /**
     * Row that was current when the last batch stopped; getRowSets resumes ReadXml from it and
     * trims rows by it, and it stays null until a batch or the document ends.
     */
    private TableInfo currentParent;
    private QName currentTag;
    /**
     * Set by ReadXml to stop its event loop; getRowSets clears it before each read.
     */
    private boolean parsingDone = false;
    /* to indicate there is no more data, true means reacheing the end of XML file, false means not reacheing the 
       XML file end
    */
    private boolean noMoreData = false;  
    // to indicate whether XML is valid given the query and Schema file
    private boolean inValidXml = false;
    /**
     * Maps a schema TableInfo to the last Internal_ID generated for it, so IDs count 1, 2, 3 per
     * table across the whole stream.
     */
    private Hashtable tabNameInternalIDMap = new Hashtable();
    private Hashtable qualiferHashtable = new Hashtable();
    
    
    
    /**
     * Kept so closeXMLStream can close the stream the parser reads from.
     */
    private Reader xmlReader;
    
    /**
     * Prefix, namespace URI and local name of the first start tag, indexed by the three constants
     * below; ReadXml compares depth-1 end tags against it to detect the root closing.
     */
    private String[] rootTagStrs;
	private final int ROOT_TAG_PREFIX=0;
	private final int ROOT_TAG_NS=1;
	private final int ROOT_TAG_NAME=2;
    /**
     *  Constructor
     *  @param xmlReader - Reader supplying the XML to parse.
     *  @param t - List of Table objects that represent the schema file.
     *  @param v - List of all qualifers in table format.
     *  @param l - List of Qnames in lazy format.
     */
    public ParseXML(java.io.Reader xmlReader, List t, List l, List v) throws XmlDriverException 
    {
        Constant.logger.debug("Entering  ParseXML.ParseXML()");
        try {
            // Namespace processing is enabled both as the aware flag and as the parser feature, so
            // getNamespace and getAttributeNamespace report URIs.
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser = factory.newPullParser();
            
            // Input is bound once here; every later getRowSets call continues from the same parser
            // position.
            parser.setInput(xmlReader);
            
            this.xmlReader = xmlReader;
            
            tables = t;
            // RowSets are appended by isTable as each table is first met.
            rows =  new ArrayList();
            rowId = 0;
            lazy = l;               
            allQualifer = v;        
            currentParent = null;   
            currentTag = null;      
        } catch (XmlPullParserException e) {
            Constant.logger.debug("Exiting  ParseXML.ParseXML()");
            // A parser that cannot be created or bound to the reader is reported as an invalid
            // argument.
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "SetParserFailed", e);
        }
        Constant.logger.debug("Exiting  ParseXML.ParseXML()");
    }
    
    /**
     *  Find one RowSet based on given TableInfo object.
     *  @param info - Given TableInfo object.
     */
    public RowSet findRowSet(TableInfo info)
    {
        Constant.logger.debug("Entering  ParseXML.findRowSet()");
        // Linear scan returning the first RowSet whose table equals info, or null; findRowSetIndex
        // performs the same scan but returns the position.
        for (int i = 0; i < rows.size(); i++) {
            RowSet rs = (RowSet)rows.get(i);
            if (rs.getTableInfo().isEqual(info)) {
                Constant.logger.debug("Exiting  ParseXML.findRowSet()");
                return rs;
            }
        }
        Constant.logger.debug("Exiting  ParseXML.findRowSet()");
        return null;
    }
    
    
    
    /**
     *  This method returns RowSet List and calls ReadXml() method.
     *  @return Return RowSet List Collection that all RowSet objects are from one XML file.
     */
    public List getRowSets() throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.getRowSets()");
        int i;
        // On a later call, every RowSet listed after the resumed parent's RowSet is removed before
        // reading on; since isTable appends RowSets in order of first appearance, these are tables
        // first met after the parent. The parent's RowSet and those before it stay.
        if(currentParent != null)
        {
            i = findRowSetIndex(currentParent);
            if(i != -1)
            {
                try
                {
                    // Removing at i+1 until the list runs out throws IndexOutOfBoundsException,
                    // which is caught to end the loop; e.g. with five RowSets and i=1, the ones at
                    // indices 2 to 4 are removed.
                    while(true)
                        rows.remove(i + 1);
                }
                catch(IndexOutOfBoundsException indexoutofboundsexception) { }
            }
        }
        // Cleared first because the previous batch left it true, which would otherwise stop the
        // loop before any event is pulled.
        parsingDone = false;
        // Reading starts from the saved parent, so the new batch's table elements nest under it.
        ReadXml(parser, currentTag, currentParent);
        Constant.logger.debug("Exiting  ParseXML.getRowSets()");
        return rows;
    }
    
    /**
     *  Returns true once the end of the XML document has been reached.
     * @return Return noMoreData.
     */
    public boolean noMoreData()
    {
        Constant.logger.debug("Entering  ParseXML.noMoreData()");
        Constant.logger.debug("Exiting  ParseXML.noMoreData()");
        return noMoreData;
    }
    
    
    /**
     * Built with an empty prefix, so when such a QName is compared with isEqual only its local
     * name counts.
     */
    private QName getQName(XmlPullParser parser)
    {
        Constant.logger.debug("Entering  ParseXML. getQName()");
        Constant.logger.debug("Exiting  ParseXML. getQName()");
        return new QName (parser.getNamespace(),
                          parser.getName());
        
    }
    
    /**
     *  Judge whether given tag is Table from the tables list.
     *  @return If given tag is valid Table information, return the corresponding table; else return null.
     */
    
    private TableInfo isTable(QName tag, TableInfo current) throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.isTable()");
        TableInfo info = null;
        try{
            // Builds the candidate row for tag under the current row; if TableInfo rejects the
            // pair, the tag is treated as not being a table.
            info = new TableInfo(tag, current);
        }catch (XmlDriverException xmlDe){
            Constant.logger.log(Level.FATAL,"XmlDriverException happened in the function ParseXML.isTable() when initializing the TableInfo object ");
            Constant.logger.debug("Exiting  ParseXML.isTable()");
            return null;
        }
        // The first schema table equal to the candidate decides. The candidate, not the schema
        // entry, is returned and becomes ReadXml's new current row.
        for (int i = 0; i < tables.size(); i++) {
            TableInfo ti = (TableInfo)tables.get(i);
            if (ti.isEqual(info)) {
                
                // ReadXml checks this flag on the returned row to read the whole element body as
                // one value.
                info.setFromFieldWithMultiValued(ti.isFromFieldWithMultiValued());
                
                
                RowSet rs = findRowSet(ti);
                // The first occurrence of a table creates its RowSet from the schema entry and
                // stores the row in it.
                if (rs == null) {
                    // rowId++ hands out the current value and then advances it, so the very first
                    // row gets 0.
                    info.setRowId(rowId++);
                    rs = new RowSet(ti);
                    rows.add(rs);
                    rs.add(info);
                } else {
                    // if this is last table(row) in node List, then add one duplicate row into rowset
                    int sindex = findRowSetIndex(ti);
                    // Later occurrences are stored only when the table's RowSet is at or past
                    // index lazy.size()-1. E.g. with a lazy path of 3 QNames, the RowSets at index
                    // 0 and 1 keep only their first row, while those from index 2 on gain one row
                    // per occurrence.
                    if(sindex >= lazy.size()-1)
                    {
                        info.setRowId(rowId++);
                        rs.add(info);
                    }
                }
                
                // A table with a generated ID gets a copy of the schema field named after the
                // table plus ".Internal_ID", holding a per-table counter; e.g. the third
                // occurrence of a table gets the value 3.
                if (ti.hasGeneratedID()) 
                {
                    Field f = ti.getField(ti.getName()+"."+"Internal_ID").duplicate();
                    long idValue = 0;
                    if (tabNameInternalIDMap.containsKey(ti))
                    {
                        Long id = (Long)tabNameInternalIDMap.get(ti);
                        idValue = id.longValue()+1;
                    }
                    else
                    {
                        idValue = 1;
                    }
                    f.setValue(String.valueOf(idValue));
                    info.addField(f);
                    tabNameInternalIDMap.put(ti,new Long(idValue));
                }
                Constant.logger.debug("Exiting  ParseXML.isTable()");
                return info;
            }
        }
        Constant.logger.debug("Exiting  ParseXML.isTable()");
        return null;
    }
    
    /**
     *  Find corresponding RowSet index from the list of RowSets based on given TableInfo object.
     *  @param info Given TableInfo object.
     *  @return If not found, return -1.
     */        
    private int findRowSetIndex( TableInfo info )
    {
        Constant.logger.debug("Entering  ParseXML.findRowSetIndex()");
        for (int i = 0; i < rows.size(); i++) {
            RowSet rs = (RowSet)rows.get(i);
            if (rs.getTableInfo().isEqual(info)) {
                Constant.logger.debug("Exiting  ParseXML.findRowSetIndex()");
                return i;
            }
        }
        Constant.logger.debug("Exiting  ParseXML.findRowSetIndex()");
        return -1;
    }
    
    /**
     * Finds the schema table equal to the row current and asks it for the field by tag and kind;
     * returns null when no schema table matches or it defines no such field.
     */
    private Field findField (QName tag, TableInfo current, boolean isAttribute)
    {
        Constant.logger.debug("Entering  ParseXML.findField()");
        for (int i = 0; i < tables.size() ; i++ ) {
            TableInfo ti = (TableInfo)tables.get(i);
            if ( ti.isEqual(current) ) {
                Constant.logger.debug("Exiting  ParseXML.findField()");
                return ti.findField(tag, isAttribute);
            }
        }
        Constant.logger.debug("Exiting  ParseXML.findField()");
        return null;
    }
    
    /**
     * Returns the Field for tag on the row, creating it on first use; returns null for a null row
     * or for a tag the schema does not define. Because an existing field is returned, a repeated
     * child element reuses the same Field.
     */
    private Field createField (QName tag, TableInfo current, boolean isAttribute) throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.createField()");
        if (current == null) {
            Constant.logger.debug("Exiting  ParseXML.createField()");
            return null;
        }
        
        Field field = current.findField(tag, isAttribute);
        if (field != null) {
            Constant.logger.debug("Exiting  ParseXML.createField()");
            return field;
        }
        
        Field f = findField(tag, current, isAttribute);
        if ( f!= null ) {
            // The new Field takes the row's table name plus the schema field's type and
            // multi-valued flag, with minOccurs and the attribute flag copied over.
            field = new Field(current.getName(), tag, f.getType(), f.getMultiValued() );
            field.setMinOccurs(f.getMinOccurs());
            field.setAttribute(f.getAttribute());
            current.addField(field);
            Constant.logger.debug("Exiting  ParseXML.createField()");
            return field;
        }
        Constant.logger.debug("Exiting  ParseXML.createField()");
        return null;
    }
    
    
    
    /**
     *  Judge a XML subtree is the part of qualifer
     *  @return Return true if the subtree under the given tag is part of a qualifer.
     */
    public boolean validSubtree(QName tag, TableInfo current)  throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.validSubtree()");
        // A null row means the tag is the document root, which is always accepted.
        if(current != null )
        {
            TableInfo info = null;
            try
            {
                // A tag that cannot form a TableInfo under current is rejected, and ReadXml then
                // skips its whole subtree.
                info = new TableInfo(tag, current);
            }
            catch(XmlDriverException xmlDriverException)
            {
                Constant.logger.log(Level.FATAL,"XmlDriverException happened in the function ParseXML.validSubtree() when initializing the TableInfo object ");
                Constant.logger.debug("Exiting  ParseXML.validSubtree()");
      
                return false;
            }
            boolean IsTable = false;    // check whether this current tag is a table tag
            for(int i = 0; i < tables.size(); i++)
            {
                TableInfo ti = (TableInfo)tables.get(i);
                if(info.isEqual(ti))
                {
                    IsTable = true;
                    break;
                }
            }
            
            QName qualiferCurrent[];
            // A table tag is tested by its own full path; any other tag is tested by its parent's
            // path, with the tag itself checked further down.
            if(IsTable)
                qualiferCurrent = info.getQNames();
            else
                qualiferCurrent = current.getQNames();
    
            for(int nTable = 0; nTable < allQualifer.size(); nTable++)      // this for loop needs to inprove
            {
                QName qualiferName[] = (QName[])(allQualifer.get(nTable));
                // A qualifier counts only if the tested path is a prefix of it; e.g. path [a,b]
                // matches qualifier [a,b,c] but not [a] or [a,x,c].
                if(qualiferCurrent.length <= qualiferName.length)
                {
                    boolean CurrentTableIsValid = true;
                    for(int k = 0; k < qualiferCurrent.length; k++)  //loop from top to current table
                    {
                        if(!isEqual(qualiferCurrent[k], qualiferName[k]))
                        {
                            CurrentTableIsValid = false;
                            break;
                        }
                    }
    
                    if(CurrentTableIsValid)
                    {
                        // A table on the way to a qualifier path, or at its end, is kept so that
                        // its descendants can be examined.
                        if(IsTable)
                        {
                            Constant.logger.debug("Exiting  ParseXML.validSubtree()");
                            return true;
                        }
        
                        else
                        {
                            // A non-table tag is kept only when its parent's path plus the tag
                            // equals a qualifier exactly; e.g. parent [a,b] with tag c matches
                            // [a,b,c], but tag d does not, and neither does a qualifier [a,b,c,e].
                            boolean isEqual = true;
                            QName currentQName[] = current.getQNames();
                            if(currentQName.length + 1 == qualiferName.length)
                            {
                                for(int i1 = 0; i1 < currentQName.length; i1++)
                                    if(!isEqual(current.getQNames()[i1], qualiferName[i1]))
                                    {
                                        isEqual = false;
                                        break;
                                    }
    
                                if(!isEqual(tag, qualiferName[qualiferName.length - 1]))
                                    isEqual = false;
                    
                            }
                            else
                            {
                                isEqual = false;
                            }
                            if(isEqual)
                            {
                                Constant.logger.debug("Exiting  ParseXML.validSubtree()");
                                return true;
                            }
                        }
                    }
                }
            }

            Constant.logger.debug("Exiting  ParseXML.validSubtree()");
            return false;
        }
        Constant.logger.debug("Exiting  ParseXML.validSubtree()");
        return true;
    }
    
    
    
    /**
     *  Skip to one end tag from the start tag.
     *  @param  parser     - Instance of XmlPullParser used doing pulp parsing.
     *  @param  tag  - Start XML tag.
     */
    public void skipUntilEndTag(XmlPullParser parser, QName tag) throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.skipUntilEndTag()");
        int type = 0;
        // XmlPullParser reports the same depth for a start tag and its matching end tag, so a
        // nested element with the same name does not end the skip early.
        int depth = parser.getDepth();
        try {
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.END_TAG && isEqual(tag, getQName(parser)) && depth == parser.getDepth()) {
                    break;
                }
            }
        }catch(IOException ioe) {
            Constant.logger.debug("Exiting  ParseXML.skipUntilEndTag()");
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "OpenStreamFailed", ioe);
        }catch(XmlPullParserException xpe) {
            Constant.logger.debug("Exiting  ParseXML.skipUntilEndTag()");
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", xpe);
        }
        Constant.logger.debug("Exiting  ParseXML.skipUntilEndTag()");
        return ;
        
    }
    
    
    
    /**
     *  Read the content from the current start tag up to its matching end tag.
     *  @param  parser     - Instance of XmlPullParser used doing pulp parsing.
     *  @param  field  - Field whose content is being read.
     *  @return Return the collected content.
     */
    private String readUntilEndTag(XmlPullParser parser, Field field) throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.readUntilEndTag()");
        int type = 0;
        // Collects the element's content as one string; the caller has just seen its start tag,
        // whose depth and name mark where to stop.
        String resultStr = "";
        int depth = parser.getDepth();
        QName tag = getQName(parser);
        
        
        try {
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if(type == XmlPullParser.START_TAG){
                    // Without mixed content, nested tags are rebuilt as bare <name> and </name>
                    // around their text, dropping attributes and prefixes; with mixed content only
                    // the text is kept. E.g. a<b>x</b>c reads as a<b>x</b>c or as axc.
                    if(!field.isMixedContent()){
                        resultStr += "<" + parser.getName() +">";
                    }
                    continue;
                }else if(type == XmlPullParser.TEXT){
                    String conts = parser.getText();
                    resultStr += conts;
                    continue;
                }if (type == XmlPullParser.END_TAG )
                {
                    // The matching end tag is consumed but not appended.
                    if(isEqual(tag, getQName(parser)) && depth == parser.getDepth()){
                        break;
                    }else{
                        if(!field.isMixedContent()){
                            resultStr += "</" + parser.getName() +">";
                        }
                    }
                }
            }
        }catch(IOException ioe) {
            Constant.logger.debug("Exiting  ParseXML.readUntilEndTag()");
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "OpenStreamFailed", ioe);
        }catch(XmlPullParserException xpe) {
            Constant.logger.debug("Exiting  ParseXML.readUntilEndTag()");
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", xpe);
        }
        
        
        Constant.logger.debug("Exiting  ParseXML.readUntilEndTag()");
        
        return resultStr;
        
    }
    
    /**
     *  Parse XML file and get corresponding type's data set for database table tuples.
     *  @param  parser     - Instance of XmlPullParser used doing pulp parsing.
     *  @param  tag  - Start XML tag.
     *  @param  current  - TableInfo to continue parsing from.
     */
    public void ReadXml(XmlPullParser parser, QName tag, TableInfo current) throws XmlDriverException
    {
        Constant.logger.debug("Entering  ParseXML.ReadXml()");
        int type = 0;
        String mixedString = "";
        Field field = null;
        // True while inside a plain field element, so that its end tag is not taken for the end of
        // the current row.
        boolean fieldtag = false;
        try {
            

            // parsingDone is checked before the next event is pulled, so a batch stop leaves the
            // parser just past the closing tag of the last lazy row.
            while ( !parsingDone && (type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                
                TableInfo info = null;
                
                if(type == XmlPullParser.START_TAG){
                    // remember the root tag
                    field = null;
					// Only the first start tag in the stream, the document root, is recorded.
					if(rootTagStrs==null){
						rootTagStrs = new String[]{
							parser.getPrefix(),
							parser.getNamespace(),
							parser.getName()
						};
					}
                    // With no current row, a start tag other than the first lazy QName sets both
                    // flags; this event is still handled, and the loop stops before the next one.
                    if(current == null && !isEqual(getQName(parser), (QName)lazy.get(0))){
                        parsingDone = true;
                        noMoreData = true;
                    }
                    if (!validSubtree(getQName(parser), current)) {  // find subtree which is same as we want.
                        skipUntilEndTag(parser,getQName(parser));
                        continue;
                    }
                    
                    
                    // A table tag starts a new row: its attributes are stored as attribute fields,
                    // and it becomes the current row.
                    if ((info = isTable(getQName(parser), current)) != null) {
     
                        // Attributes the schema table does not define produce no field and are
                        // dropped.
                        for(int y=0; y<parser.getAttributeCount();y++){
                            boolean isAttribute = true;
                            Field f = createField(new QName(parser.getAttributeNamespace(y),parser.getAttributeName(y)), info,isAttribute);
                            if (f != null)
                                f.setValue(parser.getAttributeValue(y));
                        }
                        
                        // A multi-valued table row is read in one go: the whole body goes into the
                        // body field and its end tag is consumed, so current moves back to the
                        // row's parent.
                        if (info.isFromFieldWithMultiValued()) {
                            boolean isAttribute = false;
                        
                            field = createField(new QName(SchemaParser.bodyFieldName), info,isAttribute);
                            if(field==null){
                                Constant.logger.debug("Exiting  ParseXML.ReadXml()");
                                // A multi-valued table whose schema has no body field aborts
                                // parsing.
                                throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed");
                            }
                            mixedString = readUntilEndTag(parser, field);
                            field.setValue(mixedString);
                        
                            field = null;
                        
                            current = info.getParent();
                        }else{
                            current = info;
                        }
                        
                        continue;
                    }else{
                        boolean isAttribute = false;
                        // Any other tag is a field of the current row. Mixed, lax or skip content
                        // is read whole as text; otherwise the value comes with the TEXT event
                        // that follows.
                        field = createField(getQName(parser),current,isAttribute);
                        if (field != null) {
                            if(field.isMixedContent() || field.hasLaxAttribute() || field.hasSkipAttribute()){
                                mixedString = readUntilEndTag(parser, field);
                                field.setValue(mixedString);
                                field = null;
                            }else{
                                fieldtag = true;
                            }
                        }
                    }
                    continue;
                }
                
                if(type == XmlPullParser.TEXT){
                    // Text inside a plain field becomes that field's value; text directly inside a
                    // row goes to the row's body field.
                    String conts = parser.getText();
                    
                    if(field!=null)
                    {   
                        // Text is not stored here for mixed, lax or skip fields.
                        if(field.isMixedContent() || field.hasLaxAttribute() || field.hasSkipAttribute()){
                            continue;
                        }else{
                            fieldtag = true;
                            field.setValue(conts);
                        }
                    }else {
                        boolean isAttribute = false;
                        // Row text goes into the field named SchemaParser.bodyFieldName, which
                        // stays referenced until the next start or end tag resets field.
                        field = createField(new QName(SchemaParser.bodyFieldName), current,isAttribute);
                        if (field != null) {
                            field.setValue(conts);
                        }
                        continue;
                    }
                    continue;
                }
                
                // Any event other than a start tag, text or an end tag is ignored.
                if ( type != XmlPullParser.END_TAG ) {
                    continue;
                }
                field = null;
                //check root tag end.
                String rootTagPrefix = rootTagStrs[ROOT_TAG_PREFIX];
                String rootTagLocalName = rootTagStrs[ROOT_TAG_NAME];
                String rootTagNSURI = rootTagStrs[ROOT_TAG_NS];
                String endTagPrefix = parser.getPrefix();
                String endTagLocalName = parser.getName();
                String endTagNSURI = parser.getNamespace();
                if(
                    parser.getDepth() == 1
                    && ( (rootTagPrefix!=null && rootTagPrefix.equals(endTagPrefix))
							|| ((rootTagPrefix==null) && (endTagPrefix==null) ) )
                    && rootTagLocalName.equals(endTagLocalName)
                    && rootTagNSURI.equals(endTagNSURI)
                ){
                    parsingDone = true;
                    noMoreData = true;
                    currentParent = current;
                    break;
                } 
				 
                // Closing a plain field element leaves the current row unchanged.
                if(fieldtag){
                    fieldtag = false;
                    continue;
                }
                fieldtag = false;
                // Any other end tag that reaches here closes the current row, so current moves up
                // to its parent.
                current = current.getParent();
                int currentLength;
                if(current != null)
                    currentLength = current.getQNames().length;
                else
                    currentLength = 0;
                // A batch ends when the parent row's path equals every lazy QName but the last,
                // and the closing tag is that last QName; e.g. lazy [a, b, c] stops after each
                // </c> whose parent row has the path [a, b].
                boolean isLazy = true;
                if(currentLength + 1 == lazy.size())
                {
                    for(int i = 0; i < lazy.size() - 1; i++)    // -1 is because of last element in lazy list is for RowSet
                        if(!isEqual((QName)lazy.get(i),current.getQNames()[i]))
                        {
                            isLazy = false;
                            break;
                        }
                } else
                    isLazy = false;
                
                if(isLazy && isEqual(getQName(parser), (QName)lazy.get(lazy.size()-1))) 
                {
                    // noMoreData stays false here, so the caller knows to call getRowSets again
                    // for the next batch.
                    parsingDone = true;
                    currentParent = current;
                    break;
                }
            }
            
            // type holds the last event pulled; reaching the end without a root match still marks
            // the data as finished.
            if(type == XmlPullParser.END_DOCUMENT)
            {
                parsingDone = true;
                noMoreData = true;
            }
        }catch(IOException ioe) {
            Constant.logger.debug("Exiting  ParseXML.ReadXml()");
            throw  new XmlDriverException(DbError.DbErr_InvalidArgument, "OpenStreamFailed", ioe);
        }catch(XmlPullParserException xpe) {
            Constant.logger.debug("Exiting  ParseXML.ReadXml()");
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", xpe);
        }
        Constant.logger.debug("Exiting  ParseXML.ReadXml()");
        return;
    }
    
    
    
    /**
     * Compares QNames as prefix:localName strings and ignores namespace URIs; e.g. p:a equals a
     * p:a bound to another namespace, while p:a and a differ.
     */
    public static boolean isEqual( QName qName1, QName qName2 )
    {
        Constant.logger.debug("Entering  ParseXML.isEqual()");
        Constant.logger.debug("Exiting  ParseXML.isEqual()");
        return prefixAndLocal(qName1)
            .equals( 
                prefixAndLocal(qName2) );
    }
    
    
    /**
     * Yields "prefix:local", or just the local name when the prefix is empty.
     */
    public static String prefixAndLocal(QName name){
        Constant.logger.debug("Entering  ParseXML.prefixAndLocal()");
        String fullName = "";
        fullName += name.getPrefix();
        if(!fullName.equals(""))
            fullName += ":";
        fullName += name.getLocalPart();
        Constant.logger.debug("Exiting  ParseXML.prefixAndLocal()");
        return fullName;
    }
    
    public void setQualiferHashtable(Hashtable ht){
        qualiferHashtable = ht;
    }
    
    /**
     * Closes the reader given to the constructor; any failure is logged at debug level and
     * swallowed, so the call does not throw.
     */
    public void closeXMLStream(){
        Constant.logger.debug("Entering  ParseXML.closeXMLStream()");
        try{
            xmlReader.close();
        }catch(Exception e){
            Constant.logger.debug("can't close XML stream");
        }
        Constant.logger.debug("Exiting  ParseXML.closeXMLStream()");
    }
}
