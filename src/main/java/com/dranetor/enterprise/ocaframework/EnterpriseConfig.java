package com.dranetor.enterprise.ocaframework;

import com.dranetor.sdk.exception.SDKException;

/**
 * This is the <code>EnterpriseConfig</code> implementation of the
 * <code>IEnterpriseConfig</code> interface
 * This is a singleton class. 
 */
public class EnterpriseConfig implements IEnterpriseConfig
{
   // hide the constructor
   private EnterpriseConfig()
   {
      // 0 for the request port and 0..65536 for the range accept every port.
      m_poa_port = 0;
      // direct connect mode should allow the
      // port to be any port
      m_lower_poa_port = 0;
      // The setters also accept 65536 as an upper bound, one past the highest TCP port.
      m_upper_poa_port = 65536;
      m_isClient = true;
   }

   /**
    * Eagerly created, so every caller shares this one instance.
    */
   public static EnterpriseConfig getEnterpriseConfig()
   {
      return s_config;
   }

   /**
    * Sets the request port.
    *
    * @param port <code>num</code> of type <code>int</code>
    * @exception SDKException.InvalidArg if one of the arguments is invalid
    */
   public synchronized void setRequestPort(int port) throws SDKException
   {
      // Only the range 0..65536 is checked; the lower and upper bounds are not checked against
      // each other or against this port.
      if ((port < 0) || (port > 65536))
         throw new SDKException.InvalidArg(port);

      m_poa_port = port;
   }

   public synchronized int getRequestPort()
   {
      return m_poa_port;
   }

   /**
    *
    * Sets the lower request port.
    * @param lport <code>num</code> of type <code>int</code>
    * @exception SDKException.InvalidArg if one of the arguments is invalid

    */
   public synchronized void setLowerRequestPort(int lport) throws SDKException
   {
      if ( (lport < 0) || (lport > 65536))
         throw new SDKException.InvalidArg(lport);

      m_lower_poa_port = lport;

   }

   public synchronized int getLowerRequestPort()
   {
      return m_lower_poa_port;
   }

   /**
    *
    * Sets the upper request port.
    * @param uport <code>num</code> of type <code>int</code>
    * @exception SDKException.InvalidArg if one of the arguments is invalid

    */
   public synchronized void setUpperRequestPort(int uport) throws SDKException
   {
      if ((uport < 0) || (uport > 65536))
         throw new SDKException.InvalidArg(uport);

      m_upper_poa_port = uport;
   }

   public synchronized int getUpperRequestPort()
   {
      return m_upper_poa_port;
   }

   public synchronized void setClientMode(boolean isClient)
   {
      m_isClient = isClient;
   }

   public synchronized boolean isClientMode()
   {
      return m_isClient;
   }

private int m_poa_port;
private int m_lower_poa_port;
private int m_upper_poa_port;
private boolean m_isClient;

/**
 * Built at class load, so getEnterpriseConfig never returns null and needs no locking.
 */
static private EnterpriseConfig s_config = new EnterpriseConfig();
}
