package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub for SBQueryStatus, which has no operations, only constants.
 */
public class _SBQueryStatusStub extends ObjectImpl implements SBQueryStatus
{
  private static final String[] _ob_ids_ = { SBQueryStatusHelper.id() };

  /**
   * Only the repository id is reported; this interface has no operations to invoke.
   */
  public String[] _ids()
  {
    return _ob_ids_;
  }
}
