package com.dranetor.data.xml;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Shared by the XML driver classes: their logger, the message bundle that CRDB_XMLImpl loads,
 * and the field attribute values reported in DbFieldInfo.attributes.
 */
public class Constant
{
    /**
     * This logger is below com.dranetor.data, so the appender and level set by CRLog also apply to
     * it.
     */
    public static final Logger logger = Logger.getLogger("com.dranetor.data.xml");

    /** XMLServerRes in the default locale; set by CRDB_XMLImpl when it is created. */
    public static ResourceBundle res;

    // the data field is ANSI
    public static final int DbFieldAttribute_Default = 0;
    public static final int DbFieldAttribute_IsBinary = 1;
    public static final int DbFieldAttribute_IsUnicode = 2;
}
