/*
 * Declares a service that sets up a confidential channel and returns a CMS string.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.holder.LongHolder;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.sdk.exception.SDKException;

public interface IConfidentialChannelService {


    /**
     * Being void, it can hand back results only through the two holder arguments.
     */
    public void createConfidentialChannel(LongHolder channelNumberHolder, ObjectHolder bytesToSend) 
                                          throws SDKException;

	public String getCMS();
}
