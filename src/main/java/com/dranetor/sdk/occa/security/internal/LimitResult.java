/*
 * Holds a minimum and maximum int, set once by the constructor and returned unchanged by the
 * ILimitResult getters.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.occa.security.ILimitResult;

/**
 * Holds a minimum and a maximum limit value.
 *
 */
class LimitResult implements ILimitResult
{
    private int m_min;
    private int m_max;

    /**
     * Values are stored as given, with no check that min is at most max.
     */
    public LimitResult(int min, int max) 
    {
        m_min = min;
        m_max = max;
    }

    @Override
    public int getMinValue() {
        return m_min;
    }

    @Override
    public int getMaxValue() {
        return m_max;
    }

}
