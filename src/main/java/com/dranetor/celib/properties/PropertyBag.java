/*
 * Keeps properties keyed by integer ID in two maps, a visible one and a hidden one, and exposes
 * the visible one through the Map interface, while lookups, merges, copies and allIterator also
 * reach the hidden one. Properties come in through addHelper, merge (from an IBagUnpacker) or
 * putAll and addProperty (from another bag). Each of these paths stores through putProperty, which
 * picks the map from the HIDDEN flag and from what is already stored. Changes set the bag's dirty
 * flag and go to a single listener. cleanupChanges later drops DELETE-flagged entries and clears
 * DIRTY on the rest.
 */
package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.multilingual.fallback.LocaleFallback;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.stringhandler.StringHandler;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Raw Map implementation: put and containsValue throw UnsupportedOperationException, and size,
 * isEmpty, keySet, values and entrySet see only the visible map.
 */
public class PropertyBag implements IPropertyChangeListener, Map {
    private final static ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.PropertyBag");
    /**
     * One stateless default factory shared by every bag built without a factory of its own.
     */
    private final static IPropertyFactory s_defaultFactory = new DefaultPropertyFactory();
    private Map<Integer, Property> m_mapByID = new HashMap<Integer,Property>();
    // we have to reserve the space for hiddenMap so we can return the iterator
    private Map<Integer, Property> m_hiddenMapByID = EMPTY_MAP;
    /**
     * A single listener slot; registering another listener replaces the previous one.
     */
    private IPropertyChangeListener m_listener;
    /**
     * Taken from the unpacker in merge, handed to nested bags by addHelper, and carried over by
     * copy, putAll and cloneFromNonValueProperties; merge uses it to build unpackers for nested
     * bag content.
     */
    private IBagUnpacker.IBagUnpackerFactory m_unpackerFactory;
    private IPropertyFactory m_factory;
    /**
     * Set by propertyChange, removeLocal, merge and touchAll, and cleared only by cleanupChanges.
     */
    private boolean m_dirty = false;
    /**
     * Used by addHelper to pack string values flagged ENCRYPTED; while it is null, such strings
     * are stored as given.
     */
    private StringHandler m_encrypter;
    /**
     * Key that addArray seeds with 0 in every new array bag.
     */
    private final static Integer SIZE_PROP = IDHelper.define("SI_TOTAL");
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private boolean m_topLevel; 
    /**
     * The hidden map starts as this shared immutable map; putProperty tests for it by identity and
     * swaps in a real HashMap the first time a hidden property is stored, and copy allocates one
     * only when the source has hidden entries.
     */
    private static final Map<Integer, Property> EMPTY_MAP = Collections.emptyMap();
    
    /**
     * makeProperty with a raw type is the form merge uses for unpacked values; the other form
     * serves addHelper.
     */
    private static class DefaultPropertyFactory implements IPropertyFactory {
        public Property makeProperty(Integer id, Object value, int changeFlag,
                PropertyBag container) {
            return new Property(id, value, changeFlag, container);
        }

        public Property makeProperty(Integer id, Object value, int changeFlag,
                int rawtype, PropertyBag container) {
            return new Property(id, value, changeFlag, rawtype, container);
        }

        public PropertyBag makePropertyBag() {
            return new PropertyBag();
        }
    }
        
    
    public PropertyBag() {
        this(null);
    }
    
    /**
     * A null factory falls back to the shared default.
     */
    public PropertyBag(IPropertyFactory factory) {
        if (factory == null) {
            m_factory = s_defaultFactory;
        } else {
            m_factory = factory;
        }
        m_dirty = false;
        m_topLevel = false;
    }

    public Property addItem(Object id, Object value, int changeFlag) {
        return addHelper(id, value, changeFlag, null);
    }
    
    /**
     * The value passed to addHelper is ignored: the BAG flag makes it create the nested bag, and
     * the listener is then registered on that bag.
     */
    public Property addPropertyBag(Object id, IPropertyChangeListener listener) {
        return addHelper(id, null, Property.BAG, listener);
    }
    
    /**
     * Flag BAG replaces the given value with a fresh nested bag, ENCRYPTED packs string
     * values with the string handler, and DELETE marks a delete. The new property always gets
     * DIRTY set, and the bag is flagged dirty and the listener told.
     */
    protected Property addHelper(Object id, 
                                 Object value,
                                 int changeFlag, IPropertyChangeListener listener) {
        // property bag type flag
        if ((changeFlag & Property.BAG) != 0) {
            // The nested bag is built by this bag's factory and inherits the unpacker factory, but
            // not the string handler.
            value = m_factory.makePropertyBag();
            if (listener != null) {
                ((PropertyBag) value).addPropertyChangeListener(listener);
            }
            ((PropertyBag) value).m_unpackerFactory = m_unpackerFactory;
        }
        
        // The id may come in as any object and is converted to the Integer key used by both maps.
        Integer realId = IDHelper.object2Integer(id);
        LOG.assertNotNull(realId, "realId is null.");
        // string packed flag
        if ((changeFlag & Property.ENCRYPTED) != 0 && value instanceof String) {
            // With no string handler set, the string stays unpacked even though the property keeps
            // its ENCRYPTED flag.
            if (m_encrypter != null) {
                value = m_encrypter.pack((String) value);
            }              
        }

        // delete flag
        boolean deleteProp = (changeFlag & Property.DELETE) != 0;
        // Deleting an id that exists returns remove(id), which nulls the existing property's raw
        // value and returns that property, so no new property is made and propertyChange is not
        // called here. Deleting an id that is absent falls through and stores a null-valued
        // property flagged DELETE and DIRTY, which cleanupChanges later drops.
        if (deleteProp) {
            value = null;
            if (get(id) != null) {
                return remove(id);
            }
        }

        // DIRTY is ORed in, so a flag of 0 still yields a dirty property.
        Property prop = m_factory.makeProperty(realId, value, changeFlag
                | Property.DIRTY, this);
        // putProperty may file the property in the hidden map, depending on its flags and on what
        // is already stored under the id.
        putProperty(realId, prop);
        // Marks the bag dirty and forwards the new property to the listener.
        propertyChange(prop);
        return prop;
    }

    /**
     * Add an array.  Array property bags always come with a 
     * SI_TOTAL property that has value set to zero by default.
     * @param id identifier of array
     * @return reference to property added
     */
    public Property addArray(Object id) {
        // addItem with BAG and no listener, so the nested bag has no listener when SI_TOTAL is set
        // on it.
        Property property = addItem(id, null, Property.BAG);
        PropertyBag bag = property.getPropertyBag();
        bag.setProperty(SIZE_PROP, 0);
        return property;
    }
    
    public void addPropertyChangeListener(IPropertyChangeListener listener) {
        m_listener = listener;
    }

    public boolean hasPropertyChangeListener() {
        return m_listener != null;
    }
    
    /**
     * Walks the visible entries and then the hidden ones with a single iterator variable: when the
     * visible iterator runs out it is swapped for the hidden one, and the loop ends once the
     * hidden iterator is empty too. Deleted entries are dropped; the rest lose flag DIRTY.
     */
    public void cleanupChanges() {
        
        // Removing through these iterators edits the underlying maps, so DELETE-flagged entries
        // can be dropped during the walk.
        Iterator<Property> iter = values().iterator();
        Iterator<Property> hiddenIter = m_hiddenMapByID.values().iterator();
        
        // Trace with two visible entries and one hidden: both visible entries are handled, then
        // iter becomes hiddenIter, the hidden entry is handled, and on the next pass iter equals
        // hiddenIter with nothing left, so the loop stops. If both maps are empty, the first pass
        // swaps to hiddenIter and breaks at once.
        while (iter.hasNext() || iter != hiddenIter) {
            if (!iter.hasNext()) {
                if (iter == hiddenIter) {
                    break;
                } else {
                    iter = hiddenIter;
                    if (!hiddenIter.hasNext()) {
                        break;
                    }
                }
            }
            Property property = iter.next();
            int flags = property.getFlags();
            if ((flags & Property.DELETE) != 0) {
                iter.remove();
            } else {
                // 0xdfffffff is every bit but DIRTY, the bit addHelper and touchAll set.
                property.setFlags(flags & 0xdfffffff);
            }
        }
        m_dirty = false;
    }
    
    /**
     * Walks both maps the same way as cleanupChanges and nulls each property's raw value; the
     * entries themselves stay, so size and keySet do not change.
     */
    public void clear() {
        
        Iterator<Property> iter = m_mapByID.values().iterator();

        Iterator<Property> hiddenIter = m_hiddenMapByID.values().iterator();
        
        while (iter.hasNext() || iter != hiddenIter ) {
            if (!iter.hasNext()) {
                if (iter == hiddenIter) {
                    break;
                } else {
                    iter = hiddenIter;
                    if (!hiddenIter.hasNext()) {
                        break;
                    }
                }
            }
            Property prop = iter.next();
            
            // marking property deleted
            prop.setRawValue(null);
        }
    }

    /**
     * Covers the hidden map too, unlike keySet and size.
     */
    public boolean containsKey(Object key) {
        return m_mapByID.containsKey(key) || m_hiddenMapByID.containsKey(key);
    }

    
    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Makes a new bag from this bag's factory. It carries over the unpacker factory and string
     * handler but not the listener, the dirty flag or the top-level flag. Each property is copied
     * with copyTo against the new bag and put straight into the matching map, bypassing
     * putProperty and change notification.
     */
    public PropertyBag copy() {
        PropertyBag copy = m_factory.makePropertyBag();
        copy.m_unpackerFactory = m_unpackerFactory;
        copy.m_encrypter = m_encrypter;

        Iterator<Property> iter = m_mapByID.values().iterator();
        
        while (iter.hasNext()) {
            Property prop = iter.next();
            // copy property
            prop = prop.copyTo(copy);

            // add property to copied PropertyBag
            copy.m_mapByID.put(prop.getID(), prop);
        }        
        
        iter = m_hiddenMapByID.values().iterator();
        
        // Capacity equal to the entry count with load factor 1, so the copied hidden entries fit
        // without a resize.
        if(iter.hasNext()){
            copy.m_hiddenMapByID = new HashMap<Integer,Property>(m_hiddenMapByID.values().size(),1);
            do {
                Property prop = iter.next();
                // copy property
                prop = prop.copyTo(copy);

                // add property to copied PropertyBag
                copy.m_hiddenMapByID.put(prop.getID(), prop);
            }while(iter.hasNext());
            
        }

        return copy;
    }
    
    /**
     * Unlike remove, this drops the entry itself, looking first in the visible map and then in the
     * hidden one. A found entry marks the bag dirty and is sent to the listener; an absent id
     * returns null and notifies nothing.
     */
    public Object removeLocal(Object key) {
        Integer realId = IDHelper.object2Integer(key);
        Object old = m_mapByID.remove(realId);
        if (old == null) {
            old = m_hiddenMapByID.remove(realId);
        }
        if (old != null) {
            m_dirty = true;
            propertyChange((Property) old);
        }
        return old;
    }
    

    public Set<Map.Entry<Integer, Property>> entrySet() {
        return m_mapByID.entrySet();
    }

    /**
     * Returns the Property object, not its value, from either map.
     */
    public Property get(Object key) {
        return getItem(key);
    }

    /**
     * The typed getters return false, null or 0 when the id is absent, so a missing entry and a
     * stored zero look alike.
     */
    public boolean getBoolean(Object id) {
        Property property = getItem(id);
        return property != null ? property.getBoolean() : false;
    }

    public Date getDate(Object id) {
        Property property = getItem(id);
        return property != null ? property.getDate() : null;
    }

    public double getDouble(Object id) {
        Property property = getItem(id);
        return property != null ? property.getDouble() : 0;
    }

    IPropertyFactory getFactory() {
        return m_factory;
    }

    public int getInt(Object id) {
        Property property = getItem(id);
        return property != null ? property.getInt() : 0;
    }

    /**
     * The visible map wins; the hidden map is consulted only on a miss there.
     */
    public Property getItem(Object id) {
        Integer realId = IDHelper.object2Integer(id);
        Property prop = m_mapByID.get(realId);
        if (prop == null) {
            LOG.assertNotNull(realId, "realId is null.");
            return m_hiddenMapByID.get(realId);
        }
        
        return prop;
    }



    public long getLong(Object id) {
        Property property = getItem(id);
        return property != null ? property.getLong() : 0;
    }


    public PropertyBag getPropertyBag(Object id) {
        Property property = getItem(id);
        return property != null ? property.getPropertyBag() : null;
    }

    public String getString(Object id) {
        Property property = getItem(id);
        return property != null ? property.getString() : null;
    }
    
    /**
     * Treats the name of each visible key as a locale tag, collects the canonical forms together
     * with "SOURCE", and asks LocaleFallback for the best match, starting from loc and followed by
     * fallbackLocale when one is given. The matched tag is then looked up as a property id.
     * defaultValue is returned when there is no match or when the matched property is missing or
     * null-valued. Hidden entries are never offered as available locales.
     */
    public String getString(Locale loc, Locale fallbackLocale, String defaultValue) {
        // IDs of available property
        Set<Integer> keys = keySet();
        
        // set of available locale, using a set just to be more safe
        Set<String> availableLocales = new HashSet<String>();

        // collect locales available
        Iterator<Integer> iter = keys.iterator();
        while (iter.hasNext()) {
            Integer id = iter.next();
            // Ids without a name, or with an empty name, are left out of the candidate set.
            String name = IDHelper.idToName(id);

            if (name != null && name.length() > 0) {
                availableLocales.add(LocaleConversion.canonicalize(name));
            }
        }

        // add special locale "SOURCE"
        availableLocales.add("SOURCE");
        
        // create the fallback locale list
        ArrayList<String> fallbacks = new ArrayList<String>();
	    if ( fallbackLocale != null ) {
	    	fallbacks.add(LocaleConversion.fromJavaLocale(fallbackLocale));
	    }
        // find the matching locale based on the current locale and available
        // locales

        String matching_locale = LocaleFallback.getFallbackForEntity(
	LocaleConversion.fromJavaLocale(loc), fallbacks, availableLocales,
	                availableLocales);

        if (matching_locale == null) {
            return defaultValue;
        }

        // The matched tag string is converted to an id by getItem like any other key.
        Property property = getItem(matching_locale);
        if (property != null && property.getValue() != null) {
            return property.getString();
        }
         
        return defaultValue;
    }
  


    /**
     * No fallback locale, and null when nothing matches.
     */
    public String getString(Locale loc) {
        return getString(loc, null, null);
    }
   
    /**
     * Looks up only the exact tag made from loc, with no fallback; returns null if that entry is
     * absent or null-valued.
     */
    public String getStringNoFallback(Locale loc) {
    	String matching_locale = LocaleConversion.fromJavaLocale(loc);

        Property property = getItem(matching_locale);
        if (property != null && property.getValue() != null) {
            return property.getString();
        }
        
        return null;
    }

   
    IBagUnpacker.IBagUnpackerFactory getUnpackerFactory() {
        return m_unpackerFactory;
    }

    public boolean isDirty() {
        return m_dirty;
    }

    /**
     * Only the visible map is checked; addProperty tests the hidden map separately when it needs
     * to know whether a bag is truly empty.
     */
    public boolean isEmpty() {
        return m_mapByID.isEmpty();
    }

    public Set<Integer> keySet() {
        return m_mapByID.keySet();
    }

    private void notifyPropertyChange(Property changed) {
        if (m_listener != null) {
            m_listener.propertyChange(changed);
        }
    }

    /**
     * Also the entry point when this bag acts as the listener of something else: the bag is marked
     * dirty before the change is passed on.
     */
    public void propertyChange(Property changed) {
        m_dirty = true;
        notifyPropertyChange(changed);
    }

    /**
     * Entries are added through addItem, setProperty, putAll or merge instead.
     */
    public Property put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public void putAll(Map t) {
        putAll(t, true);
    }

    /**
     * Only another PropertyBag is accepted. Its visible and then hidden entries are fed one by one
     * to addProperty, and its unpacker factory is adopted only if this bag has none.
     */
    private void putAll(Map<? extends Integer, ? extends Property> t, boolean performEncryption) {
        if (!(t instanceof PropertyBag)) {
            throw new UnsupportedOperationException();
        } else { 
            PropertyBag otherBag = (PropertyBag) t;
            Iterator<Property> iterator = otherBag.allIterator();
            while (iterator.hasNext()) {
                Property property = iterator.next();
                addProperty(property, performEncryption);
            }
            // if not set, also copy unpacker factory
            if (m_unpackerFactory == null) {
                m_unpackerFactory = otherBag.m_unpackerFactory;
            }
        }
    }

    /**
     * Same as putAll, but ENCRYPTED strings are copied as they are rather than being repacked with
     * this bag's string handler.
     */
    public void putAllWithoutEncryption(Map<? extends Integer, ? extends Property> t) {
        putAll(t, false);
    }

    /**
     * Keeps the entry and nulls its raw value; returns the property, or null when the id is
     * absent.
     */
    public Property remove(Object key) {
        Property prop = get(key);
        if (prop != null) {
            prop.setRawValue(null);
        }
        return prop;
    }

    /**
     * Clears the listener even when the assertion fails for a different listener.
     */
    public void removePropertyChangeListener(IPropertyChangeListener listener) {
        LOG.assertTrue(listener == m_listener, "removePropertyChangeListener(): listner and m_listner should be the same object");
        m_listener = null;
    }

    /**
     * Set a property. If this property already exists, set the value of the property.
     * otherwise, add this property with the given value.
     * @param id the id of the property
     * @param value value of the property
     */
    public void setProperty(Object id, Object value) {
        // An existing property is updated in place; otherwise addItem with flag 0 adds one, which
        // addHelper marks DIRTY and announces.
        Property prop = getItem(id);  
        if (prop != null){
            prop.setValue(value);
        } else {
            addItem(id, value, 0);
        }
    }

    public void setProperty(Object id, int value) {
        // The int is boxed through IntegerConversion.
        setProperty(id, IntegerConversion.getDefaultInteger(value));
    }

    public void setProperty(Object id, long value) {
        setProperty(id, new Long(value));
    }

    public void setProperty(Object id, boolean value) {
        setProperty(id, value ? Boolean.TRUE: Boolean.FALSE);
    }

    /**
     * Store some localized string in a bag.
     */
    public void setString(Locale locale, String message) {
        // The Locale object itself is the id and is converted by IDHelper.
        setProperty(locale, message);
    }

    public int size() {
        return m_mapByID.size();
    }    
    
    /**
     * Visible entries only, formatted as "((name value) (name value))"; an empty bag gives "()".
     */
    public String toString(){
        Iterator<Map.Entry<Integer, Property>> iter = m_mapByID.entrySet().iterator();
        StringWriter sw = new StringWriter();
        sw.write("(");
            while (iter.hasNext()){
                Map.Entry<Integer, Property> o = iter.next();
               
                sw.write("(");
                sw.write(IDHelper.idToName(o.getKey()));
                sw.write(" ");
                sw.write(o.getValue().toString());
                sw.write(")");
                if (iter.hasNext()){
                    sw.write(" ");
                }
            }
            sw.write(")");
        return sw.getBuffer().toString();
    }

    /**
     * Replaces the contents with the unpacker's output, merged without change notification.
     */
    public void unpack(IBagUnpacker unpacker) {
        m_mapByID.clear();
        m_hiddenMapByID.clear();
        merge(unpacker);
    }

    
    /**
     * Adopts the unpacker's nested factory first, then handles each output that is not
     * UNSUPPORTEDTYPE. A container whose id already holds a nested bag is either replaced, when
     * clobberNestedBags is set, or merged into the existing bag through a fresh unpacker over the
     * raw value, in which case the property built here is discarded. Any other output is stored
     * directly. Nested merges always pass false for clobbering.
     */
    public void merge(IBagUnpacker unpacker, boolean notifyChange, boolean clobberNestedBags) { 
        m_unpackerFactory = unpacker.getNestedUnpackerFactory();
        while (unpacker.hasNext()) {
            IBagUnpacker.Output desc = (IBagUnpacker.Output) unpacker.next();
            if (desc == IBagUnpacker.Output.UNSUPPORTEDTYPE) {
                continue;
            }
            Property prop = m_factory.makeProperty(desc.m_id, desc.m_value,
                                                   desc.m_flags, desc.m_type,
                                                   this);
            
            // getPropertyBag searches both maps, so an existing hidden nested bag also counts.
            if (prop.isContainer() && getPropertyBag(desc.m_id) != null) {
                if ( clobberNestedBags)   {
                    remove(desc.m_id);
                    putProperty(desc.m_id,prop);
                    if ( notifyChange )
                        propertyChange(prop);
                } else {    
                    // Built from the factory just taken from this unpacker, so the nested content
                    // is read in the same format.
                    IBagUnpacker nestedBagUnpacker = m_unpackerFactory.makeUnpacker();
                    nestedBagUnpacker.initialize(desc.m_value);
                    getPropertyBag(desc.m_id).merge(nestedBagUnpacker, notifyChange, false);
                }
            } else {
                putProperty(desc.m_id, prop);
                if(notifyChange) {
                    propertyChange(prop);
                }
            }
            // A DIRTY flag carried in the unpacked data marks the bag dirty even when notifyChange
            // is false.
            if (!m_dirty && prop.isDirty()) {
                m_dirty = true;
            }
        }
    }

    public void merge(IBagUnpacker unpacker) {
        merge(unpacker, false);
    }

    public void merge(IBagUnpacker unpacker, boolean notifyChange) {
        merge(unpacker, notifyChange, false);
    }

    /**
     * If the id is absent or its property is DELETE-flagged, the incoming property is added:
     * through addItem when it must be repacked, otherwise as a copy. An existing container with
     * content gets the incoming bag merged into it recursively, keeping the encryption choice. An
     * empty container, an incoming property with no bag, or a non-container is overwritten by
     * cloneFrom.
     */
    void addProperty(Property prop, boolean performEncryption) {
        Integer id = prop.getID();
        Property myProp = getItem(id);
        // if we don't have the property, or we have an deleted property 
        if (myProp == null || (myProp.getFlags() & Property.DELETE) != 0) {
            // only repack when the string packed flag is set
            if (performEncryption && (prop.getFlags() & Property.ENCRYPTED) != 0) {
                // Going through addItem lets addHelper repack the string with this bag's handler,
                // and the property gets DIRTY.
                addItem(id, prop.getValue(), prop.getFlags());
            } else {
                // put the copied property in current "this" PropertyBag
                putProperty(id, prop.copyTo(this, performEncryption));
                // Fetched again because putProperty may have filed the copy in either map; getItem
                // reads both.
                myProp = getItem(id);
                
                // this will recursively notify all sub-properties
                myProp.notifyPropertyChange();
            }
        } else {
            LOG.assertTrue(myProp.isContainer() == prop.isContainer(), "addProperty(): flags should be the same");
            // if it's PropertyBag, put it rather than change
            if (myProp.isContainer()) {
                PropertyBag myBag = myProp.getPropertyBag();
                // A nested bag counts as empty only when both of its maps are empty; such a bag is
                // overwritten rather than merged.
                if (myBag.isEmpty() && myBag.m_hiddenMapByID.isEmpty()){
                    myProp.cloneFrom(prop,performEncryption);                 
                } else {
                    PropertyBag bag = prop.getPropertyBag();
                    if (bag == null) {
                        myProp.cloneFrom(prop,performEncryption);                            
                    } else {
                        if(performEncryption) {
                            myBag.putAll(bag);
                        } else {
                            myBag.putAllWithoutEncryption(bag);
                        }    
                    }
                }
            } else {
                // clone from prop
                myProp.cloneFrom(prop,performEncryption);
            }
        }
    }

    
    /**
     * Copies only the unpacker factory and the string handler; no properties are copied.
     */
    public void cloneFromNonValueProperties(PropertyBag other) {
        m_unpackerFactory = other.m_unpackerFactory;
        m_encrypter = other.m_encrypter;
    }

    public Collection<Property> values() {
        return m_mapByID.values();
    }
    
    public Collection<Property> hiddenValues() {
        return m_hiddenMapByID.values();
    }

    /**
     * Both map iterators are created when this iterator is made, and the walk switches from the
     * visible one to the hidden one when the visible one runs out. m_next remembers the last
     * element returned, so remove can report it to the listener.
     */
    public Iterator<Property> allIterator() {
        return new Iterator<Property>() {
            private Iterator<Property> m_current = m_mapByID.values().iterator();         
            private Property m_next = null;
            final private Iterator<Property> m_hiddenIter = m_hiddenMapByID.values().iterator();   
            public boolean hasNext() {
                if (m_current.hasNext()) {
                    return true;
                } else {
                    // An identity check tells whether the walk has already moved to the hidden
                    // iterator.
                    if (m_current == m_hiddenIter) {
                        return false;
                    } else {
                        m_current = m_hiddenIter;
                        return m_current.hasNext();
                    }
                }                
            }

            public Property next() {
                try {
                    m_next = m_current.next();
                    return m_next;
                } catch (NoSuchElementException e) {
                    // Lets next() cross into the hidden map even when hasNext() was never called.
                    if(m_current != m_hiddenIter){
                        m_current = m_hiddenIter;
                        m_next = m_current.next();
                        return m_next;
                    } else {
                        throw e;
                    }
                }

            }

            // Removes through whichever map iterator m_current holds, then marks the bag dirty and
            // notifies with the removed property.
            public void remove() {
                m_current.remove();
                PropertyBag.this.propertyChange(m_next);
            }
        };

    }

    public StringHandler getStringHandler() {
        return m_encrypter;
    }

    public void setStringHandler(StringHandler encrypter) {
        m_encrypter = encrypter;
    }
    
    /**
     * An id already in one map keeps that map, with the HIDDEN flag adjusted to match. For
     * example, a hidden property for an id already visible loses HIDDEN and replaces the visible
     * entry, and a visible property for an id already hidden gains HIDDEN and replaces the hidden
     * entry.
     */
    protected void putProperty(Integer id, Property prop) {
        int flags = prop.getFlags();
        // property hidden flag
        if ((flags & Property.HIDDEN) != 0) {
            if (m_mapByID.get(id) != null) {
                // Always put it in the non-hidden map if there is one with the same name,
                // and clear its hidden flag
                prop.cleanFlag(Property.HIDDEN);

                // Update the non-hidden map                
                m_mapByID.put(id, prop);
            } else {
                // Allocate m_hiddenMapByID if needed
                if (m_hiddenMapByID == EMPTY_MAP) {
                    // Capacity 1 with load factor 1 sizes the new map for a single entry.
                    m_hiddenMapByID = new HashMap<Integer,Property>(1,1);
                }
                m_hiddenMapByID.put(id,prop);                
            }
        } else {
            // For non-hidden property, we have to check if there is one in the hidden map.
            if (m_hiddenMapByID.get(id) != null) {
                // Keep it in the hidden map in this case, marked as hidden
                prop.setFlag(Property.HIDDEN);
                m_hiddenMapByID.put(id, prop);
            } else {
                m_mapByID.put(id, prop);
            }
        }
    }
    
    /**
     * Drops every entry from both maps and notifies once for each entry removed, so a non-empty
     * bag ends up dirty.
     */
    public void removeAllLocal() {
        Iterator<Property> iter = m_mapByID.values().iterator();
        while(iter.hasNext()){
            Property prop = iter.next();
            iter.remove();
            propertyChange(prop);
        }
        
        iter = m_hiddenMapByID.values().iterator();
        while(iter.hasNext()){
            Property prop = iter.next();
            iter.remove();
            propertyChange(prop);
        }  
    }

    
    /**
     * Sets DIRTY on every entry, hidden ones too, as addHelper does for new properties.
     */
    public void touchAll() {
        // Uses allIterator so that hidden entries are touched too.
        Iterator<Property> iter = allIterator();
        while (iter.hasNext()) {
            Property prop = iter.next();
            prop.setFlag(Property.DIRTY);
        }
        m_dirty = true;
    }

    public void setTopLevel(boolean topLevel) {
        m_topLevel = topLevel;
    }
    
    public boolean isTopLevel() {
        return m_topLevel;
    }

}
