/*
 * Adapts a single CORBA object to IManagedService so that calls can be made on it directly by
 * reflection, without any failover or session state. Every accessor returns null or false and
 * every setter does nothing; only invoke does real work.
 */
package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class DirectManagedService implements com.dranetor.enterprise.ocaframework.IManagedService
{
   public DirectManagedService(com.dranetor.thirdparty.org.omg.CORBA.Object obj) {
      m_obj = obj;
   }

   public String getSvc() { return null; }

   public ServerSpec getSvr() { return null; }

   public String getAPS() { return null; }

   public String getURI() { return null; }

   public String getID() { return null; }

   public String getCookie() { return null; }

   public void setCookie(String cookie) { }

   public void setID(String id) { }

   public String getToken() { return null; }
   
   public void setToken( String fToken )
   {
   }

   public byte[] getKey() { return null; }

   public void setKey( byte[] key ) {
   }
   
   public IStubHelper getHelper() { return null; }

   public boolean isDead() { return false; }

   public void terminate(Exception e) { }

   /**
    * Calls method on the wrapped object with params, and callProps is ignored. An Exception thrown
    * by the target is unwrapped and rethrown unchanged. An Error or any other non-Exception
    * Throwable is wrapped in a new Error.
    */
   public Object invoke(Method method, Object[] params, Map callProps) throws Exception {
      Object retval = null;
      try {
         retval = method.invoke(m_obj, params);
      } catch (IllegalAccessException iae) {
         throw iae;
      } catch (IllegalArgumentException iare) {
         throw iare;
      } catch (InvocationTargetException ite) {
         // unwrap the exception thrown by the invoked method
         Throwable t = ite.getTargetException();
         if (t instanceof Exception) {
            throw (Exception)t;
         } else {
            throw new Error(t);
         }
      }
      return retval;
   }

   //  PRIVATE
   private com.dranetor.thirdparty.org.omg.CORBA.Object m_obj;
}
