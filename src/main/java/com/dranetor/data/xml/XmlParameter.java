/*
 * Describes one parameter as a path of qualified names plus a schema type and a text value, and
 * converts it into a DbParameterInfo. appendName builds nameList in order, and getName joins the
 * path with dots. toDbParameterInfo maps the schema type through DataMapping, parses value into a
 * CORBA Any whose insert method follows the mapped type code, and fills the rest with fixed
 * values. The conversion also trims value in place.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbParameterDirection;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;

public class  XmlParameter
{
	/**
	 * Holds the name path from the outermost to the innermost component.
	 */
	public List nameList = new ArrayList();		//java.util.List<QName>
	public SchemaType type;
	/**
	 * Starts as "" rather than null because toDbParameterInfo calls trim on it.
	 */
	public String value = "";
	public String defaultValue;
	public boolean nullAble;
	public DbParameterDirection paramDirection;
	public int precision;
	public boolean allowMultipleValues;
	public boolean allowRanges;
	public boolean allowDiscreteValues;

	public XmlParameter()
	{
		nullAble = true;
		defaultValue = null;
		paramDirection = DbParameterDirection.InputParameter;
		precision = 0;
		allowMultipleValues = false;
		allowRanges = false;
		allowDiscreteValues = true;
	}
	
	//get physical name of the parameter according to its structure
	public String getName()
	{
		Constant.logger.debug("Entering  XmlParameter.getName()");

		String fullName = "";
		for(int i = 0; i < nameList.size(); i++)
		{
			QName qName = (QName)nameList.get(i);
			String name = qName.getPrefix();
			if(!name.equals(""))
			{
				name += ":";
			}
			name += qName.getLocalPart();
			if( 0 != i)
			{
				fullName += ".";
			}
			fullName += name;
		}
		
		Constant.logger.debug("Exiting  XmlParameter.getName()");
		
		return(fullName);
	}

	//append one more component to the structure
	public void appendName(QName partName)
	{
		Constant.logger.debug("Entering  XmlParameter.appendName(QName partName)");

		nameList.add(partName);
		
		Constant.logger.debug("Exiting  XmlParameter.appendName(QName partName)");
	}

	//append mutiple components to the structure
	public void appendName(QName[] names)
	{
		Constant.logger.debug("Entering  XmlParameter.appendName(QName[] names)");

		// The components are appended in array order after any existing ones.
		nameList.addAll(Arrays.asList(names));
		
		Constant.logger.debug("Exiting  XmlParameter.appendName(QName[] names)");
	}

	//get all components of the parameter
	public QName[] getQNames()
	{
		Constant.logger.debug("Entering  XmlParameter.getQNames()");

		QName[] names = new QName[nameList.size()];
		for(int i=0; i<names.length; i++)
		{
			names[i]= (QName)nameList.get(i);
		}

		Constant.logger.debug("Exiting  XmlParameter.getQNames()");
		
		return (names);
	}

	//convert to DbParameterInfo structure
	public DbParameterInfo toDbParameterInfo()
	{
		Constant.logger.debug("Entering  XmlParameter.toDbParameterInfo()");

		int structSize = 0;
		String pname = getName();
		String description = "";
		DbParameterDirection paramDirection = this.paramDirection;

		ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
		// The value starts typed as a string and is retyped below to the mapped type.
		DbValue defValue = new DbValue(0, DbValueKind.DbSingleValueKind, DbValueType.stringValue, orb.create_any());

		DbValueType dataType = DataMapping.ATOMICSchemaTypeMapping(type);
		defValue.dataType = dataType;

		defValue.valueKind = DbValueKind.DbSingleValueKind;
		value = value.trim();
		
		// Any parse failure, such as "abc" for a numeric type, is logged and the info is still
		// returned with defValue left unfilled.
		try
		{
			Short shortTemp;
		// Switches on the numeric code of the mapped type; each case picks the matching Any
		// insert.
		switch (dataType.value())
        {
          case 8:
			// Gives true only for "true" in any letter case; any other text gives false.
			Boolean bln = new Boolean(value);
			defValue.value.insert_boolean(bln.booleanValue());
            break;
          case 0:
          case 1:
            // These codes ignore value and store char 0.
            defValue.value.insert_char((char) 0);
            break;
		  case 2:
			// Values outside the short range, such as "40000", throw and are caught below.
			shortTemp = new Short(value);
			defValue.value.insert_short(shortTemp.shortValue());
            break;
          case 3:
			shortTemp = new Short(value);
			// The value is parsed as a signed short, so values above 32767 fail.
			defValue.value.insert_ushort(shortTemp.shortValue());
            break;
		  case 4:
			Integer intTemp = new Integer(value);
			defValue.value.insert_long(intTemp.intValue());
            break;
          case 5:
			Long intLong = new Long(value);
			// The value is parsed as a long and then cut to an int, so 4294967295 becomes -1.
			defValue.value.insert_ulong(intLong.intValue());
            break;
          case 17:
			Long sll = new Long(value);
			defValue.value.insert_longlong(sll.longValue());
            break;
          case 18:
			Long ull = new Long(value);
			defValue.value.insert_ulonglong(ull.longValue());
            break;
          case 6:
			Double d = new Double(value);
			defValue.value.insert_double(d.doubleValue());
            break;
          case 16:
			Float f = new Float(value);
			defValue.value.insert_float(f.floatValue());
            break;
          case 9:
          case 10:
          case 15:
		  	// Both "/" and "-" separators are accepted by replacing "/" before the numeric
		  	// year-month-day format parses. An unparsable date falls back to the current time instead of failing.
		  	Date date = null;
            try
            {
				String strDateValue = value;
				if(!(strDateValue.equals("")))
				{
					strDateValue = strDateValue.replace('/', '-');
				}
				// An empty or unparsable string falls back to the current time; a parsed date is
				// midnight.
				date = new SimpleDateFormat("yyyy-MM-dd").parse(strDateValue);
            }
            catch (Exception e)
            {
				date = new Date();
            }
            Calendar cd = Calendar.getInstance();
            cd.setTime(date);
            int intDate = DataMapping.yearMonthDayToLong(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH));
            int intHour = cd.get(Calendar.HOUR_OF_DAY);
            int intMin = cd.get(Calendar.MINUTE);
            int intSec = cd.get(Calendar.SECOND);
            int intMiliSec = cd.get(Calendar.MILLISECOND);
            // Time of day as a fraction of a day: 12:00:00.000 gives 43200 / 86400 = 0.5, and a
            // parsed date gives 0.
            double dblTime = intHour * 3600.0 + intMin * 60.0 + intSec + intMiliSec / 1000.0;
            dblTime = dblTime / 86400.0; //24 * 60 * 60
            // The whole day count is the helper's day number minus 2415018; a helper result of
            // 2415020 with noon time gives 2.5.
            dblTime = (double)(intDate - 2415019 + 1) + dblTime;
            defValue.value.insert_double(dblTime);
            break;
          case 11:
		  case 13:
		  case 14:
        	// These codes pass the trimmed text through as a wide string.
        	defValue.value.insert_wstring(value);
        	break;
    	  default:
			// Only the default value is turned into an empty string; the info's dataType below
			// stays the mapped type.
			defValue.dataType = DbValueType.stringValue;
        defValue.value.insert_wstring("");
 			break;
		}
		}
		catch (Exception e)
        {
			Constant.logger.error(e.getLocalizedMessage(), e);
		}

		// These are locals, so the info always carries these constants; only nullAble,
		// paramDirection, type and value come from the object.
		int nBytesInField = 0;
		int attributes = 0;
		int precision = 0;
		boolean nullable = nullAble;
		boolean allowMultipleValues = false;
		boolean allowRanges = false;
		boolean allowDiscreteValues = true;
		boolean isPartOfGroup = false;
		short groupNumber = 0;
		boolean isMutuallyExclusiveGroup = false;
		boolean isRadioButton = false;
		boolean isCheckBox = false;

		Constant.logger.debug("Exiting  XmlParameter.toDbParameterInfo()");

		return (new DbParameterInfo(structSize, pname, description, paramDirection, dataType, nBytesInField, attributes, precision, nullable, 
									allowMultipleValues, allowRanges, defValue, 
									allowDiscreteValues, isPartOfGroup, groupNumber, 
									isMutuallyExclusiveGroup, isRadioButton, isCheckBox));
	}

}
