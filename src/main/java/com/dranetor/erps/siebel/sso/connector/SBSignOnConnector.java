/*
 * Joins the connector operations to CORBA object identity, giving one remote reference type.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SBSignOnConnector extends SBSignOnConnectorOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity {}
