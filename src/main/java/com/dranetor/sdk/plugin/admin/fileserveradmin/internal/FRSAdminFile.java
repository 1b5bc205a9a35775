/*
 * Read-only snapshot of one file server file entry, copying its file name and reader and writer
 * counts from a property bag at construction, so later changes to the bag do not show here.
 */
package com.dranetor.sdk.plugin.admin.fileserveradmin.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.admin.fileserveradmin.IFRSAdminFile;

class FRSAdminFile implements IFRSAdminFile
{
    private String m_fileName;
    private int    m_nReaders;
    private int    m_nWriters;

    FRSAdminFile (PropertyBag bag)
    {
        m_fileName = bag.getString("SI_FILENAME");
        m_nReaders = bag.getInt ( "SI_READER_COUNT");
        m_nWriters = bag.getInt ( "SI_WRITER_COUNT");
    }

    public String getFilename()
    {
        return m_fileName;
    }

    public int getReaders()
    {
        return m_nReaders;
    }
    public int getWriters()
    {
        return m_nWriters;
    }

}
