/*
 * Swaps the direction of a message exchange pattern constant so a service-side pattern can be used
 * on the client side; each in/out pair of WSDLConstants codes is exchanged.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import org.apache.axis2.wsdl.WSDLConstants;

/**
 * Turns a service-side message exchange pattern into the client-side one.
 */
class AxisOperationHelper
{
    static int mirror(int mep)
    {
        // For example IN_OUT becomes OUT_IN and OUT_IN becomes IN_OUT, so mirroring twice gives
        // back every listed constant.
        switch (mep)
        {
            case WSDLConstants.MEP_CONSTANT_IN_ONLY: return WSDLConstants.MEP_CONSTANT_OUT_ONLY;
            case WSDLConstants.MEP_CONSTANT_OUT_ONLY: return WSDLConstants.MEP_CONSTANT_IN_ONLY;
            case WSDLConstants.MEP_CONSTANT_ROBUST_IN_ONLY: return WSDLConstants.MEP_CONSTANT_ROBUST_OUT_ONLY;
            case WSDLConstants.MEP_CONSTANT_ROBUST_OUT_ONLY: return WSDLConstants.MEP_CONSTANT_ROBUST_IN_ONLY;
            case WSDLConstants.MEP_CONSTANT_IN_OUT: return WSDLConstants.MEP_CONSTANT_OUT_IN;
            case WSDLConstants.MEP_CONSTANT_OUT_IN: return WSDLConstants.MEP_CONSTANT_IN_OUT;
            case WSDLConstants.MEP_CONSTANT_IN_OPTIONAL_OUT: return WSDLConstants.MEP_CONSTANT_OUT_OPTIONAL_IN;
            case WSDLConstants.MEP_CONSTANT_OUT_OPTIONAL_IN: return WSDLConstants.MEP_CONSTANT_IN_OPTIONAL_OUT;
            // Any other code is returned as it is.
            default: return mep;
        }
    }
}
