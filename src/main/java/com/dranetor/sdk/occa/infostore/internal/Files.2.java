package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.occa.infostore.IFiles;
import java.io.Externalizable;
import java.util.AbstractList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A list of files that also serves as several file-related interfaces and is Externalizable.
 * Because it extends AbstractList, the list-style members whose join points are set up below (get
 * and remove by int index) follow the java.util.List contract. Because it is Externalizable, it
 * must keep the public no-argument constructor below.
 */
class Files extends AbstractList implements IFiles, ISecurityFiles, IFileUpdateListener, IInternalFiles, Externalizable
{
    /**
     * Assigned only at the end of the static block, after every join point descriptor. If any
     * earlier step throws, this logger is never set, and class initialization fails as a whole.
     */
    private static final ILogger              LOG;

    // Static join point descriptors for the woven method executions
    private static final JoinPoint.StaticPart ajc$tjp_0;

    private static final JoinPoint.StaticPart ajc$tjp_1;

    private static final JoinPoint.StaticPart ajc$tjp_2;

    private static final JoinPoint.StaticPart ajc$tjp_3;

    private static final JoinPoint.StaticPart ajc$tjp_4;

    private static final JoinPoint.StaticPart ajc$tjp_5;

    private static final JoinPoint.StaticPart ajc$tjp_6;

    private static final JoinPoint.StaticPart ajc$tjp_7;

    private static final JoinPoint.StaticPart ajc$tjp_8;

    private static final JoinPoint.StaticPart ajc$tjp_9;

    private static final JoinPoint.StaticPart ajc$tjp_10;

    private static final JoinPoint.StaticPart ajc$tjp_11;

    private static final JoinPoint.StaticPart ajc$tjp_12;

    private static final JoinPoint.StaticPart ajc$tjp_13;

    private static final JoinPoint.StaticPart ajc$tjp_14;

    private static final JoinPoint.StaticPart ajc$tjp_15;

    private static final JoinPoint.StaticPart ajc$tjp_16;

    private static final JoinPoint.StaticPart ajc$tjp_17;

    private static final JoinPoint.StaticPart ajc$tjp_18;

    private static final JoinPoint.StaticPart ajc$tjp_19;

    private static final JoinPoint.StaticPart ajc$tjp_20;

    private static final JoinPoint.StaticPart ajc$tjp_21;

    private static final JoinPoint.StaticPart ajc$tjp_22;

    private static final JoinPoint.StaticPart ajc$tjp_23;

    private static final JoinPoint.StaticPart ajc$tjp_24;

    private static final JoinPoint.StaticPart ajc$tjp_25;

    private static final JoinPoint.StaticPart ajc$tjp_26;

    private static final JoinPoint.StaticPart ajc$tjp_27;

    private static final JoinPoint.StaticPart ajc$tjp_28;

    private static final JoinPoint.StaticPart ajc$tjp_29;

    private static final JoinPoint.StaticPart ajc$tjp_30;

    private static final JoinPoint.StaticPart ajc$tjp_31;

    private static final JoinPoint.StaticPart ajc$tjp_32;

    private static final JoinPoint.StaticPart ajc$tjp_33;

    private static final JoinPoint.StaticPart ajc$tjp_34;

    private static final JoinPoint.StaticPart ajc$tjp_35;

    private static final JoinPoint.StaticPart ajc$tjp_36;

    private static final JoinPoint.StaticPart ajc$tjp_37;

    private static final JoinPoint.StaticPart ajc$tjp_38;

    private static final JoinPoint.StaticPart ajc$tjp_39;

    private static final JoinPoint.StaticPart ajc$tjp_40;

    private static final JoinPoint.StaticPart ajc$tjp_41;

    private static final JoinPoint.StaticPart ajc$tjp_42;

    private static final JoinPoint.StaticPart ajc$tjp_43;

    private static final JoinPoint.StaticPart ajc$tjp_44;

    private static final JoinPoint.StaticPart ajc$tjp_45;

    /**
     * All 46 static finals and LOG must be definitely assigned on every path that completes
     * normally. That is why each assignment sits in one try block whose catch always ends in a
     * throw.
     */
    static
    {
        try
        {
            // Class.forName declares the checked ClassNotFoundException, which is why this block
            // is wrapped in try. The name passed must stay equal to this class's fully qualified
            // name, or the lookup fails when the class is first used. The file name given to the
            // Factory is the source name carried in every descriptor made from it.
            Factory factory = new org.aspectj.runtime.reflect.Factory("Files.java", Class.forName( "com.dranetor.sdk.occa.infostore.internal.Files" ));
            // Each signature string is a list of fields separated by '-': modifiers, method name,
            // declaring type, parameter types, parameter names, declared exceptions and return
            // type. Parameter types and parameter names are each lists ending in ':'. The leading
            // 1 is the java.lang.reflect.Modifier value for public. In this string, copy takes one
            // String named destPath, declares SDKException and returns IFiles. The trailing int is
            // the source position stored in the descriptor. The string must stay in step with the
            // real method's signature, or the join point reports the wrong shape.
            ajc$tjp_0 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-copy-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-destPath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFiles-" ), 327 );
            // An empty exceptions field shows up as two adjacent '-' characters. Here get(int
            // index) declares no checked exception and returns IFile.
            ajc$tjp_1 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-get-com.dranetor.sdk.occa.infostore.internal.Files-int:-index:--com.dranetor.sdk.occa.infostore.IFile-" ), 545 );
            ajc$tjp_10 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:-prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 675 );
            ajc$tjp_11 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-size:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 679 );
            ajc$tjp_12 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-filePath:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 685 );
            ajc$tjp_13 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:java.lang.String:java.lang.String:java.lang.String:boolean:-file:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 693 );
            ajc$tjp_14 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:boolean:-filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 701 );
            ajc$tjp_15 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:boolean:-file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 709 );
            ajc$tjp_16 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 717 );
            ajc$tjp_17 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:-file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 721 );
            // [B is the JVM descriptor for byte[]. The stream parameter of this addUniqueFile
            // overload is therefore a byte array, not an InputStream.
            ajc$tjp_18 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:java.lang.String:java.lang.String:java.lang.String:-stream:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 726 );
            ajc$tjp_19 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:-stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 730 );
            ajc$tjp_2 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-remove-com.dranetor.sdk.occa.infostore.internal.Files-int:-index:--com.dranetor.sdk.occa.infostore.IFile-" ), 557 );
            ajc$tjp_20 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:-prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 735 );
            ajc$tjp_21 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addUniqueStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-long:java.lang.String:java.lang.String:java.lang.String:-size:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IStreamingUploadFile-" ), 740 );
            // replace takes the most parameters of any method here. Its seven parameter types must
            // appear in the same order as its seven parameter names: index, filePath, prefix, ext,
            // destFilename, subDir, deleteLocalFile.
            ajc$tjp_22 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:filePath:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 753 );
            ajc$tjp_23 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:file:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 761 );
            ajc$tjp_24 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 769 );
            ajc$tjp_25 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 777 );
            ajc$tjp_26 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:-index:filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 785 );
            ajc$tjp_27 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:-index:file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 789 );
            ajc$tjp_28 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replace-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:stream:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 794 );
            ajc$tjp_29 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 799 );
            ajc$tjp_3 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-filePath:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 622 );
            ajc$tjp_30 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:long:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-index:size:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 803 );
            ajc$tjp_31 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-index:filePath:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 810 );
            ajc$tjp_32 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:java.lang.String:java.lang.String:java.lang.String:boolean:-index:file:prefix:ext:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 818 );
            ajc$tjp_33 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 826 );
            ajc$tjp_34 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 834 );
            ajc$tjp_35 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:-index:filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 842 );
            ajc$tjp_36 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:-index:file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 846 );
            ajc$tjp_37 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:java.lang.String:java.lang.String:java.lang.String:-index:stream:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 852 );
            ajc$tjp_38 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUnique-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:-index:stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 856 );
            ajc$tjp_39 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUniqueWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:java.lang.String:java.lang.String:-index:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 862 );
            ajc$tjp_4 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:-file:prefix:ext:destFilename:subDir:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 632 );
            ajc$tjp_40 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-replaceUniqueWithStreamingFile-com.dranetor.sdk.occa.infostore.internal.Files-int:long:java.lang.String:java.lang.String:java.lang.String:-index:size:prefix:ext:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 867 );
            ajc$tjp_41 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:java.io.File:boolean:-index:file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 876 );
            // This append overload names its path parameter filepath in lower case, unlike the
            // filePath used by addFile, replace and replaceUnique. The name in the string must
            // match the declared parameter as it is spelled.
            ajc$tjp_42 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:java.lang.String:boolean:-index:filepath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 881 );
            ajc$tjp_43 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-append-com.dranetor.sdk.occa.infostore.internal.Files-int:[B:-index:stream:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IFile-" ), 885 );
            // commit has an empty parameter list, so the types and names fields are both empty. It
            // declares SDKException and returns void.
            ajc$tjp_44 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-commit-com.dranetor.sdk.occa.infostore.internal.Files---com.dranetor.sdk.exception.SDKException:-void-" ), 892 );
            // abort has no parameters and declares no exceptions, which leaves three empty fields
            // in a row before void.
            ajc$tjp_45 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-abort-com.dranetor.sdk.occa.infostore.internal.Files----void-" ), 940 );
            ajc$tjp_5 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:boolean:-filePath:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 641 );
            ajc$tjp_6 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:boolean:-file:deleteLocalFile:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 650 );
            ajc$tjp_7 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.lang.String:-filePath:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 658 );
            ajc$tjp_8 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-java.io.File:-file:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 662 );
            ajc$tjp_9 = factory.makeSJP( "method-execution", factory.makeMethodSig( "1-addFile-com.dranetor.sdk.occa.infostore.internal.Files-[B:java.lang.String:java.lang.String:java.lang.String:java.lang.String:-stream:prefix:ext:destFilename:subDir:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.ILocalFile-" ), 669 );
            // The logger is keyed by this class's fully qualified name. It must be renamed
            // together with the class.
            LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.infostore.internal.Files" );
        }
        catch ( Throwable failure )
        {
            // The throw keyword tells the compiler this path never completes normally. Without it,
            // the static finals would not be definitely assigned after the catch, and the block
            // would not compile.
            throw rethrow$( failure );
        }
    }

    /**
     * Externalizable requires a public no-argument constructor. On deserialization the instance is
     * created through it before readExternal runs, so it must stay public and free of arguments.
     * It does no work of its own.
     */
    public Files()
    {
    }

}
