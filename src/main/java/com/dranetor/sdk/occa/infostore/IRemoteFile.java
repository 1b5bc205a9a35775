package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * File already held by the repository. Besides the IFile metadata it offers download, overwrite,
 * append and streaming access.
 */
public interface IRemoteFile extends IFile
{

	/**
	 * Returns the full URL to this file in the format (protocol)://(host):(port)/(path) or null if it is a new file not
	 * yet saved in the InfoStore.
	 * @return The URL of this file in the current Repository. This string is null if not found to exist in the local system.
	 */
	String getURL();
	
	/**
	 * Returns the url path of the file.
	 * 
	 * @return the url path of the file
	 */
	String getFilePath() throws SDKException;
	
	/**
	 * Returns the root url of the file
	 * ex. http://server:port
	 * 
	 * @return
	 */
	String getRootPath() throws SDKException;
	
	/**
	 * Returns the absolute file path of where the file will be downloaded to.
	 * 
	 * @return the download path of the file
	 */
	String getLocalFilePath() throws SDKException;

	/**
	 * Downloads the file to destFilePath; the boolean reports success.
	 */
	boolean download(String destFilePath) throws SDKException;

	/**
	 * Downloads into the caller's byte array, so the array must be large enough for the file.
	 */
	boolean download(byte[] fileContents) throws SDKException;
	
	/**
	 * Writes the file content to os; the caller keeps ownership of the stream.
	 */
	boolean download(OutputStream os) throws SDKException;

	/**
	 * Replaces the remote content with the file at destFilePath.
	 */
	boolean overwrite(String destFilePath) throws SDKException;

	/**
	 * When doAppend is true, the local file is added to the end of the remote content instead of
	 * replacing it.
	 */
	boolean overwrite(String destFilePath, boolean doAppend) throws SDKException;

	/**
	 * Replaces the remote content with binData.
	 */
	boolean overwrite(byte[] binData) throws SDKException;
	
	/**
	 * Streaming handle for the file. The download and upload variants below are more specific.
	 */
	IStreamingFile getStreamingFile() throws SDKException;

	/**
	 * Returns an IStreamingDownloadFile representing the remote file. This object can be used to download
	 * the file data at any later point.
	 * @param bufferSize The size of the transfer buffer used to control the flow of data. Choose wisely.
	 * @return
	 * @throws SDKException
	 */
	IStreamingDownloadFile getStreamingDownloadFile(int bufferSize) throws SDKException;
		
	/**
	 * Returns an IStreamingUploadFile representing the file uploaded to the product system's FRS. This object can be used to upload
	 * data at any later point.
	 * @return
	 * @throws SDKException
	 */
	IStreamingUploadFile getStreamingUploadFile() throws SDKException;
	
	/**
	 * Upload handle where the size in bytes is stated in advance.
	 */
	IStreamingUploadFile getStreamingUploadFile(long size) throws SDKException;
	
	/**
	 * Stream over the remote content; the caller must close it.
	 */
	InputStream getInputStream() throws SDKException;
	
	/**
	 * Appends the file at path newFile to the remote content.
	 */
	boolean append(String newFile) throws SDKException;
	
	/**
	 * Appends the bytes to the remote content.
	 */
	boolean append(byte[] fileContent) throws SDKException;
	
	/**
	 * Marks this file as the fallback one.
	 */
	void setFallback(boolean toBeFallback);
	
}
