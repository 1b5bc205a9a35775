/*
 * Lists the calls a transaction object answers: returning its BO and BC names, activating and
 * reading fields, and stepping through records. Results come back through StringHolder or
 * BooleanHolder out parameters. Every call except ReleaseTrans declares SBQueryConnectorException.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface SBTransObjOperations
{
  void ReleaseTrans();
  void GetBOName(StringHolder boName) throws SBQueryConnectorException;
  void GetBCName(StringHolder bcName) throws SBQueryConnectorException;
  void ActivateField(String fieldName) throws SBQueryConnectorException;
  void GetFieldValue(String fieldName, StringHolder fieldValue) throws SBQueryConnectorException;
  void GetFormattedFieldValue(String fieldName, StringHolder fieldFormattedValue) throws SBQueryConnectorException;
  void FirstRecord(BooleanHolder found) throws SBQueryConnectorException;
  void NextRecord(BooleanHolder found) throws SBQueryConnectorException;

}
