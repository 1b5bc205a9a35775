/*
 * Object reference type joining the SBTransObj operations with CORBA object behaviour.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface SBTransObj extends SBTransObjOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
