/*
 * Holds the settings of one file operation in mutable public fields and moves them between three
 * forms: constructor arguments, a PropertyBag, and Java externalization. The bag constructor reads
 * what save writes, and readExternal reads what writeExternal writes, field for field, so each
 * pair must change together. Neither pair carries destPath or oldFileURL, so those two survive
 * only through the typed constructors, direct assignment and clone. The no-argument constructor
 * serves both clone and externalization, which fills a fresh instance through readExternal.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Encapsulates information for a file operation, for example, adding/removing a
 * file as part of some operation on the enclosing file resource
 *
 * @exclude from javadoc
 */
class FileOpRecord implements java.io.Externalizable
{
    private static final Integer SI_FILEOP_TYPE       = PropertyIDs.SI_FILEOP_TYPE;
    private static final Integer SI_FILEOP_INDEX      = PropertyIDs.SI_FILEOP_INDEX;
    private static final Integer SI_FILEOP_URI        = PropertyIDs.SI_FILEOP_URI;
    private static final Integer SI_FILEOP_PRE        = PropertyIDs.SI_FILEOP_PRE;
    private static final Integer SI_FILEOP_EXT        = PropertyIDs.SI_FILEOP_EXT;
    private static final Integer SI_FILEOP_DEST       = PropertyIDs.SI_FILEOP_DEST;
    private static final Integer SI_FILEOP_SUBDIR     = PropertyIDs.SI_FILEOP_SUBDIR;
    private static final Integer SI_FILEOP_DEL_LOCAL  = PropertyIDs.SI_FILEOP_DEL_LOCAL;
    private static final Integer SI_FILEOP_KEY        = PropertyIDs.SI_FILEOP_KEY;
    private static final Integer SI_FILEOP_UNIQUE     = PropertyIDs.SI_FILEOP_UNIQUE;
    /**
     * The file path is keyed by the general SI_FILEPATH id rather than an SI_FILEOP id, both when
     * saving and when reading a bag.
     */
    private static final Integer SI_FILEOP_FILEPATH   = PropertyIDs.SI_FILEPATH;

    /**
     * Must be non-null before save or writeExternal, since both call type.toString(); the bag
     * constructor and readExternal rebuild it with FileOpType.fromString.
     */
    public FileOpType type;
    public int index;
    public String filePath;
    // the URI for the input file
    public String fileURI;
    public String prefix;
    public String ext;
    public String destFileName;
    public String subDir;
    public String key;
    public boolean deleteLocalFile;
    public boolean makeUniqueName;

    /**
     * Set only by the typed constructors, clone or direct assignment; save and writeExternal leave
     * it out, and the bag constructor resets it to null.
     */
    public String destPath;
    // the old file URL
    public String oldFileURL;

    /**
     * Public no-argument constructor, which Externalizable needs to create an instance before
     * calling readExternal; every field starts at null, 0 or false.
     */
    public FileOpRecord() { }

    /**
     * Single assignment point for the other typed constructors, and the only one that accepts
     * oldFileURL.
     */
    private FileOpRecord(FileOpType type, int index, String filePath, String fileURI, String prefix, String ext,
             String destFileName, String subDir, boolean deleteLocalFile, boolean makeUniqueName, String destPath,
             String oldFileURL, String key)
    {
        this.type = type;
        this.index = index;
        this.filePath = filePath;
        this.fileURI = fileURI;
        this.prefix = prefix;
        this.ext = ext;
        this.destFileName = destFileName;
        this.subDir = subDir;
        this.deleteLocalFile = deleteLocalFile;
        this.makeUniqueName = makeUniqueName;
        this.destPath = destPath;
        this.oldFileURL = oldFileURL;
        this.key = key;
    }

    /**
     * Constructor.
     *
     * @param type Type of FileOperation
     * @param index Index of FileOperation
     * @param filePath path for file represented by this FileOperation
     * @param fileURI URI for file represented by this FileOperation
     * @param prefix prefix for fileName
     * @param ext extension for the file
     * @param destFileName destFileName for file
     * @param subDir subDir for this File
     * @param deleteLocalFile Whether to Delete the local copy of file represented by this FileOperation
     * @param makeUnique Whether to ensure Uniqueness of final file name
     * @param destPath destination path of the file
     * @param key key of the file
     */
    FileOpRecord(FileOpType type, int index, String filePath, String fileURI, String prefix, String ext,
                 String destFileName, String subDir, boolean deleteLocalFile, boolean makeUnique, String destPath, String key)
    {
        // Delegates with oldFileURL passed as null.
        this(type, index, filePath, fileURI, prefix, ext, destFileName, subDir, deleteLocalFile, makeUnique, destPath, null, key);
    }

    FileOpRecord(FileOpType type, int index)
    {
        // Only type and index are set; all strings stay null and both flags false.
        this(type, index, null, null, null, null, null, null, false, false, null, null, null);
    }

    /**
     * Each property is read only if present in the bag, so a missing one keeps the field default:
     * null for strings, 0 for index, false for the flags. A bag lacking SI_FILEOP_TYPE leaves type
     * null, and a later save or writeExternal would then throw NullPointerException at
     * type.toString().
     */
    FileOpRecord(PropertyBag bag)
    {
        Property _type = bag.getItem(SI_FILEOP_TYPE);
        if (_type != null)
        {
            this.type = FileOpType.fromString(_type.getString());
        }

        Property _index = bag.getItem(SI_FILEOP_INDEX);
        if (_index != null)
        {
            this.index = _index.getInt();
        }

        Property _filePath = bag.getItem(SI_FILEOP_FILEPATH);
        if (_filePath != null)
        {
            this.filePath = _filePath.getString();
        }

        Property _fileURI = bag.getItem(SI_FILEOP_URI);
        if (_fileURI != null)
        {
            this.fileURI = _fileURI.getString();
        }

        Property _prefix = bag.getItem(SI_FILEOP_PRE);
        if (_prefix != null)
        {
            this.prefix = _prefix.getString();
        }

        Property _ext = bag.getItem(SI_FILEOP_EXT);
        if (_ext != null)
        {
            this.ext = _ext.getString();
        }

        Property _destFileName = bag.getItem(SI_FILEOP_DEST);
        if (_destFileName != null)
        {
            this.destFileName = _destFileName.getString();
        }

        Property _subDir = bag.getItem(SI_FILEOP_SUBDIR);
        if (_subDir != null)
        {
            this.subDir = _subDir.getString();
        }

        Property _deleteLocalFile = bag.getItem(SI_FILEOP_DEL_LOCAL);
        if (_deleteLocalFile != null)
        {
            this.deleteLocalFile = _deleteLocalFile.getBoolean();
        }

        Property _makeUniqueName = bag.getItem(SI_FILEOP_UNIQUE);
        if (_makeUniqueName != null)
        {
            this.makeUniqueName = _makeUniqueName.getBoolean();
        }

        Property _key = bag.getItem(SI_FILEOP_KEY);
        if (_key != null)
        {
            this.key = _key.getString();
        }

        // these are not read from the bag
        destPath = null;
        oldFileURL = null;

    }

    /**
     * Copies all thirteen fields one by one into a new instance, including destPath and
     * oldFileURL, so unlike a save-and-reload round trip it keeps them. Strings and the type are
     * copied by reference, so the copy shares those objects with the original.
     */
    public FileOpRecord clone()
    {
        FileOpRecord clone = new FileOpRecord();

        clone.deleteLocalFile = deleteLocalFile;
        clone.destFileName = destFileName;
        clone.destPath = destPath;
        clone.ext = ext;
        clone.filePath = filePath;
        clone.fileURI = fileURI;
        clone.index = index;
        clone.makeUniqueName = makeUniqueName;
        clone.oldFileURL = oldFileURL;
        clone.prefix = prefix;
        clone.subDir = subDir;
        clone.type = type;
        clone.key = key;

        return clone;
    }

    /**
     * Writes eleven of the thirteen fields. The booleans are boxed as Boolean.TRUE or
     * Boolean.FALSE and index as an Integer, matching the getBoolean and getInt calls in the bag
     * constructor.
     */
    public void save(PropertyBag destBag)
    {
        destBag.addItem(SI_FILEOP_TYPE, type.toString(), 0);
        destBag.addItem(SI_FILEOP_INDEX, new Integer(index), 0);
        destBag.addItem(SI_FILEOP_FILEPATH, filePath, 0);
        destBag.addItem(SI_FILEOP_URI, fileURI, 0);
        destBag.addItem(SI_FILEOP_PRE, prefix, 0);
        destBag.addItem(SI_FILEOP_EXT, ext, 0);
        destBag.addItem(SI_FILEOP_DEST, destFileName, 0);
        destBag.addItem(SI_FILEOP_SUBDIR, subDir, 0);
        destBag.addItem(SI_FILEOP_DEL_LOCAL, deleteLocalFile ? Boolean.TRUE : Boolean.FALSE, 0);
        destBag.addItem(SI_FILEOP_UNIQUE, makeUniqueName ? Boolean.TRUE : Boolean.FALSE, 0);
        destBag.addItem(SI_FILEOP_KEY, key, 0);
    }

    /**
     * readExternal reads type, index, the six strings filePath through subDir, the two flags, then
     * key, in exactly this order. Adding a field means inserting it at the same position in both
     * methods.
     */
    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        out.writeObject(type.toString());
        out.writeInt(index);
        out.writeObject(filePath);
        out.writeObject(fileURI);
        out.writeObject(prefix);
        out.writeObject(ext);
        out.writeObject(destFileName);
        out.writeObject(subDir);
        out.writeBoolean(deleteLocalFile);
        out.writeBoolean(makeUniqueName);
        out.writeObject(key);
    }

    /**
     * Fills the instance made by the public no-argument constructor, so destPath and oldFileURL
     * stay null after reading.
     */
    public void readExternal(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
    {
        type = FileOpType.fromString((String)in.readObject());
        index = in.readInt();
        filePath = (String)in.readObject();
        fileURI = (String)in.readObject();
        prefix = (String)in.readObject();
        ext = (String)in.readObject();
        destFileName = (String)in.readObject();
        subDir = (String)in.readObject();
        deleteLocalFile = in.readBoolean();
        makeUniqueName = in.readBoolean();
        key = (String)in.readObject();
    }
}
