/*
 * Wraps one destination format entry held in a property bag, where the source document ID and the
 * nested format-info list are read and written. An instance built with the no-argument constructor
 * has no bag until initialize is called, so initialize must come before any other method.
 * initialize also records the target object ID in the bag.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestinationFormat;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;
import com.dranetor.sdk.plugin.desktop.common.internal.FormatInfos;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class DestinationFormat implements IDestinationFormat {
    private PropertyBag m_bag;
    private IFormatInfos m_formatInfos;

    public DestinationFormat() {
    }

    public DestinationFormat(PropertyBag bag) {
        this.m_bag = bag;
    }

    public void initialize(int targetID) {
        // A bag passed to the constructor is kept; a new one is made only when none exists.
        if (this.m_bag == null) {
            this.m_bag = new SDKPropertyBag();
        }
        this.m_bag.addItem(PropertyIDs.SI_OBJID, new Integer(targetID), 0);
    }

    @Override
    public int getSourceDocumentID() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_bag.getInt(PropertyIDs.SI_SOURCE_DOC_ID);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setSourceDocumentID(int id) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_bag.addItem(PropertyIDs.SI_SOURCE_DOC_ID, new Integer(id), 0);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IFormatInfos getFormatInfos() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Built once and cached. An empty format-info array is added to the bag first when
            // absent, so format infos added through the wrapper land in this entry's bag.
            if (this.m_formatInfos == null) {
                PropertyBag formatInfosBag = this.m_bag.getPropertyBag(PropertyIDs.SI_FORMAT_INFOS);
                if (formatInfosBag == null) {
                    formatInfosBag = this.m_bag.addArray(PropertyIDs.SI_FORMAT_INFOS).getPropertyBag();
                }
                this.m_formatInfos = new FormatInfos(formatInfosBag, null);
            }
            return this.m_formatInfos;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
