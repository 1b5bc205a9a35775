/*
 * Joins the SBQueryFactory operations with the CORBA Object and IDLEntity contracts for remote
 * references.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SBQueryFactory extends com.dranetor.erps.siebel.query.connector.SBQueryFactoryOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity {
}
