package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.multilingual.fallback.LocaleFallback;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject implements Serializable, IInternalInfoObject
{
    private static final ILogger LOG;
    protected SDKPropertyBag m_props;
    private int m_securitySurrogateID;
    private CaseInsensHashMap<String, Files> m_fileObjectsMap;
    private CaseInsensHashMap<String, Files> m_removedFileObjectsMap;
    protected ISecuritySession m_session;
    private int m_options;
    private String m_name;
    private String m_frsHostName;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    
    /**
     * Builds a comma-separated, upper-cased list of the locales whose translation of the given
     * property is translated, final or signed off, e.g. "en" and "fr_FR" give "EN,FR_FR". Returns
     * null when no translation state is recorded for the property, which callers treat as "every
     * locale usable".
     */
    private String getTranslatedLocales(final Integer propId) {
        final Property states = (Property)this.getProperty(PropertyIDs.SI_TRANSLATION_STATE);
        String usableLangsStr;
        if (states != null && states.isContainer()) {
            final PropertyBag propbag = states.getPropertyBag();
            if (propbag == null) {
                return null;
            }
            final PropertyBag propBagTranslationStatePerProp = propbag.getPropertyBag(propId);
            if (propBagTranslationStatePerProp == null) {
                return null;
            }
            final String[] usableLangLists = { propBagTranslationStatePerProp.getString(PropertyIDs.TRANSLATED), propBagTranslationStatePerProp.getString(PropertyIDs.FINAL), propBagTranslationStatePerProp.getString(PropertyIDs.SIGNED_OFF) };
            final StringBuilder usableLangs = new StringBuilder();
            for (int i = 0; i < usableLangLists.length; ++i) {
                if (usableLangLists[i] != null && usableLangLists[i].length() > 0) {
                    if (usableLangs.length() > 0) {
                        usableLangs.append(',');
                    }
                    usableLangs.append(usableLangLists[i]);
                }
            }
            usableLangsStr = usableLangs.toString().toUpperCase(Locale.ENGLISH);
        }
        else {
            usableLangsStr = null;
        }
        return usableLangsStr;
    }
    
    @Override
    public String getTitle(final Locale locale, final boolean doFallback) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property prop = (Property)this.getProperty(PropertyIDs.SI_ML_NAME);
            if (prop != null && prop.isContainer()) {
                PropertyBag names = prop.getPropertyBag();
                if (names != null) {
                    final String translatedLocales = this.getTranslatedLocales(PropertyIDs.SI_NAME);
                    // A state list containing "ALL" means every translation is usable, so no
                    // filtering is done. Filtering works on a copy so the object's own SI_ML_NAME
                    // bag keeps all entries.
                    if (translatedLocales != null && !translatedLocales.contains("ALL")) {
                        final PropertyBag usableNames = names.copy();
                        final Iterator iter = usableNames.keySet().iterator();
                        while (iter.hasNext()) {
                            final Integer id = (Integer)iter.next();
                            final String name = IDHelper.idToName(id);
                            // This is a substring test on the joined list, so a locale name that
                            // is part of a longer listed name is also kept.
                            if (!translatedLocales.contains(name.toUpperCase(Locale.ENGLISH))) {
                                iter.remove();
                            }
                        }
                        names = usableNames;
                    }
                    try {
                        // With fallback, a missing translation resolves through the object's
                        // fallback locale and finally the plain title; without it, only an exact
                        // match is returned, possibly null.
                        return (doFallback ? names.getString(locale, this.getFallbackLocale(), this.getTitle()) : names.getStringNoFallback(locale));
                    }
                    catch (Exception e) {
                        if (InfoObject.LOG.isErrorEnabled()) {
                            InfoObject.LOG.error("getTitle() failed to get property SI_ML_NAME, msg=" + e.getMessage(), e);
                        }
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_NAME);
                    }
                }
            }
            // No multilingual names are stored, so only the plain title can be offered, and only
            // when fallback is allowed.
            return doFallback ? this.getTitle() : null;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public List<Locale> getTitleLocales() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.getPropertyLocales(PropertyIDs.SI_ML_NAME, PropertyIDs.SI_NAME);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Throws when the property is missing entirely. Entries whose id has no name or cannot become
     * a Java locale are skipped, and a failure while reading the bag is logged and yields the
     * locales collected so far instead of an exception.
     */
    private List<Locale> getPropertyLocales(final Integer id, final Integer stateProp) throws SDKException {
        final Property prop = (Property)this.getProperty(id);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(IDHelper.idToName(id));
        }
        final ArrayList<Locale> locales = new ArrayList<Locale>();
        if (prop.isContainer()) {
            PropertyBag names = prop.getPropertyBag();
            if (names != null) {
                try {
                    final String translatedLocales = this.getTranslatedLocales(stateProp);
                    if (translatedLocales != null && !translatedLocales.contains("ALL")) {
                        final PropertyBag usableNames = names.copy();
                        final Iterator<Integer> iterUsable = usableNames.keySet().iterator();
                        while (iterUsable.hasNext()) {
                            final Integer idUsable = iterUsable.next();
                            final String name = IDHelper.idToName(idUsable);
                            if (!translatedLocales.contains(name.toUpperCase(Locale.ENGLISH))) {
                                iterUsable.remove();
                            }
                        }
                        names = usableNames;
                    }
                    final Set<Integer> keys = names.keySet();
                    final Iterator<Integer> iter = keys.iterator();
                    while (iter.hasNext()) {
                        final Integer localeID = iter.next();
                        final String localeName = IDHelper.idToName(localeID);
                        if (localeName == null) {
                            continue;
                        }
                        final Locale locale = LocaleConversion.toJavaLocale(localeName);
                        if (locale == null) {
                            continue;
                        }
                        locales.add(locale);
                    }
                }
                catch (Exception e) {
                    if (InfoObject.LOG.isWarnEnabled()) {
                        InfoObject.LOG.warn("getPropertyLocales() msg=" + e.getMessage(), e);
                    }
                }
            }
        }
        return locales;
    }
    
    @Override
    public void setTitle(final String title) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(PropertyIDs.SI_NAME, title);
            // The name field is kept in step with SI_NAME so both hold the same title.
            this.m_name = title;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public String createFrsUrl() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // An explicitly set FRS host name wins; otherwise the default friendly name is used.
            final String frsHost = (this.m_frsHostName == null) ? this.getDefaultFRSFriendlyName() : this.m_frsHostName;
            final FrsURL url = new FrsURL(frsHost, this.getDefaultDestFRSDirPath());
            return url.toString();
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public IFiles getFiles() throws SDKException {
        // Inside a logging context the body runs directly, otherwise through the logging advice.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getFiles_aroundBody38(this);
        }
        return (IFiles)getFiles_aroundBody39$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_19);
    }
    
    @Override
    public IFiles getFiles(final Locale locale, final IInfoObject.LocaleOption option) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getFiles_aroundBody40(this, locale, option);
        }
        return (IFiles)getFiles_aroundBody41$advice(this, locale, option, LoggingContextAspect.aspectOf(), null, ajc$tjp_20);
    }
    
    @Override
    public IFiles getSourceFiles(final IInfoObject.LocaleOption option) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSourceFiles_aroundBody42(this, option);
        }
        return (IFiles)getSourceFiles_aroundBody43$advice(this, option, LoggingContextAspect.aspectOf(), null, ajc$tjp_21);
    }
    
    @Override
    public List<Locale> getFileLocales() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // An object that is not new is expected to carry SI_FILES, so its absence is an error;
            // a new object may simply have none yet and gets null.
            if (!this.hasFiles() && !this.isNew()) {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            if (!this.hasFiles() && this.isNew()) {
                return null;
            }
            // Single-language files are not stored per locale, so there is no locale list to
            // return.
            if (!this.isMultilingualFiles()) {
                return null;
            }
            final ArrayList fileLocales = new ArrayList();
            final PropertyBag rootFilesBag = ((Property)this.m_props.getItem(PropertyIDs.SI_FILES)).getPropertyBag();
            final Set locales = rootFilesBag.keySet();
            for (Iterator iter = locales.iterator(); iter.hasNext(); ) {
                final Integer localeid = (Integer)iter.next();
                final Property currentProp = rootFilesBag.getItem(localeid);
                // Entries with flag 0x4000000 set are skipped, and the SOURCE entry is left out
                // because it is not a locale.
                if ((currentProp.getFlags() & 0x4000000) == 0x0) {
                    final String localeStr = IDHelper.idToName(localeid);
                    if (!localeStr.equalsIgnoreCase("SOURCE")) {
                        final Locale locale = LocaleConversion.toJavaLocale(localeStr);
                        fileLocales.add(locale);
                    }
                }
            }
            return fileLocales;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    private boolean hasSourceFiles() throws SDKException {
        final Property filesProp = (Property)this.m_props.getItem(PropertyIDs.SI_FILES);
        if (filesProp == null) {
            return false;
        }
        if (filesProp.getValue() == null) {
            return false;
        }
        final PropertyBag bag = (PropertyBag)filesProp.getValue();
        final PropertyBag sourceBag = bag.getPropertyBag(PropertyIDs.SOURCE);
        return sourceBag != null;
    }
    
    private boolean hasFiles() {
        final Property filesProp = (Property)this.m_props.getItem(PropertyIDs.SI_FILES);
        if (filesProp == null) {
            return false;
        }
        if (filesProp.getValue() == null) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean isMultilingualFiles() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property filesProp = (Property)this.m_props.getItem(PropertyIDs.SI_FILES);
            // Flag 0x40000000 on SI_FILES marks the per-locale layout; this assumes SI_FILES
            // exists and would throw a NullPointerException otherwise.
            return (filesProp.getFlags() & 0x40000000) != 0x0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Picks the best stored file locale for the request: SOURCE and every stored locale are
     * candidates, and the object's fallback locale, when set, is offered as the preferred
     * fallback.
     */
    private String getFilesFallbackLocale(final String locale) throws SDKException {
        final HashSet<String> availableLocales = new HashSet<String>();
        if (this.hasSourceFiles()) {
            availableLocales.add("SOURCE");
        }
        final List<Locale> fileLocales = this.getFileLocales();
        for (final Locale availableLocale : fileLocales) {
            availableLocales.add(LocaleConversion.fromJavaLocale(availableLocale));
        }
        final ArrayList<String> fallbacks = new ArrayList<String>();
        final Locale fallbackLocale = this.getFallbackLocale();
        if (fallbackLocale != null) {
            fallbacks.add(LocaleConversion.fromJavaLocale(fallbackLocale));
        }
        final String matching_locale = LocaleFallback.getFallbackForEntity(locale, fallbacks, availableLocales, availableLocales);
        return matching_locale;
    }
    
    private Files getFileObjects(final String locale) throws SDKException {
        if (this.m_fileObjectsMap == null) {
            this.m_fileObjectsMap = new CaseInsensHashMap<String, Files>();
        }
        final Files storedFileObjects = this.m_fileObjectsMap.get(locale);
        if (storedFileObjects != null) {
            // A cached entry whose locale is marked removed is revived: it is dropped from the
            // removed map and its bag gets a lazy-init listener again, then the lookup below runs
            // as for an uncached locale.
            if (this.m_removedFileObjectsMap != null && this.m_removedFileObjectsMap.containsKey(locale)) {
                final PropertyBag filesBag = (PropertyBag)storedFileObjects.properties();
                this.m_removedFileObjectsMap.remove(locale);
                filesBag.addPropertyChangeListener(new FilesBagLazyInitListener(storedFileObjects, locale));
            }
            else {
                return storedFileObjects;
            }
        }
        if (!this.hasFiles()) {
            return null;
        }
        // A multilingual SI_FILES bag holds one sub-bag per locale, so the flat "SINGLE" view does
        // not exist for it and null is returned.
        if (this.hasFiles() && this.isMultilingualFiles() && locale.equalsIgnoreCase("SINGLE")) {
            return null;
        }
        final IProperty filesProp = this.m_props.getProperty(PropertyIDs.SI_FILES);
        final PropertyBag tempBag = (PropertyBag)filesProp.getValue();
        PropertyBag filesBag2 = null;
        Files filesObjects = null;
        if (locale.equalsIgnoreCase("SINGLE")) {
            filesBag2 = tempBag;
            filesObjects = new Files(null);
        }
        else if (locale.equalsIgnoreCase("SOURCE")) {
            filesBag2 = tempBag.getPropertyBag(PropertyIDs.SOURCE);
            if (filesBag2 != null) {
                filesObjects = new Files(null);
            }
        }
        else {
            final String clocale = LocaleConversion.canonicalize(locale);
            filesBag2 = tempBag.getPropertyBag(IDHelper.nameToID(clocale));
            if (filesBag2 != null) {
                filesObjects = new Files(LocaleConversion.toJavaLocale(clocale));
            }
        }
        if (filesObjects != null) {
            // Which security argument readFrom receives depends on the server version: versions
            // from 1150 up to but not including 1200 get getSecurityInfo(), all others get
            // getSecurityInfo2().
            final int cmsVersion = this.m_session.getAPSVersion();
            if (cmsVersion < 1150 || cmsVersion >= 1200) {
                filesObjects.readFrom(filesBag2, this.m_session, null, this.getSecurityInfo2(), true, this, null, false);
            }
            else {
                filesObjects.readFrom(filesBag2, this.m_session, this.getSecurityInfo(), null, true, this, null, false);
            }
        }
        // A null result is cached too, so a locale with no files is not looked up again until the
        // entry is replaced.
        this.m_fileObjectsMap.put(locale, filesObjects);
        return filesObjects;
    }
    
    private Files createFileObjects(final String locale) throws SDKException {
        if (this.m_fileObjectsMap == null) {
            this.m_fileObjectsMap = new CaseInsensHashMap<String, Files>();
        }
        final Files storedFileObjects = this.m_fileObjectsMap.get(locale);
        if (storedFileObjects != null) {
            return storedFileObjects;
        }
        if (this.hasFiles() && this.isMultilingualFiles() && locale.equalsIgnoreCase("SINGLE")) {
            return null;
        }
        final String pathURL = this.createFrsUrl();
        // Adding a localized set to single-language files first turns SI_FILES multilingual: the
        // old flat bag is moved under SOURCE and the cached "SINGLE" Files object, if any, is
        // re-keyed as "SOURCE" so existing references keep pointing at the same files.
        if (this.hasFiles() && !this.isMultilingualFiles() && !locale.equalsIgnoreCase("SINGLE")) {
            final IProperty filesProp = this.m_props.getProperty(PropertyIDs.SI_FILES);
            final PropertyBag filesBag = (PropertyBag)filesProp.getValue();
            if (filesBag != null) {
                // Re-adding SI_FILES with these flags replaces the flat bag with a new container;
                // filesBag still holds the old contents, which the next line moves under SOURCE.
                final PropertyBag newBag = this.m_props.addItem(PropertyIDs.SI_FILES, null, 1207959552).getPropertyBag();
                final Property sourceProp = (Property)newBag.addItem(PropertyIDs.SOURCE, null, 134217728);
                sourceProp.setValue(filesBag);
                Files files = this.m_fileObjectsMap.remove("SINGLE");
                if (files == null) {
                    files = new Files(null);
                    files.initialize(filesBag, pathURL, this.m_session, this);
                }
                this.m_fileObjectsMap.put("SOURCE", files);
                if (locale.equalsIgnoreCase("SOURCE")) {
                    return files;
                }
            }
        }
        // A new locale starts with an empty bag; the listener below watches it for changes to that
        // bag.
        final PropertyBag filesBag2 = new SDKPropertyBag();
        Files fileObjects = null;
        if (!locale.equalsIgnoreCase("SINGLE") && !locale.equalsIgnoreCase("SOURCE")) {
            fileObjects = new Files(LocaleConversion.toJavaLocale(locale));
        }
        else {
            fileObjects = new Files(null);
        }
        final Files tempFileObjects = fileObjects;
        tempFileObjects.initialize(filesBag2, pathURL, this.m_session, this);
        fileObjects = tempFileObjects;
        filesBag2.addPropertyChangeListener(new FilesBagLazyInitListener(fileObjects, locale));
        this.m_fileObjectsMap.put(locale, fileObjects);
        return fileObjects;
    }
    
    @Override
    public Map<String, Files> getFileObjectsMap() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (Map)getFileObjectsMap_aroundBody45$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_22);
        }
        return getFileObjectsMap_aroundBody44(this);
    }
    
    @Override
    public Map<String, Files> getRawFileObjectsMap() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_fileObjectsMap;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public IFiles removeFiles(final Locale locale) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return removeFiles_aroundBody46(this, locale);
        }
        return (IFiles)removeFiles_aroundBody47$advice(this, locale, LoggingContextAspect.aspectOf(), null, ajc$tjp_23);
    }
    
    @Override
    public IFiles removeSourceFiles() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return removeSourceFiles_aroundBody48(this);
        }
        return (IFiles)removeSourceFiles_aroundBody49$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_24);
    }
    
    @Override
    public int hashCode() {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return hashCode_aroundBody50(this);
        }
        return Conversions.intValue(hashCode_aroundBody51$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_25));
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return equals_aroundBody52(this, obj);
        }
        return Conversions.booleanValue(equals_aroundBody53$advice(this, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_26));
    }
    
    @Override
    public void setProperty(final Object id, final Object newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_props.setProperty(id, newValue);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public void setProperty(final Object id, final boolean newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(id, (Object)(newValue ? Boolean.TRUE : Boolean.FALSE));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public void setProperty(final Object id, final int newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(id, IntegerConversion.getDefaultInteger(newValue));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public void setFlag(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Flags are bit masks: setting or clearing one leaves the other bits in m_options
            // unchanged.
            this.m_options |= flag;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public void clearFlag(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_options &= ~flag;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public boolean isFlagSet(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // True if any bit of the given mask is set, not only when all of them are.
            return (this.m_options & flag) != 0x0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    IBagUnpacker getUnpacker() {
        return new WireOb3Unpacker();
    }
    
    IBagPacker getPacker() {
        return new WireOb3Packer();
    }
    
    @Override
    public void setSecuritySurrogate(final int surrogateID) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_securitySurrogateID = surrogateID;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public int getSecuritySurrogate() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Zero means no surrogate was set, so security is taken from the parent object.
            if (this.m_securitySurrogateID == 0) {
                return this.getParentID();
            }
            return this.m_securitySurrogateID;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
