/*
 * Groups TableInfo rows into one record and picks out the fields a caller asks for. getRecordData
 * gives each field a key made of its row's path, written as prefix:local names joined with no
 * separator, followed by the field name. It returns the fields whose key is present in the given
 * table, in row order and then field order.
 */
package com.dranetor.data.xml;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.namespace.QName;

public class Record
{
  /**
   * Rows in insertion order; getRecordData skips null entries.
   */
  private List columns;

  public Record()
  {
	  Constant.logger.debug("Entering  Record.Record()");
    columns = new ArrayList();
    Constant.logger.debug("Exiting  Record.Record()");
  }

  public Record(TableInfo ti)
  {
	  Constant.logger.debug("Entering  Record.Record(TableInfo ti)");
    columns = new ArrayList();
    add(ti);
    Constant.logger.debug("Exiting  Record.Record(TableInfo ti)");
  }

  public void add(TableInfo ti)
  {
	  Constant.logger.debug("Entering  Record.add()");
    columns.add(ti);
    Constant.logger.debug("Exiting  Record.add()");
  }

  public int size()
  {
	  Constant.logger.debug("Entering  Record.size()");
	  Constant.logger.debug("Exiting  Record.size()");
    return columns.size();
  }

  public TableInfo get(int i)
  {
	  Constant.logger.debug("Entering  Record.get()");
	  Constant.logger.debug("Exiting  Record.get()");
    return (TableInfo) columns.get(i);
  }
  
  public List getRecordData(Hashtable qualiferHashtable){
	  Constant.logger.debug("Entering  Record.getRecordData()");
	  List fieldList = new ArrayList();
	  int size = this.size();
	  for(int i=0; i<size; i++){
	  	TableInfo tableInfo = (TableInfo)columns.get(i);
		if(tableInfo!=null){
			QName[] currentQName = tableInfo.getQNames();
			// E.g. a row whose path is p:a then b, holding a field named c, gives the key p:abc.
			StringBuffer tempBuffer = new StringBuffer("");
			for(int k = 0; k < currentQName.length; k++){
				tempBuffer.append(ParseXML.prefixAndLocal(currentQName[k]));
			}
			
			String tempName = tempBuffer.toString();
			Field[] tempFields = tableInfo.getFields();
			int fieldsSize = tempFields.length;
			for(int n=0; n<fieldsSize; n++){
				Field currField = tempFields[n];
				String tempFullName = tempName + currField.getName();
				// Only the key's presence is checked; the table's values are not read.
				if(qualiferHashtable.containsKey(tempFullName)){
					fieldList.add(currField);
				}
			}
		}
	  }
	  Constant.logger.debug("Exiting  Record.getRecordData()");
  	return fieldList;
  }
  

}
