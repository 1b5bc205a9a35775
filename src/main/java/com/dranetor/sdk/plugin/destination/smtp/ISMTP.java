package com.dranetor.sdk.plugin.destination.smtp;

import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IInfoObject;

/**
 * Destination plug-in for the SMTP protocol.
 * <br>Note: this is an InfoObject destination plugin class, not the actual "destination brain" 
 * (see ISMTPOptions). Therefore, only the common InfoObject destination plugin methods
 * are supported for this interface; no new functions are defined. 
 * <br>The current progid is <code>CrystalEnterprise.Smtp</code>.
 */
public interface ISMTP extends IInfoObject, IDestinationPlugin
{
    /**
     * The InfoObject "Kind" for this interface, i.e. "Smtp".
     * Application code should normally use the {@link IDestinationPlugin#getKind()} method
     * rather than this constant.
     */
    public static final String KIND = "Smtp";

    /**
     * The InfoObject progid for this interface, i.e. "CrystalEnterprise.Smtp".
     * Application code should avoid using this constant.
     */
    public static final String PROGID = "CrystalEnterprise.Smtp";

}
