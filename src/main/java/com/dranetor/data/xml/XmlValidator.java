/*
 * Validates an XML document against a W3C XML Schema. Both can be supplied as streams, or the
 * schema can be read from a local file or over HTTP. validate compiles the schema and runs a
 * validator whose handler records every error, fatal error and warning instead of throwing.
 * handleError then turns any recorded errors or fatal errors into one XmlDriverException carrying
 * a numbered list, and warnings never fail validation.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;

public class XmlValidator
{
	/**
	 * One handler per instance, so its lists keep entries from earlier validate calls on the same
	 * object.
	 */
	private ValidatorErrorHandler errorHandler = new ValidatorErrorHandler();	
	private StreamSource xmlSrc = null;
	private StreamSource schemaSrc = null;
	public XmlValidator(InputStream xmlStream,InputStream schemaStream)
	{
		xmlSrc = new StreamSource(xmlStream);
		schemaSrc = new StreamSource(schemaStream);
	}
	
	public XmlValidator(InputStream xmlStream,String strSchemaFileUrl,String localOrHttp,String schemaId, String schemaPwd) throws XmlDriverException
	{
		xmlSrc = new StreamSource(xmlStream);
		InputStream schemaStr = null;
		// Only the exact strings FromLocal and FromHttp choose a source; any other value leaves
		// schemaStr null when it is wrapped below.
		if(localOrHttp.equals("FromLocal"))
		{
			schemaStr = XmlReader.readLocalFile(strSchemaFileUrl);
		}
		else if(localOrHttp.equals("FromHttp"))
		{
			schemaStr = XmlReader.readFileFromHTTP(strSchemaFileUrl,schemaId,schemaPwd);
		}
		schemaSrc = new StreamSource(schemaStr);
	}
	
	public void validate() throws XmlDriverException
	{
		SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
        Schema schema = null;
		try
		{
			schema = factory.newSchema(schemaSrc);
		}catch(SAXException e){
			// A schema that fails to compile is reported as InvalidSchema, before any XML is read.
			throw new XmlDriverException(DbError.DbErr_LogonFailed,"InvalidSchema",e.getLocalizedMessage());
		}
		try
		{
	
			Validator validator = schema.newValidator();
	        validator.setErrorHandler(errorHandler);
	        validator.validate(xmlSrc);
	        // Runs after validate returns; because the handler itself never rethrows, reported
	        // problems arrive here as list entries rather than exceptions.
	        handleError();
		}catch(SAXNotRecognizedException e){
			throw new XmlDriverException(DbError.DbErr_LogonFailed,"ParseFileFailed",e.getLocalizedMessage());
		}catch(SAXNotSupportedException e){
			throw new XmlDriverException(DbError.DbErr_LogonFailed,"ParseFileFailed",e.getLocalizedMessage());
		}catch(SAXException e){
			throw new XmlDriverException(DbError.DbErr_LogonFailed,"ParseFileFailed",e.getLocalizedMessage());			
		}catch(IOException e){
			throw new XmlDriverException(DbError.DbErr_LogonFailed,"ParseFileFailed",e.getLocalizedMessage());			
		}
	}

	private void handleError() throws XmlDriverException{
		ArrayList error = errorHandler.getError();
		ArrayList fatalError = errorHandler.getFatalError();
		errorHandler.getWarning();
		if(error.size() + fatalError.size() > 0)
		{
			displayError(error,fatalError);
		}
	}

	private void displayError(ArrayList error,ArrayList fatalError) throws XmlDriverException
	{
		String errInfo = "";
		int num = 0;
		
		// Fatal errors are numbered first, from 1, and errors continue the count. With two fatal
		// errors and one error the text reads \n1.…(line:col)\n2.…\n3.…, each entry ending in its
		// line and column.
		errInfo = fetchError(fatalError,num,errInfo);
		errInfo = fetchError(error,fatalError.size(),errInfo);
		
		throw new XmlDriverException(DbError.DbErr_LogonFailed,"ValidateFileFailed",errInfo);
	}
	
	private String fetchError(ArrayList error,int num,String errInfo)
	{
		for(int i= 0; i<error.size();i++)
		{
			SAXParseException exception = (SAXParseException) error.get(i);
			// num is a copy of the caller's count, so numbering picks up from whatever start value
			// was passed in.
			num ++;
			errInfo += ("\n" + num + "." + exception.getLocalizedMessage() + "("+exception.getLineNumber()+":"+exception.getColumnNumber()+")");
		}		
		
		return errInfo;
	}

	class ValidatorErrorHandler implements ErrorHandler
	{
		private ArrayList errorList = new ArrayList();
		private ArrayList fatalErrorList = new ArrayList();
		private ArrayList warningList = new ArrayList();
		
		public void error(SAXParseException exception) throws SAXException {
			errorList.add(exception);
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			fatalErrorList.add(exception);
		}

		public void warning(SAXParseException exception) throws SAXException {
			warningList.add(exception);
		}
		

		public ArrayList getError()
		{
			return errorList;
		}
		
		public ArrayList getFatalError()
		{
			return fatalErrorList;
		}
		
		public ArrayList getWarning()
		{
			return warningList;
		}

	}//end of innerclass ValidatorErrorHandler
	
}
