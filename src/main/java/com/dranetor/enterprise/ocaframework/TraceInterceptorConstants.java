package com.dranetor.enterprise.ocaframework;

/*
 * Constants for tracelog ids and sdk interceptor ids.
 */
public class TraceInterceptorConstants {
    /**
     * Trace Version supported - 1 first version
     */
    public final static int VSCID = 1;

    /**
     * Number of bits the VSCID value is shifted by
     */
    public final static short VSCID_SHIFT = 12;

    /**
     * Offset for MessageId corresponding to Trace version
     */
    public final static int TRACE_REQID = 0;

    /**
     * Offset for MessageId supported (1 reply supported, 0 - Request)
     */
    public final static int TRACE_REPLYID = 1;

    /**
     * Sending the request service context id to the server to identify the trace id in use
     */
    public final static int TraceInterceptor_RequestId = 0x1000;

    /**
     * Sending the reply using the reply id to the client returning appropriate context id
     */
    public final static int TraceInterceptor_ReplyId = 0x1001;

}
