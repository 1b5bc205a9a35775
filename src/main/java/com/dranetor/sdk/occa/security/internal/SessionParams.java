/*
 * A mutable holder that only groups session connection values; it has no behaviour, so callers set
 * and read its fields directly.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.properties.PropertyBag;

class SessionParams
{
    public String aps;
    public String uri;
    public String failOverToken;
    public String cluster;
    public boolean sessionLogoff;
    public PropertyBag logonBag;
    public int sessionlocaleID;
}
