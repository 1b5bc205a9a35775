package com.dranetor.sdk.plugin.desktop.server.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * This class parses server command line arguments into parts.
 * Arguments listed in ARGUMENTS_IGNORED are ignored when comparing,
 * which allows a server command line to be compared to another command line sanely.
 */
public class  CommandLineArguments implements Serializable {

    /**
     * Fixed so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -3648030916151192106L;

    // Match quoted expressions (like -dbconn "Machine Name=host"), then any non-whitespace.
	private static final Pattern ARGUMENT_PATTERN = Pattern.compile("\"[^\"]+\"|\\S+");
    
    // Arguments ignored when comparing command lines
    public static final String[] ARGUMENTS_IGNORED = {"-ns",
                                                      "-dbinfo",
                                                      "-noauditor",
                                                      "-fg",
                                                      "-fips",
                                                      "-restart",
                                                      "-name",
                                                       "-protocol",
                                                       "-ssl_certdir",
                                                       "-ssl_mycertificate",
                                                       "-ssl_trustedcertificate",
                                                       "-ssl_mykey",
                                                       "-ssl_mykey_passphrase",
                                                       "-autoboot",
                                                      "-pidfile",
                                                      "-requestport",
                                                      "-port",
                                                      "-ipv6" };
    
	/**
	 * The parsed arguments.
	 * <p>A Map is used to contain command line arguments instead of a List
	 * so that arguments can be extracted as <code>map.get("-arg")</code>.
	 */
    private Map m_arguments = new LinkedHashMap();

    /**
     * Cached full command line excluding the command.
     */
    private String m_argumentsString = "";
       
	/**
	 * Construct a CommandLineArguments instance which parses a command line into parts.
     * Arguments are stored in a String to String dictionary accessible by the
     * public interface. The code assumes that all startup options begin with a hyphen.
	 *
	 * @param commandLine A server command line.
     * @param removeExecutablePath Whether or not to remove the first part of the command line
	 */
    public CommandLineArguments(String commandLine, boolean removeExecutablePath) {
        // Null commandLine fails inside the matcher. An empty line gives no tokens and an empty
        // arguments string.
        List argumentsList = parseCommandLine(commandLine);
        StringBuffer argumentsStringBuffer = new StringBuffer();
        int curr = 0;
        
        // If the first part should be removed, and there is a first part, then start at 1.
        if (removeExecutablePath && argumentsList.size() > 0) {
            curr = 1;
        }
        
        boolean first = true;
        
        // Iterate through arguments.  Take an argument as key, and the following
        // argument as its value unless it starts with a hyphen.
        for (; curr < (argumentsList.size()); curr++) {
            String key = (String)argumentsList.get(curr);
            
            // Append to full string, with space following first argument
            if (first) {
                first = false;
            } else {    
                argumentsStringBuffer.append(' ');
            }
            
            argumentsStringBuffer.append(key);
            String value = null;

            // Determine if there is another argument and check its string.
            int next = curr + 1;
            // A following token that begins with a hyphen, even once unquoted, is treated as the
            // next key. Example: "-a -b x" gives -a=null and -b=x.
            if (next < argumentsList.size()
             && !trimQuote((String)argumentsList.get(next)).startsWith("-")) {
                // This argument has a value, so take that argument too.
                value = (String)argumentsList.get(next);              

                // Append to full string, with space preceeding value
                argumentsStringBuffer.append(' ');
                argumentsStringBuffer.append(value);
                curr++;
            }
            
            // Keys and values are stored unquoted, but m_argumentsString keeps the original
            // quotes.
            m_arguments.put(trimQuote(key), trimQuote(value));
        }
        
        m_argumentsString = argumentsStringBuffer.toString();
    }
    
    /**
     * Returns whether two command lines have the same arguments, after
     * removing ignored ones.
     * @param commandLine2 The second command line to compare.
     * @return <code>true</code> if command lines have the same arguments,
     * <code>false</code> otherwise.
     */
    public boolean hasSameArguments(CommandLineArguments commandLine2) {
        // TreeMap copies are used so that order does not matter and the ignored keys can be
        // removed without changing either instance.
        Map arguments1 = new TreeMap(this.m_arguments);
        Map arguments2 = new TreeMap(commandLine2.m_arguments);
                
        // Remove any arguments that are ignored
        for (int i = 0; i < CommandLineArguments.ARGUMENTS_IGNORED.length; i++) {
            arguments1.remove(CommandLineArguments.ARGUMENTS_IGNORED[i]);
            arguments2.remove(CommandLineArguments.ARGUMENTS_IGNORED[i]);
        }
        
        // Keys present without a value compare as null, so "-fg" and "-fg x" differ unless the key
        // is ignored.
        return arguments1.equals(arguments2);
    }

    /**
     * Returns the full command line, minus the executable file path and name
     * if it was removed.
     */
    public String getArgumentsString() {
        return m_argumentsString;
    }
        
    /**
     *  Returns whether the passed argument's key is listed.
     *  @param key The argument's key to check.
     *  @return {@code true} if key was found or false otherwise.
     */
    public boolean containsKey(String key) {
        return m_arguments.containsKey(key);
    }
    
    
    
    /**
     * Get the value of the specified key, which begins with a hyphen.
     * @param key The argument's key to retrieve.
     * @return null if argument not found.
     */
    public String getValue(String key) {
        return (String)m_arguments.get(key);
    }
    
    /**
    * Return the key plus the value, separated by a space.  The value
    * is enclosed in quotes if it contains whitespace.  If a value
    * does not exist for this key, then just the key is returned.
    * @param key The key to search for in the token list.
    * @return the key plus the value, separated by a space, or the key alone
    * if a value does not exist.
    */
    public String getArgumentString(String key) {
        StringBuffer stringBuffer = new StringBuffer(key);
        String value = (String)m_arguments.get(key);
        if (value != null) {
            stringBuffer.append(' ');
                
            // Needs at least one character before and after the whitespace, so a value with only
            // leading or trailing space is not quoted.
            boolean containsWhitespace = value.matches(".+\\s+.+");
            if (containsWhitespace) {
                stringBuffer.append('"');
            }
                
            stringBuffer.append(value);
                
            if (containsWhitespace) {
                stringBuffer.append('"');
            }
        }
        
        return stringBuffer.toString();
    }
     
     
    /**
     * Return a list of the arguments of a given command line string.
     * 
     * @param commandLine The command line.
     */
    private List parseCommandLine(String commandLine) {
        List arugmentsList = new ArrayList();
        Matcher matcher = ARGUMENT_PATTERN.matcher(commandLine);
        
        // find(next) resumes after the previous match. The length check stops the search once the
        // end of the line is reached.
        for (int next = 0; next < commandLine.length() && matcher.find(next);
             next = matcher.end()) {
            String argument = commandLine.substring(matcher.start(),
                                                    matcher.end());

            arugmentsList.add(argument);
        }
        
        return arugmentsList; 
    }

    /**
     * Removes the quotes around the string argument  for example:
     * -des "/types" = -des /types
     *
     */
    private String trimQuote(String str) {
        // Null passes through, so keys with no value store null.
        if (str == null)
            return str;

        // Strips one quote from each end independently, so a lone quote at either end is also
        // removed.
        if (str.endsWith("\"")) {
            str = str.substring(0, str.length() - 1);
        }

        if (str.startsWith("\"")) {
            str = str.substring(1);
        }

        return str;
    }
    
    /**
    * Put the key, value pair into the command line arguments string.  This function will update the argument
    * line so that the key is assigned to the value passed into the function.  If the key does not exist,
    * then a new key, value pair is added.
    *
    * @return The old value of the key.
    */
   public String putValue(String key, String newValue) {
   	boolean existed = containsKey(key);
   	String oldValue = (String)this.m_arguments.put(key, newValue);
   	String replacement = getArgumentString(key);
   	if (existed) {
   		// Re-splits the arguments string into key and value tokens as the constructor does, and
   		// replaces the first token pair whose key matches. The new value is quoted if it contains
   		// whitespace.
   		List tokens = parseCommandLine(this.m_argumentsString);
   		StringBuffer buffer = new StringBuffer();
   		boolean replaced = false;
   		for (int curr = 0; curr < tokens.size(); curr++) {
   			String token = (String)tokens.get(curr);
   			int next = curr + 1;
   			boolean hasValue = next < tokens.size()
   			 && !trimQuote((String)tokens.get(next)).startsWith("-");
   			if (buffer.length() > 0) {
   				buffer.append(' ');
   			}
   			if (!replaced && trimQuote(token).equals(key)) {
   				buffer.append(replacement);
   				replaced = true;
   			} else {
   				buffer.append(token);
   				if (hasValue) {
   					buffer.append(' ');
   					buffer.append((String)tokens.get(next));
   				}
   			}
   			if (hasValue) {
   				curr++;
   			}
   		}
      	this.m_argumentsString = buffer.toString();
   	} else {
   		// append a token to the end of the command line
   		if (this.m_argumentsString.length() > 0) {
   			this.m_argumentsString = this.m_argumentsString + " ";
   		}
   		this.m_argumentsString = this.m_argumentsString + replacement;
   	}
   
   	// Returns the previous value, which is null both for a new key and for a key that had no
   	// value.
   	return oldValue;
   }
      
}
