/*
 * Shared prog-id and kind constants for Excel content.
 */
package com.dranetor.sdk.plugin.desktop.excel;

public interface IExcelBase
{
    final static String PROGID = "CrystalEnterprise.Excel";
    final static String KIND = "Excel";
}
