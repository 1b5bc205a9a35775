package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub for SBSignOnStatus, which has no operations, only constants.
 */
public class _SBSignOnStatusStub extends ObjectImpl implements SBSignOnStatus
{
  /**
   * The one repository id this stub reports from _ids(), taken from the helper.
   */
  private static final String[] _ob_ids_ = { SBSignOnStatusHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }
}
