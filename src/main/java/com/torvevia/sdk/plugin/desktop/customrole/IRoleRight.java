/*
 * Contract of one right in a custom role: its kind, its granted and owner flags, its applicable
 * kind and scope, its category and collection for a locale, and its RightDescriptor.
 */
package com.torvevia.sdk.plugin.desktop.customrole;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.properties.internal.ISDKElement;

import java.util.Locale;

/**
 * A right granted or denied by a custom role.
 */
public interface IRoleRight extends IRightBase, ISDKElement
{
    public String getKind();
    public boolean getOwnerRight();
    public void setOwnerRight(boolean isOwnerRight);
    /**
     * Only these two setters declare SDKException; the setters of the two flags declare none.
     */
    public void setApplicableKind(String applicableKind) throws SDKException;
    public void setScope(String scope) throws SDKException;
    public boolean getGranted();
    public void setGranted(boolean granted);
    public String getCategory(Locale locale);
    public String getCollection(Locale locale);
    public RightDescriptor getRightDescriptor();
}
