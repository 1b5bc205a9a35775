/*
 * Defines the object package kind, a program identifier built from it, and access to the package's
 * components.
 */
package com.dranetor.sdk.plugin.desktop.objectpackage;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

public interface IObjectPackageBase 
{ 
   java.lang.String KIND = "ObjectPackage";
   java.lang.String PROGID = "CrystalEnterprise." + KIND ;

   List getPackageComponents() throws SDKException;

}
