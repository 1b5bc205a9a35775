package com.torvevia.enterprisetakeactionservice.internal;

import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.torvevia.enterprisetakeactionservice.common.IActionParameter;
import com.torvevia.enterprisetakeactionservice.common.IActionService;
import com.torvevia.enterprisetakeactionservice.exception.CRTakeActionServiceException;

/**
 * The client of the take-action web service of the enterprise at a URI. That service is not part
 * of this project: without it every call fails with a CRTakeActionServiceException.
 */
public class ActionService implements IActionService
{
    private final URI m_serviceURI;
    private boolean m_includeDynamicRRIActions;

    private ActionService(URI serviceURI)
    {
        m_serviceURI = serviceURI;
    }

    public static IActionService buildActionService(URI serviceURI, String sessionID, Locale productLocale, Locale preferredViewingLocale)
            throws CRTakeActionServiceException
    {
        if (serviceURI == null)
            throw new CRTakeActionServiceException("No take-action service is registered");
        return new ActionService(serviceURI);
    }

    public Set<String> getRRITargets(String queryID, List<IActionParameter> selectedParameters) throws CRTakeActionServiceException
    {
        throw new CRTakeActionServiceException("The take-action service at " + m_serviceURI + " is not available");
    }

    public String invokeRRITarget(String queryID, String targetID, List<IActionParameter> parameters) throws CRTakeActionServiceException
    {
        throw new CRTakeActionServiceException("The take-action service at " + m_serviceURI + " is not available");
    }

    public void setIncludeDynamicRRIActions(boolean include)
    {
        m_includeDynamicRRIActions = include;
    }
}
