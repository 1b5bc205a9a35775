package com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSLImpl;
import com.dranetor.thirdparty.com.ooc.FSSL.Logger;
import com.dranetor.thirdparty.com.ooc.OB.MinorCodes;
import com.dranetor.thirdparty.com.ooc.OCI.Acceptor;
import com.dranetor.thirdparty.com.ooc.OCI.Buffer;
import com.dranetor.thirdparty.com.ooc.OCI.Connector;
import com.dranetor.thirdparty.com.ooc.OCI.Transport;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

/**
 * final class Transport_impl:
 * implements Transport over an FSSL socket
 */
final class Transport_impl
  extends LocalObject
  implements Transport
{

    /**
       * `private int soTimeout_' keeps track of what the current SO_TIMEOUT
       * setting on the socket is.
       */
    private int soTimeout_ = 0;     // Initially, the socket is in block-mode

    /**
       * `private void setSoTimeout(int soTimeout)'
       * changes the SO_TIMEOUT option on the socket
       * such that reads do not block for more than
       * `soTimeout' milliseconds.  A value of 0 disables
       * the timeout, so operations may block indefinitely.
       *
       * This method maintains a class-private `soTimeout_'
       * which keeps track of the current SO_TIMEOUT, so the
       * socket is only updated when the value changes.
       *
       * As such, one should only modify the SO_TIMEOUT option
       * through `setSoTimeout'.
       */
    private void setSoTimeout(int soTimeout) {
	// The socket is only touched when the value changes, so soTimeout_ must always mirror the real
	// setting. Any direct call to socket_.setSoTimeout would make this check skip needed updates.
	if (soTimeout_ != soTimeout) {
	    soTimeout_ = soTimeout;
	    try {
		// A null socket_, left behind after close(), surfaces here as NullPointerException and is
		// reported as COMM_FAILURE.
		socket_.setSoTimeout(soTimeout_);
	    } catch ( SocketException ex ) {
		throw new COMM_FAILURE ( 
                  MinorCodes.describeCommFailure (
                    1330577434
                  ) + ": socket error during setSoTimeout: " +
                  ex.toString(),
                  1330577434,
                  CompletionStatus.COMPLETED_NO );
	    }
	      
	      catch ( NullPointerException ex ){
		throw new COMM_FAILURE ( 
                  MinorCodes.describeCommFailure (
                    1330577434
                  ) + ": NullPointerException error during setSoTimeout: " +
                  ex.toString(),
                  1330577434,
                  CompletionStatus.COMPLETED_NO );
	      }

	}
    }

    /**
       * `private void setBlock(boolean block)'
       * Modifies the SO_TIMEOUT option of the socket such
       * that blocking (SO_TIMEOUT of 0) or near non-blocking
       * (SO_TIMEOUT of 1 millisecond) is enforced.
       *
       * This method relies on `setSoTimeout' to maintain
       * a class-private variable associated with the
       * SO_TIMEOUT of the socket.
       */
    private void setBlock(boolean block) {
	if (block) {
	    setSoTimeout(0);
	} else {
	    // One millisecond is the smallest positive SO_TIMEOUT, because 0 means wait forever. A
	    // read with nothing pending therefore returns almost at once by way of
	    // InterruptedIOException.
	    setSoTimeout(1);
	}
    }

    /**
       * `static private boolean shutdownSocket(Socket socket, int how)'
       * shuts down the given socket internally and returns whether
       * the socket was completely shutdown.
       */
    static private boolean shutdownSocket(Socket socket, int how) {
	// A how of 2 means both directions: input (0) is shut down first, then output (1). Because of
	// the && the output side is only tried when the input shutdown succeeded, so a false result
	// can leave output open.
	if (how == 2) {
	    return (shutdownSocket(socket, 0)
		    && shutdownSocket(socket, 1));
	} else {
	    try {
		if (how == 0) {
		    socket.shutdownInput();
		    return socket.isInputShutdown();
		} else if (how == 1) {
		    socket.shutdownOutput();
		    return socket.isOutputShutdown();
		} else {
		    // Should never be here
		    throw new InternalError();
		}
	    } catch (IOException ex) {
		// An IOException from shutdownInput or shutdownOutput, for example on a socket that is
		// already closed, turns into an InternalError. Callers get a thrown error here, not a
		// false result.
		throw new InternalError();
	    }
	}
    }

    /**
       * `Socket socket_'
       * is the socket object identified with this connection.
       */
    Socket socket_;

    /** 
       * `public int id()' 
       * returns an integer identifying the type of transport 
       * layer in use.
       */ 
    public int id(){
    	return 1330577411;
    }

    /**
       * `public int tag()'
       * inherits.
       */
    public int tag()  {
        return 20;
    }

    /**
       * `public int handle()'
       * inherits.
       */
    public int handle () {
       throw new NO_IMPLEMENT();
    }


    /**
       * `private InputStream in_'
       * is the InputStream associated with the socket.
       */
    private InputStream in_;

    /**
       * `Certificate [] chain_'
       * is the certificate chain obtained from the peer on this socket
       */
    Certificate [] chain_;

    /**
       * `int cipher_'
       * is the peer cipher obtained from the FSSLImpl associated with
       * this socket
       */
    int cipher_;

    /**
       * `public void close()'
       * inherits.
       */
    public void close() {
	// Socket has already been closed
	if (socket_ == null) return;

	// Invoke all close callbacks
	info_._OB_callCloseCB(info_);

	// Destroy the TransportInfo
	info_._OB_destroy();

	// Obtain a reference to the socket
	// and set the slot to null
	Socket saveSocket = socket_;
	// The slot is cleared before the socket is shut down, so a repeated close() or a finalize()
	// that runs later returns at the null check instead of shutting down and closing the socket a
	// second time.
	socket_ = null;

	// Shutdown the socket and close
	// (ignore exceptions from close)
	try {
	    shutdownSocket(saveSocket, 2);
	} finally {
	    try {
		saveSocket.close();
	    } catch (IOException ex) {}
	}
    }

    /**
       * `public void shutdown()'
       * inherits.
       */
    public void shutdown() {
	// Only the output side is half-closed, so the peer sees end of stream while this side can
	// still read. If the half-close does not take effect, the whole transport is closed instead.
	if ( !shutdownSocket(socket_, 1) )
	    close();
    }

    /**
       * `public void receive(Buffer buf, boolean block)'
       * inherits.
       */
    public void receive(Buffer buf, boolean block) {
	setBlock(block);
	while (!buf.is_full()) {
	    try {
		// A return of -1 means end of stream, so the else branch treats it as the peer closing the
		// connection.
		int result = in_.read(buf.data(), buf.pos(), buf.rest_length());
		if (result > 0)
		    buf.advance(result);
		else
		    // No bytes were read,
		    // assume the connection is closed (by peer)
		    throw new COMM_FAILURE(
                      MinorCodes.describeCommFailure (
                        1330577411
                      ),
                      1330577411,
                      CompletionStatus.COMPLETED_NO );
	    } catch (InterruptedIOException ex) {
		// A read interrupted by SO_TIMEOUT may still have moved some bytes; bytesTransferred
		// records them so the buffer position stays in step with the stream. In blocking mode the
		// timeout is 0, so the loop simply tries again.
		buf.advance(ex.bytesTransferred);
		// In non-blocking mode the caller gets back whatever arrived within the 1 ms timeout,
		// which may be nothing. The buffer then stays partly filled for a later call.
		if ( !block ) return;
	    } catch ( IOException ex ) {
		throw new COMM_FAILURE (
                  MinorCodes.describeCommFailure (
                    1330577409
                  ) + ": I/O error during read: " +
                  ex.toString(),
                  1330577409,
                  CompletionStatus.COMPLETED_NO );
	    } 
	      catch (NullPointerException ex) { 
		throw new COMM_FAILURE ( 
                  MinorCodes.describeCommFailure (
                    1330577409
                  ) + ": NullPointerException during read",
                  1330577409,
                  CompletionStatus.COMPLETED_NO );
	      }
	}
    }

    /**
       * `public boolean receive_detect(Buffer buf, boolean block)'
       * inherits.
       */
    public boolean receive_detect(Buffer buf, boolean block) {
	setBlock(block);
	while (!buf.is_full()) {
	    try {
		// This mirrors receive(), but end of stream, I/O errors and a closed socket all give false
		// instead of throwing. A true result means the buffer filled, or non-blocking mode ran out
		// of data.
		int result = in_.read(buf.data(), buf.pos(), buf.rest_length());
		if (result > 0) {
		    buf.advance(result);
		} else {
		    // There was no connection
		    return false;
		}
	    } catch (InterruptedIOException ex) {
		buf.advance(ex.bytesTransferred);
		if ( !block ) return true;
	    } catch ( IOException ex ) {
		return false;
	    } catch (NullPointerException ex) { 
		return false;
            }
	}

	// Detected a connection
	return true;
    }

    /**
       * `public void receive_timeout(Buffer buf, int timeout_ms)'
       * inherits.
       */
    public void receive_timeout(Buffer buf, int timeout_ms) {
	// A negative timeout is a caller error and is rejected outright.
	if (timeout_ms < 0) {
	    throw new InternalError();
	}

	// 0 is reserved to turn off timeout
	if (timeout_ms < 1) {
	    // The timeout is raised to 1 ms because passing 0 to setSoTimeout would turn this into a
	    // read that blocks without limit.
	    timeout_ms = 1;
	}

	setSoTimeout(timeout_ms);
	while (!buf.is_full()) {
	    try {
		int result = in_.read(buf.data(), buf.pos(), buf.rest_length());
		if (result > 0) {
		    buf.advance(result);
		} else {
		    // No bytes were read,
		    // assume the connection is closed (by peer)
		    throw new COMM_FAILURE(
                      MinorCodes.describeCommFailure (
                        1330577411
                      ),
                      1330577411,
                      CompletionStatus.COMPLETED_NO );
                }
	    } catch (InterruptedIOException ex) {
		// Socket timeout occured, update buffer
		buf.advance(ex.bytesTransferred);
		// On timeout the method returns with the buffer possibly only partly filled. The caller
		// must check is_full() to tell completion from timeout.
		return;
	    } catch ( IOException ex ) {
		throw new COMM_FAILURE (
                  MinorCodes.describeCommFailure (
                    1330577409
                  ) + ": I/O error during read: " +
                  ex.toString(),
                  1330577409,
                  CompletionStatus.COMPLETED_NO );
	    } 
	      catch (NullPointerException ex) { 
		throw new COMM_FAILURE ( 
                  MinorCodes.describeCommFailure (
                    1330577409
                  ) + ": NullPointerException during read",
                  1330577409,
                  CompletionStatus.COMPLETED_NO );
	      }
	}
    }

    /**
       * `public void send(Buffer buf, boolean block)'
       * inherits.
       */
    public void send(Buffer buf, boolean block) {
	setBlock(block);
	while (!buf.is_full()) {
	    try {
		OutputStream out = socket_.getOutputStream();
		// SO_TIMEOUT governs reads only. This write is not bounded by the timeout, so the
		// InterruptedIOException branch is reached only if the stream itself raises one.
		out.write(buf.data(), buf.pos(), buf.rest_length());
		out.flush();
		// A successful write plus flush sends every remaining byte, so the position jumps to the
		// end and the loop ends after one pass.
		buf.pos(buf.length());
	    } catch (InterruptedIOException ex) {
		buf.advance(ex.bytesTransferred);
		if ( !block ) return;
	    } catch ( IOException ex ) {
		throw new COMM_FAILURE (
                  MinorCodes.describeCommFailure (
                    1330577410
                  ) + ": I/O error during write: " +
                  ex.toString(),
                  1330577410,
                  CompletionStatus.COMPLETED_NO );
	    } 
	      catch (NullPointerException ex) {
		throw new COMM_FAILURE ( 
                  MinorCodes.describeCommFailure (
                    1330577410
                  ) + ": NullPointerException during write",
                  1330577410,
                  CompletionStatus.COMPLETED_NO );
	      }
	}
    }

    /**
       * `public boolean send_detect(Buffer buf, boolean block)'
       * inherits.
       */
    public boolean send_detect(Buffer buf, boolean block) {
	setBlock(block);
	while (!buf.is_full()) {
	    try {
		OutputStream out = socket_.getOutputStream();
		out.write(buf.data(), buf.pos(), buf.rest_length());
		out.flush();
		// As in send(), but failures give false instead of COMM_FAILURE.
		buf.pos(buf.length());
	    } catch (InterruptedIOException ex) {
		buf.advance(ex.bytesTransferred);
		if ( !block ) return true;
	    } catch ( IOException ex ) {
		return false;
	    } 
	      catch (NullPointerException ex) {
		return false;
	      }
	}

	// Detected a connection
	return true;
    }

    /**
       * `public void send_timeout(Buffer buf, int timeout_ms)'
       * inherits.
       */
    public void send_timeout(Buffer buf, int timeout_ms) {
	if (timeout_ms < 0) {
	    throw new InternalError();
	}

	// 0 is reserved to turn off timeout
	if (timeout_ms < 1) {
	    timeout_ms = 1;
	}

	setSoTimeout(timeout_ms);
	while (!buf.is_full()) {
	    try {
		OutputStream out = socket_.getOutputStream();
		out.write(buf.data(), buf.pos(), buf.rest_length());
		out.flush();
		// A write that completes ends the loop here. A write interrupted part-way records its
		// progress and returns at once.
		buf.pos(buf.length());
	    } catch (InterruptedIOException ex) {
		buf.advance(ex.bytesTransferred);
		return;
	    } catch ( IOException ex ) {
		throw new COMM_FAILURE (
                  MinorCodes.describeCommFailure (
                    1330577410
                  ) + ": I/O error during write: " +
                  ex.toString(),
                  1330577410,
                  CompletionStatus.COMPLETED_NO );
	    } 
	      catch (NullPointerException ex) {
		throw new COMM_FAILURE (
                  MinorCodes.describeCommFailure (
                    1330577410
                  ) + ": NullPointerException during write",
                  1330577410,
                  CompletionStatus.COMPLETED_NO );
	      }
	}
    }

    /**
       * `private TransportInfo_impl info_'
       * is the TransportInfo object associated with this transport.
       */
    private TransportInfo_impl info_;

    /**
       * `public TransportInfo get_info()'
       * inherits.
       */
    public com.dranetor.thirdparty.com.ooc.OCI.TransportInfo get_info() {
	return info_;
    }


    /**
       * `public Transport_impl(
       *    Connector connector,
       *    Socket socket,
       *    Logger logger,
       *    FSSLImpl fsslImpl
       *  )'
       * constructs a new Transport object for the client.
       */
    public Transport_impl(
      Connector connector, 
      Socket socket,
      Logger logger,
      FSSLImpl fsslImpl
    ) {
	socket_ = socket;
	  // Initialize InputStream
	  try {
	    // The input stream is fetched once and kept, so reads do not look it up again. The output
	    // stream is instead fetched on every send.
	    in_ = socket_.getInputStream();
	  }
	  catch (IOException ex) {
	    throw new COMM_FAILURE (
              MinorCodes.describeCommFailure (
                1330577413
              ) + ": unable to obtain socket InputStream: " +
              ex.toString(),
              1330577413,
              CompletionStatus.COMPLETED_NO );
	  }

        // The cipher and peer chain are captured once, at construction, after the handshake; later
        // changes on the socket are not reflected.
        cipher_ = fsslImpl.getPeerCipher(socket_);
        chain_  = fsslImpl.getPeerCertificateChain(socket_, logger);

	// Initialize TransportInfo
	info_ = new TransportInfo_impl(this, connector);
    }

    /**
       * `public Transport_impl(
       *    Acceptor acceptor,
       *    Socket socket,
       *    Logger logger,
       *    FSSLImpl fsslImpl
       *  )'
       * constructs a new Transport object for the server.
       */
    public Transport_impl(
      Acceptor acceptor, 
      java.net.Socket socket,
      Logger logger,
      FSSLImpl fsslImpl
    ) {
	socket_ = socket;
	  // Initialize InputStream
	  try {
	    in_ = socket_.getInputStream();
	  }
	  catch (IOException ex) {
	    throw new COMM_FAILURE (
              MinorCodes.describeCommFailure (
                1330577413
              ) + ": unable to obtain socket InputStream: " +
              ex.toString(),
              1330577413,
              CompletionStatus.COMPLETED_NO );
	  }

        cipher_ = fsslImpl.getPeerCipher(socket_);
        chain_  = fsslImpl.getPeerCertificateChain(socket_, logger);

	// Initialize TransportInfo
	info_ = new TransportInfo_impl(this, acceptor);
    }

    /**
       * `public void finalize()'
       * assumes that the transport has not been closed if the socket was not
       * discarded by `close'.  This method will then invoke `close'.
       */
    @Override
    public void finalize() throws Throwable {
	// If the socket is still held, then close first
	if (socket_ != null) close();
	// finalize() closes a socket that was never closed. It runs no callbacks when close() has
	// already run, because socket_ is null by then.
	super.finalize();
    }
}
