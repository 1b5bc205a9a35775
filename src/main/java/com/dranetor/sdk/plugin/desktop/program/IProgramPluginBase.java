package com.dranetor.sdk.plugin.desktop.program;

import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;

 /**
  * Provides the methods to manage the plugin functionality.
  * These methods can be used to manage the plugin using the Plugin Manager.
  */
 
 public interface IProgramPluginBase {

	 /**
	  * Returns the kind property for this plugin.  
	  */
	 public static final String KIND = "Program";
	 
	 /**
	  * Returns the PROGID that identifies this plugin.
	  */
	 public static final String PROGID = "CrystalEnterprise.Program";

     /**
      * Sets the Program type.
      * 
      * @param programType  Program type.
      */
     public void setProgramType(int programType);

     /**
      * Gets the Program type.
      * 
      * @return Program type.
      */
     public int getProgramType();

     /**
      * Gets the Program interface that will be used to run this <Code>IProgram</Code> object.
      * The returned object (an instance of one of 3 discrete IInterfaces based on the 
      * instance's ProgramType property) is used for implementing and invoking the 
      * execution of the Program object type.
      * 
      * @return  Implementation of the three program interfaces.
      * @exception com.dranetor.sdk.exception.SDKException
      */
     public Object getProgramInterface()throws SDKException;

     /**
      * Returns a MIME type like "text/plain" that can be used to interpret
      * the result of the program run with getResultByteStream().
      * 
      * @return MIME type like "text/plain". This is always pure ASCII.
      */
     public String getResultMIMEType();
     
     /**
      * Gets the program result.  Call ISchedulable#getLastRunTime() or ISchedulable#getNextRunTime()
      * to get the date, time, and status for this program.
      * For instance, call ISchedulable#getLastRunTime() to determine when the program last ran and 
      * also to determine when the program has run successfully or not.
      * 
      * @return output of the program.
      * @exception com.dranetor.sdk.exception.SDKException
      */
     public byte[] getResultByteStream()throws SDKException;

     /**
      * Writes the program result to the specified OutputStream.
      * 
      * Typically the result is the output of the program that was executed.  
      * The handler MUST NOT close the OutputStream after reading the output.
      * @param out OutputStream object.
      * @exception com.dranetor.sdk.exception.SDKException 
      */
     public void writeResult(OutputStream out) throws SDKException;

     /**
      * Gets the length of the program result file.
      * 
      * @return The length of the file.
      * @exception com.dranetor.sdk.exception.SDKException
      */
     public long getResultLength()throws SDKException;

 
 }
