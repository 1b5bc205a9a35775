package com.dranetor.enterprise.ocaframework;

import com.torvevia.bcm.SignatureAlg;

public class SignatureInterceptorConstants
{
	public static final int VSCID = 1; //identify we use a vendor service context								
	/**
	 * Shift applied to the vendor ID when forming context IDs; RequestId 4099 is 1 shifted by 12
	 * plus 3, and ReplyId 4100 is 1 shifted by 12 plus 4.
	 */
	public static final short VSCID_SHIFT = 12; //make room of service context id 
	public static final int TRACE_REQID = 3;
	public static final int TRACE_REPLYID = 4;
	public static final int RequestId = 4099;
	public static final int ReplyId = 4100;
	/**
	 * Client signing and server verification both use this algorithm, so changing it affects both
	 * sides.
	 */
	public static final SignatureAlg DEFAULT_SIGNATURE_ALG = SignatureAlg.SIG_RSA_2048_SHA256;
}
