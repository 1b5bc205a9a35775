/*
 * Combines the Windows AD plugin's settings interface with info-object, commit and
 * attribute-binding capabilities. It also defines the integer codes used for SSO access modes and
 * SSO vendors.
 */
package com.dranetor.sdk.plugin.authentication.secwinad;

import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.authentication.common.IsecAttributeBinding;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;

public interface IsecWinAD extends IInfoObject, IsecWinADBase, IsecCommitAction, IsecAttributeBinding {
    public static final String CONFIG_FILE_ENTRY = "com.torvevia.security.jgss.initiate";
    
    /**
     * NO_SSO is 0 in both code sets, so 0 means no SSO whichever of the two setters receives it.
     */
    public interface CeSSOAccessMode {
        public static final int NO_SSO = 0;
        public static final int ROUND_ROBIN = 1;
        public static final int FAILOVER = 2;
    }
    
    public interface CeSSOVendor {
        public static final int NO_SSO = 0;
        public static final int SITE_MINDER = 1;
    }
}
