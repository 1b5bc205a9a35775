package com.dranetor.erps.data.elib;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.TrustDecider;

public class ERPTrustDeciderImpl extends LocalObject implements TrustDecider
{
  private static final long serialVersionUID = 1L;

  /**
   * Create a new TrustDeciderImpl.
   * @param ca  - The CA we trust.
   */
  public ERPTrustDeciderImpl(Certificate ca)
  {
    // This is the only CA that is checked.
    _caCertArray[0] = ca;
  }

  /**
   * This is called during SSL negotiations to determine if we trust the peer - the peer is trusted
   * if any of its certificates is signed by the CA specified in
   * _caCertArray[ 0 ].
   * 
   * @param cert  An array of Certificates from the peer.
   * 
   * @return Whether we trust the certificate.
   */
  public boolean is_trusted(Certificate cert[])
  {
    // One certificate signed by the CA is enough, and an empty array is never trusted.
    for (int i = 0; i < cert.length; i++)
    {
      if (cert[i].is_signed_by(_caCertArray[0]))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Method to get the certificate which is set
   */
  public Certificate[] getCertificates()
  {
    // Returns the field itself, so changes to the array alter later trust decisions.
    return _caCertArray;
  }

  Certificate _caCertArray[] = new Certificate[1];

}
