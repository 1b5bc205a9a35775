/*
 * Holds the connection, logon and SNC settings of one SAP logical system and turns them into
 * settings-string entries keyed by m_name. Most setters store their value unchecked; only the SNC
 * mode and quality of protection are checked against their enums. Every construct... method ends
 * in entry(), which wraps one value as "{[name][value]}". Blanks in free-text values are replaced
 * by ENCODED_BLANK_SPACE. The password alone is URL-encoded, and it is placed first in the logon
 * string.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.plugin.authentication.sap.exception.SAPR3ValidationException;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystem;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

/**
 * One SAP logical system (an R/3 system and client) of the SAP authentication plug-in. The
 * construct... methods give the system's entries of the plug-in's settings strings, in the form
 * SAPR3GlobalState reads back: one "{[name][value]}" entry per system, with blanks in values
 * written as "%20". The logon string's value is the system's credentials as blank separated
 * KEY=VALUE pairs (a value holding blanks is quoted), the URL-encoded password first.
 */
public class SAPR3LogSys implements ISAPR3LogicalSystem, Serializable
{
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 6130459087360157231L;

    /**
     * Shared with SAPR3GlobalState, so the blanks written here are the ones it splits and decodes
     * on reading.
     */
    private static final String ENCODED_BLANK_SPACE = SAPR3GlobalState.ENCODED_BLANK_SPACE;

    /**
     * Key of every entry written by entry(); if it is null, the key is written as the text "null".
     */
    private String m_name;
    private String m_r3name;
    private String m_client;
    private String m_user;
    private String m_password;
    private String m_lang;
    private String m_ashost;
    private String m_sysnr;
    private String m_mshost;
    private String m_group;
    private String m_mySncName;
    private String m_sncIdentity;
    private String m_sncLibraryPath;
    private String m_sncLibraryPathDefault;
    private String m_sncTrustedSystems;
    /**
     * -1 means no mode set; isSncEnabled needs the >= 0 test because -1 has its lowest bit on.
     */
    private int m_sncMode = -1;
    private int m_sncQop = -1;
    private boolean m_disabled;
    /**
     * The set passed to setMappedGroups is stored and returned as the same reference.
     */
    private Set m_mappedGroups;

    /**
     * Leaves every string null, both SNC numbers at -1 and the system enabled.
     */
    public SAPR3LogSys()
    {
    }

    public SAPR3LogSys(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    void setName(String name)
    {
        m_name = name;
    }

    /**
     * The name of the system's entries: system id and client, e.g. "ABC~100".
     */
    String constructLogicalSystemName()
    {
        // String concatenation turns a null part into "null", e.g. a null client gives "ABC~null".
        return m_r3name + "~" + m_client; //$NON-NLS-1$
    }

    public String getR3name()
    {
        return m_r3name;
    }

    String getR3nameInternal()
    {
        return m_r3name;
    }

    public void setR3name(String r3name) throws SAPR3ValidationException
    {
        m_r3name = r3name;
    }

    public String getClient()
    {
        return m_client;
    }

    String getClientInternal()
    {
        return m_client;
    }

    public void setClient(String client) throws SAPR3ValidationException
    {
        m_client = client;
    }

    public String getUser()
    {
        return m_user;
    }

    public void setUser(String user)
    {
        m_user = user;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

    /**
     * Takes the password as read from the stored credentials, where SAPR3GlobalState has already
     * decoded it.
     */
    void setEncodedPassword(String password)
    {
        m_password = password;
    }

    public String getLang()
    {
        return m_lang;
    }

    public void setLang(String lang)
    {
        m_lang = lang;
    }

    public String getAshost()
    {
        return m_ashost;
    }

    public void setAshost(String ashost)
    {
        m_ashost = ashost;
    }

    public String getSysnr()
    {
        return m_sysnr;
    }

    public void setSysnr(String sysnr) throws SAPR3ValidationException
    {
        m_sysnr = sysnr;
    }

    public String getMshost()
    {
        return m_mshost;
    }

    public void setMshost(String mshost)
    {
        m_mshost = mshost;
    }

    public String getGroup()
    {
        return m_group;
    }

    public void setGroup(String group)
    {
        m_group = group;
    }

    public boolean isDisabled()
    {
        return m_disabled;
    }

    public void setDisabled(boolean disabled)
    {
        m_disabled = disabled;
    }

    public String getMySncName()
    {
        return m_mySncName;
    }

    public void setMySncName(String mySncName)
    {
        m_mySncName = mySncName;
    }

    public String getSncIdentity()
    {
        return m_sncIdentity;
    }

    public void setSncIdentity(String sncIdentity)
    {
        m_sncIdentity = sncIdentity;
    }

    public String getSncLibraryPath()
    {
        return m_sncLibraryPath;
    }

    public void setSncLibraryPath(String sncLibraryPath)
    {
        m_sncLibraryPath = sncLibraryPath;
    }

    public boolean isUsingDefaultSncLibraryPath()
    {
        // True whenever no own path is set, including before any setter call; an empty string
        // counts as set, and the default path has no effect here.
        return m_sncLibraryPath == null;
    }

    public void setSncLibraryPathDefault(String sncLibraryPath)
    {
        m_sncLibraryPathDefault = sncLibraryPath;
    }

    public String getSncTrustedSystems()
    {
        return m_sncTrustedSystems;
    }

    public void setSncTrustedSystems(String sncTrustedSystems)
    {
        m_sncTrustedSystems = sncTrustedSystems;
    }

    public int getSncMode()
    {
        return m_sncMode;
    }

    /**
     * Accepts the values of SNC_Modes (-1 for none).
     */
    public void setSncMode(int sncMode) throws SAPR3ValidationException
    {
        // Any value that SNC_Modes maps to SNC_MODE_UNKNOWN is handed to SAPR3Error as a
        // validation error; the field is assigned only after this check.
        if (SNC_Modes.valueOf(Integer.valueOf(sncMode)) == SNC_Modes.SNC_MODE_UNKNOWN)
            SAPR3Error.throwInputValidationException(SAPR3Error.IDS_ERROR_SNC_PUT_SNC, null, null);
        m_sncMode = sncMode;
    }

    public int getSncQop()
    {
        return m_sncQop;
    }

    /**
     * Accepts the values of SNC_QOP (-1 for none).
     */
    public void setSncQop(int sncQop) throws SAPR3ValidationException
    {
        if (SNC_QOP.valueOf(Integer.valueOf(sncQop)) == SNC_QOP.SNC_QOP_UNKNOWN)
            SAPR3Error.throwInputValidationException(SAPR3Error.IDS_ERROR_SNC_PUT_QOP, null, null);
        m_sncQop = sncQop;
    }

    /**
     * SNC is enabled when the lowest bit of a set SNC mode is on, as SAPR3GlobalState reads it.
     */
    public boolean isSncEnabled()
    {
        // Worked cases: mode 1 or 3 is enabled, mode 2 is not (2 & 1 is 0), and -1 is not, even
        // though its lowest bit is set.
        return m_sncMode >= 0 && (m_sncMode & 0x01) != 0;
    }

    /**
     * SNC is used when it is enabled and the system has an SNC name of its own.
     */
    public boolean isSNCUsed()
    {
        // An empty SNC name counts as no name.
        return isSncEnabled() && m_mySncName != null && m_mySncName.length() != 0;
    }

    public Set getMappedGroups()
    {
        return m_mappedGroups;
    }

    public void setMappedGroups(Set groups)
    {
        m_mappedGroups = groups;
    }

    public StringBuffer constructLogonString()
    {
        // The password comes first: SAPR3GlobalState URL-decodes from "PASSWD=" up to the next
        // encoded blank.
        StringBuffer credentials = new StringBuffer();
        // With no password there is no PASSWD pair; the first non-empty pair then starts the
        // string without a separator, because the buffer is still empty.
        if (m_password != null)
        {
            // URLEncoder writes a blank as "+" and a quote as "%22", so the encoded password holds
            // neither; e.g. "a b" becomes PASSWD="a+b".
            String password = urlEncode(m_password);
            credentials.append("PASSWD="); //$NON-NLS-1$
            // The test is made on the unencoded password, since after encoding no blanks are left
            // to find.
            if (m_password.indexOf(' ') >= 0)
                credentials.append('"').append(password).append('"');
            else
                credentials.append(password);
        }
        // The pairs always come in this order after the password, and null or empty values are
        // left out.
        appendCredential(credentials, "CLIENT", m_client); //$NON-NLS-1$
        appendCredential(credentials, "USER", m_user); //$NON-NLS-1$
        appendCredential(credentials, "LANG", m_lang); //$NON-NLS-1$
        appendCredential(credentials, "ASHOST", m_ashost); //$NON-NLS-1$
        appendCredential(credentials, "SYSNR", m_sysnr); //$NON-NLS-1$
        appendCredential(credentials, "MSHOST", m_mshost); //$NON-NLS-1$
        appendCredential(credentials, "GROUP", m_group); //$NON-NLS-1$
        appendCredential(credentials, "SNC_MYNAME", m_mySncName); //$NON-NLS-1$
        return entry(credentials.toString());
    }

    public StringBuffer getDisabledSystemStr()
    {
        // The disabled flag is written as "1" or "0".
        return entry(m_disabled ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String constructSNCIdentityStr()
    {
        // A null identity gives an entry with an empty value, e.g. "{[ABC~100][]}".
        return entry(encodeBlanks(m_sncIdentity)).toString();
    }

    public String constructSNCTrustedSystemStr()
    {
        return entry(encodeBlanks(m_sncTrustedSystems)).toString();
    }

    public String constructSNCLibraryPathStr()
    {
        return entry(encodeBlanks(m_sncLibraryPath)).toString();
    }

    String constructSNCDefaultLibraryPathStr()
    {
        return entry(encodeBlanks(m_sncLibraryPathDefault)).toString();
    }

    public String constructSNCModeStr()
    {
        // An unset mode is written as "-1", the same value the field starts with.
        return entry(Integer.toString(m_sncMode)).toString();
    }

    public String constructSNCQopStr()
    {
        return entry(Integer.toString(m_sncQop)).toString();
    }

    private StringBuffer entry(String value)
    {
        StringBuffer result = new StringBuffer();
        // For example, name "ABC~100" and value "x" give "{[ABC~100][x]}"; a null value gives
        // empty brackets.
        result.append("{[").append(m_name).append("][").append(value == null ? "" : value).append("]}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        return result;
    }

    private static void appendCredential(StringBuffer credentials, String key, String value)
    {
        if (value == null || value.length() == 0)
            return;
        // The separator goes only between pairs, never at the front: "PASSWD=x" plus user "u"
        // gives "PASSWD=x", ENCODED_BLANK_SPACE, "USER=u".
        if (credentials.length() != 0)
            credentials.append(ENCODED_BLANK_SPACE);
        credentials.append(key).append('=');
        // A value with blanks is quoted and its blanks encoded, e.g. group "my grp" becomes
        // GROUP="my", ENCODED_BLANK_SPACE, "grp" with the closing quote; other values are appended
        // as they stand.
        if (value.indexOf(' ') >= 0)
            credentials.append('"').append(encodeBlanks(value)).append('"');
        else
            credentials.append(value);
    }

    private static String encodeBlanks(String value)
    {
        // Only space characters are replaced; tabs and other whitespace are kept.
        return value == null ? null : value.replaceAll(" ", ENCODED_BLANK_SPACE); //$NON-NLS-1$
    }

    private static String urlEncode(String value)
    {
        try
        {
            // Every Java platform must support UTF-8, so the catch only turns the checked
            // exception into an unchecked one.
            return URLEncoder.encode(value, "UTF-8"); //$NON-NLS-1$
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
