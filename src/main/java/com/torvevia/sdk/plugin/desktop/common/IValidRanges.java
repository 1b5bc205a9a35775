package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

public interface IValidRanges extends ISDKList
{
    public IValidRange add(int minVal, int maxVal);
    public IValidRange add(double minVal, double maxVal);
    public boolean remove(IValidRange o);
    /**
     * Returns nothing; an invalid value is reported only by throwing InvalidArg.
     */
    public void isValid(Object val) throws SDKException.InvalidArg;
}
