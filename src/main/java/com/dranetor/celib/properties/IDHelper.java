package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.collections.FastSimpleTable;
import com.dranetor.celib.conversion.IntegerConversion;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * This class contains static public methods for managing 
 * mappings of strings (property names) to identifiers (for now integers).
 */
public class IDHelper
{

	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.IDHelper");

    /**
     * The ID spaces are: below REGULAR_ID_BASE plain index numbers; regular IDs are the base plus
     * a wire number; array IDs occupy 16M-wide blocks (base in the top byte, index in the low 24
     * bits); IDs made up at run time start above UNFIXED_ID_BASE.
     */
    private final static int REGULAR_ID_BASE = 0x1000000;		// 0x1000000 - 0x1FFFFFF
    private final static int UNFIXED_ID_BASE = 0x10000000; 		// 0x10000000 - 0x7FFFFFFF
    private final static int ARRAY_ID_BASE = 0x2000000;  		// 0x2000000 - 0xFFFFFFF
    private final static int ARRAY_ID_INTERVAL = 0x1000000;  	// 0x1000000
    private final static int ARRAY_ID_INDEXMASK = 0xffffff;  	// 0xffffff
    private final static int ARRAY_ID_BASEMASK = 0xff000000;  	// 0xff000000  // invert of ARRAY_ID_INDEXMASK
    
    /**
     * A pair of tied tables mapping names to IDs and IDs to names.  This needs to be thread-safe.
     */
    private static final FastSimpleTable s_mapIDByName = new FastSimpleTable( new CaseInsensHashMap(800) );
    /**
     * Both tables are keyed the same way and always updated together, the name-to-ID entry first.
     * Name lookup ignores case.
     */
    private static final FastSimpleTable s_mapNameByID = new FastSimpleTable( new HashMap(800) );

    private static int s_lastID = UNFIXED_ID_BASE;
    private static int s_lastIndexedID = ARRAY_ID_BASE;
    /**
     * Guards only the two ID counters; the tables provide their own thread safety through
     * putUnlessExists.
     */
    private static final Object s_lock = new Object();  // used only when we need to assign a new ID!!!
    
	/**
	 * Constants for enclosing new (undefined) IDs in name.
	 * E.g. #123#
	 */
	private static final String UNKNOWN_ID_MARKER = "#";

	/**
	 * The predefined names must be loaded before any run-time name, otherwise they would be given
	 * run-time IDs instead of their fixed ones.
	 */
	static
	{
        // init value file
        loadPredefinedProperties("com/dranetor/celib/properties/WirePropIDs.properties");
        preload();
	}

	/** The count property of property bag arrays. */
	public static final Integer SI_TOTAL = define("SI_TOTAL");

	/** Here we convert back ID to name
      */
	public static String idToName( Integer id)
	{
        // Small values are shown as their number; REGULAR_ID_BASE itself falls in this range too.
        if (0 <= id.intValue() && id.intValue() <= REGULAR_ID_BASE)
            return id.toString();
		// An array ID is named from its base entry with the trailing '0' dropped and the index
		// appended. For example, base SI_FILE0 with index 3 gives SI_FILE3.
		if (isArray(id))
		{
			Integer base = new Integer(id.intValue() & ARRAY_ID_BASEMASK);
			String baseName = (String)s_mapNameByID.get(base);
			return baseName.substring(0, baseName.length()-1) + (id.intValue() & ARRAY_ID_INDEXMASK);
		}
		String name = (String)s_mapNameByID.get(id);
		if (name != null)
			return name;

		// An unknown ID is written as its wire number wrapped in markers. For example,
		// REGULAR_ID_BASE+45 gives #45#.
		return UNKNOWN_ID_MARKER
			+ toWiredRegular(id.intValue())
				+ UNKNOWN_ID_MARKER;
	}

	/** Here we convert name to the ID.
	  */
	public static Integer nameToID(String name)
	{
        Integer id = null;
        // A name that starts with a digit is first tried as a plain number; the name must not be
        // empty.
        if ( isEnterpriseDigit(name.charAt(0)) )
            id = IntegerConversion.parseInteger(name);  // null if failed
            
		if (id == null)
		{
			// is in pattern element045?
			if (isEnterpriseDigit(name.charAt(name.length() - 1)))
				id = indexedNameToID(name);

			if (id == null)
			{
				id = (Integer) s_mapIDByName.get(name);
				if (id == null)
				{
					
					// The #n# form turns back into a regular ID without being stored, which is the
					// inverse of the idToName fallback.
					if (isUnknown(name))
					{
					
						// is in pattern #045#
						String idStr =
							name.substring(UNKNOWN_ID_MARKER.length(), name.length() - UNKNOWN_ID_MARKER.length());
						int wired = Integer.parseInt(idStr);
						id = new Integer(toRegular(wired));

					}
					else
					{
						// The counter is raised under the lock; the table insert is done outside
						// it.
						synchronized (s_lock)
						{
							s_lastID++;
							id = new Integer(s_lastID);
						}

						// Now we're going to put it (even without sync)
                        // they are sharing the HashMaps, and it's thread-safe
						String notShared = new String( name );
						// If another thread registered the same name first, its ID wins, and the
						// ID just allocated is left unused.
						id = (Integer)s_mapIDByName.putUnlessExists(notShared, id);
						s_mapNameByID.putUnlessExists(id, notShared);
					}
				}

			}

		}

		return id;
	}

  	/** Converts an indexed name (e.g. element045) to the ID of its array base plus the index,
      * or null if the base is not a defined array.
      */
	private static Integer indexedNameToID(String name)
	{
		// Scans the trailing digits from right to left. For example, element045 gives index 45 and
		// looks up the base "element0".
		Integer id = null;
        if ( isEnterpriseDigit(name.charAt(name.length() - 1)) )
		{
			// collect digits
			int index = name.charAt(name.length() - 1) - '0';
			int radix = 10;
			int i = name.length() - 2;
			char ch;
			while ((isEnterpriseDigit(ch = name.charAt(i--)) && i > 0))
			{
				index += radix * (ch - '0');
				// Multiplies radix by 10 using shifts, since 8r + 2r = 10r.
				radix = (radix << 3) + (radix << 1);
			}
			name = name.substring(0,i + 2);
			String base = name + '0';

			id = (Integer) s_mapIDByName.get(base);
			if (id != null && isArray(id))
				id = index == 0 ? id : new Integer(id.intValue() + index);
			else
				id = null;
		}
        else 
        {
        	throw new IllegalArgumentException("This is not an indexed property" 
                    + " name.  Call nameToID instead");
        }

        return id;
	}
    
	/** This method associates indexed property base with id
	  */
	private static Integer defineIndexedBase(String base)
	{
		// Array bases are handed out 16M apart, starting at ARRAY_ID_BASE, until UNFIXED_ID_BASE
		// is reached.
		Integer id = (Integer) s_mapIDByName.get(base);
		if (id == null)
		{
			synchronized (s_lock)
			{
				if (s_lastIndexedID >= UNFIXED_ID_BASE)
					throw new IllegalArgumentException("No new indexed properties should be defined.  " +
						"Use the default indexed properties 1, 2, 3, ...");
				id = new Integer(s_lastIndexedID);
				s_lastIndexedID += ARRAY_ID_INTERVAL;
			}
			
			// Now we're going to put it (even without sync)
			// they are sharing the HashMaps, and it's thread-safe
			id = (Integer)s_mapIDByName.putUnlessExists(base, id);
			s_mapNameByID.putUnlessExists(id, base);
		}
		return id;
    }

	/** Here we register the name and a regular ID as pair.
      * 
      * !!! returned value may be different from that passed as ID parameter 
      * if the name was previously registered
      */
	public static Integer define(String name, int value)
	{
        // A value is valid when 0 <= value <= UNFIXED_ID_BASE - REGULAR_ID_BASE; the stored ID is
        // REGULAR_ID_BASE + value.
        if (value < 0 || value > UNFIXED_ID_BASE - REGULAR_ID_BASE)
            throw new IllegalArgumentException();

		Integer id = (Integer)s_mapIDByName.putUnlessExists(name, new Integer(REGULAR_ID_BASE + value));
		s_mapNameByID.putUnlessExists(id, name);
		return id;
	}

    /**
     * Adds an ID for the name
     * @param name
     * @return new (or previously existing) ID for this name
     */
	public static Integer define(String name)
	{
		return nameToID(name);
	}
    
	/** Here we say: what ID is to be considered the highest id of name defined with given id
	  * In case when id is array ID.
	  */
	public static Integer upperLimit( Integer id)
	{	
		return new Integer(id.intValue() + REGULAR_ID_BASE - 1);
	}

	public static boolean isEnterpriseDigit(char ch)
	{
		return '0' <= ch && ch <= '9';
	}

	/**
	 * Accepts an Integer ID, a name, or a Locale (converted to a name with toString); any other
	 * type throws.
	 */
	public static Integer object2Integer(Object id)
	{
		if (id instanceof Integer)
			return (Integer)id;
		if (id instanceof String)
			return nameToID((String)id);
		if (id instanceof Locale)
		{
			return nameToID(id.toString());
		}
		throw new IllegalArgumentException("property id must be either Integer or String");
	}

	public static boolean isRegular(int id)
	{
		return id >= REGULAR_ID_BASE && id < ARRAY_ID_BASE;
	}
	public static boolean isArray(int id)
	{
		return id >= ARRAY_ID_BASE && id < UNFIXED_ID_BASE;
	}
	public static boolean isIndex(int id)
	{
		// Negative values also count as indexes here.
		return id < REGULAR_ID_BASE;
	}

    /**
      * Checks if the property name is unknown, ie a wire ID.
      * @param name The name to be checked
      * @return true if it is unknown, false if not
      */
	public static boolean isUnknown(String name)
	{
		return name.startsWith(UNKNOWN_ID_MARKER) && name.endsWith(UNKNOWN_ID_MARKER);
	}

	public static int toRegular(int wired)
	{
		return REGULAR_ID_BASE + wired;
	}
	public static int toIndex(int wired)
	{
		return wired;
	}
	/**
	 * Packs the base into the top byte and the index into the low 24 bits; the index is not
	 * masked.
	 */
	public static int toArray(int base, int index)
	{
		return (base << 24) | index;
	}
	// no range checking happens here
	public static int toWiredRegular(int id)
	{
		return id - REGULAR_ID_BASE;
	}
	public static int toWiredIndex(int id)
	{
		return id;
	}
	/**
	 * Reverses toArray: slot 0 is the base (shifted with sign), slot 1 is the 24-bit index.
	 */
	public static int[] toWiredArray(int id)
	{
		int[] indexes = new int[2];
		indexes[0] = id >> 24;
		indexes[1] = id & ARRAY_ID_INDEXMASK;
		return indexes;
	}

    // return comma delimited prop names, or '*' if null/empty list
	public static String toQueryString(Integer[] propIDs)
	{
		StringBuffer propList = new StringBuffer();
		if (propIDs != null && propIDs.length > 0)
		{
			for (int i = 0; i < propIDs.length; i++)
			{
				Integer propID = propIDs[i];
				
				if (i == 0)
					propList.append(IDHelper.idToName(propID));
				else
					propList.append(',' + IDHelper.idToName(propID));
			}
		}
		else
			propList.append('*');
		return propList.toString();
	}
	
	/**
	 * Loads the predefined properties using the resource provided
	 * @param resourceName
	 */
	private static void loadPredefinedProperties(String resourceName)
	{
		// Values are read from the classpath resource: an empty value gives a run-time ID, while a
		// number gives a fixed regular ID. A value that is not a number is logged and skipped.
		try
        {
			InputStream stream = ClassLoaderHelper.getResourceAsStream(resourceName);
            Properties properties = new Properties();
            properties.load(stream);
            for (Enumeration e = properties.keys() ; e.hasMoreElements() ;) {
				String propName = (String) e.nextElement();
				String propValue = properties.getProperty(propName);
				if (propValue == null || propValue.trim().length() == 0)
				{
					define(propName);
				}
				else
				{
					try
					{
						define(propName, Integer.parseInt(propValue));
					}
					catch (NumberFormatException ne)
					{
						LOG.error(
							"(loadPredefinedProperties:342): " +
							"fileName:" + resourceName + 
							",key=" + propName +
							",value="+propValue, ne);
					}
				}
            }
        }
        catch (IOException e)
        {
			LOG.error(
				"(loadPredefinedProperties:353): " +
				"can't load property file:" + resourceName, e);
        }
        
        // bases of the indexed properties
        defineIndexedBase("SI_FILE0");
        defineIndexedBase("SI_TEMPLATE_DATE0");
        defineIndexedBase("SI_TEMPLATE_DAY0");
        defineIndexedBase("SI_FOLDER_NAME0");
        defineIndexedBase("SI_FOLDER_ID0");
        defineIndexedBase("SI_FOLDER_OBTYPE0");
        defineIndexedBase("SI_LOGON0");
        defineIndexedBase("SI_PROMPT0");
        defineIndexedBase("SI_VALUE0");
        defineIndexedBase("SI_ALERT0");
        defineIndexedBase("SI_GROUP_MEMBER0");
        defineIndexedBase("SI_SUBGROUP0");
        defineIndexedBase("SI_SUBST_STRING0");
        defineIndexedBase("SI_CIPHER0");
	}

	/**
	 * "warms up" the name/ID tables
	 */
	protected static void preload()
	{
		s_mapIDByName.preload();
		s_mapNameByID.preload();
	}

}
