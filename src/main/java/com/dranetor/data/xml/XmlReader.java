/*
 * Opens an XML source as an input stream: getXmlStream first tries the string as a local file
 * path, then as a URL, optionally with HTTP Basic credentials. Failures are wrapped in
 * XmlDriverException with DbErr_InvalidArgument. The caller must close the returned stream.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Level;

public class XmlReader
{
	/**
	 * A missing file is logged at FATAL and rethrown as XmlDriverException, which getXmlStream
	 * uses as its signal to try the URL.
	 */
	public static InputStream readLocalFile(String strFileName) throws XmlDriverException
	{
		Constant.logger.debug("Entering  XmlReader.ReadLocalFile(String strFileName)");

		try
		{
			Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String strFileName)");
			return (new FileInputStream(strFileName));
		}
		catch(FileNotFoundException e)
		{
			Constant.logger.log(Level.FATAL,
					"FileNotFoundException happened in the function XmlReader.ReadLocalFile(String strFileName)");
			Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String strFileName)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument, "FileNotFound", e);
		}
	}

	public static InputStream readFileFromHTTP(String urlName, String username, String password) throws XmlDriverException
	{
		Constant.logger.debug("Entering  XmlReader.ReadLocalFile(String urlName, String username, String password)");

		try
		{
			// Only spaces are percent-encoded; all other characters are passed through unchanged.
			URL url = new URL(urlName.replaceAll(" ", "%20"));
			URLConnection connection = url.openConnection();

			// Credentials are sent only for a non-empty username; a null password gives "user:".
			if(username != null && !username.equals(""))
			{
				String input = null;

				if(password == null)
				{
					input = username + ":";
				}
				else
				{
					input = username + ":" + password;
				}

	             // getBytes uses the platform default charset for the credentials.
	             String encoding = Base64Binary.encode(input.getBytes());
	             connection.setRequestProperty("Authorization", "Basic " + encoding);
			}

			Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String urlName, String username, String password)");
			// Opening the stream performs the request, so server or network errors surface here as
			// IOException and are wrapped below.
			return(connection.getInputStream());
		}
		catch(MalformedURLException e)
		{
			Constant.logger.log(Level.FATAL,
				"MalformedURLExceptio happened in the function XmlReader.ReadLocalFile(String urlName, String username, String password)");
			Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String urlName, String username, String password)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument, "FileNotFound", e);
		}
		catch(IOException e)
		{
			Constant.logger.log(Level.FATAL,
				"XmlReader.ReadLocalFile(String urlName, String username, String password)");
			Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String urlName, String username, String password)");
			throw new XmlDriverException(DbError.DbErr_InvalidArgument, "FileNotFound", e);
		}
	}

	/**
	 * An http URL, for example, fails as a file path and is then opened as a URL; if that also
	 * fails, its exception reaches the caller.
	 */
	public static InputStream getXmlStream(String xmlURL, String userName, String password) throws XmlDriverException
	{
		Constant.logger.debug("Entering  XmlReader.ReadLocalFile(String urlName, String username, String password)");

		InputStream xmlStream;

		try
		{
			xmlStream = readLocalFile(xmlURL);
		}
		catch(XmlDriverException e)
		{
			xmlStream = readFileFromHTTP(xmlURL, userName, password);
		}

		Constant.logger.debug("Exiting  XmlReader.ReadLocalFile(String urlName, String username, String password)");
		return (xmlStream);
	}
}
