/*
 * Keeps a scheduled document's format settings in a property bag and hands out format-options
 * objects for each source document kind, building them by reflection. The source document kind
 * stored in the bag decides which options class is loaded. With a security session, the
 * publishable plugin registry supplies both the allowed kinds and the class name. Without one, a
 * fixed set of five kinds maps to three built-in class names. The format and export-option
 * accessors call methods by name on that options object, which is constructed with this object's
 * bag and scheduling info. Either initialize or a bag-taking constructor must run before any
 * accessor, because the no-argument and session-only constructors leave the bag null.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions;
import com.torvevia.sdk.plugin.desktop.publication.internal.PublishablePluginOptions;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.internal.IPluginFactoryResolver;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.common.IDocumentObjects;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class FormatInfo implements IFormatInfo
{

    /**
     * Backing store for every property this class reads or writes; it is also the first
     * constructor argument of every options object and export format object built here.
     */
    private PropertyBag m_FormatOptionsBag;
    /**
     * Passed as the second constructor argument to the options classes; it stays null with the
     * no-argument and session-only constructors.
     */
    private ISchedulingInfo m_schedulingInfo;

    /**
     * When non-null, kind validation and options-class lookup go through the publishable plugin
     * registry instead of the fixed kind lists.
     */
    private ISecuritySession m_session;
    /**
     * Wrapper built lazily and then cached by getSelectedDocumentObjects.
     */
    private IDocumentObjects m_documentObjects;

    /**
     * Fallback options class names, consulted only when there is no session and always loaded by
     * name through getReflectionObject.
     */
    static private String formatOptionsClass_CR = "com.dranetor.sdk.plugin.desktop.report.internal.ReportFormatOptions";
    static private String formatOptionsClass_Webi = "com.dranetor.sdk.plugin.desktop.common.internal.WebiFormatOptions";
    static private String formatOptionsClass_FC = "com.torvevia.sdk.plugin.desktop.fullclient.internal.FullClientFormatOptionsImpl";

    /**
     * Create a FormatInfo without a pre-created property bag.
     */
    public FormatInfo()
    {
    }

    /**
     * Leaves the bag null, so initialize must be called before any property accessor.
     */
    public FormatInfo(ISecuritySession session)
    {
        m_session = session;
    }

    /**
     * Create a FormatInfo with a pre-created property bag.
     */
    public FormatInfo(PropertyBag formatBag, ISchedulingInfo schedulingInfo)
    {
        // Delegating with a null session selects the fixed kind lists for validation and lookup.
        this(formatBag,schedulingInfo,null);
    }

    /**
     * Create a FormatInfo with a pre-created property bag.
     */
    public FormatInfo(PropertyBag formatBag, ISchedulingInfo schedulingInfo, ISecuritySession session)
    {
        m_FormatOptionsBag = formatBag;
        m_schedulingInfo = schedulingInfo;
        m_session = session;
    }

    /**
     * Creates a bag only when none was supplied, so calling it after a bag-taking constructor
     * keeps the caller's bag.
     */
    public void initialize()
    {
        if (m_FormatOptionsBag == null)
            m_FormatOptionsBag = new SDKPropertyBag();

    }


    public IProperties properties()
    {
        // The cast throws ClassCastException if the supplied bag does not also implement
        // IProperties.
        return (IProperties) m_FormatOptionsBag;
    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#getSourceDocumentKind()
     */
    public String getSourceDocumentKind()
    {
        return m_FormatOptionsBag.getString(PropertyIDs.SI_FORMATINFO_DOCKIND);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#setSourceDocumentKind(java.lang.String)
     */
    public void setSourceDocumentKind(String srcDocKind) throws SDKException
    {
        if(m_session!=null)
        {
            // Session path: the kind must be in the publishable plugin list, and List.contains
            // compares with equals, so the case must match exactly.
            List puhblishable = PublishablePluginOptions.getPublishablePlugins(m_session);
            if(! puhblishable.contains(srcDocKind))
                 throw new SDKException.InvalidArg(PropertyIDs.SI_FORMATINFO_DOCKIND.intValue());
            else
                 m_FormatOptionsBag.addItem(PropertyIDs.SI_FORMATINFO_DOCKIND,srcDocKind,0);
        }
        else
        {
            // No-session path: only the five literal kinds are stored, anything else throws
            // InvalidArg, and a null kind fails on equals with NullPointerException.
            if (srcDocKind.equals("CrystalReport"))
                m_FormatOptionsBag.addItem(PropertyIDs.SI_FORMATINFO_DOCKIND,srcDocKind,0);
            else if (srcDocKind.equals("Webi"))
                m_FormatOptionsBag.addItem(PropertyIDs.SI_FORMATINFO_DOCKIND,srcDocKind,0);
            else if (srcDocKind.equals("FullClient") ||
                     srcDocKind.equals("FullClientAddin") ||
                     srcDocKind.equals("FullClientTemplate"))
                m_FormatOptionsBag.addItem(PropertyIDs.SI_FORMATINFO_DOCKIND,srcDocKind,0);
            else
                throw new SDKException.InvalidArg(PropertyIDs.SI_FORMATINFO_DOCKIND.intValue());
        }
    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#getFormatOptionsObject(java.lang.String)
     */
    public Object getFormatOptionsObject(String srcDocKind) throws SDKException
    {

        if(m_session!=null)
        {
            // The kind resolves to plugin options whose format definition class names the options
            // class; a plugin without one makes this method return null.
            IPublishablePluginOptions ppopt = PublishablePluginOptions.getPublishablePluginOptions(m_session,srcDocKind);
            String formatOptionClass = ppopt.getFormatDefinitionClass();
            if(formatOptionClass==null)
                 return null;
            else
                return getFormatInfoOptions(srcDocKind,formatOptionClass);
        }
        else
        {
            // A kind outside the fixed list matches no branch and returns null.
            Object objFormatOptions = null;
            if(srcDocKind.equals("CrystalReport"))
                objFormatOptions = getFormatInfoOptions(srcDocKind, formatOptionsClass_CR);
            else if (srcDocKind.equals("Webi"))
                objFormatOptions = getFormatInfoOptions(srcDocKind, formatOptionsClass_Webi);
            else if(srcDocKind.equals("FullClient") || srcDocKind.equals("FullClientAddin") || srcDocKind.equals("FullClientTemplate"))
                objFormatOptions = getFormatInfoOptions(srcDocKind, formatOptionsClass_FC);
            return objFormatOptions;
        }

    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#getFormatString()
     */
    public String getFormatString()
    {
        return m_FormatOptionsBag.getString(PropertyIDs.SI_FORMAT);
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#setFormatString(java.lang.String)
     */
    public void setFormatString(String format)
    {
        m_FormatOptionsBag.setProperty(PropertyIDs.SI_FORMAT, format);
    }


	/**
	 * Format of the source document kind; defaults to CrystalReport when no kind is set.
	 */
	public int getFormat() throws SDKException
	{
		// Example: with no kind stored, or an empty one, the options are resolved for
		// "CrystalReport".
		String manager = getSourceDocumentKind();
		if(manager==null || manager.equals(""))
			manager = "CrystalReport";

		return getFormat(manager);
	}

	public int getFormat(String srcDocKind) throws SDKException
	{
	    String mname = "getFormat";
		Object objFormatOptions = getFormatOptionsObject(srcDocKind);
        try
        {
    		Class classParam[] = new Class[0];
            // Lookup is by name at runtime, so each options class must expose a public no-argument
            // getFormat returning Integer; getMethod sees public methods only.
            Method getFormatMethod = objFormatOptions.getClass().getMethod(mname, classParam);
            if(!getFormatMethod.isAccessible())
                getFormatMethod.setAccessible(true);
            // A null options object, a missing method or a non-Integer result all land in the
            // catch below.
            Integer value = (Integer) getFormatMethod.invoke(objFormatOptions, (Object[])null);
            return value;
        }
        catch (Exception e)
        {
	        // Every failure is reported as InvalidArg naming only this method, and the original
	        // cause is not attached.
	        throw  new SDKException.InvalidArg("Invalid exception in FormatInfo."+mname);
        }
	}

	public void setFormat(String srcDocKind, int format) throws SDKException
	{
	    String mname = "setFormat";
		Object objFormatOptions = getFormatOptionsObject(srcDocKind);
        try
        {
            Class classparam[] = new Class[1];
            // The parameter type is primitive int, so the options class must declare
            // setFormat(int); setFormat(Integer) would not match.
            classparam[0] = Integer.TYPE;
            Method setFormatMethod = objFormatOptions.getClass().getMethod(mname, classparam);
            if(!setFormatMethod.isAccessible())
                setFormatMethod.setAccessible(true);
            Object paras[] = new Object[1];
            paras[0] = new Integer(format);
            setFormatMethod.invoke(objFormatOptions, paras);
        }
        catch (Exception e)
        {
	        throw  new SDKException.InvalidArg("Invalid exception in FormatInfo."+mname);
        }
	}


	public boolean isUseExportOptionsInReport()  throws SDKException
	{
		String manager = getSourceDocumentKind();
		// Null and empty are tested before equals, so they throw InvalidArg rather than
		// NullPointerException; only "CrystalReport" passes.
		if(manager==null || manager.equals("") || !manager.equals("CrystalReport") )
			throw new SDKException.InvalidArg();

		return isUseExportOptionsInReport(manager);
	}

	public void setUseExportOptionsInReport(boolean value)  throws SDKException
	{
		// Same guard as the getter: only a stored "CrystalReport" kind may change this flag.
		String manager = getSourceDocumentKind();
		if(manager==null || manager.equals("") || !manager.equals("CrystalReport") )
			throw new SDKException.InvalidArg();

		setUseExportOptionsInReport(manager, value);
	}


	public boolean isUseExportOptionsInReport(String srcDocKind)  throws SDKException
	{
	    String mname = "isUseExportOptionsInReport";
		Object objFormatOptions = getFormatOptionsObject(srcDocKind);
        try
        {
    		Class classParam[] = new Class[0];
            // Needs a public no-argument isUseExportOptionsInReport returning Boolean on the
            // options class; a null result would throw on unboxing and be caught.
            Method isUseExportOptionsInReportMethod = objFormatOptions.getClass().getMethod(mname, classParam);
            if(!isUseExportOptionsInReportMethod.isAccessible())
                isUseExportOptionsInReportMethod.setAccessible(true);
            Boolean ret = (Boolean)isUseExportOptionsInReportMethod.invoke(objFormatOptions, (Object[])null);
            return ret.booleanValue();
        }
        catch (Exception e)
        {
	        throw  new SDKException.InvalidArg("Invalid exception in FormatInfo."+mname);
        }
	}

	public void setUseExportOptionsInReport(String srcDocKind, boolean value) throws SDKException
	{
	    String mname = "setUseExportOptionsInReport";
	    Object objFormatOptions = getFormatOptionsObject(srcDocKind);
        try
        {
            Class classParam[] = new Class[1];
            // Matches only a setter declared with a primitive boolean parameter.
            classParam[0] = Boolean.TYPE;
            Method setUseExportOptionsInReportMethod = objFormatOptions.getClass().getMethod(mname, classParam);
            if(!setUseExportOptionsInReportMethod.isAccessible())
                setUseExportOptionsInReportMethod.setAccessible(true);
            Object paras[] = new Object[1];
            paras[0] = new Boolean(value);
            setUseExportOptionsInReportMethod.invoke(objFormatOptions, paras);
        }
        catch (Exception e)
        {
            throw  new SDKException.InvalidArg("Invalid exception in FormatInfo."+mname);
        }
	}

	/**
	 * @return DocumentObjects interface
	 */
	public IDocumentObjects getSelectedDocumentObjects()  throws SDKException
	{
		if(m_documentObjects==null)
		{
			// Reuses the nested bag under SI_SELECTED_DOCUMENT_OBJECTS if present, otherwise adds
			// an empty one, so the wrapper always has a bag behind it.
			PropertyBag docObjectsBag = m_FormatOptionsBag.getPropertyBag(PropertyIDs.SI_SELECTED_DOCUMENT_OBJECTS);
			if(docObjectsBag==null)
			{
				docObjectsBag = m_FormatOptionsBag.addPropertyBag(PropertyIDs.SI_SELECTED_DOCUMENT_OBJECTS, null).getPropertyBag();
			}
			m_documentObjects = new DocumentObjects(docObjectsBag);
		}
		return m_documentObjects;
	}


    public Object getFormatInfoOptions(String srcDocKind, String clsName) throws SDKException
    {

        // getDeclaredConstructor matches these exact parameter types, so each options class needs
        // a constructor declared as (PropertyBag, ISchedulingInfo).
        Class [] parameters = new Class[2];
        Class clsPropertyBag = PropertyBag.class;
        Class clsSIInfo = ISchedulingInfo.class;
        parameters[0] = clsPropertyBag;
        parameters[1] = clsSIInfo;
        Object [] paras = new Object[2];
        paras[0] = m_FormatOptionsBag;
        paras[1] = m_schedulingInfo;
        return getReflectionObject(srcDocKind, clsName, parameters, paras);
    }


	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IFormatInfo#getCRFormatInterface()
	 */
	public Object getCRFormatInterface() throws SDKException
	{
		// The class name comes from getFormat, so this needs a valid options object for the stored
		// kind, or for CrystalReport when none is set.
		String clsName = getClassName();

		// Export format classes take only the bag, unlike the two-argument options classes.
		Class [] parameters = new Class[1];
		Class clsPropertyBag = PropertyBag.class;
		parameters[0] = clsPropertyBag;

		Object [] paras = new Object[1];
		paras[0] = m_FormatOptionsBag;
		// The plugin factory is always resolved for "CrystalReport", whatever kind is stored.
		return getReflectionObject("CrystalReport", clsName, parameters, paras);
	}

	/**
	 * Instance any object for SDK runtime engine
	 */
	private Object getReflectionObject(String srcDocKind, String className, Class[] constParameters, Object[] parameters) throws SDKException
	{
		Object xObject = null;

	    try
	    {
            Class cls =null;
            // Prefers the class loader of the plugin factory registered for the kind; the context
            // loader is used only when there is no resolver or no factory, not when the factory's
            // loader fails to find the class.
            IPluginFactoryResolver resolver = PluginInfo.getPluginFactoryResolver();
            if(resolver!=null)
            {
                IPluginFactory factory = resolver.getPluginFactory(null, srcDocKind);
                if(factory!=null)
                    cls = factory.getClass().getClassLoader().loadClass(className);
            }
            if(cls==null)
                cls = Thread.currentThread().getContextClassLoader().loadClass(className);
	        // For an array class no constructor is looked up, and the method returns null.
	        if(!cls.isArray())
	        {
	            Constructor ctor = cls.getDeclaredConstructor(constParameters);
		        if(!ctor.isAccessible())
		            ctor.setAccessible(true);
		        // An exception thrown inside the constructor arrives wrapped as
		        // InvocationTargetException and is handled below.
		        xObject = ctor.newInstance(parameters);
	        }
	    }
	    catch (ClassNotFoundException exp)
	    {
	    	// Each reflection failure becomes InvalidArg carrying only the class name, so the
	    	// underlying exception is not passed on.
	    	throw  new SDKException.InvalidArg(className);
	    }
	    catch (NoSuchMethodException exp)
	    {
	    	throw  new SDKException.InvalidArg(className);
	    }
	    catch (IllegalAccessException exp)
	    {
	    	throw  new SDKException.InvalidArg(className);
	    }
	    catch (InstantiationException exp)
	    {
	    	throw  new SDKException.InvalidArg(className);
	    }
		catch (InvocationTargetException exp)
		{
	    	throw  new SDKException.InvalidArg(className);
		}

	    return xObject;
	}


	/**
	 * get XXFormat class name for Crystal Report
	 * @throws SDKException
	 */
	private String getClassName() throws SDKException
	{

		// Defaults to CrystalReport in the same way as getFormat().
		String srcDocKind = getSourceDocumentKind();
		if(srcDocKind==null || srcDocKind.length()==0)
			srcDocKind = "CrystalReport";

		int format = getFormat(srcDocKind);

		String clsName = "";

		// Only the listed format codes select a class; any other code leaves the name empty, and
		// that empty name is passed on to getReflectionObject.
		switch(format)
		{
			case 1:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.ExcelFormat";
				break;

			case 9:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.ExcelDataOnlyFormat";
				break;


			case 2:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.WordFormat";
				break;

			case 3:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.PDFFormat";
				break;

			case 13:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.XMLFormat";
				break;

			case 8:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.TextFormatCharacterSeparated";
				break;

			case 10:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.TextFormatTabSeparatedText";
				break;

			case 6:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.TextFormatPaginated";
				break;


			case 5:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.TextFormatPlain";
				break;


			case 4:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.RichTextFormat";
				break;


			case 11:

				clsName = "com.dranetor.sdk.plugin.desktop.report.internal.RichTextFormatEditable";
				break;

		}

		return clsName;
	}


}
