package com.dranetor.data.xml;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * The rowset of one XML query: the requested fields, the parser that reads the document batch by
 * batch, and the records read but not yet handed out. Each record is a list of Field values.
 */
public class AllResultSet
{
    private List fieldInfo;
    private ParseXML parser;
    private List records = new ArrayList();
    // index of the last record given out by getNextRecord, -1 before the first
    private int recordPos = -1;
    // key: table path plus field name, as Record.getRecordData builds it
    private Hashtable qualifierHashtable = new Hashtable();
    // key: full field name, value: its column index
    private Hashtable fullNameHashtable = new Hashtable();

    /**
     * @param fieldInfo the requested Field objects, one per column
     * @param allQualifier for each column, the QNames of its table path followed by the field's
     * @param parser the parser of the document
     */
    public AllResultSet(List fieldInfo, List allQualifier, ParseXML parser)
    {
        Constant.logger.debug("Entering  AllResultSet.AllResultSet()");
        this.fieldInfo = fieldInfo;
        this.parser = parser;
        for (int i = 0; i < fieldInfo.size(); i++) {
            Field f = (Field) fieldInfo.get(i);
            QName[] qNames = (QName[]) allQualifier.get(i);
            StringBuffer key = new StringBuffer();
            // Every QName but the last is the table path; the field's own QName is left out and
            // replaced by f.getName().
            for (int k = 0; k < qNames.length - 1; k++)
                key.append(ParseXML.prefixAndLocal(qNames[k]));
            key.append(f.getName());
            // Two columns with the same key keep only the later index; the same holds for full
            // names below.
            qualifierHashtable.put(key.toString(), new Integer(i));
            fullNameHashtable.put(f.getFullName(), new Integer(i));
        }
        // The parser gets this same table, so it must be filled before this call.
        parser.setQualiferHashtable(qualifierHashtable);
        Constant.logger.debug("Exiting  AllResultSet.AllResultSet()");
    }

    public List getFieldInfo()
    {
        return fieldInfo;
    }

    public Hashtable getQualiferHashtable()
    {
        return qualifierHashtable;
    }

    public Hashtable getFullNameHashtable()
    {
        return fullNameHashtable;
    }

    public ParseXML getxmlStreamParse()
    {
        return parser;
    }

    public int size()
    {
        return records.size();
    }

    public int getRecordPos()
    {
        return recordPos;
    }

    public List getRecord(int i)
    {
        return (List) records.get(i);
    }

    public void addRecord(List record)
    {
        records.add(record);
    }

    /** Removing a record that was already given out keeps the position on the next one. */
    public void removeRecord(int i)
    {
        // With recordPos 3, removing record 2 sets recordPos to 2, so the next call still returns
        // the record that was at index 4. Removing the record at recordPos also steps back.
        records.remove(i);
        if (i <= recordPos)
            recordPos--;
    }

    /** The next record not yet given out, or null when all read records were given out. */
    public List getNextRecord()
    {
        // Null only means the records read so far are used up; the parser may still read more.
        if (recordPos + 1 >= records.size())
            return null;
        recordPos++;
        return (List) records.get(recordPos);
    }

    public boolean IsEof()
    {
        // Like getNextRecord, this only looks at the records read so far.
        return recordPos + 1 >= records.size();
    }
}
