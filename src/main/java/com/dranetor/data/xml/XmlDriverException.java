/*
 * Checked exception that pairs a database error code with a message key resolved through
 * Constant.res, and logs at FATAL level as soon as it is built. Constructors taking a Throwable
 * log that throwable's full stack trace and keep its localized message as sysInfo; the others log
 * the resolved message plus any detail string. getErrorValue later turns the stored error, key and
 * detail into a DbErrorInfo for the client.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.log4j.Level;

public class XmlDriverException extends Exception {

	/*trace the java Exception*/
	private Throwable exception;
	public Throwable getException(){
		return exception;
	}

	/*Additional information for the client */
	private String xmlInfo;
	/*Additional system information*/
	private String sysInfo;
	/*Database error code*/
	private DbError error;
	/*Short key for getting spec*/
	private String key;

	public XmlDriverException(int errorCode,String key)
	{
		Constant.logger.log(Level.FATAL,"An error occurs, the error is: "+Constant.res.getString(key));
		this.error = DbError.from_int(errorCode);
		this.sysInfo = null;
		this.key = key;
	}

	public XmlDriverException(DbError error,String key)
	{
		Constant.logger.log(Level.FATAL,"An error occurs, the error is: "+Constant.res.getString(key));
		this.error = error;
		this.sysInfo = null;
		this.key = key;
	}

	public XmlDriverException(int errorCode,String key,String sysInfo)
	{
		Constant.logger.log(Level.FATAL,"An error occurs. The error is: "+Constant.res.getString(key)+"\n"+"Detail is: "+sysInfo);
		this.error = DbError.from_int(errorCode);
		this.sysInfo = sysInfo;
		this.key = key;
	}

	public XmlDriverException(DbError error,String key,String sysInfo)
	{
		Constant.logger.log(Level.FATAL,"An error occurs. The error is: "+Constant.res.getString(key)+"\n"+"Detail is: "+sysInfo);
		this.error = error;
		this.sysInfo = sysInfo;
		this.key = key;
	}

	/**
	 * Unlike the key-only constructors, this one does not look up the key while logging, so the
	 * key is first resolved in getErrorValue; e must not be null, since e.printStackTrace is
	 * called on it.
	 */
	public XmlDriverException(int errorCode,String key,Throwable e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw,true);
		this.exception = e;
		this.error = DbError.from_int(errorCode);
		// The trace is printed into sw, so sw.toString() holds the whole stack trace as one log
		// message.
		e.printStackTrace(pw);
		Constant.logger.log(Level.FATAL,sw.toString());
		this.sysInfo = e.getLocalizedMessage();
		this.key = key;
	}

	public XmlDriverException(DbError error,String key,Throwable e)
	{

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw,true);
		this.exception = e;
		this.error = error;
		e.printStackTrace(pw);
		this.sysInfo = e.getLocalizedMessage();
		this.key = key;
		Constant.logger.log(Level.FATAL,sw.toString());
	}



	/*Builds the error info reported to the client*/
	public DbErrorInfo getErrorValue() {
		// errCode stays 0 in every result; the real error code travels in this.error.
		int errCode = 0;
		try {
			String info = Constant.res.getString(this.key);
			DbErrorInfo errorInfo = new DbErrorInfo(new DbErrorInfo[0], this.error, this.sysInfo,errCode);
			// The message is the resolved text, a newline, then sysInfo or nothing; a key
			// resolving to "Read failed" with null sysInfo gives "Read failed\n".
			return new DbErrorInfo(new DbErrorInfo[0], this.error, info+"\n"+(this.sysInfo==null?"":this.sysInfo),errCode);
		} catch (Exception e) {
			/*Falls back to sysInfo when the message key cannot be resolved*/
			return new DbErrorInfo(new DbErrorInfo[0], this.error, this.sysInfo==null?"Unknown error":this.sysInfo,errCode);
		}

	}



}
