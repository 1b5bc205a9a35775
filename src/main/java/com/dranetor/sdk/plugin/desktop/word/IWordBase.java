/*
 * Constants giving the Word object kind and its program identifier.
 */
package com.dranetor.sdk.plugin.desktop.word;

public interface IWordBase {
   static final String KIND = "Word";
   static final String PROGID = "CrystalEnterprise.Word";
}
