package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.enterprise.ocaframework.IServerHandler;
import com.dranetor.enterprise.ocaframework.IServerHandlerFactory;

/**
 * FRSHandlerFactory is a constructor of FRSHandler.
 *
 */
public class FRSHandlerFactory implements IServerHandlerFactory
{
	// static singleton cache
	private static IServerHandlerFactory s_singleton = null;

	/**
	 * Get the singleton.
	 * 
	 * @return the singleton object.
	 */
	synchronized public static IServerHandlerFactory getFactory()
	{
		// Synchronized, so concurrent first calls create only one factory.
		if (s_singleton == null)
		{
			s_singleton = new FRSHandlerFactory();
		}//end
		
		return s_singleton;
	}//end

	/**
	 * Create a handler in the directory using this factory.
	 * <p>
	 * This will simply construct a new FRSHandler
	 * </p>
	 * @return a FRS handler.
	 */
	public IServerHandler makeHandler()
	{
		// Each call builds a new handler; only the factory is shared.
		return new FRSHandler();
	}//end

}//end FRSHandlerFactory
