package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
	  An IInfoObject can have multiple associated file attachments when uploading to the InfoStore,
	  but only a single file is retrieveable at the present time
*/
public interface IFiles extends List
{
     /**
      * Property key for the upload-promptly setting, paired with isUploadToFRSPromptly() and
      * setUploadToFRSPromptly(); any literal copied elsewhere has to be changed along with it.
      */
     String UPLOAD_FRS_PROMPTLY = "businessobjects.object.files.uploadpromptly"; //$NON-NLS-1$



	/**
       Adds the given file to the collection of files to be associated with
       the IInfoObject upon commit.
       Neither IFiles nor IInfoObject will verify that the file exists in
       the location specified.
      The file is copied and stored within a UUID directory named added SDK folder to
      prevent having files with identical names/paths collide when added within
      the scope of the same commit.
       @param name The user-friendly name of the file. If the IInfoObject that this
           IFiles is contained within is a document type, and a "__CMS_DefaultDocument__"
           file is included in the import, the CMS will attempt to detect
           the file type, a programid will be set in the containing IInfoObject.
		@param actualName
        @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.  The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
          When running the CMS on a mac, attempting to add a path like /Applications, will automatically change
          to /Volumes . Adding the file with the name and file locations preserves context.
       @param MIMEType Specifying this value will ignore auto-detection
        of MIME type. This is only honoured when the input is the
        "DefaultDocument" type.
        @param localeName
       @param encrypted
           @throws SDKException
		@return A
          IFile object representing the location of the file in temp
          directory space, which can be used
          to keep track of a file's place in the list.
       */
	ILocalFile addFile(String name, String actualName,
                     String destRelativePath, String MIMEType,
                     String localeName, boolean encrypted ) throws SDKException;

	/**
       Adds the given file to the collection of files to be associated with
       the IInfoObject upon commit.
       Neither IFiles nor IInfoObject will verify that the file exists in
       the location specified.
      The file is copied and stored within a UUID directory named added SDK folder to
      prevent having files with identical names/paths collide when added within
      the scope of the same commit.
       @param file The path of the file on the local file system.
       @param name The user-friendly name of the file. If the IInfoObject that this
           IFiles is contained within is a document type, and a "__CMS_DefaultDocument__"
           file is included in the import, the CMS will attempt to detect
           the file type, a programid will be set in the containing IInfoObject.
       @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.  The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
           @param MIMEType Specifying this value will ignore auto-detection
        of MIME type. This is only honoured when the input is the
        "DefaultDocument" type.
        @param localeName
       @param encrypted
        @throws SDKException
       @return A IFile object representing the location of the file in temp
          directory space, which can be used
          to keep track of a file's place in the list.
       */
    ILocalFile addFile(File file, String name, String destRelativePath,
                       String MIMEType, String localeName,
                       boolean encrypted) throws SDKException;

    /**
     * Adds a file built from in-memory bytes instead of a path, with no encrypted flag; name,
     * destRelativePath, MIMEType and localeName mean the same as in the path-based addFile.
     */
    ILocalFile addFile(byte[] srcBytes, String name, String destRelativePath, String MIMEType, String localeName) throws SDKException;
	
	/**
	 * Adds a file whose content is streamed rather than copied up front; path is the source and
	 * relativePath the destination, as in the other add methods.
	 */
	IStreamingUploadFile addStreamingFile(String name, String path, String relativePath, String mimeType) throws SDKException;
    
    /**
     * Same as the streaming add above, but the caller states the size in bytes in advance.
     */
    IStreamingUploadFile addStreamingFile(long fileSize, String name, String path, String relativePath, String mimeType) throws SDKException;

    /**
       Adds the given file to the collection of files to be associated with
       the IInfoObject upon commit.
       Neither IFiles nor IInfoObject will verify that the file exists in
       the location specified.
       This function is used with the expectation that the name and destination
       are the same, and the CMS will auto-detect the mime type when the IInfoObject is added (for example,
       when using the Documents method of the CMS).
		if the source file is not found then an SDK Exception will be thrown.
       @param file The fully-qualified path of the file on local
       file system.
       @param encrypted
       @throws SDKException
	    @return A IFile object representing the location of the file in temp
          directory space, which can be used to keep track of a file's place in the list.
       */
    ILocalFile addFile(String file, boolean encrypted) throws SDKException;

    /**
     * returns a representation of file added to upload location.
     * @param file
     * @param encrypted
     * @return
     * @throws SDKException
     */
    ILocalFile addFile(File file, boolean encrypted) throws SDKException;

    /**
     * Short form of addFile(String, boolean) that takes no encrypted flag.
     */
    ILocalFile addFile(String file) throws SDKException;

    /**
     * returns a representation of file added to upload location.
   *
   * @param file
   * @return
   * @throws SDKException
   */
    ILocalFile addFile(File file) throws SDKException;

	/**
	 *
      Adds the given file to the collection of files to be associated with
      the IInfoObject upon commit and will throw an error if the file is
      already associated with the IInfoObject.
      Neither IFiles nor IInfoObject will verify that the file exists in
      the location specified.
      @param name The user-friendly name of the file. If the IInfoObject that this
          IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
          file is included in the import, the CMS will attempt to detect
          the file type and will set information in the containing IInfoObject
          accordingly.
		  @param actualName
       @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.  The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
      @param MIMEType Specifying this value will ignore auto-detection
       of MIME type. This is only honoured when the input is the
       "DefaultDocument" type.
       @param encrypted
      @throws SDKException
       @return A IFile object representing the location of the file in temp
         directory space, which can be used to keep track of a file's place in the list.
   */
    ILocalFile addUniqueFile(String name, String actualName,
                     String destRelativePath, String MIMEType, boolean encrypted) throws SDKException;

 /**
       Adds the given file to the collection of files to be associated with
       the IInfoObject upon commit and will throw an error if the file is
        already associated with the IInfoObject
       Neither IFiles nor IInfoObject will verify that the file exists in
       the location specified.
       @param file The path of the file on the local file system.
       @param name The user-friendly name of the file. If the IInfoObject that this
           IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
           file is included in the import, the CMS will attempt to detect
           the file type, and a programid is set in the containing IInfoObject.
       @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.   The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
      @param MIMEType Specifying this value will ignore auto-detection
        of MIME type. This is only honoured when the input is the
        "DefaultDocument" type.
        @param encrypted
       @throws SDKException
        @return A IFile object representing the location of the file in temp
         directory space, which can be used to keep track of a file's place in the list.
    */
    ILocalFile addUniqueFile(File file, String name, String destRelativePath,
                     String MIMEType, boolean encrypted) throws SDKException;

	/**
	 * Unique variant of the byte-array add; like the other addUnique methods it fails if the file
	 * is already associated with the IInfoObject.
	 */
	ILocalFile addUniqueFile(byte[] srcBytes, String name, String destRelativePath, String MIMEType) throws SDKException;
	
	/**
	 * Unique variant of addStreamingFile with no mimeType parameter.
	 */
	IStreamingUploadFile addUniqueStreamingFile(String name, String path, String relativePath) throws SDKException;
    
    /**
     * Unique streaming add that takes the size in bytes in advance.
     */
    IStreamingUploadFile addUniqueStreamingFile(long fileSize, String name, String path, String relativePath) throws SDKException;

     /**
     Adds the given file to the collection of files to be associated with
     the IInfoObject upon commit.
     Neither IFiles nor IInfoObject will verify that the file exists in
     the location specified.
     This function is used with the expectation that the name and destination
     are the same, and the CMS will auto-detect the mime type when the IInfoObject is added (for example,
     when using the Documents method of the CMS). If the source file is not found then an SDK Exception will be thrown.
     @param file The fully-qualified path of the file on local
     file system.
     @param encrypted
     @throws SDKException
       @return A IFile object representing the location of the file in temp
         directory space, which can be used to keep track of a file's place in the list.
     */
    ILocalFile addUniqueFile(String file, boolean encrypted) throws SDKException;

     /**
      * Unique counterpart of addFile(File, boolean).
      */
     ILocalFile addUniqueFile(File file, boolean encrypted) throws SDKException;

     /**
      * Unique counterpart of addFile(String) with no encrypted flag.
      */
     ILocalFile addUniqueFile(String file) throws SDKException;

     /**
      * Unique counterpart of addFile(File) with no encrypted flag.
      */
     ILocalFile addUniqueFile(File file) throws SDKException;

    /**
     * Unique add from bytes alone, with no name, destination or MIME type given.
     */
    ILocalFile addUniqueFile(byte[] srcBytes) throws SDKException;
	
	/**
      Removes any existing file of same name in list and adds the given file to the collection of
      files to be associated with the IInfoObject upon commit. Neither IFiles nor IInfoObject will verify that the file exists in
      the location specified.
		  @param index
      @param name The user-friendly name of the file. If the IInfoObject that this
          IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
          file is included in the import, the CMS will attempt to detect
          the file type and will set information in the containing IInfoObject
          accordingly.
		  @param actualName
      @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.  The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
      @param MIMEType Specifying this value will ignore auto-detection
       of MIME type. This is only honoured when the input is the
       "DefaultDocument" type.
       @param localeName
       @param encrypted
      @throws SDKException
       @return The updated file
   */
     IFile replace(int index, String name, String actualName, String destRelativePath, String MIMEType, String localeName, boolean encrypted) throws SDKException;

 /**
      Replace
      the IInfoObject upon commit.
      Neither IFiles nor IInfoObject will verify that the file exists in
      the location specified.
      @param file The path of the file on the local file system.
       @param name The user-friendly name of the file. If the IInfoObject that this
           IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
           file is included in the import, the CMS will attempt to detect
           the file type, and a programid is set in the containing IInfoObject.
       @param destRelativePath The destination path. This should generally be
          equal to the input os-specific path, but if this is not the case,
          it can be specified.   The setDestRelativePath() of IInfoObject-
          related function prevents data loss when developers use paths from a different context than
          the one that we are in such as: running a client inside the CMS, or using server-side processing.
       @param MIMEType Specifying this value will ignore auto-detection
        of MIME type. This is only honoured when the input is the
        "DefaultDocument" type.
        @param localeName
       @param encrypted
      @throws SDKException
       @return A IFile object representing the location of the file in temp
         directory space, which can be used to keep track of a file's place in the list.
   */
 IFile replace(int index, File file, String name,
                       String destRelativePath, String MIMEType,
                       String localeName, boolean encrypted) throws SDKException;

/**
 * Replaces the entry at index with in-memory bytes; index is a position in this list, so it must
 * be one that already exists.
 */
IFile replace(int index, byte[] srcBytes, String name,
                       String destRelativePath, String MIMEType,
                       String localeName) throws SDKException;
				   
	/**
	 * Replaces the entry at index with a streamed file read from absoluteFilePath.
	 */
	IFile replaceWithStreamingFile(int index, String name, String absoluteFilePath, String relativeDestPath, String mimeType) throws SDKException;
	
	/**
	 * Same as the streaming replace above, with the size in bytes given in advance.
	 */
	IFile replaceWithStreamingFile(int index, long fileSize, String name, String absoluteFilePath, String relativeDestPath, String mimeType) throws SDKException;			

/**
   Adds the given file to the collection of files to be associated with
   the IInfoObject upon commit.
   Neither IFiles nor IInfoObject will verify that the file exists in
   the location specified.
   This function is used with the expectation that the name and destination
   are the same, and the CMS will auto-detect the mime type when the IInfoObject is added (for example,
   when using the Documents method of the CMS).
  If the source file is not found then an SDK Exception will be thrown.
   @param file The fully-qualified path of the file on local
   file system.
   @param encrypted
   @throws SDKException
   @return A IFile object representing the location of the file in temp
         directory space, which can be used to keep track of a file's place in the list.
   */
IFile replace(int index, String file, boolean encrypted) throws SDKException;

 /**
  * Index-based replace from a File, with no name, destination or MIME type; the short replace
  * forms below follow the same pattern.
  */
 IFile replace(int index, File file, boolean encrypted) throws SDKException;

 /**
  * Replace from a path string, with no encrypted flag.
  */
 IFile replace(int index, String file) throws SDKException;

 /**
  * Replace from a File, with no encrypted flag.
  */
 IFile replace(int index, File file) throws SDKException;

/**
    Removes any existing file of same name in list and adds the given file to the collection of
    files to be associated with the IInfoObject upon commit.
    Neither IFiles nor IInfoObject will verify that the file exists in
    the location specified.
	and throw an error if the file is of same name as the original file.
    @param index
    @param name The user-friendly name of the file. If the IInfoObject that this
        IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
        file is included in the import, the CMS will attempt to detect
        the file type and will set information in the containing IInfoObject
        accordingly.
	  @param actualName
     @param destRelativePath The destination path. This should generally be
        equal to the input os-specific path, but if this is not the case,
        it can be specified.  The setDestRelativePath() of IInfoObject-
        related function prevents data loss when developers use paths from a different context than
        the one that we are in such as: running a client inside the CMS, or using server-side processing.
    @param MIMEType Specifying this value will ignore auto-detection
     of MIME type. This is only honoured when the input is the
     "DefaultDocument" type.
     @param encrypted
    @throws SDKException
     @return The updated file
 */
 IFile replaceUnique(int index, String name, String actualName, String destRelativePath, String MIMEType, boolean encrypted) throws SDKException;

 /**
     Replace
     the IInfoObject upon commit and will throw an error if the file is
      already associated with the IInfoObject
     Neither IFiles nor IInfoObject will verify that the file exists in
     the location specified.
     @param index
     @param file The path of the file on the local file system.
     @param name The user-friendly name of the file. If the IInfoObject that this
         IFiles is contained within is a document type and a "__CMS_DefaultDocument__"
         file is included in the import, the CMS will attempt to detect
         the file type, and a programid is set in the containing IInfoObject.
     @param destRelativePath The destination path. This should generally be
        equal to the input os-specific path, but if this is not the case,
        it can be specified.   The setDestRelativePath() of IInfoObject-
        related function prevents data loss when developers use paths from a different context than
        the one that we are in such as: running a client inside the CMS, or using server-side processing.
    @param MIMEType Specifying this value will ignore auto-detection
      of MIME type. This is only honoured when the input is the
      "DefaultDocument" type.
      @param encrypted
     @throws SDKException
      @return the updated file
  */
 IFile replaceUnique(int index, File file, String name, String destRelativePath, String MIMEType, boolean encrypted) throws SDKException;

/**
	Replace a file and return the updated file
	@param index
	@param bytes
	@param name
	@param relativePath
	@param mimeType
	@return
	@throws SDKException
*/
  IFile replaceUnique(int index, byte[] bytes, String name, String relativePath, String mimeType) throws SDKException;
  
	/**
	 * Unique streaming replace; fails like replaceUnique when the name clashes with the original
	 * file.
	 */
	IFile replaceUniqueWithStreamingFile(int index, String name, String absoluteFilePath, String relativeDestPath) throws SDKException;
	
	/**
	 * Unique streaming replace with the size in bytes given in advance.
	 */
	IFile replaceUniqueWithStreamingFile(int index, long fileSize, String name, String absoluteFilePath, String relativeDestPath) throws SDKException;

	/**
   Adds the given file to the collection of files to be associated with
   the IInfoObject upon commit.
   Neither IFiles nor IInfoObject will verify that the file exists in
   the location specified.
   This function is used with the expectation that the name and destination
   are the same, and the CMS will auto-detect the mime type when the IInfoObject is added (for example,
   when using the Documents method of the CMS).
  If the source file is not found then an SDK Exception will be thrown.
   @param index
   @param file The fully-qualified path of the file on local
   file system.
   @param encrypted
   @throws SDKException
   @return the updated file
   */
 IFile replaceUnique(int index, String file, boolean encrypted) throws SDKException;

 /**
  * Unique replace from a File, with an encrypted flag.
  */
 IFile replaceUnique(int index, File file, boolean encrypted) throws SDKException;

 /**
  * Unique replace from a path string.
  */
 IFile replaceUnique(int index, String file) throws SDKException;

 /**
  * Unique replace from a File.
  */
 IFile replaceUnique(int index, File file) throws SDKException;

 /**
  * Unique replace from bytes alone.
  */
 IFile replaceUnique(int index, byte[] bytes) throws SDKException;

    /**
     Only used when reusing the sdk from GUI tools, By default all files
     will be uploaded to the FileRepositoryServer
     @throws SDKException
     */
	void commit() throws SDKException;

    /**
     Used as a pair to the commit call in the IFiles interface
     If within the scope of rolling back a series of operations regarding the
     IFiles object prior to committing, this is called.
     This will throw away what has been done to this IFiles
     in terms of its ILocalFile's accumulated actions, and
     it will replace underlying ILocalFiles collection with
     a clean working copy. Calling this will not
     roll back the relative path that has been committed
     to the server's target location, but if you intend on
     re-populating and committing the IFiles again, the previously
     planned upon server target relative path will be for that file
     in the IFiles container. In the end, the user then has the
     choice if they would like to abort the commit without
     returning for reprovisioning of the IFiles container or not.
     If you do decide to use the same IFiles object, and you
     wanted to redo this same collection at a later point, you
     would just have to change its original content in whatever way
     needed to change the state.
     */
     void abort();

     /**
      * Returns an IFiles for the given preferred locale string; the result is a separate
      * collection, not this one.
      */
     IFiles copy(String preferredLocaleString) throws SDKException;
     
     /**
      * Properties bag behind this collection, which holds settings such as the upload-promptly
      * flag.
      */
     IProperties properties();
    /**
     Retrieves the files, if possible, from the file repository service for uploading to the FRS
     or downloads from the FRS, and returns the string displayed.
     When within the CMS, the string returned is from the urlmanager within
     the url that it returns.
     when within the CMS you will see filestore url outputs as the domain.
     @return the path to retrieve files from Frs rep
     */
     String getFRSPathURL();

    /**
     Returns the upload promptly flag
     @return the nature of prompt upload
     */
     boolean isUploadToFRSPromptly();

    /**
     This will enable or disable in the LF's prompt uploading of the file so as to not store them on the CMS
     previous to commit time.
     The LF should be configured to offer this feature for the new value to go into effect.
     Only commit will keep the changeas (commit or being able to add/edit or rebuild the IInfoObject triggers
     the commit that will keep the CMS from handling the files,) but if rolled back, the abort, will reset
     the value to the offer.
     @param uploadPromptly
     */
     void setUploadToFRSPromptly(boolean uploadPromptly);

     /**
      * Appends newFile to the entry at index; onlyEdit is passed through unchanged by this
      * interface.
      */
     IFile append(int index, File newFile, boolean onlyEdit) throws SDKException;

     /**
      * Path-string form of append.
      */
     IFile append(int index, String newFile, boolean onlyEdit) throws SDKException;

     /**
      * Appends raw bytes to the entry at index.
      */
     IFile append(int index, byte[] newFile) throws SDKException;

     /**
      * Locale this file collection belongs to, as used by the locale-aware IInfoObject.getFiles
      * overloads.
      */
     Locale getLocale();
}
