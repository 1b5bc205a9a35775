package com.dranetor.sdk.exception;

import com.torvevia.foundation.commandline.Parameters;
import com.torvevia.foundation.exception.CheckedException;
import com.dranetor.celib.misc.PlatformHelper;
import com.dranetor.sdk.exception.internal.SDKLogonExceptionResources;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Thrown when the SDK fails to log onto the CMS
 */
public class SDKLogonException extends SDKException
{
    /** A default mapping for MessageFormat to write out the message/s */
    private static final String DEFAULT_PATTERN = "{0}";

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String SPACE = " ";
    private static final String DASH = "-";
    private static final String TAB = "\t";

    /** Whether this platform is windows */
    private static final boolean IS_WINDOWS = PlatformHelper.getPlatform(false).startsWith("win");

    /** Error code suffix for localized resource bundles */
    private static final String CODE = "_code";

    private static final String ERROR_NOLOG = "UnableToConnectNoLog";
    private static final String ERROR_NOLOG_CODE = ERROR_NOLOG + CODE;

    private static final String ERROR_SINGULAR = "UnableToConnectLogSingular";
    private static final String ERROR_PLURAL = "UnableToConnectLogPlural";

    /** The CMS */
    private String _cms;

    /**
     * @param cms The CMS that was attempted
     * @param cause The failure
     */
    public SDKLogonException(String cms, Throwable cause)
    {
        // The single null parameter is never filled in. getMessage below builds the whole text
        // from the CMS error log instead of from message parameters.
        super(new String[] { null }, cause);
        _cms = cms;
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // toString is always English, whatever the message locale is.
        return getMessage(Locale.ENGLISH);
    }

    /*
     * @see com.torvevia.foundation.exception.CheckedException#getMessage()
     */
    public String getMessage(Locale locale)
    {
        if (locale == null)
        {
            locale = CheckedException.getMessageLocale();
        }

        StringBuilder sb = new StringBuilder();
        // A null result means there is no readable log directory or no matching log file. An empty
        // list means a log was found but gave no usable lines, or extended errors are turned off.
        List<String> cmsErrorMessages = getErrorMessagesFromCMS(locale);

        // If there is no error log get out of here
        if (cmsErrorMessages == null)
        {
            // Used when no log is found: the no-log text with the CMS name, then its own error
            // code in parentheses.
            String pattern = SDKLogonExceptionResources.getString(ERROR_NOLOG, locale);
            sb.append(MessageFormat.format(pattern, _cms));
            sb.append(SPACE);
            sb.append("(");
            sb.append(SDKLogonExceptionResources.getString(ERROR_NOLOG_CODE, locale));
            sb.append(")");
            return sb.toString();
        }

        // Determine the message to use (singular or plural)
        String resID = cmsErrorMessages.size() > 1 ? ERROR_PLURAL : ERROR_SINGULAR;
        String pattern = SDKLogonExceptionResources.getString(resID, locale);

        // Fill in the blanks for the details
        String hostname = SDKLogonExceptionResources.getString("ThisMachine", locale);
        try
        {
            // If the lookup fails, the localized "ThisMachine" text loaded above is kept as the
            // host name.
            hostname = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception ex)
        { // fail silently
        }

        sb.append(MessageFormat.format(pattern, _cms, hostname));

        // Actually append the messages
        if (cmsErrorMessages.size() > 0)
        {
            sb.append(LINE_SEPARATOR);
            sb.append(LINE_SEPARATOR);

            for (String cmsErrorMessage : cmsErrorMessages)
            {
                sb.append(TAB);
                // Dash bullets appear only when there is more than one message. A single message
                // is just indented by a tab.
                if (cmsErrorMessages.size() != 1)
                {
                    sb.append(DASH).append(SPACE);
                }
                sb.append(cmsErrorMessage).append(LINE_SEPARATOR);
            }

            sb.append(LINE_SEPARATOR);
        }
        else
        {
            // With no messages, the error code stays on the same line, separated by one space.
            sb.append(SPACE);
        }
        sb.append("(");
        sb.append(SDKLogonExceptionResources.getString(resID + CODE, locale));
        sb.append(")");

        return sb.toString();
    }

    /*
     * @see com.dranetor.sdk.exception.SDKException#getErrorCodeString()
     */
    public String getErrorCodeString()
    {
        // The log directory is scanned and read again on every call, using the default message
        // locale.
        List<String> cmsErrorMessages = getErrorMessagesFromCMS(null);
        String e_code;
        if (cmsErrorMessages == null)
        {
            e_code = SDKLogonExceptionResources.getString(ERROR_NOLOG_CODE, null);
        }
        else
        {
            String resID = cmsErrorMessages.size() > 1 ? ERROR_PLURAL : ERROR_SINGULAR;
            e_code = SDKLogonExceptionResources.getString(resID + CODE, null);
        }

        if (e_code != null)
        {
            return e_code;
        }

        // Used only when the resources have no code for the chosen key.
        return super.getErrorCodeString();
    }

    /**
     * Gets all the error messages from the CMS
     * @param locale the locale to process as
     * @return a list, or null if there was no log
     */
    public List<String> getErrorMessagesFromCMS(Locale locale)
    {
        if (locale == null)
        {
            locale = CheckedException.getMessageLocale();
        }

        // Discover the location of the logging directory
        StringBuilder loggingDirectoryStrB = new StringBuilder(100);
        // On Windows the directory is <home>/logging, elsewhere <home>/../logging. For example,
        // home /opt/x gives /opt/x/../logging.
        loggingDirectoryStrB.append(Parameters.getInstance().getProperty("crystal.enterprise.home.internal"));
        loggingDirectoryStrB.append(File.separator);
        if (!IS_WINDOWS)
        {
            loggingDirectoryStrB.append("..");
            loggingDirectoryStrB.append(File.separator);
        }
        loggingDirectoryStrB.append("logging");
        String loggingDirectoryStr = loggingDirectoryStrB.toString();
        File loggingDirectory = new File(loggingDirectoryStr);

        // Check the directory
        if (!loggingDirectory.exists() || !loggingDirectory.canRead())
        {
            return null;
        }

        // Get the CMS error logs
        File[] cmsErrorLogs = loggingDirectory.listFiles(new FileFilter() {
            public boolean accept(File file)
            {
                // Only plain files ending in ".log" and smaller than 1,048,576 bytes (1 MiB) are
                // read.
                boolean passBasicSanity = !file.isDirectory() && file.getName().endsWith(".log") && file.length() < 1024 * 1024;

                if (passBasicSanity)
                {
                    if (IS_WINDOWS)
                    {
                        return file.getName().startsWith("error_cms");
                    }

                    return file.getName().startsWith("error_boe_cmsd");
                }

                return false;
            }
        });
        if (cmsErrorLogs.length == 0)
        {
            return null;
        }

        // Sort them by last modified (latest first)
        Arrays.sort(cmsErrorLogs, new Comparator<File>() {
            public int compare(File file, File file1)
            {
                // The difference of two non-negative timestamps cannot overflow. Mapping it to -1,
                // 0 or 1 avoids cutting a long down to an int. The arguments are reversed so the
                // newest file sorts first.
                long compare = file1.lastModified() - file.lastModified();
                if (compare < 0L)
                {
                    return -1;
                }

                if (compare == 0L)
                {
                    return 0;
                }

                return 1;
            }
        });

        // Create a file object representing the error log and get the error
        // messages
        CMSErrorFile errorFile = new CMSErrorFile(cmsErrorLogs[0]);
        List<CMSErrorLine> errors;
        try
        {
            errors = errorFile.getErrors();
        }
        catch (Throwable t)
        {
            // A read or parse failure, including a resource id too large for an int, gives an
            // empty list rather than null. The caller then reports a log that has no details.
            return new ArrayList<String>();
        }

        // If there was no error, get out of here
        if (errors == null || errors.size() == 0 || !this.supportExtendedError())
        {
            return new ArrayList<String>();
        }

        // Otherwise, get each string
        ArrayList<String> al = new ArrayList<String>(errors.size());
        for (CMSErrorLine cmsErrorLine : errors)
        {
            String pattern;

            try
            {
                // A missing resource, a null result or any lookup failure all fall back to
                // DEFAULT_PATTERN.
                pattern = ServerMsgResourcesBundle.getString(cmsErrorLine.resourceID, locale);
                if (pattern == null)
                {
                    pattern = DEFAULT_PATTERN;
                }
            }
            catch (Throwable t)
            {
                pattern = DEFAULT_PATTERN;
            }

            // If we couldn't find a pattern, just use the entire thing
            if (pattern.equals(DEFAULT_PATTERN))
            {
                al.add(MessageFormat.format(pattern, cmsErrorLine.getAllParameters()));
            }
            else
            {
                // Otherwise split them now
                al.add(MessageFormat.format(pattern, (Object[]) cmsErrorLine.getParameters()));
            }
        }

        return al;
    }

    /**
     * @return whether extended CMS error messages are enabled
     */
    private boolean supportExtendedError()
    {
        // The default is false, and any value other than "true" (case ignored) counts as false.
        String strErrorCMS = System.getProperty("bobj.logon.errorcmslog", "false");
        return Boolean.parseBoolean(strErrorCMS);
    }

    /**
     * Represents a CMS error log and exposes the errors within it.
     */
    private class CMSErrorFile
    {
        private File _file;
        private ArrayList<CMSErrorLine> _errorList = null;
        /**
         * A matching line needs digits, exactly one tab, then at least one character. Every other
         * line is skipped.
         */
        private final Pattern INPUT_PARSE = Pattern.compile("(\\d+)\\t(.+)");

        CMSErrorFile(File file)
        {
            _file = file;
        }

        /**
         * @return a parsed representation of the errors in the file
         * @throws Exception
         */
        synchronized List<CMSErrorLine> getErrors() throws Exception
        {
            // Parse the file only once
            if (_errorList == null)
            {
                _errorList = new ArrayList<CMSErrorLine>();

                // Iterate over error lines
                FileInputStream fis = null;
                try
                {
                    fis =  new FileInputStream(_file);
                    // The log is decoded as UTF-8. Closing fis in the finally block releases the
                    // file that this reader wraps.
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis,"UTF-8"));
                    String line; 
                    while ((line = br.readLine()) != null)
                    {
                          Matcher matcher = INPUT_PARSE.matcher(line);
                                    
                          if (matcher.matches())
                          {                 
                              CMSErrorLine parsedInput = new CMSErrorLine();
                              parsedInput.resourceID = Integer.parseInt(matcher.group(1));
                              parsedInput.setParameters(matcher.group(2));
                              _errorList.add(parsedInput);                                 
                          }
                          
                    }                    
                }
                finally
                {   
                    //Make sure to close the file despite any exception that is thrown.
                    if (fis != null)
                    { 
                        try 
                        { 
                             // A failure while closing is swallowed, so it cannot hide an
                             // exception thrown while reading.
                             fis.close(); 
                        }
                        catch (Throwable t)
                        { 
                            //Nothing to do...
                        } 
                    } 
                }
            }
            return _errorList;
        }
    }

    /**
     * Represents an individual line in a CMS error log
     */
    private class CMSErrorLine
    {
        int resourceID;
        private String parameters; //string delimited by "\t"

        /**
         * @return the parameters
         */
        String[] getParameters()
        {
            if (parameters != null)
            {
                // Trailing empty fields are dropped by split, so "a\t\tb\t" gives ["a", "", "b"].
                // Parsed lines always have a non-empty parameters string.
                return parameters.split("\t");
            }
            return null;
        }

        /**
         * @return the parameters
         */
        String getAllParameters()
        {
            return parameters;
        }

        /**
         * @param parameters The parameters to set.
         */
        void setParameters(String parameters)
        {
            this.parameters = parameters;
        }
    }
}
