/*
 * Rejects any value whose toString length falls outside m_minLength to m_maxLength inclusive,
 * throwing LengthOutOfRange. With bounds 2 and 4, "ab" and "abcd" pass while "a" and "abcde" fail.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.sdk.exception.SDKException;

public class ValidString
    implements IValidator
{

    public ValidString(final int minLength, final int maxLength)
    {
        m_minLength = minLength;
        m_maxLength = maxLength;
    }

    public void isValid(final Object oVal)
        throws SDKException
    {
        final String val = oVal.toString();
        if(val.length() < m_minLength || val.length() > m_maxLength)
            throw new SDKException.LengthOutOfRange(val, m_minLength, m_maxLength);
        else
            return;
    }

    private final int m_minLength;
    private final int m_maxLength;
}
