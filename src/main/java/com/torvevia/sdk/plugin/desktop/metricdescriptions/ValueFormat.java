/*
 * A fixed set of value-format constants, each pairing an integer code with a display name. The
 * constructor is private, so the public static fields are the only instances. fromString and
 * fromInteger both return those shared objects, which means formats can be compared with ==. Any
 * name or code outside the set maps to UNKNOWN.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions;

public class ValueFormat
{
   public static final ValueFormat HIDDEN      = new ValueFormat(-2);
   public static final ValueFormat UNKNOWN     = new ValueFormat(-1);
   public static final ValueFormat STRING      = new ValueFormat(0);
   public static final ValueFormat INTEGER     = new ValueFormat(1);
   public static final ValueFormat FLOAT       = new ValueFormat(2);
   public static final ValueFormat PERCENT     = new ValueFormat(3);
   public static final ValueFormat DATETIME    = new ValueFormat(4);
   public static final ValueFormat PROPBAG     = new ValueFormat(6);
   public static final ValueFormat BOOLEAN     = new ValueFormat(7);
   public static final ValueFormat STRING_MAP  = new ValueFormat(8);
   public static final ValueFormat SHIFTSIZE_KB = new ValueFormat(9);
   public static final ValueFormat SHIFTSIZE_MB = new ValueFormat(10);
   public static final ValueFormat SHIFTSIZE_GB = new ValueFormat(11);

   /**
    * Integer code of this format, returned unchanged by toInteger, for example 4 for DATETIME.
    */
   private int    m_format;
   /**
    * Display name set once in the constructor and returned by toString.
    */
   private String m_formatName;


   private ValueFormat(int valueFormat)
   {
      m_format = valueFormat;

      // Code -1 has no case of its own, so UNKNOWN falls to the default and is named "Unknown".
      // Code 5 is not used by any constant.
      switch (valueFormat)
      {
         case -2:
            m_formatName = "Hidden";
            break;
         case 0:
            m_formatName = "String";
            break;
         case 1:
            m_formatName = "Integer";
            break;
         case 2:
            m_formatName = "Float";
            break;
         case 3:
            m_formatName = "Percent";
            break;
         case 4:
            m_formatName = "DateTime";
            break;
         case 6:
            m_formatName = "PropBag";
            break;
         case 7:
            m_formatName = "Boolean";
            break;
         case 8:
            m_formatName = "StringMap";
            break;
         case 9:
            m_formatName = "ShiftSizeKB";
            break;
         case 10:
            m_formatName = "ShiftSizeMB";
            break;
         case 11:
            m_formatName = "ShiftSizeGB";
            break;
         default:
            m_formatName = "Unknown";
            break;
      }
   }

   public String toString()
   {
      return m_formatName;
   }

   public static ValueFormat fromString(String valueFormatName)
   {
      // The input must not be null, because trim is called on it directly. Surrounding spaces are
      // removed and the comparisons ignore case, so " percent " returns PERCENT.
      valueFormatName = valueFormatName.trim();
      
      if (valueFormatName.compareToIgnoreCase("Hidden") == 0)
         return HIDDEN;

      if (valueFormatName.compareToIgnoreCase("String") == 0)
         return STRING;
      
      if (valueFormatName.compareToIgnoreCase("Integer") == 0)
         return INTEGER;
      
      if (valueFormatName.compareToIgnoreCase("Float") == 0)
         return FLOAT;
      
      if (valueFormatName.compareToIgnoreCase("Percent") == 0)
         return PERCENT;
      
      if (valueFormatName.compareToIgnoreCase("DateTime") == 0)
         return DATETIME;
      
      if (valueFormatName.compareToIgnoreCase("PropBag") == 0)
         return PROPBAG;
      
      if (valueFormatName.compareToIgnoreCase("Boolean") == 0)
         return BOOLEAN;
      
      if (valueFormatName.compareToIgnoreCase("StringMap") == 0)
         return STRING_MAP;
      
      if (valueFormatName.compareToIgnoreCase("ShiftSizeKB") == 0)
         return SHIFTSIZE_KB;
      
      if (valueFormatName.compareToIgnoreCase("ShiftSizeMB") == 0)
         return SHIFTSIZE_MB;
      
      if (valueFormatName.compareToIgnoreCase("ShiftSizeGB") == 0)
         return SHIFTSIZE_GB;
      
      // Any unmatched name, including "Unknown" and an empty string, returns UNKNOWN. Because of
      // this, fromString(f.toString()) gives back f for every constant.
      return UNKNOWN;
   }

   public static ValueFormat fromInteger(int valueFormatValue)
   {
      switch (valueFormatValue)
      {
         case -2:
            return HIDDEN;
         case 0:
            return STRING;
         case 1:
            return INTEGER;
         case 2:
            return FLOAT;
         case 3:
            return PERCENT;
         case 4:
            return DATETIME;
         case 6:
            return PROPBAG;
         case 7:
            return BOOLEAN;
         case 8:
            return STRING_MAP;
         case 9:
            return SHIFTSIZE_KB;
         case 10:
            return SHIFTSIZE_MB;
         case 11:
            return SHIFTSIZE_GB;
         // Covers -1, the UNKNOWN code, so fromInteger(f.toInteger()) returns f for every
         // constant. Unused codes such as 5 or 12 also land here.
         default:
            return UNKNOWN;
      }
   }

   public int toInteger()
   {
      return m_format;
   }
}
