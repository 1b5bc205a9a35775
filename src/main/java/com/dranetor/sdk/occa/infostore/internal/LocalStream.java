package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IPutStreamTx;
import com.dranetor.sdk.occa.infostore.ILocalFile;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 
 *  Stream based implementation of ILocalFile.
 *  It does not wrap up an actual file on the client side.
 * 
 */
class LocalStream extends AbstractFile implements ILocalFile, Externalizable {
	
	private IFileRepository m_fileRepository;
    private IPutStreamTx m_fileTx;
	private InputStream m_in;
	private String m_destPrefix;
	private String m_oldFileURL;
	private String m_destExt;

	/**
	 * Required for Externalizable.
	 */
	public LocalStream() {
	}
    
/**
 * @param frs  The file repository the content is put into.
 * @param stream the file content
 * @param destPath Storage URL where this file will be written. E.g. 55/33.rpt_1032393223261             
 * @param prefix	Prefix of the actual file name
 * @param ext		Extension to use for the actual file name
 * @param subDir	Sub directory of the destination
 * @param makeUniqueName Flag indicating whether the repository should make the name unique
 * @param oldFileURL URL of an old file to remove once this file is committed, or null
 * @param bUploadContent Flag indicating whether the content is uploaded right away
 * @throws SDKException
 */
	public LocalStream(IFileRepository frs, byte[] stream, String destPath, String prefix, 
		String ext, String subDir, boolean makeUniqueName, String oldFileURL, boolean bUploadContent) throws SDKException {
			
			// The repository is kept so commit can remove the old file later.
			m_fileRepository=frs;
			m_destExt = ext;
			
			if (makeUniqueName) {			
				m_fileTx = (IPutStreamTx)frs.putUnique(stream, destPath, prefix, ext);
				// The repository may have changed the name to make it unique, so the parsed path
				// must come from the transaction, not from the argument.
				destPath= (String)m_fileTx.getDestination(); 
			}
			else
				m_fileTx = frs.put(stream, destPath);        
		    
			// Must run after the put, because the name it parses is the one the repository chose.
			initialize(destPath, prefix, subDir);
			
			m_oldFileURL = oldFileURL;
			// With bUploadContent false, the content is only staged in the transaction; nothing is
			// uploaded here.
			if (bUploadContent) {
				if (m_fileTx != null) {
					m_fileTx.uploadContent();
				}
			}
    }

	/**
	 * Same as the full constructor, without an old file to remove.
	 */
	public LocalStream(IFileRepository frs, byte[] stream, String destPath, String prefix, 
		String ext, String subDir, boolean makeUniqueName, boolean bUploadContent) throws SDKException {
	
			this (frs, stream, destPath, prefix, ext, subDir, makeUniqueName, null, bUploadContent);
	}

	/**
	 * Constructor that takes the content as an InputStream of the given "long" size.
	 */
	public LocalStream(IFileRepository frs, long size, InputStream stream, String destPath, String prefix, 
		String ext, String subDir, boolean makeUniqueName, String oldFileURL, boolean bUploadContent) throws SDKException {
			
			m_fileRepository = frs;
			m_destExt = ext;
			
			if (makeUniqueName)	{			
				m_fileTx = m_fileRepository.putUnique(size, stream, destPath, prefix, ext);
			}
			else
				m_fileTx = m_fileRepository.put(size, stream, destPath);        
			// Resynchronize with the destination the FRS actually chose.
			destPath = m_fileTx.getDestination().toString(); 
		    
			initialize(destPath, prefix, subDir);
			
			m_oldFileURL = oldFileURL;
			if (bUploadContent) {
				if (m_fileTx != null) {
					m_fileTx.uploadContent();
				}
			}
    }
		
	/**
	 * Not supported.
	 */
	public File getFile() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported.
	 */
	public OutputStream getOutputStream() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Gets an InputStream used to read the file content from the transaction's source.
	 */
	public InputStream getInputStream() throws IOException {
        // The source is fetched once and cached, so repeated calls return the same stream object.
        if (m_in == null)
            m_in = (InputStream)m_fileTx.getSource();
		return m_in;
	}

	/**
	 * Stream content is never reported as encrypted.
	 */
	public boolean isEncrypted() {
		return false;
	}

	/**
	 * Not supported.
	 */
	public String getLocalFile() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported.
	 */
	public long getSize() throws SDKException {
		throw new UnsupportedOperationException();	    
	}

	/**
	 * Persists the temporary resource.
	 * -only to be called once the objects update transaction has been commited durably.
	 * An example is uploading a file into the FRS.  Once the object doing the uploading has had its
	 * trasaction commited, this method would be called to tell the FRS to persist the file.
	 */
	public void commit() throws SDKException {
		// m_fileTx may already be null.
		if (m_fileTx != null) {
			m_fileTx.commit();
            // Clearing the transaction makes a second commit, or a later abort, do nothing.
            m_fileTx = null;
            // If there is an old file, remove it after the file behind this object
            // successfully commits
            if (m_oldFileURL != null) {
                // only remove it if the CMS does not handle the removal itself
                if (! m_fileRepository.isRemoveHandledByCMS()) {
                    // The old file is removed only after the new file has committed, so a failed
                    // commit never leaves the object without content.
                    m_fileRepository.remove(m_oldFileURL).commit();
                }
                m_oldFileURL = null;
            }
		}
	}

	/**
	 * Destroys the temporary resource. 
	 * - only to be called if the outer transaction fails in an interim step before 
     * it has been commited
	 * An example of when this would be called is the case when uploading a document into the CMS.
	 * Once a document is uploaded into the FRS, the catalog information will be set on the 
	 * InfoObject.  When that InfoObject is committed to the data store, if the commit fails we
	 * want the upload operation to get rolled back (i.e. blow out the newly uploaded
	 * document we don't really care about).
	 */
	public void abort() {
		if (m_fileTx != null) {
			try {
				m_fileTx.destroy();
			}
			catch (SDKException e) {
				// do nothing
			}
			finally {
				// Cleared in finally so that, even if destroy fails, a later commit cannot persist
				// the file or remove the old one.
				m_fileTx = null;
                m_oldFileURL = null;
			}
		}
	}

	String getDestPrefix() {
		return m_destPrefix;
	}

	String getDestExt() {
		return m_destExt;
	}

	void initFromSerialization(IFileRepository fileRepository) {
		m_fileRepository = fileRepository;
	}

	private void initialize(String destPath, String prefix, String subDir) {
		
		// Both values are reset first, so a path without a matching subdirectory or prefix leaves
		// them null.
		setDestSubDir(null);
		m_destPrefix = null;
		
		// The destination is split at the last slash; for "55/33.rpt_1032393223261" the actual
		// name is "33.rpt_1032393223261" and the directory is "55".
		int delim = destPath.lastIndexOf("/");
		if (delim == -1)
			setActualName(destPath);		// assume destPath is actualFileName 
		else {
			setActualName(destPath.substring(delim+1));
	
			// Directory and subdirectory are compared without case, using a fixed locale so the
			// result does not depend on the default locale.
			String dir = (destPath.substring(0, delim)).toLowerCase(Locale.ENGLISH);
			if (subDir != null && !subDir.equals("") && dir.endsWith(subDir.toLowerCase(Locale.ENGLISH)))
				setDestSubDir(subDir);
		}
		// The prefix is kept only if the actual name starts with it, ignoring case; otherwise
		// getDestPrefix returns null.
		if (prefix != null && !prefix.equals("") && getName().toLowerCase(Locale.ENGLISH).startsWith(prefix.toLowerCase(Locale.ENGLISH)))
			m_destPrefix = prefix;		
	}

    // Externalizable Support	
	public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal (out);
        // The file repository itself is not written; after reading, initFromSerialization must
        // supply it before commit can remove an old file.
        out.writeObject(m_fileTx);
		out.writeObject(m_destPrefix);
		out.writeObject(m_oldFileURL);
		out.writeObject(m_destExt);
	}
	
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal (in);
        // Fields must be read in exactly the order writeExternal writes them: transaction, prefix,
        // old file URL, extension.
        m_fileTx = (IPutStreamTx)in.readObject();
		m_destPrefix = (String)in.readObject();        
		m_oldFileURL = (String)in.readObject();
		m_destExt = (String)in.readObject();
        // The cached input stream is not serialized, so it is cleared and fetched again from the
        // transaction on the next getInputStream call.
        m_in = null;
	}


}
