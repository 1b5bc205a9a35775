/*
 * Object reference type for a status interface with no operations; it carries only short status
 * codes.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SBQueryStatus extends SBQueryStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
  /**
   * Codes start at 100 for success and rise with gaps (103, 105 and others are unused). They are
   * distinct values to compare by name, not an index range.
   */
  static final short SB_QUERY_OK = (short) 100;
  static final short SB_QUERY_GENERIC_ERR = (short) 101;
  static final short SB_QUERY_INTERNAL_ERR = (short) 102;
  static final short SB_QUERY_SYSTEM_ERR = (short) 104;
  static final short SB_QUERY_CORBA_ERR = (short) 106;
  static final short SB_QUERY_CONFIG_ERR = (short) 110;
  static final short SB_QUERY_CONNECT_ERR = (short) 120;
  static final short SB_QUERY_OPEN_QRY_ERR = (short) 130;
  static final short SB_QUERY_EXEC_QRY_ERR = (short) 131;
  static final short SB_QUERY_FETCH_QRY_ERR = (short) 132;
  static final short SB_QUERY_GET_VALUE_ERR = (short) 133;
  static final short SB_QUERY_GET_MVGBC_ERR = (short) 134;
}
