/*
 * Stores a deployment file's data on the info object as a single base64 string in the SI_DF_DATA
 * property. Content comes in either as the raw bytes of a file or as text encoded to UTF-8. It is
 * read back by decoding the base64 and building a UTF-8 string. initialize marks each object as a
 * system object and places it under a fixed parent CUID.
 */
package com.torvevia.sdk.plugin.desktop.deploymentfile.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.deploymentfile.IDeploymentFile;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class DeploymentFile extends AbstractInfoObject
	implements IDeploymentFile
{
	private static final ILogger LOG = LoggerManager.getLogger( "com.torvevia.sdk.plugin.desktop.deploymentfile.internal.DeploymentFile" );

	@Override
	public void initialize( final ISecuritySession session, final IInfoObjects parent, final ObjectID_Ex objId,
			final short sPersistence ) throws SDKException
	{
		// Runs before the setProperty calls below, so the system flag and parent CUID are written
		// over whatever the superclass initialize sets.
		super.initialize( session, parent, objId, sPersistence );

		setProperty( PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE );

		final String deploymentFilesFolderCUID = "AfhjwbYdrptPrbstvikrnns";
		setProperty( PropertyIDs.SI_PARENT_CUID, deploymentFilesFolderCUID );
	}


	public void setDFOContentFromFile( final String filepath ) throws SDKException
	{
		final File file = new File( filepath );
		// A path that is missing or unreadable fails here, before any stream is opened.
		if( !file.canRead() ) {
			throw new SDKException.FailToReadFile( filepath );
		}

		final long longFileLen = file.length();
		// The byte array below is sized and indexed by int, so a file longer than
		// Integer.MAX_VALUE bytes cannot be held and is rejected here.
		if( longFileLen > Integer.MAX_VALUE ) {
			throw new SDKException.FileTooLarge( filepath, Integer.MAX_VALUE );
		}

		try {
			final InputStream istream = new FileInputStream( file );
			try {
				final byte[] bytes = new byte[(int) longFileLen];

				int offset = 0;
				int numRead = 0;
				// A single read may return fewer bytes than requested, so the loop reads into the
				// remaining space until the array is full or read returns -1 at end of stream.
				while( (offset < bytes.length) && ((numRead = istream.read( bytes, offset, bytes.length - offset )) >= 0) ) {
					offset += numRead;
				}

				// Ensure the whole file was read
				if( offset < bytes.length ) {
					// Covers a file that shrank after its length was taken, which leaves the loop
					// with offset short of the array length.
					throw new SDKException.FailToReadWholeFile( filepath );
				}

				final String base64EncodedString = EncodeUtils.base64EncodeCxlib( bytes );
				setProperty( PropertyIDs.SI_DF_DATA, base64EncodedString );
			}
			finally {
				// Closed in finally so the file handle is released even when the short-read check
				// throws.
				istream.close();
			}
		}
		catch( FileNotFoundException e ) {
			throw new SDKException.FileNotFound( filepath );
		}
		catch( IOException e ) {
			throw new SDKException.Unexpected( e );
		}
	}


	public String getDFOContent()
	{
		final String base64EncodedString = properties().getString( PropertyIDs.SI_DF_DATA );
		if( base64EncodedString == null ) {
			// A missing property gives null rather than an empty string.
			return null;
		}

		final byte[] bytes = EncodeUtils.base64DecodeCxlib( base64EncodedString );

		String dfoContent = null;
		try {
			// Decodes with UTF-8, the same charset that setDFOContent encodes with, so stored text
			// comes back unchanged.
			dfoContent = new String( bytes, "UTF-8" );
		}
		catch( UnsupportedEncodingException ueEx ) {
			if( LOG.isErrorEnabled() ) {
				LOG.error( "getDFOContent(): UnsupportedEncoding UTF-8", ueEx );
			}
		}

		return dfoContent;
	}


	public void setDFOContent( String dfoContent )
	{
		if( dfoContent == null ) {
			// Null is stored as empty content, so a later getDFOContent returns an empty string
			// rather than null.
			dfoContent = "";
		}

		try {
			final byte[] bytes = dfoContent.getBytes( "UTF-8" );

			final String base64EncodedString = EncodeUtils.base64EncodeCxlib( bytes );
			setProperty( PropertyIDs.SI_DF_DATA, base64EncodedString );
		}
		catch( UnsupportedEncodingException ueEx ) {
			if( LOG.isErrorEnabled() ) {
				LOG.error( "setDFOContent(): UnsupportedEncoding UTF-8", ueEx );
			}
		}
	}

}
