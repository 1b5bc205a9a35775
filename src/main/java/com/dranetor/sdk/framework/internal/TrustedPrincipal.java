package com.dranetor.sdk.framework.internal;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.DigestAlg;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.exception.UnexpectedError;
import com.torvevia.bcm.utility.BCMUtility;
import com.torvevia.foundation.commandline.Parameters;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.misc.PlatformHelper;
import com.dranetor.celib.stringhandler.CryptoException;
import com.dranetor.celib.stringhandler.CryptoFactory;
import com.dranetor.celib.stringhandler.StringHandlerException;
import com.dranetor.celib.stringhandler.StrongStringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.ITrustedPrincipal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * This is the main differentiator for trusted authentication enterprise. It allows a BO
 * component to distinguish between a login to a CMS via default enterprise and a trusted
 * authentication login.
 */
public class TrustedPrincipal implements ITrustedPrincipal
{
    // Initialize the Logger for this class
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.framework.internal.TrustedPrincipal");

    /**
     * Opens every password from getPassword. The full layout is marker, packed digest, tab, random
     * string, tab, decimal milliseconds.
     */
    private static final String SPECIAL_TRUSTED_AUTH_MARKER = "\t!";
    private static final String SEPARATOR = "\t";
    private static String m_sharedSecret = null;
    private String m_userName, m_cmsName;
    private String m_thisSharedSecret;
    private boolean m_hasThisSharedSecret = false;

    // filename which contains the shared secret
    public static final String CONFIG_FILE = "TrustedPrincipal.conf";

    // property name in CONFIG_FILE with shared secret
    public static final String SHARED_SECRET_PROP_NAME = "SharedSecret";

    /**
     * Runs once when the class loads. The secret it finds is shared by every instance built
     * without an explicit secret. If no readable file is found, m_sharedSecret stays null and
     * getPassword throws for those instances.
     */
    static
    {
    	File f = null;
    	
    	String defaultConfigFilePath = null;
        
        Parameters params = Parameters.getInstance();
         
        // prefer using system property for path to config file 
        String uncPath = System.getProperty("bobj.trustedauth.home");
        
        // A non-empty system property wins. In that case the Parameters value and the platform
        // fallback are never tried.
        if( uncPath != null && uncPath.length() != 0) 
        {
        	f = generateFile(uncPath);
        }
        else    
        {
            // else, try to find Trusted auth home from Parameters
            uncPath = params.getProperty("bobj.trustedauth.home");
                        
            if(uncPath != null && uncPath.length() > 0)	
            {
            	f = generateFile(uncPath);
            	if (!validFile( f))
            	{
            		//otherwise read the config file from the platform directory beside it
                    int last = uncPath.lastIndexOf("/");
                    // Keeps everything up to and including the last '/', then appends the platform
                    // name. For example, "a/b" becomes "a/" plus the platform. Without any '/',
                    // last is -1, so only the platform name remains.
                    String segA = uncPath.substring(0,last+1);			                        
                    String platform64 = PlatformHelper.getPlatform(false);
                    uncPath = segA + platform64;                    

             		f = generateFile(uncPath);
            	}
            }
        }
        
		if(validFile( f))
		{
			  try
			  {
				FileInputStream fis = null;				
				fis = new FileInputStream(f);

				int avail = fis.available();

				byte[] content = new byte[avail];

				fis.read(content);

				String contentStr = new String(content, "UTF-8");

				// Only the first line is used. CR is checked before LF so that a CRLF file yields
				// the line without its trailing '\r'. An empty file gives an empty secret, which
				// getPassword rejects.
				int carrigeReturnIndex = contentStr.indexOf("\r");
				
				String line = null;

				if(carrigeReturnIndex != -1)
				{
					line = contentStr.substring(0, carrigeReturnIndex);	
				}
				else
				{
					int lineFeedIndex = contentStr.indexOf("\n");

					if(lineFeedIndex != -1)
					{
						line = contentStr.substring(0, lineFeedIndex);	
					}
					else
					{
						line = contentStr;
					}
				}

				// Takes the text after the first '=', so "SharedSecret=abc" gives "abc". The key
				// name is not checked. A line with no '=' is used whole as the secret.
				int equalSignIndex = line.indexOf("=");
				
				if(equalSignIndex != -1)
				{							
					m_sharedSecret = line.substring(equalSignIndex + 1);
				}
				else	
				{
					m_sharedSecret = line;
				}

				fis.close();	
			}
			catch (FileNotFoundException e)
			{
				if(LOG.isWarnEnabled())
				{
					LOG.warn("Shared secret file is not found. File is:" + defaultConfigFilePath, e);
				}					
			}
			catch (IOException e)
			{
				if(LOG.isWarnEnabled())
				{
					LOG.warn("Shared secret file is not available. File is:" + defaultConfigFilePath, e);
				}				
			}
		}//file check
		else
		{
			if(LOG.isWarnEnabled())
			{
				LOG.warn("Shared secret file is not found, or is not a file, or couldn't be read. The file is:" + defaultConfigFilePath);
			}	
		}
    }
    
    /**
     * On Unix, "/opt/ta" becomes "/opt/ta/TrustedPrincipal.conf".
     */
    private static File generateFile(String uncPath)
    {
    	StringBuffer str = new StringBuffer();
		str.append(uncPath);
		str.append(File.separator);
		str.append(CONFIG_FILE);
		return new File(str.toString());
    
    }
    
    /**
     * Rejects null, missing paths, directories and unreadable files.
     */
    private static boolean validFile(File f)
    {
	    return ((f!= null) && f.exists() && f.isFile() && f.canRead());
    }

    /**
     * Creates a trusted principal instance. Use this version of constructor if shared
     * secret should be read from trusted auth config file
     * 
     * @param userName
     * @param cmsName
     * @throws SDKException 
     */
    public TrustedPrincipal( String userName, String cmsName) throws SDKException
    {
        m_userName = userName;
        m_cmsName = cmsName;
        m_hasThisSharedSecret = false;
    }

    /**
     * Creates a trusted principal instance. Use this version of constructor if shared
     * secret is provided
     * 
     * @param userName
     * @param cmsName
     * @param sharedSecret
     * @throws SDKException 
     */
    public TrustedPrincipal(String userName,String cmsName, String sharedSecret) throws SDKException
    {        
        m_userName = userName;
        m_cmsName = cmsName;
        m_hasThisSharedSecret = true;
        m_thisSharedSecret = sharedSecret;
    }

    /**
     * Compares this instance with another one for equality
     * 
     * @return true if the object's instances are the same, false otherwise.
     */
    public boolean equals(Object another)
    {
        // Equality uses the user name and CMS name only. The shared secret is not compared.
        if (another instanceof TrustedPrincipal){
            if (((TrustedPrincipal)another).getName().equals(m_userName) &&
                ((TrustedPrincipal)another).getCMSName().equals(m_cmsName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the username of this principal
     * 
     * @return username
     */
    public String toString()
    {
    	return m_userName;
    }

    /***
     * Computes a hash code based on the username
     * 
     * @return hash code
     */
    public int hashCode()
    {
        // This agrees with equals, because equal principals always have equal user names.
        return m_userName.hashCode();
    }

    /**
     * Returns the name of the user this principal represents
     * 
     * @return user name
     */
    public String getName()
    {
        return m_userName;
    }

    /**
     * Returns the name of the cms to login to.
     * 
     * @return CMS name
     */
    public String getCMSName()
    {
        return m_cmsName;
    }

    /**
     * Returns the password associated with this principal
     * 
     * @return CMS password
     * @throws SDKException 
     */
    public String getPassword() throws SDKException 
    {
    	String sharedSecret = null;
    	
    	// An explicit secret always takes precedence. If it is null or empty, this throws even
    	// when a file secret was loaded.
    	if(m_hasThisSharedSecret)
    	{
    		if(m_thisSharedSecret == null
    				||
						(	m_thisSharedSecret.length() == 0)
						)
    		{
  				LOG.error("Couldn't find shared secret");
  				throw new SDKException.TrustedPrincipalConfigError();	    			
    		}
  		
	    	sharedSecret = m_thisSharedSecret;
    	}
    	else
    	{	        	
	        if (m_sharedSecret == null ||
	        	(   m_sharedSecret.length() == 0))
	        {
	  				LOG.error("Couldn't find shared secret");
	  				throw new SDKException.TrustedPrincipalConfigError();
	        }
	        else
	        {
	        	sharedSecret = m_sharedSecret;
	        }
    	}

    	// The same timestamp goes into the digest and into the trailing field, so both carry one
    	// value.
    	long timeValue = System.currentTimeMillis();

        try
        {
        	//Create the password holder. Its empty right now, but will be filled soon.
        	StringBuffer password = new StringBuffer();
        	
        	password.append(SPECIAL_TRUSTED_AUTH_MARKER);        	
        	
			//Add 10 random bytes to the username
			String randomString = getRandomString(10);
			// The digest input is the random string, then the decimal milliseconds, then the user
			// name.
			String pass = randomString + (new Long(timeValue).toString());
			pass = pass + m_userName;
			
            byte[] buff = BCM.digest(pass.getBytes("UTF-8"), DigestAlg.SHA1);
			StrongStringHandler crypt = new StrongStringHandler(CryptoFactory.getCrypto("3DES"));			
			byte[] key = crypt.makeKey(sharedSecret);
			// The base64 SHA-1 digest gets a trailing '\0' and is then packed with a 3DES key made
			// from the shared secret.
			pass = BCMUtility.base64encodeBinaryToText(buff) + '\0';			
			pass = crypt.pack(pass, key);
			
			password.append(pass);
			password.append(SEPARATOR);
			password.append(randomString);
			password.append(SEPARATOR);
			password.append((new Long(timeValue).toString()));
			
			return password.toString();
        }
        catch (StringHandlerException ex)
        {
        	if (LOG.isErrorEnabled())
            {
                LOG.error("Encryption error: " + ex.getMessage(), ex);
            }
        	throw new SDKException.Unexpected();
        }
		catch (UnsupportedEncodingException e)
		{
        	if (LOG.isErrorEnabled())
            {
                LOG.error("Unsupported encoding: " + e.getMessage(), e);
            }
        	throw new SDKException.Unexpected();
        }
        catch (SILibException e)
        {
        	if (LOG.isErrorEnabled())
            {
                LOG.error("generating digest error: " + e.getMessage(), e);
            }
        	throw new SDKException.Unexpected();			
        }
        catch (BCMException e)
        {
        	if (LOG.isErrorEnabled())
            {
                LOG.error("BCM error: " + e.getMessage(), e);
            }
        	throw new SDKException.Unexpected();		
        }
    }
    
		/**
		 * Returns exactly the requested number of characters. getPassword asks for 10.
		 */
		private String getRandomString(int bytes)
		{
			int val;
			int random;			
			StringBuffer buff = new StringBuffer();
	
			for (int i = 0; i < bytes; i++)
			{
				try
                {
                    random = BCM.random();
                    if (random < 0)
                    {
                        random *= -1;
                    }
                }
                catch (UnexpectedError e)
                {                    
                    // A failure of the random source surfaces as an unchecked crypto exception
                    // rather than a partial string.
                    throw new CryptoException.InternalCryptographicLibraryException(e);
                }
                // For a non-negative value this yields 33 ('!') through 125 ('}'), because random
                // % 93 lies in 0..92.
                val = 33 + random % 93; //ASCII range for printables.
				buff.append((char)val);
			}
	
			return buff.toString();
		}    
}
