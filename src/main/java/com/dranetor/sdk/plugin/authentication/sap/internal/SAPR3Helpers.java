package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper class dealing with SAP R3 specific ID/separator/etc
 */
public class SAPR3Helpers
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3Helpers");

    /**
     * separate SID and client portions within one object ID
     */
    private static final String CLIENT_SEPARATOR = "~";
    private static final String USER_SEPARATOR1 = "/";
    private static final String USER_SEPARATOR2 = "\\";
    private static final String PASSWORD_SEPARATOR = "\n";
    private static final String GROUP_SEPARATOR = "@";
    private static final String SUBSYSTEM_SEPARATOR = "CLNT";
    /**
     * separate multiple object IDs within a single string
     */
    private static final String OBJECT_SEPARATOR = ";";

    /**
     * limits as to length of the field
     */
    public static final int CLIENT_LEN = 3;
    public static final int SYSID_LEN = 3;
    public static final int USER_LEN = 12;
    public static final int GROUP_LEN = 12;

    /**
     * placeholders to comply with rigid SAP rules
     */
    public static final String DEFAULT_SID = "&$(";
    public static final String DEFAULT_CLNT = "%^$";

    /**
     * class for logical processing
     */
    public static class ParseableObjectId
    {
        // construct ParseableObjectId from the components
        public ParseableObjectId(String in_rSID, String in_rClient, String in_rUserOrGroup, boolean in_bIsUser)
        {
            // Values are stored as given; nothing checks them against CLIENT_LEN, SYSID_LEN or the
            // name limits.
            m_sSID = in_rSID;
            m_sClient = in_rClient;
            m_sUserOrGroup = in_rUserOrGroup;
            m_bIsUser = in_bIsUser;
        }

        // construct ParseableObjectId without initialization
        protected ParseableObjectId()
        {
            // A type built this way counts as a user until a parse finds '@'.
            m_bIsUser = true;
        }

        // access to stored client and SID
        public String getClient()                       { return m_sClient; }
        public String getSID()                          { return m_sSID; }
        public String getUser()                         { return m_sUserOrGroup; }
        public String getGroup()                        { return getUser(); }
        public boolean isUser()                         { return m_bIsUser; }

        // combine and return object ID
        public String getObjectId()
        {
            String out_sObjectId = "";

            // An empty or null name gives an empty ID even when SID and client are set.
            if( m_sUserOrGroup != null && m_sUserOrGroup.length() > 0 )
            {
                // SID and client are written only as a pair; with either missing the result is the
                // bare name.
                if( m_sSID != null && m_sSID.length() > 0 && m_sClient != null && m_sClient.length() > 0 )
                {
                    // combine the SID and client to form object ID
                    out_sObjectId = m_sSID;
                    out_sObjectId += CLIENT_SEPARATOR;
                    out_sObjectId += m_sClient;
                }

                if( out_sObjectId.length() > 0 )
                {
                    // object ID contains SID and client, start adding also user or group
                    if( m_bIsUser )
                    {
                        // Users always get '/' here, never '\', so an ID parsed with '\' comes
                        // back with '/'.
                        out_sObjectId += USER_SEPARATOR1;
                    }
                    else
                    {
                        out_sObjectId += GROUP_SEPARATOR;
                    }
                }
                // append the user name
                out_sObjectId += m_sUserOrGroup;
            }
            else
            {
                LOG.info("UserOrGroup is empty, return empty object id");
            }
            return out_sObjectId;
        }

        protected String m_sClient = null;
        protected String m_sSID = null;
        protected String m_sUserOrGroup = null;
        protected boolean m_bIsUser = true;
    }

    /**
     * class to hold/build SAP identification data
     */
    public static class SecSAPR3Object extends ParseableObjectId
    {
        // construct SecSAPR3Object from its components
        public SecSAPR3Object(String in_sSID, String in_sClient, String in_sUserOrGroup, boolean in_bIsUser)
        {
            super(in_sSID, in_sClient, in_sUserOrGroup, in_bIsUser);
        }

        // construct SecSAPR3Object from the object ID
        public SecSAPR3Object(String in_sObjectId)
        {
            if( in_sObjectId != null && in_sObjectId.length() > 0 )
            {
                // A null or empty ID leaves every field null and the object counted as a user.
                splitObjectId(in_sObjectId);
            }
        }

        public String toString()
        {
            StringBuffer buf = new StringBuffer();
            // Unlike getObjectId, an empty name still yields the SID~CLIENT prefix, e.g.
            // "ABC~001/".
            if (m_sSID != null && m_sSID.length() > 0 && m_sClient != null && m_sClient.length() > 0)
            {
                buf.append(m_sSID);
                buf.append(CLIENT_SEPARATOR);
                buf.append(m_sClient);
                if( m_bIsUser )
                {
                    buf.append(USER_SEPARATOR1);
                }
                else
                {
                    buf.append(GROUP_SEPARATOR);
                }
            }
            if( m_sUserOrGroup != null){
                buf.append(m_sUserOrGroup);
            }
            return buf.toString();
        }

        // split one single object ID to SID, Client and User
        protected void splitObjectId(String in_sObjectId)
        {
            int idLength = in_sObjectId.length();
            // Fixed layout SID~CLIENT/NAME needs at least 3+1+3+1 = 8 characters before any
            // separator check; shorter strings are kept whole as a user name.
            if( idLength >= 8 )
            {
                // check if IDs containing SID and client separators in the right place
                char firstSeparator = in_sObjectId.charAt(SYSID_LEN);
                // Second separator sits at index 7, e.g. "ABC~001/JDOE" has '~' at 3 and '/' at 7.
                char secondSeparator = in_sObjectId.charAt(SYSID_LEN + 1 /* separator */ + CLIENT_LEN);
                if( firstSeparator == CLIENT_SEPARATOR.charAt(0) &&
                    (secondSeparator == USER_SEPARATOR1.charAt(0) || secondSeparator == USER_SEPARATOR2.charAt(0) ||
                     secondSeparator == GROUP_SEPARATOR.charAt(0)) )
                {
                    // Both '/' and '\' mark a user; only '@' marks a group.
                    m_bIsUser = secondSeparator != GROUP_SEPARATOR.charAt(0);
                    // object ID meets minimum requirements, get SID, client and user
                    m_sSID = in_sObjectId.substring(0, SYSID_LEN);
                    m_sClient = in_sObjectId.substring(SYSID_LEN+1, SYSID_LEN+1+CLIENT_LEN);
                    // Everything after index 8 is the name, so "ABC~001@" gives an empty group
                    // rather than failing.
                    m_sUserOrGroup = in_sObjectId.substring(SYSID_LEN+1+CLIENT_LEN+1);
                }
                else
                {
                    LOG.info("object id: " + in_sObjectId + " does not contain sysid and client id separators, assume it is just a user");
                    // SID and client stay null here, which SplitObjectIdSeq relies on to tell a
                    // continuation from a new entry.
                    m_sUserOrGroup = in_sObjectId;
                }
            }
            else
            {
                LOG.info("object id: " + in_sObjectId + " is very short, assume it is just a user");
                m_sUserOrGroup = in_sObjectId;
            }
        }
    }

    /**
     * class holding a user ID together with its password
     */
    public static class Credential extends SecSAPR3Object
    {
        // create Credential from user ID and password
        public Credential(String in_sSID, String in_sClient, String in_sUser, String in_sPassword)
        {
            super(in_sSID, in_sClient, in_sUser, true);
            m_sPassword = in_sPassword;
        }

        // stored password
        public String getPassword() { return m_sPassword; }

        // add password to string describing the user ID
        public String getObjectId()
        {
            String out_sObjectId = super.getObjectId();
            // The password is appended after a newline only when both it and the ID are non-empty.
            if( m_sPassword != null && m_sPassword.length() > 0 &&
                out_sObjectId != null && out_sObjectId.length() > 0 )
            {
                // get user ID, add current user password
                out_sObjectId += PASSWORD_SEPARATOR;
                out_sObjectId += m_sPassword;
            }
            return out_sObjectId;
        }

        protected String m_sPassword = null;
    }

    /**
     * class for logical processing
     */
    public static class SubSystem extends ParseableObjectId
    {
        // construct SubSystem from the two components
        public SubSystem(String in_sSID, String in_sClient)
        {
            // The empty name makes getObjectId return "", so getSubSystemId is the way to read
            // this pair back.
            super(in_sSID, in_sClient, "", true);
        }

        // construct SubSystem from the string describing SID and client
        public SubSystem(String in_sObjectId)
        {
            // A null argument throws here; unlike SecSAPR3Object there is no null guard.
            splitObjectId(in_sObjectId);
        }

        // split one single string into SID and client
        protected void splitObjectId(String in_sObjectId)
        {
            m_sUserOrGroup = null;
            m_sSID = null;
            m_sClient = null;
            // The first "CLNT" splits the string, e.g. "PRDCLNT100" gives SID "PRD" and client
            // "100"; without it all fields stay null.
            int l_nClnt = in_sObjectId.indexOf(SUBSYSTEM_SEPARATOR);
            if (l_nClnt != -1)
            {
                m_sSID = in_sObjectId.substring(0, l_nClnt);
                // Text after the marker may be empty, and getSubSystemId then returns an empty
                // string.
                m_sClient = in_sObjectId.substring(l_nClnt + SUBSYSTEM_SEPARATOR.length());
            }
        }

        // combine SID and Client into one single string
        public String getSubSystemId()
        {
            StringBuilder out_sbObjectId = new StringBuilder();

            if (m_sSID != null && m_sSID.length() > 0 &&
                    m_sClient != null && m_sClient.length() > 0)
            {
                // combine the SID and client to form object ID
                out_sbObjectId.append(m_sSID).append(SUBSYSTEM_SEPARATOR).append(m_sClient);
            }

            return out_sbObjectId.toString();
        }
    }

    /**
     * a container for a list of SecSAPR3Objects represented in one string by the calling application.
     */
    public static class SecSAPR3ObjectIdSeq implements Iterable<SecSAPR3Object>
    {
        /**
         * Builds the collection from the given sequence string.
         */
        public SecSAPR3ObjectIdSeq(String in_rObjectIdSeq)
        {
            SplitObjectIdSeq(in_rObjectIdSeq);
        }

        /**
         * put SecSAPObject into the collection
         * @param obj to be put in
         */
        public void insert(SecSAPR3Object obj)
        {
            m_objectList.add(obj);
        }

        /**
         * determine the number of SecSAPObjects stored in the collection
         * @return number of items in the collection
         */
        public int size()
        {
            return m_objectList.size();
        }

        /**
         * getting an iterator for the collection
         * @return iterator
         */
        public Iterator<SecSAPR3Object> iterator()
        {
            return m_objectList.iterator();
        }

        /**
         * separate and process the built-up string maintaining the list of SAP IDs
         * @param in_rObjectIdSeq string built up by the calling application
         */
        protected void SplitObjectIdSeq(String in_rObjectIdSeq)
        {
            if (in_rObjectIdSeq == null || in_rObjectIdSeq.length() == 0)
            {
                return;
            }
            // The separator is escaped for the regex, and the limit -1 keeps trailing empty pieces
            // so a name ending in ';' survives the rejoin.
            String[] words = in_rObjectIdSeq.split("\\" + OBJECT_SEPARATOR,-1);
            if (words.length == 0)
            {
                return;
            }

            // separate out the parts of the built-up string
            String objectId = words[0];
            for (int i=1; i<words.length; i++)
            {
                String word = words[i];
                // this is a purely syntactic thing
                SecSAPR3Object sapObject = new SecSAPR3Object(word);
                // the only evidence that the string is the begining of a new pair
                if (sapObject.getClient() == null || sapObject.getClient().length() == 0 || sapObject.getSID() == null || sapObject.getSID().length() == 0)
                {
                    objectId += OBJECT_SEPARATOR + word;
                }
                else
                {
                    // put one pair into the collection
                    m_objectList.add(new SecSAPR3Object(objectId));
                    objectId = word;
                }
            }
            // Also covers input without any ';', which becomes a single entry.
            m_objectList.add(new SecSAPR3Object(objectId));
        }

        /**
         * A HashSet drops iteration order, and with no equals or hashCode on these objects
         * duplicate IDs are still kept separately.
         */
        private HashSet<SecSAPR3Object> m_objectList = new HashSet<SecSAPR3Object>();
    }

    /**
     * utility to separate strings located within delimiters into a collection
     */
    public static class SeparatedString
    {
        private char m_sOpenSeparator;
        private char m_sCloseSeparator;
        private LinkedList m_collStrings = null;

        public SeparatedString(String in_sSource, char in_sOpenSep, char in_sCloseSep)
        {
            m_collStrings = new LinkedList();
            m_sOpenSeparator = in_sOpenSep;
            m_sCloseSeparator = in_sCloseSep;
            splitString(in_sSource);
        }

        public List getStrings()    { return m_collStrings; }

        private void splitString(String in_sSource)
        {
            int l_nClosePos;

            // A null source leaves getStrings returning null, not an empty list.
            if (in_sSource == null)
            {
                m_collStrings = null;
                return;
            }
            while (in_sSource != null && in_sSource.length() > 0)
            {
                // Text outside the delimiters is skipped one character per pass.
                if (in_sSource.charAt(0) == m_sOpenSeparator)
                {
                    in_sSource = in_sSource.substring(1, in_sSource.length());
                    // When no close delimiter follows, the loop ends at the length and nothing is
                    // added for that part.
                    for (l_nClosePos = 0; l_nClosePos < in_sSource.length(); l_nClosePos++)
                    {
                        if (in_sSource.charAt(l_nClosePos) == m_sCloseSeparator)
                        {
                            m_collStrings.add(in_sSource.substring(0, l_nClosePos));
                            break;
                        }
                    }
                    // The remainder starts at the close delimiter, which the step below then
                    // drops.
                    in_sSource = in_sSource.substring(l_nClosePos);
                }
                // an unterminated part leaves nothing to skip
                if (in_sSource.length() > 0)
                {
                    // Drops either the close delimiter or one unmatched character; for "[a][b]"
                    // with '[' and ']' the list is "a", "b".
                    in_sSource = in_sSource.substring(1);
                }
            }
        }
    }
}
