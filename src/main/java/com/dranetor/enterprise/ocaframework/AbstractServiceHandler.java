package com.dranetor.enterprise.ocaframework;

import java.util.Collection;

/**
 * An abstract base class for all the IServiceHandler interfaces.
 * <p>
 * This is usually what you need for most of the situations.
 * 
 */
public abstract class AbstractServiceHandler implements IServiceHandler
{
   protected AbstractServiceHandler()
   {
      // nop
   }

   /**
    * Indicates if service based server selection is supported.
    * 
    * Current default implementation will return NOT Supported.
    */
   public boolean isServiceBasedServerSelection()
   {
      // Returning false tells callers not to rely on this handler's selectServer.
      return false;
   }

   /**
    * Service based server selection.
    * 
    * Current default implementation selects no server and returns null.
    */
   public IPropertyBag selectServer(Collection servers) {
      // Returns null for every input, including an empty collection.
      return null;
   }
}
