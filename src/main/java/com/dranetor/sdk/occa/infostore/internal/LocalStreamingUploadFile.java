/*
 * Streams upload content into a file repository through a put transaction, keeps a running byte
 * count and reports each new size to an update listener and, when present, the owning InfoObject.
 * Every public method checks the LoggingContextAspect cflow counter. When the counter is not
 * valid, the call goes through an advice method that opens a TraceHelper scope; otherwise it runs
 * the body directly. Each body increments the counter on entry and decrements it in finally, so
 * calls made from inside a body open no second scope. commit and abort both set the done flag,
 * after which getPutTx returns null and writes either throw or return false. writeExternal and
 * readExternal carry the state across serialization, and initFromSerialization must then restore
 * the listener, repository and object.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IPutStreamTx;
import com.dranetor.sdk.occa.infostore.IStreamingUploadFile;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LocalStreamingUploadFile extends AbstractFile implements IStreamingUploadFile, Externalizable {

	/**
	 * Join-point descriptors built once in the static initializer; each advice method reads the
	 * declaring type and method name from the one it is given to name its trace scope.
	 */
	private static final JoinPoint.StaticPart abortJoinPoint;
	private static final JoinPoint.StaticPart commitJoinPoint;
	private static final JoinPoint.StaticPart getSizeJoinPoint;
	private static final JoinPoint.StaticPart putBytesJoinPoint;
	private static final JoinPoint.StaticPart putBytesRangeJoinPoint;
	private static final JoinPoint.StaticPart putStreamJoinPoint;

	/**
	 * Body of putContent(InputStream): a null stream writes nothing and returns 0, otherwise the
	 * transaction's returned byte count is added to m_fileSize before the listener and object are
	 * told the new total.
	 */
	private static final long putStreamContent_aroundBody0(LocalStreamingUploadFile upload,
			InputStream stream) throws SDKException {
		long size = 0L;
		// The increment sits before the try so the decrement in finally always balances it, even
		// when the body throws.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		IPutStreamTx tx;
		try {
			if (stream == null) {
				return size;
			}
			tx = upload.getPutTx();
			// A null transaction only happens once commit or abort has set m_done; this overload
			// throws, while the byte-range overload returns false.
			if (tx == null) {
				throw new SDKException.InvalidOperation();
			}
			size = tx.putContent(stream);
			upload.m_fileSize += size;
			// Each listener call returns the index to use next, so m_index is replaced after each
			// call rather than kept fixed.
			upload.m_index = upload.m_listener.updateSize(
					upload.m_index, upload, upload.m_fileSize);
			// Passes a null cipher key, matching isEncrypted reporting false.
			upload.m_index = upload.m_listener.updateCipherKey(
					upload.m_index, upload, null);
			if (upload.m_obj != null) {
				upload.m_obj.afterFileUpdate(upload.m_index);
			}
			return size;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	// Runs the body inside a trace scope named after the simple class name and the method name.
	private static final Object putStreamContentAdvice(LocalStreamingUploadFile upload,
			InputStream stream, LoggingContextAspect aspect,
			AroundClosure closure, JoinPoint.StaticPart joinPoint) throws SDKException {
		// Reduces the declaring type to its simple name, e.g.
		// "com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile" becomes
		// "LocalStreamingUploadFile"; a name with no dot is kept whole.
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		// The same holder goes to push and to pop, so pop works with whatever push recorded in it.
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			// The advice returns Object, so the long is boxed here and unboxed again by putContent
			// with Conversions.longValue.
			return Conversions.longObject(putStreamContent_aroundBody0(upload, stream));
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	/**
	 * Body of putContent(byte[]): a null array counts as success, otherwise the whole array is
	 * handed to the byte-range overload.
	 */
	private static final boolean putBytesContent_aroundBody2(LocalStreamingUploadFile upload,
			byte stream[]) throws SDKException {
		boolean written = false;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		boolean result;
		try {
			if (stream == null) {
				result = true;
			} else {
				// The counter is already raised here, so the public range method sees it as valid
				// and runs its body directly without a second trace scope; a 10-byte array becomes
				// putContent(stream, 0, 10).
				written = upload.putContent(stream, 0, stream.length);
				result = written;
			}
			return result;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Same trace-scope wrapper as the stream variant, boxing a boolean result instead of a long.
	 */
	private static final Object putBytesContentAdvice(LocalStreamingUploadFile upload,
			byte stream[], LoggingContextAspect aspect, AroundClosure closure,
			JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			return Conversions.booleanObject(putBytesContent_aroundBody2(upload, stream));
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	/**
	 * Body of putContent(byte[], int, int): null data returns true and a finished upload returns
	 * false instead of throwing.
	 */
	private static final boolean putBytesRangeContent_aroundBody4(LocalStreamingUploadFile upload,
			byte stream[], int offset, int length) throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		boolean result;
		try {
			if (stream == null) {
				result = true;
			} else {
				IPutStreamTx tx = upload.getPutTx();
				if (tx == null) {
					result = false;
				} else {
					tx.putContent(stream, offset, length);
					// Adds the requested length, not a count reported back by the transaction;
					// e.g. a total of 100 and length 50 reports 150 to updateSize.
					upload.m_fileSize += length;
					upload.m_index = upload.m_listener.updateSize(
							upload.m_index, upload, upload.m_fileSize);
					upload.m_index = upload.m_listener.updateCipherKey(
							upload.m_index, upload, null);
					if (upload.m_obj != null) {
						upload.m_obj.afterFileUpdate(upload.m_index);
					}
					result = true;
				}
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return result;
	}

	private static final Object putBytesRangeContentAdvice(LocalStreamingUploadFile upload,
			byte stream[], int offset, int length, LoggingContextAspect aspect, AroundClosure closure,
			JoinPoint.StaticPart joinPoint) throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			return Conversions.booleanObject(putBytesRangeContent_aroundBody4(upload, stream, offset, length));
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	/**
	 * Before the transaction exists this is the size passed to the constructor, because getPutTx
	 * only zeros m_fileSize when it opens the transaction.
	 */
	private static final long getSizeBody_aroundBody6(LocalStreamingUploadFile upload) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		long size;
		try {
			size = upload.m_fileSize;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return size;
	}

	private static final Object getSizeAdvice(LocalStreamingUploadFile upload,
			LoggingContextAspect aspect, AroundClosure closure, JoinPoint.StaticPart joinPoint) {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			return Conversions.longObject(getSizeBody_aroundBody6(upload));
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	/**
	 * Body of commit: getPutTx opens a transaction if none exists yet, so committing with no
	 * writes still creates and commits one; tx is null only if the upload was already done.
	 */
	private static final void commitBody_aroundBody8(LocalStreamingUploadFile upload) throws SDKException {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			IPutStreamTx tx = upload.getPutTx();
			if (tx != null) {
				tx.commit();
				// The old file is removed only after the new content committed, and only when the
				// repository reports that removal is not handled elsewhere.
				if (upload.m_oldFileURL != null && !upload.m_fileRepository.isRemoveHandledByCMS()) {
					// remove returns a transaction that is committed at once.
					upload.m_fileRepository.remove(upload.m_oldFileURL).commit();
				}
			}
			// Reached only if no step threw, so a failed commit leaves m_done false.
			upload.m_done = true;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	private static final Object commitAdvice(LocalStreamingUploadFile upload,
			LoggingContextAspect aspect, AroundClosure closure, JoinPoint.StaticPart joinPoint)
			throws SDKException {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			commitBody_aroundBody8(upload);
			return null;
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	/**
	 * Body of abort: reads m_putTx directly rather than through getPutTx, so aborting never opens
	 * a transaction.
	 */
	private static final void abortBody_aroundBody10(LocalStreamingUploadFile upload) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			if (upload.m_putTx != null) {
				try {
					// A destroy failure is swallowed; the finally still drops the transaction and
					// the old URL, so a later commit cannot remove the old file.
					upload.m_putTx.destroy();
				} catch (SDKException ex) {
				} finally {
					upload.m_putTx = null;
					upload.m_oldFileURL = null;
				}
			}
			upload.m_done = true;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	private static final Object abortAdvice(LocalStreamingUploadFile upload,
			LoggingContextAspect aspect, AroundClosure closure, JoinPoint.StaticPart joinPoint) {
		String className = joinPoint.getSignature().getDeclaringTypeName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot != -1) {
			className = className.substring(lastDot + 1);
		}
		String methodName = joinPoint.getSignature().getName();
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
		try {
			abortBody_aroundBody10(upload);
			return null;
		} finally {
			TraceHelper.pop(scoper, setBySDK);
		}
	}

	static {
		// Builds one method-execution join point per public traced method, with modifier flag 1
		// meaning public.
		try {
			Factory factory = new Factory("LocalStreamingUploadFile.java", Class
					.forName("com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile"));
			putStreamJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
					"putContent",
					"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
					"java.io.InputStream:",
					"stream:",
					"com.dranetor.sdk.exception.SDKException:",
					"long"), 121);
			putBytesJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
					"putContent",
					"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
					"[B:",
					"stream:",
					"com.dranetor.sdk.exception.SDKException:",
					"boolean"), 137);
			putBytesRangeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
					"putContent",
					"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
					"[B:int:int:",
					"stream:offset:length:",
					"com.dranetor.sdk.exception.SDKException:",
					"boolean"), 143);
			getSizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
					"getSize",
					"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
					"",
					"",
					"com.dranetor.sdk.exception.SDKException:",
					"long"), 159);
			commitJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
					"commit",
					"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
					"",
					"",
					"com.dranetor.sdk.exception.SDKException:",
					"void"), 163);
			abortJoinPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1",
							"abort",
							"com.dranetor.sdk.occa.infostore.internal.LocalStreamingUploadFile",
							"",
							"",
							"",
							"void"), 176);
		} catch (Throwable throwable) {
			// Any failure here, such as Class.forName not finding the class, is rethrown unchecked
			// and fails class initialization.
			throw rethrow(throwable);
		}
	}

	private IFileRepository m_fileRepository;
	private String m_destFilePath;
	/**
	 * Before a transaction exists this is the size hint passed to the repository; once one is
	 * opened it is reset to 0 and counts the bytes written.
	 */
	private long m_fileSize;
	private IFileUpdateListener m_listener;
	/**
	 * Handed to each listener call and replaced by what that call returns.
	 */
	private int m_index;
	/**
	 * Existing file to remove after a successful commit; abort clears it.
	 */
	private String m_oldFileURL;
	private String m_destPrefix;
	/**
	 * Set by commit and abort; once true, getPutTx returns null.
	 */
	private boolean m_done;
	/**
	 * Created lazily by getPutTx, or up front by the constructor when a unique name is requested.
	 */
	private IPutStreamTx m_putTx;
	private String m_destExt;
	private InfoObject m_obj;

	/**
	 * Public no-argument constructor used when deserializing through Externalizable; listener,
	 * repository and object stay null until initFromSerialization.
	 */
	public LocalStreamingUploadFile() {
	}

	LocalStreamingUploadFile(IFileRepository fileRepository, long size, String destPath, String prefix, String ext,
			String subdir, IFileUpdateListener listener, int index, boolean makeUniqueName, InfoObject obj)
			throws SDKException {
		// Delegates with no old file URL, so commit removes nothing.
		this(fileRepository, size, destPath, prefix, ext, subdir, listener, index, makeUniqueName, null, obj);
	}

	LocalStreamingUploadFile(IFileRepository fileRepository, long size, String destPath, String prefix, String ext,
			String subdir, IFileUpdateListener listener, int index, boolean makeUniqueName, String oldFileURL,
			InfoObject obj) throws SDKException {
		m_fileRepository = fileRepository;
		m_fileSize = size;
		m_destFilePath = destPath;
		m_listener = listener;
		m_index = index;
		m_oldFileURL = oldFileURL;
		m_putTx = null;
		m_destExt = ext;
		m_obj = obj;
		// A unique name needs the repository to choose the destination, so the transaction is
		// opened now and the path comes from it rather than from destPath.
		if (makeUniqueName) {
			m_putTx = m_fileRepository.putUnique(size, destPath, prefix, ext);
			m_fileSize = 0L;
			m_destFilePath = (String) m_putTx.getDestination();
		}
		// Runs after the final path is known, so the name and subdirectory come from the actual
		// destination.
		initialize(prefix, subdir);
		m_done = false;
	}

	/**
	 * Sets the actual name to the part after the last "/". The subdirectory is kept only if the
	 * directory part ends with subdir, ignoring case; e.g. "a/Reports/rpt_1.pdf" with subdir
	 * "reports" gives name "rpt_1.pdf" and subdirectory "reports". The prefix is kept only if
	 * getName() begins with it, ignoring case.
	 */
	private void initialize(String prefix, String subdir) {
		setDestSubDir(null);
		m_destPrefix = null;
		int delim = m_destFilePath.lastIndexOf("/");
		if (delim == -1) {
			setActualName(m_destFilePath);
		} else {
			setActualName(m_destFilePath.substring(delim + 1));
			// Locale.ENGLISH keeps case folding independent of the default locale.
			String dir = m_destFilePath.substring(0, delim).toLowerCase(Locale.ENGLISH);
			if (subdir != null && !subdir.equals("")) {
				if (dir.endsWith(subdir.toLowerCase(Locale.ENGLISH))) {
					setDestSubDir(subdir);
				}
			}
		}
		if (prefix != null && !prefix.equals("")) {
			if (getName().toLowerCase(Locale.ENGLISH).startsWith(prefix.toLowerCase(Locale.ENGLISH))) {
				m_destPrefix = prefix;
			}
		}
	}

	/**
	 * Returns null once done; otherwise opens the transaction on first use with the current
	 * m_fileSize as its size, then zeros m_fileSize so later writes count up from 0.
	 */
	private IPutStreamTx getPutTx() throws SDKException {
		if (m_done) {
			return null;
		}
		if (m_putTx == null) {
			m_putTx = m_fileRepository.put(m_fileSize, m_destFilePath);
			m_fileSize = 0L;
		}
		return m_putTx;
	}

	@Override
	public long putContent(InputStream stream) throws SDKException {
		// isValid is false when no enclosing traced body has raised the counter, so only the
		// outermost call opens a trace scope.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return Conversions.longValue(putStreamContentAdvice(this, stream, LoggingContextAspect.aspectOf(), null,
					putStreamJoinPoint));
		}
		return putStreamContent_aroundBody0(LocalStreamingUploadFile.this, stream);
	}

	@Override
	public boolean putContent(byte stream[]) throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return Conversions.booleanValue(putBytesContentAdvice(this, stream, LoggingContextAspect.aspectOf(), null,
					putBytesJoinPoint));
		}
		return putBytesContent_aroundBody2(this, stream);
	}

	@Override
	public boolean putContent(byte stream[], int offset, int length) throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return Conversions.booleanValue(putBytesRangeContentAdvice(this, stream, offset, length,
					LoggingContextAspect.aspectOf(), null, putBytesRangeJoinPoint));
		}
		return putBytesRangeContent_aroundBody4(this, stream, offset, length);
	}

	@Override
	public long getSize() throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return Conversions.longValue(getSizeAdvice(this, LoggingContextAspect.aspectOf(), null, getSizeJoinPoint));
		}
		return getSizeBody_aroundBody6(this);
	}

	@Override
	public void commit() throws SDKException {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			commitAdvice(this, LoggingContextAspect.aspectOf(), null, commitJoinPoint);
			return;
		}
		commitBody_aroundBody8(LocalStreamingUploadFile.this);
	}

	@Override
	public void abort() {
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			abortAdvice(this, LoggingContextAspect.aspectOf(), null, abortJoinPoint);
			return;
		}
		abortBody_aroundBody10(LocalStreamingUploadFile.this);
	}

	@Override
	public boolean isEncrypted() {
		// Always reports false, bracketing the counter without opening a trace scope.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		boolean encrypted;
		try {
			encrypted = false;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return encrypted;
	}

	String getDestPrefix() {
		return m_destPrefix;
	}

	String getDestExt() {
		return m_destExt;
	}

	/**
	 * Restores the references writeExternal does not write; write paths use the listener and
	 * getPutTx uses the repository, so this must follow readExternal before any write or commit.
	 */
	void initFromSerialization(IFileUpdateListener listener, IFileRepository fileRepository, InfoObject obj) {
		m_listener = listener;
		m_fileRepository = fileRepository;
		m_obj = obj;
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Field order must match readExternal exactly; m_putTx is written as an object, so an open
		// transaction travels with the state.
		super.writeExternal(out);
		out.writeLong(m_fileSize);
		out.writeObject(m_destFilePath);
		out.writeInt(m_index);
		out.writeObject(m_oldFileURL);
		out.writeObject(m_destPrefix);
		out.writeBoolean(m_done);
		out.writeObject(m_putTx);
		out.writeObject(m_destExt);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads fields in the same order writeExternal wrote them.
		super.readExternal(in);
		m_fileSize = in.readLong();
		m_destFilePath = (String) in.readObject();
		m_index = in.readInt();
		m_oldFileURL = (String) in.readObject();
		m_destPrefix = (String) in.readObject();
		m_done = in.readBoolean();
		m_putTx = (IPutStreamTx) in.readObject();
		m_destExt = (String) in.readObject();
	}

	// Rethrows any throwable unchecked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
