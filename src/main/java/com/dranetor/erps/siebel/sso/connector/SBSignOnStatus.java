/*
 * Declares the SBSignOnStatus CORBA interface type, which adds no operations of its own and holds
 * the short status codes listed below.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SBSignOnStatus extends com.dranetor.erps.siebel.sso.connector.SBSignOnStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{ 
    /**
     * The codes are not contiguous (100–102, 104, 106, 110, 120, 130–134, 140–141), so checks must
     * compare against these constants rather than assume a dense range.
     */
    public static final short SB_SSO_OK = (short)100;
    public static final short SB_SSO_GENERIC_ERR = (short)101;
    public static final short SB_SSO_INTERNAL_ERR = (short)102;
    public static final short SB_SSO_SYSTEM_ERR = (short)104;
    public static final short SB_SSO_CORBA_ERR = (short)106;
    public static final short SB_SSO_CONFIG_ERR = (short)110;
    public static final short SB_SSO_CONNECT_ERR = (short)120;
    public static final short SB_SSO_OPEN_QRY_ERR = (short)130;
    public static final short SB_SSO_EXEC_QRY_ERR = (short)131;
    public static final short SB_SSO_FETCH_QRY_ERR = (short)132;
    public static final short SB_SSO_GET_VALUE_ERR = (short)133;
    public static final short SB_SSO_GET_MVGBC_ERR = (short)134;
    public static final short SB_SSO_AUTH_USR_ERR = (short)140;
    public static final short SB_SSO_AUTH_PWD_ERR = (short)141;
}
