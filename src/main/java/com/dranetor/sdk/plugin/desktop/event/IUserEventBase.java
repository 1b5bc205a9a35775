/*
 * User-event contract: trigger, a way to add a trigger alert message, default alert messages, and
 * kind, prog ID and root-folder CUID constants.
 */
package com.dranetor.sdk.plugin.desktop.event;

import java.util.List;

public interface IUserEventBase
{
    public static final String SPECIFIC_KIND = "UserEvent";
    public static final String SPECIFIC_PROGID = "CrystalEnterprise.UserEvent";
    public static final String ROOTFOLDER_CUID = "AbIsTsCwL39FuGEsmkArHdU";

    public void trigger();

    public void addTriggerAlertMessage(final String message);

    public List<String> getDefaultAlertMessages();
}
