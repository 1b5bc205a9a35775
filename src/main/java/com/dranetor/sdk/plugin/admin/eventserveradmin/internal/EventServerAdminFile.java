/*
 * Read-only snapshot of one event server file record. The constructor takes the file name and last
 * notified time from a property bag once, and the getters return those stored values.
 */
package com.dranetor.sdk.plugin.admin.eventserveradmin.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdminFile;

import java.util.Date;

class EventServerAdminFile implements IEventServerAdminFile
{
    private String m_filename;
    private Date m_lastNotifiedTime;

    EventServerAdminFile(PropertyBag propBag)
    {
        m_filename = propBag.getString("SI_FILENAME");
        // The last notified time may arrive as a Date or as text holding epoch milliseconds; a
        // missing property, a null value or empty text leaves the time null.
        Property p = propBag.getItem("SI_LAST_NOTIFIED");
        if ( p != null )
        {
            Object value = p.getValue();

            if ( value instanceof Date )
                m_lastNotifiedTime = (Date) value;
            else if ( value != null && value.toString().length() > 0 )
            {
                // Non-numeric text makes Long.parseLong throw NumberFormatException out of the
                // constructor; for example "1000" gives a Date one second after the epoch.
                long lastNotifiedTimeMillis = Long.parseLong(value.toString());
                m_lastNotifiedTime = new Date(lastNotifiedTimeMillis);
            }
        }
    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdminFile#getFilename()
     */
    public String getFilename()
    {
        return m_filename;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdminFile#getLastNotifiedTime()
     */
    public Date getLastNotifiedTime()
    {
        return m_lastNotifiedTime;
    }
}
