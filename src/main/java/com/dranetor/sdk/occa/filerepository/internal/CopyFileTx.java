package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreEx2Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs.FileStoreOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

/***
 *
 * CopyFileTx is a class that implements IFileTx.
 *
 */
class CopyFileTx implements IFileTx
{
	/** {@link ILogger} for this class */
	private static final ILogger LOG =
		LoggerManager.getLogger(
			"com.dranetor.sdk.occa.filerepository.internal.CopyFileTx");

	/** FileStoreOperations pointer. */
	private FileStoreOperations m_fileStore;

	private FileStoreEx2Operations m_fileStoreEx2OrNewer;
	private byte[] m_logonToken;
	private boolean m_authenticate;

	/** Source name and path. */
	private String m_source;

	/** Destination name and path. */
	private String m_destPath;

	/** True if we will replace an existing file of the same name. */
	private boolean m_replace;

	/** True if we have not yet put in a commit. */
	private boolean m_notCommitted;

	/***
	 * Create a copy file transaction object.
	 * @param fileStore 	pointer to the FileStore interface
	 * @param srcPath  source path
	 * @param destPath  destination directory
	 * @param replace  if true, an existing file will be replaced, otherwise it will throw an error.
	 * @param logonToken  logon token, used only with an authenticating file store
	 */
	CopyFileTx(
		FileStoreOperations fileStore,
		String srcPath,
		String destPath,
		boolean replace,
		byte[] logonToken)
	{
		m_source = srcPath;
		m_destPath = destPath;
		// Starts true so the first commit performs the copy; commit success or destroy sets it
		// false.
		m_notCommitted = true;
		m_replace = replace;

		// A store that also implements the Ex2 interface is always called through copyEx2 with the
		// logon token; the plain interface and the token are then dropped, so exactly one of the
		// two store fields is non-null.
		if (fileStore instanceof FileStoreEx2Operations)
		{
			m_fileStore = null;
			m_fileStoreEx2OrNewer = (FileStoreEx2Operations) fileStore;
			m_logonToken = logonToken;
			m_authenticate = true;
		}
		else
		{
			m_fileStore = fileStore;
			m_fileStoreEx2OrNewer = null;
			m_logonToken = null;
			m_authenticate = false;
		}
	}

	public Object getSource()
	{
		return m_source;
	}

	public Object getDestination()
	{
		return m_destPath;
	}

	/***
	 * Commit copy the file(s) on the remote File Repository server
	 */
	public Object commit() throws SDKException
	{
		// NOTE: commit cannot be called twice but we can support a destroy.
		if (m_notCommitted)
		{
			// Perform the copy on the server.
			try
			{
				if (m_authenticate)
				{
					// The leading 0L is passed unchanged on every call; the token is the one
					// captured at construction.
					m_fileStoreEx2OrNewer.copyEx2(0L, m_logonToken, m_source, m_destPath, m_replace);
				}
				else
				{
					m_fileStore.copy(m_source, m_destPath, m_replace);
				}
				// and remember to clear the status
				m_notCommitted = false;
			}
			catch (oca_abuse abuse)
			{
				LOG.info("A problem occurred on the server", abuse);
				// Server-side abuse is mapped to its SDK form; CORBA system failures below become
				// a copy error naming both paths.
				throw SDKException.map(abuse);
			}
			catch (SystemException e)
			{
				LOG.info("Can't copy file from " + m_source + " to " + m_destPath, e);
				throw new SDKException.FileCopyError(m_source, m_destPath, e);
			}
		}

		// Now fixup the file name to include a name.
		if (m_destPath.charAt(m_destPath.length() - 1) == '/')
		{
			// Only if the caller provided the / will we delve in on a name.
			int delim = m_source.lastIndexOf('/');
			if (delim != -1)
			{
				String fileName = m_source.substring(delim + 1);
				return m_destPath + fileName;
			}
            else {
                // A source with no '/' is already a bare name, e.g. "b.rpt" to "out/" gives
                // "out/b.rpt".
                return m_destPath + m_source;
            }
		}
        else {
            // The destination path is still returned after destroy or a repeat commit, though no
            // copy is done then.
            return m_destPath;
        }
	}

	/***
	 * Cancel the transaction so that a later commit does nothing.
	 */
	public void destroy() throws SDKException
	{
		// clear the flag so that a commit will not work later.
		m_notCommitted = false;
	}
}
