/*
 * Holds Record objects in insertion order and gathers their selected fields. getAllRecordData runs
 * Record.getRecordData on each record with the same lookup table and returns one field list per
 * record that has matches.
 */
package com.dranetor.data.xml;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RecordSet
{
  private List set;

  public RecordSet()
  {
	  Constant.logger.debug("Entering  RecordSet.RecordSet()");
    set = new ArrayList();
    Constant.logger.debug("Exiting  RecordSet.RecordSet()");
  }

  public void add(Record rc)
  {
	  Constant.logger.debug("Entering  RecordSet.add()");
    set.add(rc);
    Constant.logger.debug("Exiting  RecordSet.add()");
  }
  
  /**
   * Appends the other set's Record references, so both sets share the same Record objects.
   */
  public void add(RecordSet rs)
  {
	  Constant.logger.debug("Entering  RecordSet.add(RecordSet rs)");
    	for(int i=0; i<rs.set.size(); i++){
		set.add(rs.set.get(i));
	}
    Constant.logger.debug("Exiting  RecordSet.add(RecordSet rs)");
  }

  public Record get(int i)
  {
	  Constant.logger.debug("Entering  RecordSet.get()");
	  Constant.logger.debug("Exiting  RecordSet.get()");
    return (Record) set.get(i);
  }

  public List getRecords()
  {
	  Constant.logger.debug("Entering  RecordSet.getRecords()");
	  Constant.logger.debug("Exiting  RecordSet.getRecords()");
    // Returns the backing list itself, so changes made through it change this set.
    return set;
  }

  public int size()
  {
	  Constant.logger.debug("Entering  RecordSet.size()");
	  Constant.logger.debug("Exiting  RecordSet.size()");
    return set.size();
  }
  
  
  public List getAllRecordData(Hashtable qualiferHashtable){
	  Constant.logger.debug("Entering  RecordSet.getAllRecordData()");
  	int recordSize = set.size();
	
	List recordList = new ArrayList(recordSize);
	for(int i=0; i<recordSize; i++){
		Record r = (Record)set.get(i);
		List tempList = r.getRecordData(qualiferHashtable);
		
    	// Records with no matching fields are left out, so positions in the result need not match
    	// record positions; e.g. if only records 0 and 2 match, their lists land at 0 and 1.
    	if(tempList.size() > 0)
			recordList.add(tempList);
	}
	Constant.logger.debug("Exiting  RecordSet.getAllRecordData()");
	return recordList;
  }

}
