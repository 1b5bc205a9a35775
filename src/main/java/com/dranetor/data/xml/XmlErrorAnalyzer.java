/*
 * Rewrites XML schema error messages into clearer text by matching the message against a fixed
 * table of patterns and, for a match, re-reading the schema with a pull parser. analyze tries
 * errPattern in order and passes the first match's code and table index to process. process sends
 * the bad-URL case to processWrongLocation, which reports where the offending include element
 * sits, and the wrong-root cases to processWrongSchema, which inspects the root tag. If no pattern
 * matches or a handler yields null, the original message is returned. Each handler builds its own
 * parser over the given Reader, so only one handler reads it.
 */
package com.dranetor.data.xml;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.apache.log4j.Level;
import org.apache.xmlbeans.XmlException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class XmlErrorAnalyzer
{
	/**
	 * NO_ERROR marks "no pattern matched"; process has no case for it and returns null, so analyze
	 * falls back to the original message.
	 */
	private static final int NO_ERROR = 0;
	private static final int LOCATION_NOT_WELL_FORMED = 1;
	private static final int WRONG_SCHEMA_NAMESPACE = 11;

	/**
	 * Suffix stripped from pull-parser position descriptions so the reported location reads
	 * without the parser state.
	 */
	private static final String POS_DESC_END_STRING = "(parser state START_TAG)";
	private static final String ERR_POS_DESC_END_STRING = "(parser state UNKNONW_EVENT (-1))";

	/**
	 * One row of the matching table: every non-null criterion must hold, and null criteria are
	 * skipped.
	 */
	private static class ErrorMessagePattern
	{
		private int errCode;
		private String startWith;
		private String endWith;
		private String contain;
		private String compare;
		/**
		 * Word checks on the space-split message: a positive colDex is 1-based from the start, a
		 * negative one counts from the end (-1 is the last word), and 0 is ignored.
		 */
		private ColumnInfo[] column;

		private  class ColumnInfo
		{
			private int colDex;
			private String colValue;
			private ColumnInfo(int colDex, String colValue)
			{
				this.colDex = colDex;
				this.colValue = colValue;
			}
		}

		public ErrorMessagePattern(int errCode, String startWith, String endWith, String contain, String compare, ColumnInfo[] column)
		{
			this.errCode = errCode;
			this.startWith = startWith;
			this.endWith = endWith;
			this.contain = contain;
			this.compare = compare;
			this.column = column;
		}

		/**
		 * Returns true only if every non-null check passes; for example the message error: URL
		 * "a.xsd" is not well-formed passes the first table row through its prefix and suffix
		 * checks.
		 */
		public boolean matchPattern(String errMessage)
		{
			if(errMessage == null)
			{
				return(false);
			}
			
			// compare demands exact equality, so rows that set it match only that full literal
			// message.
			if(compare != null)
			{
				if(errMessage.compareTo(compare) != 0)
				{
					return(false);
				}
			}
			if(startWith != null)
			{
				if(!errMessage.startsWith(startWith))
				{
					return(false);
				}
			}
			if(endWith != null)
			{
				if(!errMessage.endsWith(endWith))
				{
					return(false);
				}
			}
			if(contain != null)
			{
				if(errMessage.indexOf(contain) < 0)
				{
					return(false);
				}
			}
			if(column != null)
			{
				String[] tmp = errMessage.split(" ");
				for(int i=0; i< column.length; i++)
				{
					if(column[i].colDex < 0)
					{
						// For colDex -1 this reads tmp[tmp.length - 1], the last word.
						if(tmp[tmp.length + column[i].colDex].compareTo(column[i].colValue) != 0)
						{
							return(false);
						}
					}
					else
					{
						if(column[i].colDex > 0)
						{
							if(tmp[column[i].colDex - 1].compareTo(column[i].colValue) != 0)
							{
								return(false);
							}
						}
					}
				}
			}
			return(true);
		}
	};

	/**
	 * Order matters: analyze takes the first matching row and its index becomes patternDex, which
	 * processWrongLocation uses to read that row's startWith and endWith lengths. Three rows map
	 * to WRONG_SCHEMA_NAMESPACE.
	 */
	private static final ErrorMessagePattern[] errPattern = 
	{
		new ErrorMessagePattern(LOCATION_NOT_WELL_FORMED, "error: URL \"", "\" is not well-formed", null, null, null),
		new ErrorMessagePattern(WRONG_SCHEMA_NAMESPACE, null, null, null,
		"Thread ORBacus:ThreadPerRequest:Dispatcher: The 0th supplied input is not a schema or a config document: its type is N=", null ),
		new ErrorMessagePattern(WRONG_SCHEMA_NAMESPACE, null, null, null, "error: The markup in the document following the root element must be well-formed.", null),
		new ErrorMessagePattern(WRONG_SCHEMA_NAMESPACE, null, null, null, "error: Content is not allowed in prolog.", null)
	};


	/**
	 * Strips ERR_POS_DESC_END_STRING from the end of a message; other messages and null come back
	 * unchanged.
	 */
	public static String getErrPosDesc(String errMsg)
	{
		String desc = errMsg;
		if(errMsg != null)
		{
			if(errMsg.endsWith(ERR_POS_DESC_END_STRING))
			{
				desc = errMsg.substring(0, errMsg.length() - ERR_POS_DESC_END_STRING.length()); 
			}
		}
		return(desc);
	}

	/**
	 * lookForLocation uses this to describe the parser's position at the matching tag.
	 */
	public static String getPosDesc(XmlPullParser parser)
	{
		String desc = parser.getPositionDescription();
		if(desc != null)
		{
			if(desc.endsWith(POS_DESC_END_STRING))
			{
				desc = desc.substring(0, desc.length() - POS_DESC_END_STRING.length()); 
			}
		}
		return(desc);
	}

	/**
	 * When str starts with a quote, the first and the last characters are both dropped, so
	 * "\"abc\"" becomes "abc"; otherwise str is returned as is.
	 */
	private static String trimQuotation(String str)
	{
		String result = str;
		if(str.startsWith("\""))
		{
			str = str.substring(1);
			result = str.substring(0, str.length() - 1);
		}
		else
		{
			return(str);
		}
		return(result);
	}


	/**
	 * Builds a namespace-aware parser reading from schemaReader; on setup failure it logs and
	 * returns null, which both callers treat as "no answer".
	 */
	private static XmlPullParser generateXmlParser(Reader schemaReader)
	{
		XmlPullParser parser = null;
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
			parser = factory.newPullParser();
			parser.setInput(schemaReader);
		}
		catch(XmlPullParserException e)
		{
			Constant.logger.log(Level.INFO, e.getMessage());
			return(null);
		}
		return(parser);
	}

	/**
	 * Reads only the first event, so it names whatever root tag was found, returns "" when that
	 * root is a proper schema element, and returns null for an empty or unreadable input.
	 */
	private static String checkSchema(Reader schemaReader)
	{
		if(schemaReader == null)
		{
			return(null);
		}

		boolean found = false;
		XmlPullParser parser = generateXmlParser(schemaReader);
		if(parser == null)
		{
			return(null);
		}

		try
		{
			int type;
			if((type = parser.next()) == XmlPullParser.END_DOCUMENT)
			{
				return(null);
			}
			// Any first event other than a start tag gives null, which processWrongSchema turns
			// into its generic message.
			if(type != XmlPullParser.START_TAG)
			{
				return(null);
			}

			String fieldName = parser.getName();
			if(fieldName == null)
			{
				fieldName = "";
			}

			String prefix = parser.getPrefix();
			if(prefix == null)
			{
				prefix = "";
			}

			String nameSpace = parser.getNamespace();
			if(nameSpace == null)
			{
				nameSpace = "";
			}

			// The check uses the namespace URI, not the prefix, so both xs:schema and xsd:schema
			// are accepted.
			if(fieldName.equals("schema") && nameSpace.equals("http://www.w3.org/2001/XMLSchema"))
			{
				return("");
			}

			// The colon is always added, so an unprefixed root named root shows as ":root".
			String fullName = prefix + ":" + fieldName;

			return("This is not a schema doc. The root tag is '" + fullName + 
					"' with namespace '" + nameSpace + "'" +
					". Schema should have root tag 'schema' with namespace 'http://www.w3.org/2001/XMLSchema'");
		}
		catch(XmlPullParserException e)
		{
			Constant.logger.log(Level.INFO, e.getMessage());
			return(null);
		}
		catch(IOException e)
		{
			Constant.logger.log(Level.INFO, e.getMessage());
			return(null);
		}
	}

	/**
	 * The URL is the text between the matched row's startWith and endWith: for error: URL "a.xsd"
	 * is not well-formed it is a.xsd. patternDex must name a row where both are set.
	 */
	private static String processWrongLocation(int patternDex, String errMessage, Reader schemaReader)
	{
		int urlStartDex = errPattern[patternDex].startWith.length();
		int urlEndDex = errMessage.length() - errPattern[patternDex].endWith.length();
		String url = errMessage.substring(urlStartDex, urlEndDex);

		String baseMsg = "";
		// An http or https URL is reported as malformed; anything else is assumed to be a local
		// path lacking the file scheme.
		if(url.startsWith("http://") || url.startsWith("https://"))
		{
			baseMsg = "error: The schema import/include URL is not well-formed - ";
		}
		else
		{
			baseMsg = "error: The schema import/include local path must start with \"file:///\" - ";
		}

		// Looks for an include element, in any parent, whose schemaLocation equals the URL, and
		// reports its position in place of the bare URL when found.
		String lineContent = lookForLocation("include", "schemaLocation", url, null, schemaReader);

		if(lineContent == null)
		{
			errMessage = baseMsg + url;
		}
		else
		{
			errMessage = baseMsg + lineContent;
		}

		return(errMessage);
	}

	/**
	 * Three outcomes from checkSchema: null gives a generic message, "" means the root really is a
	 * schema so the original message stays, and any other text describes the wrong root.
	 */
	private static String processWrongSchema(int patternDex, String errMessage, Reader schemaReader)
	{
		String lineContent = checkSchema(schemaReader);

		if(lineContent == null)
		{
			return("This is not a schema doc. Schema should have root tag 'schema' with namespace 'http://www.w3.org/2001/XMLSchema'.");
		}
		else if(lineContent.length() == 0)
		{
			return(errMessage);
		}
		else
		{
			return(lineContent);
		}
	}

	/**
	 * patternDex is only meaningful when errCode is not NO_ERROR; for NO_ERROR this returns null.
	 */
	private static String process(int errCode, int patternDex, XmlException exception, Reader schemaReader)
	{
		String errMessage = exception.getMessage();

		switch(errCode)
		{
			case LOCATION_NOT_WELL_FORMED:
				{
					return(processWrongLocation(patternDex, errMessage, schemaReader));
				}

			case WRONG_SCHEMA_NAMESPACE:
				{
					return(processWrongSchema(patternDex, errMessage, schemaReader));
				}
		}

		return(null);
	}

	/**
	 * Returns the position description of the first start tag whose local or prefixed name equals
	 * elementName and which carries an attribute with that local or prefixed name and, unless
	 * attributeValue is null, that exact value. A non-null parentName limits matches to direct
	 * children of that parent. Gives null when nothing matches or parsing fails.
	 */
	private static String lookForLocation(String elementName, String attributeName, String attributeValue, String parentName, Reader schemaReader)
	{
		if(schemaReader == null)
		{
			return(null);
		}

		if(elementName == null)
		{
			return(null);
		}

		boolean found = false;
		XmlPullParser parser = generateXmlParser(schemaReader);
		if(parser == null)
		{
			return(null);
		}

		// Only while parentFlag is set are fieldList and fullFieldList kept, as parallel stacks of
		// the open elements' local and prefixed names.
		boolean parentFlag = false;

		if(parentName != null)
		{
			parentFlag = true;
		}

		try
		{
			String prefix = null;
			String fieldName = null;
			String parentFieldName = null;
			String parentFullName = null;

			String fullName = null;

			ArrayList fieldList = new ArrayList();
			ArrayList fullFieldList = new ArrayList();


			int type;

			// The loop stops once found is set, leaving the parser on the matching start tag so
			// getPosDesc describes it.
			while(!found && (type = parser.next()) != XmlPullParser.END_DOCUMENT)
			{
				if(type == XmlPullParser.START_TAG)
				{
					prefix = parser.getPrefix();
					if(prefix == null)
					{
						prefix = "";
					}

					fieldName = parser.getName();
					if(fieldName == null)
					{
						fieldName = "";
					}

					fullName = prefix + ":" + fieldName;
					if(fieldName.compareTo(elementName) == 0 || fullName.compareTo(elementName) == 0)
					{
						if(parentFlag)
						{
							// skip elements that are not direct children of the requested parent
							if(fieldList.size() == 0 || 
								(((String)fieldList.get(fieldList.size()-1)).compareTo(parentName) != 0 &&
								((String)fullFieldList.get(fullFieldList.size()-1)).compareTo(parentName) != 0))
							{
								// A skipped element is still pushed so that its end tag can pop
								// it.
								fieldList.add(fieldName);
								fullFieldList.add(fullName);
								continue;
							}
							fieldList.add(fieldName);
							fullFieldList.add(fullName);
						}

						// Without an attribute name, the element name alone is enough.
						if(attributeName == null)
						{
							found = true;
							break;
						}


						int attributeCount = parser.getAttributeCount();
						String attrName = null;
						String attrValue = null;
						String attrPrefix = null;
						String attrFullName = null;


						for(int i=0; i<attributeCount; i++)
						{
							attrPrefix = parser.getAttributePrefix(i);
							if(attrPrefix == null)
							{
								attrPrefix = "";
							}

							attrName = parser.getAttributeName(i);
							if(attrName == null)
							{
								attrName = "";
							}

							attrFullName = attrPrefix + ":" + attrName;

							attrValue = parser.getAttributeValue(i);
							if(attrValue == null)
							{
								attrValue = "";
							}

							// A matching name with a null attributeValue accepts any value.
							if((attrName.compareTo(attributeName) == 0 || attrFullName.compareTo(attributeName) == 0) && 
								(attributeValue == null || attrValue.compareTo(attributeValue) == 0))
							{
								found = true;
								break;
							}
						}

						// If no attribute matched, scanning resumes; the break above leaves only
						// the for loop, and the while condition then ends the scan.
						continue;
					}
					else if(parentFlag)
					{
						// Non-matching elements are pushed too, so the top of the stack is always
						// the current parent.
						fieldList.add(fieldName);
						fullFieldList.add(fullName);
					}
					continue;
				}
				else if(parentFlag && type == XmlPullParser.END_TAG)
				{
					prefix = parser.getPrefix();
					if(prefix == null)
					{
						prefix = "";
					}

					fieldName = parser.getName();
					if(fieldName == null)
					{
						fieldName = "";
					}

					fullName = prefix + ":" + fieldName;

					int curDex = fieldList.size()-1;
					if(curDex < 0)
					{
						continue;
					}

					// Pops only when both the local and the prefixed name match the top entry.
					if(((String)fieldList.get(curDex)).compareTo(fieldName) == 0 &&
						((String)fullFieldList.get(curDex)).compareTo(fullName) == 0)
					{
						fieldList.remove(fieldList.size()-1);
						fullFieldList.remove(fullFieldList.size()-1);
						continue;
					}
				}
			}
		}
		catch(XmlPullParserException e)
		{
			Constant.logger.log(Level.INFO, e.getMessage());
			return(null);
		}
		catch(IOException e)
		{
			Constant.logger.log(Level.INFO, e.getMessage());
			return(null);
		}

		int lineNumber = 0;
		String lineContent = null;
		if(found)
		{
			lineNumber = parser.getLineNumber();
			lineContent = getPosDesc(parser);
		}

		return(lineContent);
	}

	/**
	 * Returns "" for a null exception or a blank message. For example, error: Content is not
	 * allowed in prolog. matches the fourth row, so the root tag is checked.
	 */
	public static String analyze(XmlException exception, Reader schemaReader)
	{
		if(exception == null)
		{
			return("");
		}

		String errMsg = exception.getMessage();
		if(errMsg == null || errMsg.trim().length() <= 0)
		{
			return("");
		}

		int errCode = NO_ERROR;
		int i;
		// After the loop, i holds the matching row's index, or errPattern.length when nothing
		// matched.
		for(i=0; i<errPattern.length; i++)
		{
			if(errPattern[i].matchPattern(errMsg))
			{
				errCode = errPattern[i].errCode;
				break;
			}
		}

		String reMsg = process(errCode, i, exception, schemaReader);
		if(reMsg == null)
		{
			return(errMsg);
		}

		return(reMsg);
	}
}
