package com.dranetor.sdk.plugin.desktop.shortcut;

/**
 * This interface exposes the public methods for shortcut objects.
 */
public interface IShortcutBase {
    /**
     * Shortcut KIND identifier
     */
    public static final String KIND = "Shortcut";

    /**
     * Shortcut PROGID identifier
     */
    public static final String PROGID = "CrystalEnterprise.Shortcut";

    /**
     * Gets the target ID for this shortcut object.
     */
    int getTargetID();

    /**
     * Sets the target id (SI_ID) for this shortcut object. The target object can be any infoobject. It can also be another shortcut, in which case
     * the shortcut chain is followed to its final target. Title and description are filled from the target object if not already set.
     * 
     * @param id
     *            target id.
     */
    void setTargetID(int id);
}
