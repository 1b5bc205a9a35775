package com.dranetor.reports.enterpriserepository;

import com.dranetor.reports.common.CrystalException;
import com.dranetor.reports.common.CrystalResourcesFactory;

/**
 * EnterpriseException handles exceptions for the entire enterprise component.  All exceptions in the enterprise component will be an EnterpriseException.
 * Client code will be able to distinguish exceptions specifically thrown by the enterprise component.
 */
public class EnterpriseException
extends CrystalException
{
    public EnterpriseException(String _RCI, String debugInfo, CrystalResourcesFactory factIn, String base)
    {
    	super(_RCI, debugInfo, factIn, base);
    }
    public EnterpriseException(String _RCI, String debugInfo, CrystalResourcesFactory factIn, String base, Throwable cause)
    {
    	super(_RCI, debugInfo, factIn, base, cause);
    }
    public EnterpriseException(String _RCI, String debugInfo, CrystalResourcesFactory factIn, String base, Object args)
    {
    	super(_RCI, debugInfo, factIn, base, args);
    }
    public EnterpriseException(String _RCI, String debugInfo, CrystalResourcesFactory factIn, String base, Object args, Throwable cause)
    {
    	super(_RCI, debugInfo, factIn, base, args, cause);
    }
    
    /**
     * Used when an EnterpriseException or a subclass of it needs
     * to be wrapped by a more specific exception type.
     *
     * @param debugInfo     String to describe what is happening in the condition leading up to the exception.
     * @param otherException    The exception to wrap.
     */
    public EnterpriseException(String debugInfo, CrystalException otherException)
    {
        // Wraps another CrystalException, keeping it as the source, under a more specific type.
        super(debugInfo, otherException);
    }
}
