package com.dranetor.data.xml;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import OCA.OCAdbdll.DbError;

/**
 * Recognises XML saved from an ADO recordset (rowset namespace on the document element) and
 * loads the schema files that the driver ships as resources.
 */
public class ADOXMLHelper
{
    private static final String ROWSET_NAMESPACE = "urn:schemas-microsoft-com:rowset";

    /**
     * @param headerReader the start of the XML document
     * @return 1 when the document is a saved ADO recordset, 0 otherwise
     */
    public int isADOXML(Reader headerReader) throws XmlDriverException
    {
        Constant.logger.debug("Entering ADOXMLHelper.isADOXML()");
        try {
            BufferedReader in = new BufferedReader(headerReader);
            StringBuffer header = new StringBuffer();
            String line;
            while ((line = in.readLine()) != null && header.length() < 4096)
                header.append(line);
            Constant.logger.debug("Exiting ADOXMLHelper.isADOXML()");
            return header.indexOf(ROWSET_NAMESPACE) >= 0 ? 1 : 0;
        } catch (IOException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ReadXmlFailed", e);
        }
    }

    /**
     * The rowset format keeps its schema in the document in a form XML Beans cannot compile; it
     * is reported as an invalid schema.
     */
    public InputStream getXSDStream(InputStream xmlStream) throws XmlDriverException
    {
        throw new XmlDriverException(DbError.DbErr_NotImplemented, "InvalidSchema");
    }

    /**
     * A schema file shipped with the driver: looked up on the class path first, then as a file.
     */
    public static InputStream getFileStream(String fileName) throws XmlDriverException
    {
        InputStream in = ADOXMLHelper.class.getClassLoader().getResourceAsStream(fileName);
        if (in != null)
            return in;
        try {
            return new FileInputStream(fileName);
        } catch (IOException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "FileNotFound", e);
        }
    }
}
