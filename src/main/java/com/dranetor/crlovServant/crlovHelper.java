/*
 * Serves the list-of-values servant: runs info store queries, turns serializable objects into XML
 * bytes for a SeqOctetHolder and back, builds ErrorInfo records, caps a document's rowset size and
 * opens cursors over its rows. The class has no fields, so each method stands alone.
 */
package com.dranetor.crlovServant;

import OCA.OCAcrlov.ErrorInfo;
import OCA.OCAcrlov.ErrorInfoHolder;
import OCA.OCAcrlov.SeqOctetHolder;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.application.RowsetCursor;
import com.dranetor.sdk.occa.report.application.RowsetProcessor;
import com.dranetor.sdk.occa.report.data.IGroupPath;
import com.dranetor.sdk.occa.report.data.IRowsetMetaData;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Helpers of the list-of-values servant: enterprise queries, the XML form of the objects it
 * exchanges, error records and the cursors over a report's rows.
 */
class crlovHelper
{
    IInfoObjects getInfoObjectsFromCUID(String sql, IInfoStore infoStore) throws SDKException
    {
        // The sql text is run as given; the method adds no condition of its own.
        return infoStore.query(sql);
    }

    IInfoObject getInfoObjectFromCUID(String sql, IInfoStore infoStore) throws SDKException
    {
        IInfoObjects objs = infoStore.query(sql);
        // A null or empty result raises ObjectNotFound carrying the query; with several matches
        // only the first is returned.
        if (objs == null || objs.size() == 0)
            throw new SDKException.ObjectNotFound(sql);
        return (IInfoObject) objs.get(0);
    }

    /** The name of the metadata object whose id the bag holds under key. */
    String getFieldNameFromMetaChilderProperties(IProperties bag, String key, IInfoStore infoStore) throws SDKException
    {
        IProperty prop = bag.getProperty(key);
        if (prop == null)
            return null;
        // The property's value must be a Number; its int value becomes the id, e.g. 42 gives "...
        // WHERE SI_ID=42". A missing property returns null before any query runs.
        IInfoObject obj = getInfoObjectFromCUID("SELECT SI_NAME FROM CI_APPOBJECTS WHERE SI_ID=" + ((Number) prop.getValue()).intValue(),
                infoStore);
        return obj.getTitle();
    }

    /** Caps the rows the document's rowsets return. */
    void updateDocumentOptions(ReportClientDocument doc, int maxRecords) throws ReportSDKException
    {
        doc.getRowsetController().setMaxRecords(maxRecords);
    }

    void objectToSeqOctetHolder(IXMLSerializable obj, SeqOctetHolder holder) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XMLObjectSerializer().save(obj, out);
        // The holder gets the bytes only after save returns, so a failing save leaves holder.value
        // as it was.
        holder.value = out.toByteArray();
    }

    Object byteArryToObject(byte[] data) throws IOException, SAXException
    {
        // Reads back what objectToSeqOctetHolder wrote; the caller casts the result.
        return new XMLObjectSerializer().load(new ByteArrayInputStream(data));
    }

    ErrorInfo setErrorInfo(int code, String message)
    {
        // The empty array means the record has no nested errors.
        return new ErrorInfo(new ErrorInfo[0], code, message);
    }

    /** One cursor per group path over the document's rows with the metadata's fields; 0 on success. */
    int fillCursors(ReportClientDocument doc, List groupPaths, IRowsetMetaData metaData, List cursors, ErrorInfoHolder errInfo)
            throws ReportSDKException
    {
        // One processor over the document's rowset controller is shared by every cursor made
        // below.
        RowsetProcessor processor = new RowsetProcessor(doc.getRowsetController());
        for (Object path : groupPaths)
        {
            RowsetCursor cursor = new RowsetCursor(null);
            cursor.setRowsetControllerInternal(processor);
            cursor.setGroupPath((IGroupPath) path);
            cursor.setMetaData(metaData);
            // Each cursor is set to its first row before being added. An empty groupPaths adds
            // nothing; 0 is returned whenever the method ends normally, failures surfacing as
            // ReportSDKException.
            cursor.moveFirst();
            cursors.add(cursor);
        }
        return 0;
    }
}
