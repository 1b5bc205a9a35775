/*
 * Returns one shared factory, created lazily inside a synchronized method, whose makeHandler
 * builds a new PJSServerHandler with the default query IDs on each call.
 */
package com.dranetor.enterprise.ocaframework;

/**
 * Provide the PJSServerHandler
 *
 */
public class PJSServerHandlerFactory implements IServerHandlerFactory
{
   private static IServerHandlerFactory s_singleton=null;  
   public static synchronized IServerHandlerFactory getFactory()
   {
       if (s_singleton==null)
           {
           s_singleton = new PJSServerHandlerFactory();
           }
       return s_singleton;
   }

   public IServerHandler makeHandler()
    {
        return new PJSServerHandler();
    }
      
}
