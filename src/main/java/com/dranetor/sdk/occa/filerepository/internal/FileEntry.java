package com.dranetor.sdk.occa.filerepository.internal;

/**
 * Simple container for listing file repository entries (file/directory)
 *
 */
class FileEntry implements IFileEntry
{
    // attribute flag marking a directory
    private static final int _F_IFDIR = 0x0001;

    /**
     * Constructs a new FileEntry given its elements.
     *
     * @param filename name of the file/directory relative to the file repository root (may be subdirectory path).
     * @param attr the attributes (or'd set of constants)
     * @param size the size of the entry.
     */
    FileEntry(final String filename, final int attr, final int size)
    {
        m_fileName = filename;
        // The size is an int, so the entry can only report sizes up to Integer.MAX_VALUE.
        m_size = size;
        // Only the directory bit is kept from attr; all other attribute bits are dropped.
        m_isDirectory = ((attr & _F_IFDIR) != 0);
    }

    @Override
    public String getFilename()
    {
        return m_fileName;
    }

    @Override
    public boolean isDirectory()
    {
        return m_isDirectory;
    }

    @Override
    public int getSize()
    {
        return m_size;
    }

    private final String m_fileName;
    private final boolean m_isDirectory;
    private final int m_size;
}
