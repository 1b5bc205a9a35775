package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.Cipher;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.CipherOptions;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;

/**
 * Helper class to create streams to encrypt/decrypt data when reading/writing to files.
 *
 */

public class FileCipherHelper
{
	/** The cipher algorithm */
	private static final CipherAlg ENCR_ALG = CipherAlg.AES_128_CFB128;
	
	/** {@link ILogger} for this class */
	private static final ILogger LOG = LoggerManager.getLogger(FileCipherHelper.class);
	
	/**
	  * Utility method to generate a FileCipherKey. Used when
	  * writing a file, to create a new key to be used to encrypt each file.
	  * 
	 * @return Returns a freshly generated FileCipherKey
	 * @throws SDKException.FileEncryptionKeyGenerationFailed
	  */
	 public static FileCipherKey generateKey()
	 throws SDKException.FileEncryptionKeyGenerationFailed
	{
		byte[] curIV;
		byte[] key;
		try
		{
			// IV and key are sized from the cipher algorithm and drawn from BCM's random source; a
			// fresh pair is made for every file.
			curIV = BCM.random(BCM.getCipherIVSize(ENCR_ALG));
			key = BCM.random(BCM.getCipherKeySize(ENCR_ALG));
		}
		catch(BCMException e)
		{
			throw new SDKException.FileEncryptionKeyGenerationFailed(e);
		} 
		return new FileCipherKey(curIV, key);
	}	 

	
	/**
	 * Generates an encryption stream using a {@link FileCipherKey} built from the given string.
	 * 
	 * @param fString string the cipher key is built from
	 * @return FileCipherStream object using the key. 
	 * @throws SDKException.FileEncryptionStreamFailure 
	 * @throws SDKException.FileEncryptionKeyGenerationFailed if the key cannot be built from the string
	 */
	public static FileCipherStream generateEncryptionStream(String fString)
	throws SDKException.FileEncryptionStreamFailure, SDKException.FileEncryptionKeyGenerationFailed
	{
		// A string that cannot be parsed into a key raises the key-generation exception, not a
		// stream failure.
		FileCipherKey fKey = new FileCipherKey(fString);
		return generateEncryptionStream(fKey);	
	}
	
	/** 
	 * Generates an encryption stream that does no processing; it's just a pass-through.
	 */
	public static FileCipherStream generateNoProcessingStream()
	{
		return new NoProcessingStream();
	}
	
	/** Generate {@link FileCipherStream} for encryption */
	public static FileCipherStream generateEncryptionStream(FileCipherKey fKey)
	throws SDKException.FileEncryptionStreamFailure
	{
		return new EncryptorDecryptorFileStream(fKey, true);
	}

	/**
	 * Generates a decryption stream using a {@link FileCipherKey} built from the given string.
	 * @param fileString string the cipher key is built from
 	 * @return FileCipherStream object using the key. 
	 * @throws SDKException.FileEncryptionStreamFailure 
	 * @throws SDKException.FileEncryptionKeyGenerationFailed if the key cannot be built from the string
	 */
	public static FileCipherStream generateDecryptionStream(String fileString)
	throws SDKException.FileEncryptionStreamFailure, SDKException.FileEncryptionKeyGenerationFailed
	{
		return generateDecryptionStream(new FileCipherKey(fileString));
	}

	/** Generate {@link FileCipherStream} for decryption */
	public static FileCipherStream generateDecryptionStream(FileCipherKey fKey)
	throws SDKException.FileEncryptionStreamFailure
	{
		return new EncryptorDecryptorFileStream(fKey, false);
	}

	/***
	 * Pass-through stream that returns the data without encrypting or decrypting it.
	 */
	private static class NoProcessingStream
	implements FileCipherStream
	{
		/**
		 * Returns the data unchanged. 
		 * @param input data
		 * @return the same array.
		 */
		public byte[] update(byte[] input)
		{
			return input;
		}
	
		/**
		 * Returns the requested part of the data unchanged. 
		 * @param input data
		 * @return the input array, or a copy of the requested part if it is shorter.
		 */
		public byte[] update(byte[] input, int begin, int inputSize)
		{
			byte[] retArray = input;
			// A copy is made only when a shorter length is asked for; otherwise the caller's array
			// is returned, and begin is then ignored.
			if (inputSize < input.length)
			{
				retArray = new byte[inputSize];
				System.arraycopy(input, begin, retArray, 0, inputSize);
			}
			return retArray;
		}
		
		/**
		 * Nothing to clear for a pass-through stream.
		 */
		public void close()
		{
		}
	}	
	
	/***
	 * This class is private within FileCipherHelper.  It has been so written to help ensure 
	 * no accidental changes to the FileEncryption methods. It encrypts or decrypts the data
	 * using a BCM cipher.
	 */
	private static class EncryptorDecryptorFileStream
	implements FileCipherStream
	{
		/** The encrypter for the data stream */
                Cipher _encrypter;
	
		public EncryptorDecryptorFileStream(FileCipherKey key, boolean encrypt)
		throws SDKException.FileEncryptionStreamFailure
		{
			byte[] curIV = key.getIV();
			byte[] bKey = key.getKey();
			
			// The whole IV array is passed as the cipher IV.
			CipherOptions co = new CipherOptions(ENCR_ALG, curIV, 0, curIV.length);

			try
			{
				_encrypter = encrypt ? 
						BCM.createEncrypter(bKey, 0, bKey.length, co) :
						BCM.createDecrypter(bKey, 0, bKey.length, co);
                // The cipher is initialised here, so update can be called right after
                // construction.
                _encrypter.init();
			}
			catch(BCMException ex)
			{
				LOG.debug("BCMException while creating encrypter/decrypter: ", ex);
				throw new SDKException.FileEncryptionStreamFailure(ex);
			}
		}
		
		/**
		 * The method that processes the data once the proper key has been set 
		 * @param input data to process
		 * @return an array containing the result.
		 */
		public byte[] update(byte[] input)
		throws SDKException.FileEncryptionStreamFailure
		{
			return update(input, 0, input.length);
		}
	
		/**
		 * The method that processes the data once the proper key has been set 
		 * @param input data to process
		 * @return an array containing the result or null if the input is null.
		 */
		public byte[] update(byte[] input, int begin, int inputSize)
		throws SDKException.FileEncryptionStreamFailure
		{
			try
			{
				// Null input returns null rather than raising an error.
				if (input == null)
					return input;
				// The buffer is sized from the cipher's own prediction for this input length.
				int expectedOutputSize = _encrypter.getNextUpdateOutputSize(inputSize);
				byte[] encryptedData = new byte[expectedOutputSize];
				int numOfBytesWritten =
						_encrypter.update(encryptedData, 0, expectedOutputSize, input, begin, inputSize);
				// If fewer bytes are written than predicted, the result is trimmed to the count
				// written so callers never see trailing zero bytes.
				if (numOfBytesWritten != expectedOutputSize)
				{
					// This shouldn't happen, but might if BCM returns
					// a CKR_BUFFER_TOO_SMALL incorrectly, or if the
					// requested output size has changed
					LOG.debug("BCM encryption didn't match the number of bytes; expected " +
						expectedOutputSize + ", got " + numOfBytesWritten);
					byte[] newEncryptedData = new byte[numOfBytesWritten];
					System.arraycopy(encryptedData, 0, newEncryptedData, 0, numOfBytesWritten);
					encryptedData = newEncryptedData;
				}
				return encryptedData;
			}
			catch (BCMException e)
			{
				throw new SDKException.FileEncryptionStreamFailure(e);
			}
		}
		
		/**
		 * Clears any sensitive data that's contained in the class 
		 * The object and any data retrieved from the object is invalid
		 * after calling this method
		 */
		public void close()
		{
                   // After this the stream and anything read from it must not be used.
                   _encrypter.clearSensitiveData();
		}
	}
}
