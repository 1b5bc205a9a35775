package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.celib.conversion.EncodeUtils;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Immutable identifier that toString encodes and fromString decodes as a 6-character checksum
 * followed by the base64 property bag.
 */
final class TransientInstanceIdentifier
{
    //cache server instance
    private static final int PROP_INSTID_SERVER_INSTANCE_ID = PropertyIDs.nameToID("I");
    
    //cache server name
    private static final int PROP_INSTID_CACHE_SERVER_NAME = PropertyIDs.nameToID("C");

    //report ID as Integer. At most one of _REPORT_ID_* is present in 
    //InstanceID.
    private static final int PROP_INSTID_REPORT_ID_INT = PropertyIDs.nameToID("R");
    //report ID as String. At most one of _REPORT_ID_* is present in 
    //InstanceID.
    private static final int PROP_INSTID_REPORT_ID_STR = PropertyIDs.nameToID("S");
    
    //document locale
    private static final int PROP_INSTID_DOC_LOCALE = PropertyIDs.nameToID("L");

    //product locale
    private static final int PROP_INSTID_PRODUCT_LOCALE = PropertyIDs.nameToID("P");

    //report engine type
    private static final int PROP_INSTID_REPORT_ENGINE_TYPE = PropertyIDs.nameToID("E");

    //whether the report was opened from a RPTR file
    private static final int PROP_INSTID_IS_RPTR = PropertyIDs.nameToID("U");

    //report title
    private static final int PROP_INSTID_REPORT_TITLE = PropertyIDs.nameToID("T");

    /**
     * Cache Server Instance ID for this instance.
     */
    public final String sServerInstanceId;
    
    //cache server name
    public final String sCacheServerName;

    /**
     * Report ID, may be null, otherwise Integer or String
     */
    public final Object reportId;
    
    // Report Document locale
    public final Locale docLocale;

    // Product locale
    public final Locale productLocale;

    // Report Engine type
    public final int reportEngineType;

    // whether the report was opened from a RPTR file
    public final boolean bIsRPTR;

    // report title
    public final String sReportTitle;
    

    /**
     * Parse the passed-in string 'i_sInstanceId' and construct a
     * TransientInstanceIdentifier object from this string. 
     * 
     * @param i_sInstanceId
     *            String InstanceID Identifier
     *            
     * @return A new TransientInstanceIdentifier object. Never null.
     *                
     * @throws IllegalArgumentException If i_sInstanceId is bogus (incorrect)
     */
    public static TransientInstanceIdentifier fromString(String i_sInstanceId)
    {
        //First 'checkSumLength' characters are the checkSum.
        String checkSumString;
        String idString;
        // A null id or one shorter than 6 characters fails here and becomes an
        // IllegalArgumentException.
        try
        {
            checkSumString = i_sInstanceId.substring(0, checkSumLength);
            idString = i_sInstanceId.substring(checkSumLength);
        }
        catch(Exception e)
        {
            throw new IllegalArgumentException("InstanceID is not valid");
        }

        // Verify checkSum first.
        byte[] checkSumBytes = EncodeUtils.base64DecodeCxlib(checkSumString);
        // The checksum covers the encoded text after the prefix, so any change to that text is
        // caught before decoding.
        if(!Arrays.equals(checkSumBytes, getCheckSum(idString)))
        {
            throw new IllegalArgumentException("InstanceID checksum is not valid");
        }

        // code for unpacking InstanceID
        byte[] urlBytes = EncodeUtils.base64DecodeCxlib(idString);
        // An empty payload is rejected even when its checksum matches.
        if(null == urlBytes || 0 == urlBytes.length)
        {
            throw new IllegalArgumentException(idString);
        }
    
        String sURL = null;
        try
        {
            sURL = new String(urlBytes, "UTF-8");
        }
        catch(UnsupportedEncodingException except)
        {
        }
    
        PSPropertyBag bag = new PSPropertyBag();
        URLUnpacker urlUnpacker = new URLUnpacker();
        urlUnpacker.initialize(sURL);
        bag.unpack(urlUnpacker);

        String sServerInstanceId = bag.getString(PROP_INSTID_SERVER_INSTANCE_ID);
        String sCacheServerName = bag.getString(PROP_INSTID_CACHE_SERVER_NAME);
        Object reportId = null;
        // Only one report ID form is written, and the integer form is checked first.
        if(bag.containsKey(PROP_INSTID_REPORT_ID_INT))
        {
            reportId = bag.getInt(PROP_INSTID_REPORT_ID_INT);
        }
        else if(bag.containsKey(PROP_INSTID_REPORT_ID_STR))
        {
            reportId = bag.getString(PROP_INSTID_REPORT_ID_STR);
        }
        String sDocLocale = bag.getString(PROP_INSTID_DOC_LOCALE);
        // The locales are always present because toString writes "" for a null locale; "" comes
        // back as a Locale with an empty language, not as null.
        Locale docLocale = deserializeLocale(sDocLocale);
        String sProductLocale = bag.getString(PROP_INSTID_PRODUCT_LOCALE);
        Locale productLocale = deserializeLocale(sProductLocale);
        int reportEngineType = bag.getInt(PROP_INSTID_REPORT_ENGINE_TYPE);
        boolean bIsRPTR = bag.getBoolean(PROP_INSTID_IS_RPTR);
        String sReportTitle = bag.getString(PROP_INSTID_REPORT_TITLE);

        TransientInstanceIdentifier ret = new TransientInstanceIdentifier(
            sServerInstanceId, sCacheServerName, reportId, docLocale,
            productLocale, reportEngineType, bIsRPTR, sReportTitle);
        return ret;
    }

    /**
     * Constructor. Creates a new TransientInstanceIdentifier object.
     * 
     * @param i_sServerInstanceId Cache Server Instance ID
     * 
     * @param i_sCacheServerName Cache Server name
     * 
     * @param i_reportId The report ID. Can be null, a String or an Integer.
     * 
     * @param i_docLocale Document locale of the instance
     * 
     * @param i_productLocale Product locale requested for the instance
     * 
     * @param i_reportEngineType Report engine type requested for the instance
     * 
     * @param i_bIsRPTR Whether the instance was opened from RPTR
     * 
     * @param i_sReportTitle Report title
     */
    public TransientInstanceIdentifier(
        String i_sServerInstanceId, String i_sCacheServerName, Object i_reportId,
        Locale i_docLocale, Locale i_productLocale, int i_reportEngineType,
        boolean i_bIsRPTR, String i_sReportTitle)
    {
        sServerInstanceId = i_sServerInstanceId;
        sCacheServerName = i_sCacheServerName;
        reportId = i_reportId;
        docLocale = i_docLocale;
        productLocale = i_productLocale;
        reportEngineType = i_reportEngineType;
        bIsRPTR = i_bIsRPTR;
        sReportTitle = i_sReportTitle;
    }

    /**
     * Calculates a String representation of this object. See {@link #fromString}
     * for the inverse transformation. Result is the checksum followed by the
     * encoded serialized property bag.
     * Never null.
     */
    @Override
    public String toString()
    {
        PSPropertyBag bag = new PSPropertyBag();
        // Keys must match the ones fromString reads.
        bag.addItem(PROP_INSTID_SERVER_INSTANCE_ID, sServerInstanceId, 0);
        bag.addItem(PROP_INSTID_CACHE_SERVER_NAME, sCacheServerName, 0);
        if(null != reportId)
        {
            if (reportId instanceof Integer)
            {
                bag.addItem(PROP_INSTID_REPORT_ID_INT, ((Integer)reportId).intValue(), 0);
            }
            else
            {
                // Any report ID that is not an Integer is stored through toString() and comes back
                // as a String.
                bag.addItem(PROP_INSTID_REPORT_ID_STR, reportId.toString(), 0);
            }
        }
        String sDocLocale = serializeLocale(docLocale);
        bag.addItem(PROP_INSTID_DOC_LOCALE, sDocLocale, 0);
        String sProductLocale = serializeLocale(productLocale);
        bag.addItem(PROP_INSTID_PRODUCT_LOCALE, sProductLocale, 0);
        bag.addItem(PROP_INSTID_REPORT_ENGINE_TYPE, reportEngineType, 0);
        bag.addItem(PROP_INSTID_IS_RPTR, bIsRPTR, 0);
        bag.addItem(PROP_INSTID_REPORT_TITLE, sReportTitle, 0);

        URLPacker packer = new URLPacker();
        String sURL = (String)packer.pack(bag);

        byte[] urlBytes = null;
        try
        {
            urlBytes = sURL.getBytes("UTF-8");
        }
        catch(UnsupportedEncodingException except)
        {
        }
        
        String sRetID = EncodeUtils.base64EncodeCxlib(urlBytes);
        
        // Calculate the checkSum now.
        String checkSumString = EncodeUtils.base64EncodeCxlib(getCheckSum(sRetID));
        // A 4-byte CRC encodes to 6 base64 characters only if the encoder writes no padding; the
        // prefix length depends on that.
        assert checkSumString.length() == checkSumLength: "CheckSumLength constant is incorrect";
        
        return checkSumString + sRetID;
    }

    /**
     * The following constant is used to represent checkSumLength.
     */
    private static final int checkSumLength = 6;

    /**
     * Calculates CRC32 checkSum for the given String 
     * @param string Input String (non-null). 
     * @return Encoded (byte[]) checkSum.
     */
    private static byte[] getCheckSum(String string)
    {
        // Calculate the checksum so that changes to the ID can be detected.
        CRC32 checkSum = new CRC32();
        try
        {
            checkSum.update(string.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
        }

        // convert to byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try
        {
            // Only need to save the lower 32bits.
            dos.writeInt((int)checkSum.getValue());
            dos.flush();
        }
        catch (IOException e)
        {
        }

        return baos.toByteArray();
    }
    
    /**
     * Only language and country are kept; any variant or script is lost. For example, en_US is
     * written as "en-US".
     */
    private static String serializeLocale(Locale i_locale)
    {
        String sRetLocale;
        
        if(null == i_locale)
        {
            sRetLocale = "";
        }
        else
        {
            String sLanguage = i_locale.getLanguage();
            String sCountry = i_locale.getCountry();
            
            if(null == sLanguage || sLanguage.equals(""))
            {
                sRetLocale = "";
            }
            else if(null == sCountry || sCountry.equals(""))
            {
                sRetLocale = sLanguage;
            }
            else
            {
                sRetLocale = sLanguage + "-" + sCountry;
            }
        }
        
        return sRetLocale;
    }

    private static Locale deserializeLocale(String i_sLocale)
    {
        Locale locale;

        // The text before the first dash is the language and the rest is the country, so "en-US"
        // becomes Locale("en", "US").
        if(i_sLocale.indexOf('-') < 0)
        {
            locale = new Locale(i_sLocale);
        }
        else
        {
            int dashInd = i_sLocale.indexOf('-');
            locale = new Locale(
                i_sLocale.substring(0, dashInd),
                i_sLocale.substring(dashInd + 1));
        }

        return locale;
    }
}
