/*
 * Object-reference type for the token service, joining its operations with CORBA object behaviour.
 * It also holds an interface number and error codes: 0x58 and 0x5800 through 0x5804.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SecurityTokenService
    extends SecurityTokenServiceOperations,
        com.dranetor.thirdparty.org.omg.CORBA.Object,
        IDLEntity
{
    public static final short interface_num = 0x58;
    /**
     * Each error code is the interface number shifted into the high byte plus a small index.
     */
    public static final short ERR_INVALID_PARAMS = (short)0x5800;
    public static final short ERR_FAILED = (short)0x5801;
    public static final short ERR_INVALID_LOGONTOKEN = (short)0x5802;
    public static final short ERR_NOT_SYSTEM_ACCOUNT = (short)0x5803;
    public static final short ERR_NO_MATCHING_ALIAS = (short)0x5804;
}
