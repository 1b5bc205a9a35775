/*
 * Streams a file repository object's content chunk by chunk: openFile gets a streaming handle from
 * the repository object, hasNextChunk and nextChunk read through it, and closeFile releases it.
 * Each public method checks a shared control-flow counter. When no SDK call is already running, it
 * goes through a wrapper that opens a trace scope around the body; otherwise it runs the body at
 * once. Every body raises the counter while it runs, so calls made from inside it are not traced
 * again. Callers must call openFile before reading, since the handle is set only there.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepositoryObject;
import com.dranetor.sdk.occa.filerepository.internal.IStreamingSupport;
import com.dranetor.sdk.occa.infostore.IStreamingFile;
import com.sap.tracelog.Scope;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class StreamingFile implements IStreamingFile
{
   /**
    * Keeps the repository object for openFile; no stream is opened yet, so m_streaming stays null
    * until then.
    */
   StreamingFile(IFileRepositoryObject frsObject)
   {
      m_frsObject = frsObject;
   }

   // Outermost SDK calls run through the tracing advice; nested calls run the body directly.
   public void openFile() throws SDKException
   {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         StreamingFile_openFile_aroundBody0(this, LoggingContextAspect.aspectOf(), null, AJC_MID_0);
         return;
      }
      openFileImpl(this);
   }

   public boolean hasNextChunk() throws SDKException
   {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         // The wrapper returns Object, so the boxed Boolean it yields is unboxed back to a
         // primitive here.
         return Conversions.booleanValue(StreamingFile_hasNextChunk_aroundBody2(this, LoggingContextAspect.aspectOf(), null, AJC_MID_1));
      }
      return hasNextChunkImpl(this);
   }

   public byte[] nextChunk() throws SDKException
   {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         return (byte[]) StreamingFile_nextChunk_aroundBody4(this, LoggingContextAspect.aspectOf(), null, AJC_MID_2);
      }
      return nextChunkImpl(this);
   }

   public void closeFile() throws SDKException
   {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
         StreamingFile_closeFile_aroundBody6(this, LoggingContextAspect.aspectOf(), null, AJC_MID_3);
         return;
      }
      closeFileImpl(this);
   }

   /**
    * The counter goes up before the work and down in finally, so an exception from
    * getStreamingSupport still restores it; otherwise later outermost calls would look nested and
    * skip tracing.
    */
   private static final void openFileImpl(StreamingFile ajc$this_)  throws SDKException {
           LoggingContextAspect.ajc$cflowCounter$0.inc();
           try {
              ajc$this_.m_streaming = ajc$this_.m_frsObject.getStreamingSupport(0);
           } finally {
              LoggingContextAspect.ajc$cflowCounter$0.dec();
           }
  }

  /**
   * Trace wrapper for openFile: takes a short class name and the method name from the static join
   * point, pushes a trace scope, runs the body, and pops the scope in finally so it closes on
   * success or exception.
   */
  private static final Object StreamingFile_openFile_aroundBody0(StreamingFile ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
  {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    // Keeps only the simple name: com.dranetor.sdk.occa.infostore.internal.StreamingFile has its
    // last dot before StreamingFile, so the substring is StreamingFile; a name without a dot gives
    // -1 and is kept whole.
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    // The same holder goes to push and later to pop, tying the two calls of one trace scope
    // together.
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper tracePoint = TraceHelper.push(className, 
      methodName, setBySDK);
    // The closure is never invoked; the body is called directly below.
    try { AroundClosure closure = aroundClosure;

      openFileImpl(ajc$this);
      // Returns null because the wrapper's type is Object while openFile is void.
      return null; } finally { TraceHelper.pop(tracePoint, setBySDK); }
  }

  private static final boolean hasNextChunkImpl(StreamingFile ajc$this_) throws SDKException
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // The result comes straight from the streaming handle, which is null before openFile and
      // after closeFile.
      return ajc$this_.m_streaming.hasNext(); } finally { LoggingContextAspect.ajc$cflowCounter$0.dec(); }
   }

  private static final Object StreamingFile_hasNextChunk_aroundBody2(StreamingFile ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
  {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper tracePoint = TraceHelper.push(className, 
      methodName, setBySDK);
    try { AroundClosure closure = aroundClosure;

      // Boxed so it fits the Object return type; hasNextChunk unboxes it again.
      return Conversions.booleanObject(hasNextChunkImpl(ajc$this)); } finally { TraceHelper.pop(tracePoint, setBySDK); }
  }

  private static final byte[] nextChunkImpl(StreamingFile ajc$this_) throws SDKException
  {
    LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // Each call returns the next chunk from the handle as a byte array, read in step with
      // hasNextChunk in the usual iterator order.
      return ajc$this_.m_streaming.next(); } finally { LoggingContextAspect.ajc$cflowCounter$0.dec(); }
   }

  private static final Object StreamingFile_nextChunk_aroundBody4(StreamingFile ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
  {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper tracePoint = TraceHelper.push(className, 
      methodName, setBySDK);
    try { AroundClosure closure = aroundClosure;

      return nextChunkImpl(ajc$this); } finally { TraceHelper.pop(tracePoint, setBySDK); }
    }

  private static final void closeFileImpl(StreamingFile ajc$this_)
   throws SDKException { LoggingContextAspect.ajc$cflowCounter$0.inc();
    try {
      // The null check makes a second closeFile, or one without openFile, do nothing.
      if (ajc$this_.m_streaming != null)
      {
        ajc$this_.m_streaming.close();
        // Cleared after close so a later closeFile will not close the same handle twice; a new
        // openFile is needed before reading again.
        ajc$this_.m_streaming = null;
      }
    } finally { LoggingContextAspect.ajc$cflowCounter$0.dec(); }
   }

  private static final Object StreamingFile_closeFile_aroundBody6(StreamingFile ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
  {
    String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
    int lastIndex = className.lastIndexOf('.');
    if (lastIndex != -1) {
      className = className.substring(lastIndex + 1);
    }
    String methodName = thisJoinPointStaticPart.getSignature().getName();
    BooleanHolder setBySDK = new BooleanHolder();
    Scope.Scoper tracePoint = TraceHelper.push(className, 
      methodName, setBySDK);
    try { AroundClosure closure = aroundClosure;

      closeFileImpl(ajc$this);
      return null; } finally { TraceHelper.pop(tracePoint, setBySDK); }
  }

  static
  {
    try {
    // Builds one static join point per public method, holding the signature from which the trace
    // wrappers read their class and method names; each signature string names the method, its
    // declaring class, the SDKException it throws and its return type.
    Factory localFactory = new Factory("StreamingFile.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.StreamingFile"));

    AJC_MID_0 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1-openFile-com.dranetor.sdk.occa.infostore.internal.StreamingFile---com.dranetor.sdk.exception.SDKException:-void-"), 40);

    AJC_MID_1 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1-hasNextChunk-com.dranetor.sdk.occa.infostore.internal.StreamingFile---com.dranetor.sdk.exception.SDKException:-boolean-"), 44);

    AJC_MID_2 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1-nextChunk-com.dranetor.sdk.occa.infostore.internal.StreamingFile---com.dranetor.sdk.exception.SDKException:-[B-"), 48);

    AJC_MID_3 = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1-closeFile-com.dranetor.sdk.occa.infostore.internal.StreamingFile---com.dranetor.sdk.exception.SDKException:-void-"), 52);
    } catch (ClassNotFoundException e) {
      // A missing class makes static initialization fail, so the class cannot be used at all.
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * Fixed source of streams, set once in the constructor.
   */
  private final IFileRepositoryObject m_frsObject;
  /**
   * Current streaming handle; non-null only between openFile and closeFile.
   */
  private IStreamingSupport m_streaming;
  /**
   * Static parts for openFile, hasNextChunk, nextChunk and closeFile in that order, each passed to
   * the matching wrapper.
   */
  private static final JoinPoint.StaticPart AJC_MID_0;
  private static final JoinPoint.StaticPart AJC_MID_1;
  private static final JoinPoint.StaticPart AJC_MID_2;
  private static final JoinPoint.StaticPart AJC_MID_3;
}
