/*
 * Accepts only a two-character string of digits such as "07". Anything else throws
 * InstanceNumberError.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidator;
import com.dranetor.sdk.exception.SDKException;

public class ValidInstanceNumber
    implements IValidator
{

    public ValidInstanceNumber()
    {
    }

    public void isValid(final Object oVal)
        throws SDKException
    {
        try
        {
            // Parsing alone admits a sign and any length, as in "+5" or "123", so the digit and
            // length checks follow it.
            Integer.valueOf((String)oVal);
        }
        catch(final NumberFormatException e)
        {
            throw new SDKException.InstanceNumberError(oVal);
        }
        final char arChars[] = oVal.toString().toCharArray();
        for(int i = 0; i < arChars.length; i++)
            if(!Character.isDigit(arChars[i]))
                throw new SDKException.InstanceNumberError(oVal);

        if(((String)oVal).length() != 2)
            throw new SDKException.InstanceNumberError(oVal);
        else
            return;
    }
}
