/*
 * A right explicitly granted or denied on an object, identical to SecurityRight2 except that
 * reading the grant state first completes any delayed load.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

import java.util.List;

public class ExplicitRight extends SecurityRight2
    implements IExplicitRight
{

    public ExplicitRight()
    {
    }

    public ExplicitRight(int id, DescriptionID descriptionID, String category, int collection, String type, String scope, IPluginMgr pluginMgr, ISecEventListener eventListener)
    {
        super(id, descriptionID, category, collection, type, scope, pluginMgr, eventListener);
    }

    public ExplicitRight(IRightBase copy, DescriptionID descriptionID, String category, int collection, List sources, IPluginMgr pluginMgr, ISecEventListener eventListener)
    {
        super(copy, descriptionID, category, collection, sources, pluginMgr, eventListener);
    }

    /**
     * Raises the SDK call counter so nested traced calls do not open their own scope, loads
     * pending data, then returns the inherited grant state.
     */
    public boolean isGranted()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
            return super.isGranted();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
