package com.dranetor.sdk.occa.infostore.internal;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import java.io.Externalizable;
import java.io.File;
import java.util.AbstractList;

import org.aspectj.lang.JoinPoint$StaticPart;

/**
 * A list of files that also implements the security, update-listener, internal and Externalizable
 * file interfaces. Every public add or replace entry point funnels into addHelper,
 * addHelperWithGUID or replaceHelper. They differ only in which arguments they fill with null and
 * in the "unique" and "encrypt" flags.
 */
class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener,
                                            IInternalFiles, Externalizable
{
    /**
     * One static join-point descriptor per entry point routed through LoggingContextAspect,
     * numbered 8 to 37 in declaration order. Each method passes its own descriptor to its advice
     * call. Reordering or reusing a field would attach a log record to the wrong method.
     */
    private static final JoinPoint$StaticPart ajc$tjp_8;
    private static final JoinPoint$StaticPart ajc$tjp_9;
    private static final JoinPoint$StaticPart ajc$tjp_10;
    private static final JoinPoint$StaticPart ajc$tjp_11;
    private static final JoinPoint$StaticPart ajc$tjp_12;
    private static final JoinPoint$StaticPart ajc$tjp_13;
    private static final JoinPoint$StaticPart ajc$tjp_14;
    private static final JoinPoint$StaticPart ajc$tjp_15;
    private static final JoinPoint$StaticPart ajc$tjp_16;
    private static final JoinPoint$StaticPart ajc$tjp_17;
    private static final JoinPoint$StaticPart ajc$tjp_18;
    private static final JoinPoint$StaticPart ajc$tjp_19;
    private static final JoinPoint$StaticPart ajc$tjp_20;
    private static final JoinPoint$StaticPart ajc$tjp_21;
    private static final JoinPoint$StaticPart ajc$tjp_22;
    private static final JoinPoint$StaticPart ajc$tjp_23;
    private static final JoinPoint$StaticPart ajc$tjp_24;
    private static final JoinPoint$StaticPart ajc$tjp_25;
    private static final JoinPoint$StaticPart ajc$tjp_26;
    private static final JoinPoint$StaticPart ajc$tjp_27;
    private static final JoinPoint$StaticPart ajc$tjp_28;
    private static final JoinPoint$StaticPart ajc$tjp_29;
    private static final JoinPoint$StaticPart ajc$tjp_30;
    private static final JoinPoint$StaticPart ajc$tjp_31;
    private static final JoinPoint$StaticPart ajc$tjp_32;
    private static final JoinPoint$StaticPart ajc$tjp_33;
    private static final JoinPoint$StaticPart ajc$tjp_34;
    private static final JoinPoint$StaticPart ajc$tjp_35;
    private static final JoinPoint$StaticPart ajc$tjp_36;
    private static final JoinPoint$StaticPart ajc$tjp_37;

    /**
     * Each overridden entry point follows the same two-way shape. When the counter reports a valid
     * flow, the plain body runs directly. Otherwise the advice wrapper runs the same body with the
     * aspect instance and this method's descriptor. Both branches must receive identical arguments
     * or the results diverge.
     */
    @Override
    public ILocalFile addFile(File file) throws SDKException
    {
        // Outside an active logging context the call is routed through the logging advice
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addFile_aroundBody17$advice(this, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
        // Reached only when the logging flow counter is already valid, so the body runs without
        // wrapping it again.
        return addFile_aroundBody16(this, file);
    }

    @Override
    public ILocalFile addFile(byte[] stream, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        // Byte-array variant. The stream contents are handed on with the target name and
        // sub-directory. No uniqueness is requested here, unlike the addUniqueFile byte-array
        // overload.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addFile_aroundBody19$advice(this, stream, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_9);
        return addFile_aroundBody18(this, stream, prefix, ext, destFilename, subDir);
    }

    @Override
    public IStreamingUploadFile addStreamingFile(String prefix,
                                                 String ext,
                                                 String destFilename,
                                                 String subDir)
                                                 throws SDKException
    {
        // Streaming variant with no size argument. It returns an upload handle rather than an
        // ILocalFile, so the caller supplies the data after this call returns.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addStreamingFile_aroundBody21$advice(this, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_10);
        return addStreamingFile_aroundBody20(this, prefix, ext, destFilename, subDir);
    }

    @Override
    public IStreamingUploadFile addStreamingFile(long size, String prefix,
            String ext,
            String destFilename,
            String subDir)
            throws SDKException
    {
        // Same as the sized-less streaming add, but the expected length is passed on as given.
        // This method does no range check on size.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addStreamingFile_aroundBody23$advice(this, size, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
        return addStreamingFile_aroundBody22(this, size, prefix, ext, destFilename, subDir);
    }

    @Override
    public ILocalFile addUniqueFile(String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        // Logged entry for the path-based unique add. The overload below adds an encryptFile flag
        // and calls addHelper directly.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody25$advice(this, filePath, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
        return addUniqueFile_aroundBody24(this, filePath, prefix, ext, subDir, deleteLocalFile);
    }

    /**
     * This overload is not an interface override, and it never checks the logging flow counter. It
     * passes null for both the File and the destination name, and true for the unique flag.
     * Because a unique name is generated, no destination filename is accepted.
     */
    public ILocalFile addUniqueFile(String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return addHelper(filePath, null/*file*/, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }

    @Override
    public ILocalFile addUniqueFile(File file, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        // File-object counterpart of the path-based unique add. Only one of filePath and file is
        // ever non-null when addHelper is reached from these overloads.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody27$advice(this, file, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
        return addUniqueFile_aroundBody26(this, file, prefix, ext, subDir, deleteLocalFile);
    }
    
    /**
     * Mirrors the path overload above with the roles swapped: filePath is null and file is
     * supplied. The unique flag stays true, and there is no logging wrapper.
     */
    public ILocalFile addUniqueFile(File file, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return addHelper(null /*filePath*/, file, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public ILocalFile addUniqueFile(String filePath, boolean deleteLocalFile) throws SDKException
    {
        // Short form without prefix, extension or sub-directory. Its encryptFile sibling below
        // forwards nulls for all three.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody29$advice(this, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
        return addUniqueFile_aroundBody28(this, filePath, deleteLocalFile);
    }
    /**
     * Forwards to the six-argument path overload with null prefix, extension and sub-directory.
     * That overload then reaches addHelper with unique set to true.
     */
    public ILocalFile addUniqueFile(String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return addUniqueFile(filePath, null, null, null, deleteLocalFile, encryptFile);	
    }
    @Override
    public ILocalFile addUniqueFile(File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody31$advice(this, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_15);
        return addUniqueFile_aroundBody30(this, file, deleteLocalFile);
    }
    /**
     * Forwards with null prefix, extension and sub-directory. As with the path form, the call
     * skips the logging counter check.
     */
    public ILocalFile addUniqueFile(File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return addUniqueFile(file, null, null, null, deleteLocalFile, encryptFile); 
    }
    
    @Override
    public ILocalFile addUniqueFile(String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody33$advice(this, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_16);
        return addUniqueFile_aroundBody32(this, filePath);
    }
    @Override
    public ILocalFile addUniqueFile(File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody35$advice(this, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_17);
        return addUniqueFile_aroundBody34(this, file);
    }
    /**
     * Byte-array unique add. There is no destination-name parameter because the name is generated.
     */
    @Override
    public ILocalFile addUniqueFile(byte[] stream, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody37$advice(this, stream, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_18);
        return addUniqueFile_aroundBody36(this, stream, prefix, ext, subDir);
    }
    @Override
    public ILocalFile addUniqueFile(byte[] stream) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (ILocalFile)addUniqueFile_aroundBody39$advice(this, stream, LoggingContextAspect.aspectOf(), null, ajc$tjp_19);
        return addUniqueFile_aroundBody38(this, stream);
    }
    /**
     * Unique streaming add. It takes no destination name, and the size is left unspecified.
     */
    @Override
    public IStreamingUploadFile addUniqueStreamingFile(String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addUniqueStreamingFile_aroundBody41$advice(this, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_20);
        return addUniqueStreamingFile_aroundBody40(this, prefix, ext, subDir);
    }
    @Override
    public IStreamingUploadFile addUniqueStreamingFile(long size, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IStreamingUploadFile)addUniqueStreamingFile_aroundBody43$advice(this, size, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_21);
        return addUniqueStreamingFile_aroundBody42(this, size, prefix, ext, subDir);
    }

    /**
     * Always calls addHelperWithGUID directly, bypassing the logging flow check. It passes null
     * for the path, and false for both the unique and encrypt flags, so the caller-supplied guid
     * and destFilename are used as given.
     */
    @Override
    public ILocalFile addFileWithGUID(File file, String prefix, String ext, String destFilename, String guid, String subDir, boolean deleteLocalFile) throws SDKException
    {
    	return addHelperWithGUID(null, file, prefix, ext, destFilename, guid, subDir, deleteLocalFile, false, false);
    }
    
    @Override
    public IFile replace(int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) throws SDKException
    {
        // Replaces the entry at index from a path. The logging counter check applies here, but not
        // to the encryptFile overload that follows.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody45$advice(this, index, filePath, prefix, ext, destFilename, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_22);
        return replace_aroundBody44(this, index, filePath, prefix, ext, destFilename, subDir, deleteLocalFile);
    }
    /**
     * Calls replaceHelper with unique set to false, so destFilename is kept. Compare replaceUnique
     * below, which passes true and a null destination name.
     */
    public IFile replace(int index, String filePath, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceHelper(index, filePath, null, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
    }
    
    @Override
    public IFile replace(int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody47$advice(this, index, file, prefix, ext, destFilename, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_23);
        return replace_aroundBody46(this, index, file, prefix, ext, destFilename, subDir, deleteLocalFile);
    }
    
    /**
     * File-object version of the encrypt-aware replace. The path is null, unique is false, and
     * there is no logging wrapper.
     */
    public IFile replace(int index, File file, String prefix, String ext, String destFilename, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceHelper(index, null, file, prefix, ext, destFilename, subDir, deleteLocalFile, false, encryptFile);
    }
    
    @Override
    public IFile replace(int index, String filePath, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody49$advice(this, index, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_24);
        return replace_aroundBody48(this, index, filePath, deleteLocalFile);
    }
    /**
     * Forwards to the eight-argument path replace with null prefix, extension, destination name
     * and sub-directory. The index is passed through unchanged and is validated only by
     * replaceHelper, if at all.
     */
    public IFile replace(int index, String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replace(index, filePath, null, null, null, null, deleteLocalFile, encryptFile);
    }
    @Override
    public IFile replace(int index, File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody51$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_25);
        return replace_aroundBody50(this, index, file, deleteLocalFile);
    }
    /**
     * Same null-filled forwarding for the File variant, ending in replaceHelper with unique set to
     * false.
     */
    public IFile replace(int index, File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replace(index, file, null, null, null, null, deleteLocalFile, encryptFile);
    }
    
    @Override
    public IFile replace(int index, String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody53$advice(this, index, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_26);
        return replace_aroundBody52(this, index, filePath);
    }
    @Override
    public IFile replace(int index, File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody55$advice(this, index, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_27);
        return replace_aroundBody54(this, index, file);
    }
    /**
     * Byte-array replace keeps the caller's destFilename.
     */
    @Override
    public IFile replace(int index, byte[] stream, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replace_aroundBody57$advice(this, index, stream, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_28);
        return replace_aroundBody56(this, index, stream, prefix, ext, destFilename, subDir);
    }
    /**
     * Replaces the entry at index with a streaming upload handle. The data is written after this
     * call returns.
     */
    @Override
    public IFile replaceWithStreamingFile(int index, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceWithStreamingFile_aroundBody59$advice(this, index, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_29);
        return replaceWithStreamingFile_aroundBody58(this, index, prefix, ext, destFilename, subDir);
    }
    /**
     * Sized streaming replace. The size is forwarded without any check here.
     */
    @Override
    public IFile replaceWithStreamingFile(int index, long size, String prefix, String ext, String destFilename, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceWithStreamingFile_aroundBody61$advice(this, index, size, prefix, ext, destFilename, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_30);
        return replaceWithStreamingFile_aroundBody60(this, index, size, prefix, ext, destFilename, subDir);
    }

    @Override
    public IFile replaceUnique(int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody63$advice(this, index, filePath, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_31);
        return replaceUnique_aroundBody62(this, index, filePath, prefix, ext, subDir, deleteLocalFile);
    }
    /**
     * Encrypt-aware unique replace. It passes null for the destination name and true for the
     * unique flag into replaceHelper, with no logging wrapper.
     */
    public IFile replaceUnique(int index, String filePath, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceHelper(index, filePath, null, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody65$advice(this, index, file, prefix, ext, subDir, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_32);
        return replaceUnique_aroundBody64(this, index, file, prefix, ext, subDir, deleteLocalFile);
    }    
    
    /**
     * File-object unique replace. The path argument is null, and the remaining arguments are
     * handled as in the path form.
     */
    public IFile replaceUnique(int index, File file, String prefix, String ext, String subDir, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceHelper(index, null, file, prefix, ext, null, subDir, deleteLocalFile, true, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, String filePath, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody67$advice(this, index, filePath, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_33);
        return replaceUnique_aroundBody66(this, index, filePath, deleteLocalFile);
    }
    /**
     * Forwards to the seven-argument unique replace with null prefix, extension and sub-directory.
     */
    public IFile replaceUnique(int index, String filePath, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceUnique(index, filePath, null, null, null, deleteLocalFile, encryptFile);
    }
    
    @Override
    public IFile replaceUnique(int index, File file, boolean deleteLocalFile) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody69$advice(this, index, file, deleteLocalFile, LoggingContextAspect.aspectOf(), null, ajc$tjp_34);
        return replaceUnique_aroundBody68(this, index, file, deleteLocalFile);
    }
    
    /**
     * File counterpart of the forwarding above. It also ends in replaceHelper with unique set to
     * true.
     */
    public IFile replaceUnique(int index, File file, boolean deleteLocalFile, boolean encryptFile) throws SDKException
    {
    	return replaceUnique(index, file, null, null, null, deleteLocalFile, encryptFile);    	
    }
    
    @Override
    public IFile replaceUnique(int index, String filePath) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody71$advice(this, index, filePath, LoggingContextAspect.aspectOf(), null, ajc$tjp_35);
        return replaceUnique_aroundBody70(this, index, filePath);
    }
    @Override
    public IFile replaceUnique(int index, File file) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody73$advice(this, index, file, LoggingContextAspect.aspectOf(), null, ajc$tjp_36);
        return replaceUnique_aroundBody72(this, index, file);
    }
    /**
     * Byte-array unique replace, carrying the last descriptor, 37.
     */
    @Override
    public IFile replaceUnique(int index, byte[] stream, String prefix, String ext, String subDir) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return (IFile)replaceUnique_aroundBody75$advice(this, index, stream, prefix, ext, subDir, LoggingContextAspect.aspectOf(), null, ajc$tjp_37);
        return replaceUnique_aroundBody74(this, index, stream, prefix, ext, subDir);
    }
    
}
