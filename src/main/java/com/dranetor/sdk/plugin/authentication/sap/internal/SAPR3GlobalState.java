package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.celib.properties.URLDecoder;
import com.dranetor.sdk.exception.SDKRuntimeException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Per-plug-in settings keyed by logical system. Most setters take a list like
 * {SID[value]}{SID2[value]}; an entry with an empty key holds a value that findString returns for
 * any system with no entry of its own.
 */
public class SAPR3GlobalState
{
  /**
   * Use this exception when an error is found and the class cannot retrieve a particular data item.
   */
  public class CannotRetrieveException extends SDKRuntimeException
  {
    public CannotRetrieveException()
    {
      super(null, null);
    }
  }

  public SAPR3GlobalState()
  {
    m_sSncLibraryPathDefault = "";
  }

  /*
   * Use the default logical system for authentication when a logical system is not present in the login
   * parameters.
   */
  public boolean setDefaultLogicalSystemSetting(String in_sLogicalSystem)
  {
    m_sDefaultLogicalSystemSetting = in_sLogicalSystem;
    updateDefaultLogicalSystem();
    return true;
  }

  public String getDefaultLogicalSystemSetting()
  {
    return m_sDefaultLogicalSystemSetting;
  }

  private void updateDefaultLogicalSystem()
  {
    m_sDefaultLogicalSystem = m_sDefaultLogicalSystemSetting;
    // With no setting, a lone credential entry becomes the default; with two or more entries the
    // default stays null or empty.
    if( ((null == m_sDefaultLogicalSystem) || ("".equalsIgnoreCase(m_sDefaultLogicalSystem)))
      && (null != m_collSystemCredentials) && (1 == m_collSystemCredentials.size()))
    {
      // the default logical system is the only one in the SAPR3SystemCredentials
      m_sDefaultLogicalSystem = (String) m_collSystemCredentials.keys().nextElement();
    }
  }

  /**
   * Use the default system for authentication when a system is not present in the login parameters. This is
   * the SID system that the client number is valid for.
   */
  public String getDefaultLogicalSystem()
  {
    return m_sDefaultLogicalSystem;
  }

  /**
   * Get the default system for authentication from the default logical system
   */
  public String getDefaultSystem()
  {
    SAPR3Helpers.SubSystem l_objSubSystem = new SAPR3Helpers.SubSystem(m_sDefaultLogicalSystem);
    return l_objSubSystem.getSID();
  }

  /**
   * Get the default client for authentication from the default logical system
   */
  public String getDefaultClient()
  {
    SAPR3Helpers.SubSystem l_objSubSystem = new SAPR3Helpers.SubSystem(m_sDefaultLogicalSystem);
    return l_objSubSystem.getClient();
  }

  /*
   * Set the member groups <string> Should be formatted as a comma delimited list of group names
   */
  public boolean setMemberGroups(String in_sGroups)
  {
    m_sMemberGroups = in_sGroups;
    return true;
  }

  public String getMemberGroups()
  {
    String out_sGroups = null;
    try
    {
      out_sGroups = m_sMemberGroups;
    }
    catch (Exception e)
    {
    }
    return out_sGroups;
  }

  /* System credentials */
  /* Format is

  		{QAS[USER_NAME=<user> PASSWD=<password> CLIENT=880 HOST=10.17.7.175 SYSNR=00 R3NAME=QAS GROUP=PUBLIC]}
  		{BIS[USER_NAME=<user> PASSWD=<password> CLIENT=880 HOST=10.17.7.175 SYSNR=00 R3NAME=QAS GROUP=PUBLIC]}

  	Note that there may be multiple sets of strings.  used as in, "... }{ ..."
  */
  public boolean setSystemCredentials(String in_sCredentials)
  {
    // Entries merge into the existing map, so systems absent from a later string keep their old
    // values. The default is recomputed because the entry count may have changed.
    boolean status = parseSeparatedString(m_collSystemCredentials, in_sCredentials);
    updateDefaultLogicalSystem();
    return status;
  }

  public String getSystemCredentials(String in_sSysId)
  {
    return findString(m_collSystemCredentials, in_sSysId);
  }

  /** get sys cred properties */
  public Properties getSystemCredentialsAsProperties(String in_sSysId) throws CannotRetrieveException
  {
    // Parses text like USER_NAME=u PASSWD="a b" CLIENT=880 into pairs. A value starting with a
    // quote runs to the next quote and may hold blanks; otherwise it ends at the next blank. A
    // trailing "=" with no value or an unclosed quote throws.
    String credentials = getSystemCredentials(in_sSysId);

    Properties sysCredProps = new Properties();

    if (null == credentials)
      return sysCredProps;

    // need to parse the properties out of the credentials
    int nameStart = 0;
    int equalIndex = credentials.indexOf("=");
    int valueEndIndex = -1;
    String key = null;
    String value = null;
    while (equalIndex >= 0)
    {
      key = credentials.substring(nameStart, equalIndex);

      if (equalIndex >= credentials.length() - 1)
        throw new CannotRetrieveException();

      char nextChar = credentials.charAt(equalIndex + 1);
      if (QUOTE_CHAR == nextChar)
      {
        // start of quoted value
        if (equalIndex >= credentials.length() - 2)
          throw new CannotRetrieveException();

        valueEndIndex = credentials.indexOf(QUOTE_SIGN, equalIndex + 2);
        if (valueEndIndex < 0)
          throw new CannotRetrieveException();

        value = credentials.substring(equalIndex + 2, valueEndIndex);

        // Skips the closing quote and the blank after it, e.g. K="x y" Z=1 resumes at Z.
        nameStart = valueEndIndex + 2;
      }
      else
      {
        // value ends with blank
        valueEndIndex = credentials.indexOf(BLANK_SPACE, equalIndex + 1);

        if (valueEndIndex < 0)
          value = credentials.substring(equalIndex + 1);
        else
          value = credentials.substring(equalIndex + 1, valueEndIndex);

        // When no blank follows, valueEndIndex is -1 and the loop ends just below, so this value
        // is not used.
        nameStart = valueEndIndex + 1;

      }
      // new key/value pair found
      sysCredProps.put(key, value);
      if (valueEndIndex < 0)
        break;

      // look for next sign
      equalIndex = credentials.indexOf(EQUAL_SIGN, valueEndIndex + 1);

    }
    return sysCredProps;
  }

  /* System Availability*/
  /* Format is

         {sid0[0]}{sid1[0]}{sid2[0]}{sid3[0]}{sid4[0]}{sid5[0]}
         0 means not to skip the given sid, 1 means to skip the given sid
  */
  public boolean setSystemAvailability(String in_sAvailability)
  {
    return parseSeparatedString(m_collAvailability, in_sAvailability);
  }

  public boolean getSystemAvailability(String in_sSysId)
  {
    boolean out_bAvailable = true;
    String l_sAvail = findString(m_collAvailability, in_sSysId);
    if (l_sAvail != null && l_sAvail.length() > 0)
    {
      // Any value other than "0" counts as skipped; a system with no entry counts as available.
      out_bAvailable = l_sAvail.equals("0");
    }
    return out_bAvailable;
  }

  /**
   * Marks a system skipped only if it already has an availability entry; returns false otherwise
   * or on null.
   */
  public boolean disableSystem(String in_sSysId)
  {
    boolean l_bRetVal = false;
    if (in_sSysId == null)
    {
      return l_bRetVal;
    }
    String l_sAvail = m_collAvailability.getProperty(in_sSysId);
    if (l_sAvail != null)
    {
      m_collAvailability.setProperty(in_sSysId, "1");
      l_bRetVal = true;
    }
    return l_bRetVal;
  }

  /* SNC_MODE */
  /* Format is

         {sid0[i]}{sid1[i]}{sid2[i]}{sid3[i]}{sid4[i]}{sid5[i]}
         i is an integer value; the lowest bit indicates SNC is enabled
  */
  public boolean setSncMode(String in_sSncMode)
  {
    return parseSeparatedString(m_collSncModeMap, in_sSncMode);
  }

  public int getSncMode(String in_sSysId) throws CannotRetrieveException
  {
    // -1 means no entry; a value that is not an integer throws instead.
    int l_nRetVal = -1;

    String l_sSncMode = findString(m_collSncModeMap, in_sSysId);

    if (l_sSncMode != null && l_sSncMode.length() > 0)
    {
      try
      {
        l_nRetVal = Integer.parseInt(l_sSncMode);
      }
      catch (NumberFormatException e)
      {
        throw new CannotRetrieveException();
      }
    }
    return l_nRetVal;
  }

  /* SNC_QOP */
  /* Format is

         {sid0[i]}{sid1[i]}{sid2[i]}{sid3[i]}{sid4[i]}{sid5[i]}
         
         i is the integer SNC quality of protection
  */
  public boolean setSncQoP(String in_sSncQoP)
  {
    return parseSeparatedString(m_collSncQoPMap, in_sSncQoP);
  }

  public int getSncQoP(String in_sSysId) throws CannotRetrieveException
  {
    int l_nRetVal = -1;

    String l_sSncQoP = findString(m_collSncQoPMap, in_sSysId);

    if (l_sSncQoP != null && l_sSncQoP.length() > 0)
    {
      try
      {
        l_nRetVal = Integer.parseInt(l_sSncQoP);
      }
      catch (NumberFormatException e)
      {
        throw new CannotRetrieveException();
      }
    }
    return l_nRetVal;
  }

  /* SNC_IDENTITY */
  /* Format is

         {sid0[i]}{sid1[i]}{sid2[i]}{sid3[i]}{sid4[i]}{sid5[i]}
         
         i is the SNC identity string
  */
  public boolean setSncIdentity(String in_sSncIdentity)
  {
    return parseSeparatedString(m_collSncIdentiyMap, in_sSncIdentity);
  }

  public String getSncIdentity(String in_sSysId)
  {
    return findString(m_collSncIdentiyMap, in_sSysId);
  }

  /* SNC_LIBRARY_PATH */
  /* Format is

         {sid0[i]}{sid1[i]}{sid2[i]}{sid3[i]}{sid4[i]}{sid5[i]}
         
         i is an string for setting the path and name of the SNC library
  */
  public boolean setSncLibraryPath(String in_sSncLibraryPath)
  {
    return parseSeparatedString(m_collSncLibraryPathMap, in_sSncLibraryPath);
  }

  public String getSncLibraryPath(String in_sSysId)
  {
    return findString(m_collSncLibraryPathMap, in_sSysId);
  }

  public void setSncLibraryPathDefault(String sncLibraryPathDefault)
  {
    if (sncLibraryPathDefault == null)
      m_sSncLibraryPathDefault = "";
    else
      m_sSncLibraryPathDefault = sncLibraryPathDefault.replaceAll(ENCODED_BLANK_SPACE, BLANK_SPACE);
  }

  public String getSncLibraryPathDefault()
  {
    return m_sSncLibraryPathDefault;
  }

  /* SNC_TRUSTED_SYSTEM */
  /* Format is

         {sid0[i]}{sid1[i]}{sid2[i]}{sid3[i]}{sid4[i]}{sid5[i]}
         
         i is the SNC partner name of the trusted system
  */
  public boolean setSncTrustedSystems(String in_sSncTrustedSystems)
  {
    return parseSeparatedString(m_collSncTrustedSystemsMap, in_sSncTrustedSystems);
  }

  public String getSncTrustedSystem(String in_sSysId)
  {
    return findString(m_collSncTrustedSystemsMap, in_sSysId);
  }

  /**
   * Keys come from the library-path map only, so systems with other SNC settings but no library
   * path are left out. The blank default key is skipped. SNC_MODE and SNC_QOP are "-1" when unset,
   * and a non-numeric value throws CannotRetrieveException out of this method.
   */
  Map<String, Map<String, String>> getSncValueMap()
  {
    Map<String, Map<String, String>> ret = new HashMap<String, Map<String, String>>();
    Set<?> keySet = m_collSncLibraryPathMap.keySet();
    Iterator<?> iter = keySet.iterator();
    Object currObj;
    String logicalSystem;
    
    while (iter.hasNext())
    {
      currObj = iter.next();
      logicalSystem = currObj.toString();
      if (!"".equals(logicalSystem))
      {
        Map<String, String> innerRet = new HashMap<String, String>();
        innerRet.put("SNC_LIB", getSncLibraryPath(logicalSystem));
        innerRet.put("SNC_MODE", getSncMode(logicalSystem)+"");
        innerRet.put("SNC_MYNAME", getSncIdentity(logicalSystem));
        // An absent partner name becomes "", while an absent SNC_MYNAME or SNC_LIB stays null in
        // the map.
        innerRet.put("SNC_PARTNERNAME", getSncTrustedSystem(logicalSystem) == null ? "" : getSncTrustedSystem(logicalSystem));
        innerRet.put("SNC_QOP", getSncQoP(logicalSystem)+"");
        ret.put(logicalSystem, innerRet);
      }
    }
    return ret;
  }

  public boolean setMaxFailures(String in_sMaxFailures)
  {
    return parseSeparatedString(m_collMaxFailures, in_sMaxFailures);
  }

  public String getMaxFailures(String in_sSysId)
  {
    return findString(m_collMaxFailures, in_sSysId);
  }

  public boolean setRetryInterval(String in_sRetryInterval)
  {
    return parseSeparatedString(m_collRetryInterval, in_sRetryInterval);
  }

  public String getRetryInterval(String in_sSysId)
  {
    return findString(m_collRetryInterval, in_sSysId);
  }

  /**
   * Returns false for a null map or on any parse failure; entries set before the failure stay in
   * the map. A null source string also ends up as false through the catch.
   */
  private boolean parseSeparatedString(Properties in_collStringMap, String in_sSourceString)
  {
    if (in_collStringMap == null)
    {
      return false;
    }
    boolean l_bRetVal = true;
    try
    {
      // Resolve processing of password and possible URL encoding of sytem credentials
      in_sSourceString = unescapePassword(in_sSourceString);

      SAPR3Helpers.SeparatedString l_objList = new SAPR3Helpers.SeparatedString(in_sSourceString, SYSTEM_ENCLOSE[0], SYSTEM_ENCLOSE[1]);
      List l_collStrings = l_objList.getStrings();
      if (l_collStrings != null)
      {
        for (int i = 0; i < l_collStrings.size(); i++)
        {
          String l_sItem = (String) l_collStrings.get(i);
          SAPR3Helpers.SeparatedString l_sSystem = new SAPR3Helpers.SeparatedString(l_sItem, CREDENTIAL_ENCLOSE[0], CREDENTIAL_ENCLOSE[1]);
          List l_collSysStrings = l_sSystem.getStrings();
          // Each item must look like KEY[VALUE]; index 0 is the key, index 1 the value.
          String l_sSysItem = (String) l_collSysStrings.get(1);
          l_sSysItem = StringUtil.replace(l_sSysItem, ENCODED_BLANK_SPACE, BLANK_SPACE);
          in_collStringMap.setProperty((String) l_collSysStrings.get(0), l_sSysItem);
        }
      }
    }
    catch (Exception e)
    {
      l_bRetVal = false;
    }
    return l_bRetVal;
  }

  /**
   * URL-decodes from each "PASSWD=" up to the next "%20". With no "%20" the last two characters are
   * kept out of decoding, e.g. "...PASSWD=p%21]}" decodes "PASSWD=p%21" and keeps "]}". A match at
   * index 0 is left as is.
   */
  private String unescapePassword(String connectionString)
  {
    int startIndex = connectionString.indexOf(PASSWD_TAG);
    if (startIndex <= 0)
    {
      return connectionString;
    }

    final String before = connectionString.substring(0, startIndex);
    String after = connectionString.substring(startIndex);
    final int endIndex = after.indexOf(ENCODED_BLANK_SPACE);

    String middle;
    if (endIndex > 0)
    {
      middle = after.substring(0, endIndex);
      after = after.substring(endIndex);
    }
    else
    {
      middle = after.substring(0, after.length() - 2);
      after = after.substring(after.length() - 2);
    }
    if (middle.length() > 0)
    {
      middle = URLDecoder.decode(middle);
    }
    return before + middle + unescapePassword(after);
  }

  private String findString(Properties io_collStringMap, String in_sSysId)
  {
    String l_sRetVal = null;
    if (io_collStringMap == null || in_sSysId == null)
    {
      return l_sRetVal;
    }
    try
    {
      l_sRetVal = io_collStringMap.getProperty(in_sSysId);
      // for default parameters which do not apply to "all" systems the
      // system list gets an empty entry with that value; logical system is "" (blank)
      if (l_sRetVal == null && in_sSysId.length() > 0)
      {
        l_sRetVal = io_collStringMap.getProperty("");
      }
    }
    catch (Exception e)
    {
      l_sRetVal = null;
    }
    return l_sRetVal;
  }

  /** get map of all system credentials */
  public Properties getAllSystemCredentials()
  {
    return m_collSystemCredentials;
  }

  /* is disabled system */
  public boolean isDisabledSystem(String in_sSysId)
  {
    boolean l_bRetVal = false;
    if (null == in_sSysId)
    {
      return l_bRetVal;
    }
    String l_sAvail = m_collAvailability.getProperty(in_sSysId);
    // Unlike getSystemAvailability, there is no fallback to the blank default entry.
    if (SI_DISABLED_SYSTEM_FLAG.equals(l_sAvail))
    {
      l_bRetVal = true;
    }
    return l_bRetVal;
  }

  public boolean isSNCEnabled(String in_sSysId)
  {
    try
    {
      int l_nSncMode = getSncMode(in_sSysId);
      // Only the lowest bit of SNC_MODE matters; e.g. 3 is enabled, 2 is not, and an unset or
      // unreadable mode is off.
      return (l_nSncMode >= 0) && ((l_nSncMode & 0x01) != 0);
    }
    catch (CannotRetrieveException e)
    {
      return false;
    }
  }

  /**
   * True only when SNC is enabled and the system's credentials contain a non-empty SNC_MYNAME.
   */
  public boolean isSNCUsed(String in_sSysId)
  {
    if (isSNCEnabled(in_sSysId))
    {
      try
      {
        Properties props = getSystemCredentialsAsProperties(in_sSysId);
        String l_sSncMyName = props.getProperty("SNC_MYNAME");
        // SNC_MYNAME is read from the credential entry, not from the SNC identity map.
        return ((null != l_sSncMyName) && !("".equals(l_sSncMyName)));
      }
      catch (CannotRetrieveException e)
      {
        return false;
      }
    }
    return false;
  }

  private String m_sDefaultLogicalSystemSetting;
  private String m_sDefaultLogicalSystem;
  private String m_sMemberGroups;

  private Properties m_collAvailability = new Properties();
  private Properties m_collSystemCredentials = new Properties();
  private Properties m_collSncModeMap = new Properties();
  private Properties m_collSncQoPMap = new Properties();
  private Properties m_collSncIdentiyMap = new Properties();
  private Properties m_collSncLibraryPathMap = new Properties();
  private Properties m_collSncTrustedSystemsMap = new Properties();
  private Properties m_collMaxFailures = new Properties();
  private Properties m_collRetryInterval = new Properties();
  private String m_sSncLibraryPathDefault;

  public static final String BLANK_SPACE = " ";
  public static final String ENCODED_BLANK_SPACE = "%20";

  /** flag to signal disabled systems (only allowed for enumeration of systems) */
  private static final String SI_DISABLED_SYSTEM_FLAG = "1";

  /**
   * Outer delimiters around each system entry; CREDENTIAL_ENCLOSE separates the key from its value
   * inside one.
   */
  private static char SYSTEM_ENCLOSE[] =
  { '{', '}' };
  private static char CREDENTIAL_ENCLOSE[] =
  { '[', ']' };

  private static final String EQUAL_SIGN = "=";
  private static final String QUOTE_SIGN = "\"";
  private static final char QUOTE_CHAR = '\"';

  private static final String PASSWD_TAG = "PASSWD=";
}
