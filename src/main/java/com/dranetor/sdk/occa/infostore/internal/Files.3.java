package com.dranetor.sdk.occa.infostore.internal;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherHelper;
import com.dranetor.sdk.occa.filerepository.internal.FileCipherStream;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IGetStreamTx;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;

class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable {

	ISecuritySession m_session;

	private String m_pathURL;
	private PropertyArrayHelper<String> m_bag;
	private PropertyBag m_propBag;
	private List<IFile> m_elements;
	private List<String> m_removedFileURLs = null;

	private ISecurityInfo m_securityInfo;
    private ISecurityInfo2 m_securityInfo2;
    
    /**
     * Download right: Do we need to check for a right before allowing access
     */
	private boolean m_enforceDownloadRight;
	
	/**
	 * Download right: The id of the download right
	 */
	private int m_downloadRightID;

	private List<FileOpRecord> m_fileOps;
	
	private boolean m_bUploadContent;
	
	private int m_infoObjID;
	private InfoObject m_infoObj;
	
	private boolean m_sharedDocs = false;
	
	private Locale m_locale = null;

	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;

	/**
	 * Class constructor.
	 **/
	public Files(Locale locale) {
		// Prompt upload is on only when the system property is set to "true", and can later be
		// changed through setUploadToFRSPromptly.
		if (Boolean.getBoolean("businessobjects.object.files.uploadpromptly")) {
			m_bUploadContent = true;
		} else {
			m_bUploadContent = false;
		}
		
		m_locale = locale;
	}

	void saveOps(PropertyBag destBag) {

		PropertyArrayHelper<PropertyBag> helper = new PropertyArrayHelper<PropertyBag>(destBag, PropertyIDs.SI_TOTAL);
		Iterator<FileOpRecord> iter = m_fileOps.iterator();
		while (iter.hasNext()) {
			FileOpRecord record = iter.next();
			// Each record is saved into its own new sub-bag appended to the array, keeping the
			// order that doOps replays.
			record.save(helper.add(null, 134217728).getPropertyBag());
		}
	}

	/**
	 * Ops are replayed in stored order, since later ADD, REPLACE, REMOVE and APPEND ops can depend
	 * on indices produced by earlier ones; unknown op types are skipped.
	 */
	void doOps(PropertyBag fileOpBag) throws SDKException {
		PropertyArrayHelper<PropertyBag> helper = new PropertyArrayHelper<PropertyBag>(fileOpBag, PropertyIDs.SI_TOTAL);
		Iterator<PropertyBag> itr = helper.iterator();
		while (itr.hasNext()) {
			PropertyBag bag = itr.next();
			FileOpRecord record = new FileOpRecord(bag);
			if (record.type == FileOpType.ADD) {
				addHelper(record);
			} else if (record.type == FileOpType.REPLACE) {
				replaceHelper(record);
			} else if (record.type == FileOpType.REMOVE) {
				remove(record.index);
			} else if (record.type == FileOpType.APPEND) {
				appendHelper(record);
			}
		}
	}

	/**
	 * set this objects download right
	 */
	@Override
	public void setEnforceDownloadRight(boolean enforce, int rightID) {
		m_enforceDownloadRight = enforce;
		m_downloadRightID = rightID;
	}

	/**
	 * check to see if the calling user has download right
	 * 
	 * @exception SDKException if does not have right 
	 */
	@Override
	public void checkDownloadRight() throws SDKException {
		// The check runs only when enforcement was turned on by setEnforceDownloadRight.
		if (m_enforceDownloadRight) {
			//perform the check on the calling user
			checkRight(m_downloadRightID);
		}
	}

	/**
	 * Initialisor
	 **/
	void initialize(PropertyBag bag, String defaultPathURL, ISecuritySession session, InfoObject infoObj) {
		m_infoObjID = infoObj.getID();
		m_infoObj = infoObj;

		m_pathURL = (String) bag.getString(PropertyIDs.SI_PATH);
		if (m_pathURL == null) {
			m_pathURL = defaultPathURL;
		}
		setupProperties(bag, session, true, null, false);
	}

	void readFrom(PropertyBag bag, ISecuritySession session, ISecurityInfo securityInfo, ISecurityInfo2 securityInfo2, boolean initFiles, InfoObject infoObj, List<FileOpRecord> fileOps, boolean srcIsNew) {

		m_infoObjID = infoObj.getID();
		m_securityInfo = securityInfo;
		m_securityInfo2 = securityInfo2;
		m_infoObj = infoObj;

		m_pathURL = (String) bag.getString(PropertyIDs.SI_PATH);

		boolean isPropChanged = false;
		// A missing SI_PATH gets a newly generated FRS URL, and SI_NUM_FILES is initialised to 0
		// when absent so the count always exists.
		if (m_pathURL == null) {
			//no path stored: make sure a file count exists and create a new FRS url
			Property property = (Property) bag.getItem(PropertyIDs.SI_NUM_FILES);
			if (property == null) {
				bag.setProperty(PropertyIDs.SI_NUM_FILES, 0);
			}
			m_pathURL = m_infoObj.createFrsUrl();
			isPropChanged = true;
		}

		setupProperties(bag, session, initFiles, fileOps, srcIsNew);

		// SI_PATH is written back only after setupProperties, since propertyChanged writes into
		// m_propBag, which that call prepares.
		if (isPropChanged) {
			propertyChanged();
		}
	}

	void propertyChanged() {
		//update the property bag when any of our fields change
		m_propBag.setProperty(PropertyIDs.SI_PATH, m_pathURL);
	}

	void setPathURL(String pathURL) throws SDKException {
		// The path can only change while there are no files and no pending ops, because existing
		// entries are tied to the old path.
		if ((m_elements.size() != 0) || (m_fileOps.size() != 0))
			throw new SDKException.Unexpected();

		m_pathURL = pathURL;
		propertyChanged();
	}

	@Override
	public int size() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return m_elements.size();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public String getFRSPathURL() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return m_pathURL;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Returns, whether content will be uploaded to the FRS immediately.
	 */
	@Override
	public boolean isUploadToFRSPromptly() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return m_bUploadContent;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Sets, whether all content is going to be uploaded to the FRS immediately.
	 */
	@Override
	public void setUploadToFRSPromptly(boolean bUploadToFrsPromptly) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			m_bUploadContent = bUploadToFrsPromptly;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	//clone this files object
	Files clone(InfoObject destinationObject) {
		//create an empty files object
		Files copiedFiles = new Files(m_locale);
		//get the files property from the destination object
		Property copiedFilesProp =
			(Property) (destinationObject.properties().getProperty(PropertyIDs.SI_FILES));
		//if the property doesn't exist don't do anything
		if (copiedFilesProp == null) {
			// A destination without SI_FILES yields null rather than an empty Files object.
			return null;
		}
		//get the files bag
		PropertyBag copiedFilesBag = copiedFilesProp.getPropertyBag();
		// With multilingual files the bag is keyed by the upper-cased locale, or "SOURCE" when no
		// locale is set; a missing sub-bag is created.
		if (m_infoObj.isMultilingualFiles()) {
			String subBagName;
			if(m_locale == null) {
				subBagName = "SOURCE";
			} else {
				subBagName = m_locale.toString().toUpperCase(Locale.ENGLISH);
			}
			PropertyBag tempBag = copiedFilesBag.getPropertyBag(subBagName);
			if (tempBag == null) {
				tempBag = copiedFilesBag.addItem(subBagName, null, 134217728).getPropertyBag();
			}
			copiedFilesBag = tempBag;
		}
		//initialize the new Files object with the files bag
		copiedFiles.initialize(copiedFilesBag, m_pathURL, destinationObject.getSession(), destinationObject);
		//if we have fileOps, clone them over aswell
		if (m_fileOps != null) {
			copiedFiles.m_fileOps = new ArrayList<FileOpRecord>(m_fileOps.size());
			Iterator<FileOpRecord> opIt = m_fileOps.iterator();
			while (opIt.hasNext()) {
				FileOpRecord op = opIt.next();
				copiedFiles.m_fileOps.add(op.clone());
			}
		}
		if (m_removedFileURLs != null) {
			copiedFiles.m_removedFileURLs = new ArrayList<String>(m_removedFileURLs.size());
			Iterator<String> rmFileIt = m_removedFileURLs.iterator();
			while (rmFileIt.hasNext()) {
				String url = rmFileIt.next();
				copiedFiles.m_removedFileURLs.add(url);
			}
		}
		// The list built by initialize is replaced by this one, so the clone shows this object's
		// current elements.
		if (m_elements != null) {
			copiedFiles.m_elements = new ArrayList<IFile>(m_elements.size());
			Iterator<IFile> fileIt = m_elements.iterator();
			while (fileIt.hasNext()) {
				IFile file = fileIt.next();
				// File elements are shared between the two objects, not copied, while ops are
				// cloned and removed URLs are copied into new lists.
				copiedFiles.m_elements.add(file);
			}
		}
		copiedFiles.m_downloadRightID = m_downloadRightID;
		copiedFiles.m_enforceDownloadRight = m_enforceDownloadRight;
		return copiedFiles;
	}

	@Override
	public IFiles copy(String destPath) throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (IFiles) copy_aroundBody1$advice(this, destPath, LoggingContextAspect.aspectOf(), null, ajc$tjp_0);
		}
		return copy_aroundBody0(this, destPath);
	}

	public IFiles copy(String destPath, boolean srcIsNew) throws SDKException {
		return copy(destPath, srcIsNew, m_infoObj, false);

	}

	public IFiles copy(String destPath, boolean srcIsNew, InfoObject obj, boolean copyAcrossDeployments) throws SDKException {
		// Copying requires right 61 for the calling user before any property or file is touched.
		checkRight(61);

		PropertyBag copy = (PropertyBag) m_propBag.copy();

		copy.setProperty(PropertyIDs.SI_PATH, destPath);
		Files result = new Files(getLocale());
		
		// The destination starts from a copy of this object's property bag with SI_PATH replaced,
		// so it starts with the same file entries and ops as the source.
		result.readFrom(copy, m_session, m_securityInfo, m_securityInfo2, true, obj, m_fileOps, srcIsNew);
		result.setUploadToFRSPromptly(m_bUploadContent);

		FrsURL destURL = null;
		FrsURL srcURL = null;
		try {
			destURL = new FrsURL(destPath);
		} catch (SILibException e) {
			throw new SDKException.URIFormat(destPath, e);
		}
		try {
			srcURL = new FrsURL(m_pathURL);
		} catch (SILibException e) {
			throw new SDKException.URIFormat(m_pathURL, e);
		}
		// Host comparison ignores case; a copy across deployments is never treated as the same FRS
		// even when the hosts match.
		boolean sameFrs = (srcURL.getHost().equalsIgnoreCase(destURL.getHost()) && !copyAcrossDeployments);

		copyFileElements(result, destURL, sameFrs);

		return result;
	}

	/**
	 * Copy the file elements over to the destination Files
	 * @param destFiles the destination Files
	 * @param destContainerURL the destination container's FRS url
	 * @param copyToSameFrsHost whether we are copying to the same FRS host
	 * @throws SDKException
	 */
	private void copyFileElements(Files destFiles, FrsURL destContainerURL, boolean copyToSameFrsHost) throws SDKException {
		//Remember the list of old elements which we'll need later
		List<IFile> oldElements = destFiles.m_elements;
		//Create a new list of elements for us to fill
		destFiles.m_elements = new ArrayList<IFile>(oldElements.size());
		for (int i = 0; i < m_elements.size(); i++) {

			IFile file = get(i);

			String currentCipherKey = null;
			String newCipherKey = null;
			if (file.isEncrypted()) {
				currentCipherKey = getCipherKey(i);
				newCipherKey = getFRS().generateKey().getSerializedString();
			}

			// Only the listed file kinds are copied; any other IFile implementation adds nothing
			// to the destination list, which shifts the position of every later copied element.
			if (file instanceof LocalFile) {
				copyLocalFile(destFiles, (LocalFile)file, newCipherKey);
			} else if (file instanceof LocalStream) {
				// Only the source position is passed here; the destination's index is fixed by how
				// many elements have already been appended to destFiles.m_elements, so this loop
				// must append exactly one element per source file in order.
				copyLocalStream(destFiles, (LocalStream)file, i);
			} else if (file instanceof LocalStreamingUploadFile) {
				copyLocalStreamingUploadFile(destFiles, (LocalStreamingUploadFile)file, i);
			} else if (file instanceof RemoteFile) {
				RemoteFile currentFile = (RemoteFile)file;
				copyRemoteFile(destFiles, currentFile.getURL(), destContainerURL.toString(), currentFile.getDestRelativePath(),
					currentFile.getSize(), i, copyToSameFrsHost, currentCipherKey, newCipherKey);
			} else if (file instanceof NewRemoteFile) {
				NewRemoteFile currentFile = (NewRemoteFile) file;
				copyRemoteFile(destFiles, currentFile.getOriginalURL(), destContainerURL.toString(), currentFile.getDestRelativePath(),
					currentFile.getSize(), i, copyToSameFrsHost, currentCipherKey, newCipherKey);
			}

			//Update the cipher key
			if (newCipherKey != null) {
				// The key is stored at position i, which matches the copied element only while
				// every earlier branch has appended exactly one element.
				destFiles.updateCipherKey(i, newCipherKey);
			}
		}
	}

	private void copyRemoteFile(Files destFiles, String srcObjURL, String destContainerURL, String destRelativePath, long fileSize, int fileIndex, boolean copyToSameFrsHost, String oldCipherKey, String newCipherKey) throws SDKException {
		IFileRepositoryObject fileObject = getFRS().get(srcObjURL);
		// A remote file is only referenced, not transferred, when source and destination share an
		// FRS host and the file is not encrypted; an encrypted file always gets a new key, so its
		// bytes must be re-encrypted and uploaded.
		if (copyToSameFrsHost && newCipherKey == null) {
			NewRemoteFile newFile = new NewRemoteFile();
			newFile.initialize(fileObject, destContainerURL, destRelativePath, fileSize);
			destFiles.m_elements.add(newFile);
		} else {
			// The whole file is buffered in memory before upload, so memory use grows with the
			// file size.
			ByteArrayOutputStream oStream = new ByteArrayOutputStream();
			IGetStreamTx getTx = fileObject.download(oStream);
			getTx.commit();
			long size;
			byte[] input;
			if (newCipherKey == null) {
				input = oStream.toByteArray();
				size = input.length;
			} else {
				// The content is decrypted with the source key and re-encrypted with the
				// destination key, so the copy never shares a key with the source.
				FileCipherStream decryptionStream = FileCipherHelper.generateDecryptionStream(oldCipherKey);
				byte[] unencryptedData = decryptionStream.update(oStream.toByteArray());

				FileCipherStream encryptionStream = FileCipherHelper.generateEncryptionStream(newCipherKey);
				byte[] encryptedData = encryptionStream.update(unencryptedData);
				input = encryptedData;
				// The recorded size is the unencrypted length, not the length of the encrypted
				// bytes written to the FRS.
				size = unencryptedData.length;
			}

			String destPath = destFiles.getDestPath(null, null, null, destRelativePath, null, false);
			LocalStream localStream = new LocalStream(destFiles.getFRS(), input, destPath, null, null, null, false, destFiles.m_bUploadContent);

			// The stream is committed before the RemoteFile is built, so the RemoteFile refers to
			// content that has already been written to the destination path.
			localStream.commit();
			// The URL is read from the destination's own property array at fileIndex, so the
			// destination bag must already hold an entry at that index; readFrom seeds it from a
			// copy of this object's bag.
			RemoteFile newRemoteFile = new RemoteFile(destFiles.getFRS(), (String) destFiles.m_bag.get(fileIndex), destFiles, destFiles, size, fileIndex, destFiles.m_bUploadContent, destFiles, destFiles.m_sharedDocs, m_infoObj);
			destFiles.m_elements.add(newRemoteFile);
		}
	}

	private void copyLocalStreamingUploadFile(Files destFiles, LocalStreamingUploadFile srcFile, int srcFileIndex) throws SDKException {
		String destPath = destFiles.getDestPath(
			null, srcFile.getDestPrefix(), srcFile.getDestExt(), srcFile.getName(), srcFile.getDestSubDir(), false);
		LocalStreamingUploadFile newUpload = new LocalStreamingUploadFile(destFiles.getFRS(),
			0L,
			destPath,
			srcFile.getDestPrefix(),
			srcFile.getDestExt(),
			srcFile.getDestSubDir(),
			destFiles,
			srcFileIndex,
			false,
			m_infoObj);
		destFiles.m_elements.add(newUpload);
	}

	private void copyLocalStream(Files destFiles, LocalStream srcStream, int updateSizeIndex) throws SDKException {
		String destPath =
			destFiles.getDestPath(null, srcStream.getDestPrefix(), srcStream.getDestExt(), srcStream.getName(), srcStream
				.getDestSubDir(), false);
		ByteArrayOutputStream oStream = new ByteArrayOutputStream();
		try {
			InputStream iStream = srcStream.getInputStream();
			int b;
			while ((b = iStream.read()) != -1) {
				oStream.write(b);
			}
			// The source stream is reset after reading so it can still be read from the start by
			// its owner; this needs a stream that supports reset.
			iStream.reset();
		} catch (IOException e) {
			throw new SDKException.Unexpected(e);
		}
		byte[] newStream = oStream.toByteArray();
		LocalStream localStream =
			new LocalStream(
				destFiles.getFRS(),
				newStream,
				destPath,
				srcStream.getDestPrefix(),
				srcStream.getDestExt(),
				srcStream.getDestSubDir(),
				false,
				destFiles.m_bUploadContent);
		destFiles.m_elements.add(localStream);
	}

	private void copyLocalFile(Files destFiles, LocalFile srcFile, String newCipherKey) throws SDKException {
		FileOpRecord rec = srcFile.getFileOpRecord();
		// The destination's op list was cloned from this one in the same order, so the index of
		// the source record also locates the matching destination record.
		int opIndex = m_fileOps.indexOf(rec);
		FileOpRecord destRec = (FileOpRecord)destFiles.m_fileOps.get(opIndex);

		String filePath = null;
		File file = null;
		// A record with a fileURI takes precedence over filePath; a URI that is not absolute
		// leaves file as null, which fails at the readability check.
		if (destRec.fileURI != null && destRec.fileURI.length() > 0) {
			URI absoluteURI  = URI.create(destRec.fileURI);
			if (absoluteURI.isAbsolute()) {
				file = new File(absoluteURI);
				filePath = file.getAbsolutePath();
			}
		} else {
			filePath = destRec.filePath;
			file = new File(filePath);
		}
		// The local file must still be readable when copying, since its content has not yet been
		// uploaded.
		if (!file.canRead()) {
			throw new SDKException.FileNotFound(filePath); 
		}
		FileOpRecord tempRec =
			new FileOpRecord(
				FileOpType.ADD,
				destRec.index,
				filePath,
				file.toURI().toString(),
				null,
				null,
				null,
				null,
				destRec.deleteLocalFile,
				false,
				destRec.destPath,
				newCipherKey);
		LocalFile localFile =
			new LocalFile(
				destFiles.getFRS(), file, tempRec, destFiles.m_bUploadContent, m_infoObj, destFiles.m_elements.size(), newCipherKey);
		destFiles.m_elements.add(localFile);
	}

	@Override
	public IProperties properties() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return (IProperties) m_propBag;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public IFile get(int index) {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (IFile) get_aroundBody3$advice(this, index, LoggingContextAspect.aspectOf(), null, ajc$tjp_1);
		}
		return get_aroundBody2(this, index);
	}

	@Override
	public IFile remove(int index) {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (IFile) remove_aroundBody5$advice(this, index, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
		}
		return remove_aroundBody4(this, index);
	}

	@Override
	public ILocalFile addFile(String filePath, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile)
			throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody7$advice(this, filePath, prefix, ext, destFilename, subDir,
				deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
		}
		return addFile_aroundBody6(this, filePath, prefix, ext, destFilename, subDir, deleteLocalFile);
	}

	public ILocalFile addFile(String filePath, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			return addHelper(filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
	}

	@Override
	public ILocalFile addFile(File file, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile)
			throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody9$advice(this, file, prefix, ext, destFilename, subDir,
				deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_4);
		}
		return addFile_aroundBody8(this, file, prefix, ext, destFilename, subDir, deleteLocalFile);
	}

	public ILocalFile addFile(File file, String prefix, String ext,
			String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			return addHelper(null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
	}

	@Override
	public ILocalFile addFile(String filePath, boolean deleteLocalFile)
			throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody11$advice(this, filePath, deleteLocalFile,
				LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
		}
		return addFile_aroundBody10(this, filePath, deleteLocalFile);
	}

	public ILocalFile addFile(String filePath, boolean deleteLocalFile, boolean encryptFile)
			throws SDKException
	{
			return addFile(filePath, null, null, null, null, deleteLocalFile, encryptFile);
	}

	@Override
	public ILocalFile addFile(File file, boolean deleteLocalFile) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody13$advice(this, file, deleteLocalFile,
				LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
		}
		return addFile_aroundBody12(this, file, deleteLocalFile);
	}

	public ILocalFile addFile(File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
	{
			return addFile(file, null, null, null, null, deleteLocalFile, encryptFile);
	}

	@Override
	public ILocalFile addFile(String filePath) throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (ILocalFile) addFile_aroundBody15$advice(this, filePath, LoggingContextAspect.aspectOf(), null,
				ajc$tjp_7);
		}
		return addFile_aroundBody14(this, filePath);
	}

}
