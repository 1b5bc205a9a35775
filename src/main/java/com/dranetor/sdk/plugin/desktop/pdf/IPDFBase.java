/*
 * Defines the PDF kind and the program identifier built from it.
 */
package com.dranetor.sdk.plugin.desktop.pdf;

public interface IPDFBase 
{ 
   java.lang.String KIND = "Pdf";
   java.lang.String PROGID = "CrystalEnterprise." + KIND ;

}
