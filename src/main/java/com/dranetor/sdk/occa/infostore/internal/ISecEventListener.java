/*
 * A security listener that can be linked to a parent, answers load events with update events and
 * takes updates.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

public interface ISecEventListener
{
    void setParent(ISecEventListener parentListener);
    ISecUpdateEvent load(ISecLoadEvent newDetails) throws SDKException;
    void update(ISecUpdateEvent newDetails) throws SDKException;
}
