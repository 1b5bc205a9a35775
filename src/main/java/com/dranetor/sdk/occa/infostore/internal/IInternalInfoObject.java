package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;

import java.util.Locale;
import java.util.Map;

/**
 * A subinterface created to provide access to private methods in the InfoObjectImpl class.
 * @see IInfoObject
 */
public interface IInternalInfoObject extends IInfoObject
                                     , IPersistInfoObject, IPersistRights
{
    /**
     * Selects the file repository host, either default, input or output.
     */
    public interface FRSHost
    {
        static final int DEFAULT = 0;
        static final int INPUT = 1;
        static final int OUTPUT = 2;
    }
    /**
     * Files are keyed by String; the processed map can throw SDKException while the raw map never
     * does.
     */
    Map<String,Files> getFileObjectsMap() throws SDKException;
    Map<String,Files> getRawFileObjectsMap();

    String createFrsUrl();

    ISecuritySession getSession();
    /**
     * Reports whether the object was newly created.
     */
    boolean isNew();

    /**
     * @return the last timestamp.
     */
    int getLastTimeStamp();

    /**
     * @return an object type.
     */
    int getObjType();

    /**
     * @return a non instance object type. If the object type
     * is an instance then it returns the non instance object type.
     */
    int getNonInstanceObjType();

    /**
     * A method to set the object type.
     */
    void setObjType(int objtype);

    /**
     * Property keys are plain Objects; the three setProperty overloads cover object, boolean and
     * int values.
     */
    IProperty getProperty(Object key);
    IProperty addProperty(Object key, Object value, int flags);

    void setProperty(Object key, Object value);
    void setProperty(Object key, boolean b);
    void setProperty(Object key, int i);

    /**
     * Flag checks and updates work on int bit masks such as those in IPersistInfoObject.Flags.
     */
    boolean isFlagSet(int flag);
    /**
     * Makes this object act as a delegate of the given internal object.
     */
    void useAsDelegate(IInternalInfoObject ii);

    void setFlag(int flag);
    void clearFlag(int flag);

    /**
     * The security surrogate is an int ID with a getter and a setter.
     */
    void setSecuritySurrogate(int surrogate);
    int getSecuritySurrogate();

    boolean isSecurityDirty() throws SDKException;

    /** deletes all local security rights. */
    void removeAllLocalSecurity();

    /**
     * Sets the file repository.
     *
     * @param flags
     * @return true if the repository was set.
     * @throws SDKException  If the repository cannot be set.
     */
    boolean setFileRepository(int flags) throws SDKException;

    /**
     * @return the fallback locale for this instance.
     */
    Locale getFallbackLocale();

    /**
     * Sets the locale used as a fallback for this instance.
     */
    void setFallbackLocale(Locale l);

    /**
     * @return whether this InfoObject has multilingual files.
     */
    boolean isMultilingualFiles();

    /**
     * @return Destination file name for the icon property.
     * @throws SDKException if there is a failure to access the icon file.
     */
    String getIconFileName() throws SDKException;
    /**
     * @param l the locale of the name.
     * @return the customized plugin name.
     * @throws SDKException if there is a failure to access the name.
     */
    String getCustomizedPluginName(Locale l) throws SDKException;

    /**
     * Returns true when client application supports skip commit feature.
     *
     * @return true when client application supports skip commit feature.
     */
    boolean isClientAppSkipCommitSupported();

    /**
     * Use this API to indicate if the client application supports skip
     * commit feature.
     *
     * @param clientAppSkipCommitSupported
     *            whether the client application supports skip commit.
     */
    void setClientAppSkipCommitSupported(
            boolean clientAppSkipCommitSupported);

    /**
     * @return whether skip commit is applied to this InfoObject.
     */
    boolean isSkipCommit();

    /**
     * Apply skip commit feature to an InfoObject.
     * @param skipCommit whether skip commit is applied to this InfoObject.
     */
    void setSkipCommit(boolean skipCommit);

    /**
     * @param properties mobile properties in encoded format
     */
    void setMobileProperties (String properties);

   /**
    * get mobile property
    * @return string in encoded format
    */
    String getMobileProperties ();

   /**
    * set mobile ready file type
   * @param types - encoded format
   */
   public void setMobileReadyTypes(String types);
   /**
    * get mobile ready property
    * @return string in encoded format
    */
    String getMobileReadyTypes ();
}
