package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub for JDXmlStatus, which has no operations, only constants.
 */
public class _JDXmlStatusStub extends ObjectImpl implements JDXmlStatus
{
  /**
   * Holds only the interface id, since JDXmlStatus has no operations to marshal.
   */
  private static final String[] _ob_ids_ = { JDXmlStatusHelper.id() };

  public String[] _ids()
  {
    return _ob_ids_;
  }
}
