package com.dranetor.data.javaserver.querydefinitionhelper;

import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;

import com.dranetor.sdk.occa.report.data.IConstantValue;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.PropertyBags;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * This class contains helper methods to deserialize query definition related information.
 */
public final class SerializationHelper
{
	// query definition related constants
	// join node object 
	private static final String ID_JoinNode_JoinOperatorType = "JoinNode_JoinOperatorType";		//join operator type int property
	/**
	 * Join table names are read only when present; when absent, the matching subtree key is
	 * checked instead.
	 */
	private static final String ID_JoinNode_FromTableName = "JoinNode_FromTableName";
	private static final String ID_JoinNode_ToTableName = "JoinNode_ToTableName";
		// if ID_JoinNode_FromTableName is not found and ID_JoinNode_FromSubtree is found, 'From' join table is subtree.
	private static final String ID_JoinNode_FromSubtree = "JoinNode_FromSubtree";	
		// if ID_JoinNode_ToTableName is not found and ID_JoinNode_ToSubtree is found, 'To' join table is subtree.
	private static final String ID_JoinNode_ToSubtree = "JoinNode_ToSubtree";
	
	/**
	 * Read unconditionally, so every bag that passes the operator-type check must also carry this
	 * key.
	 */
	private static final String ID_JoinNode_JoinNullOperandExists = "JoinNode_JoinNullOperandExists"; //boolean property
	private static final String ID_JoinNode_LinkTreeRoot = "JoinNode_LinkTreeRoot";		//property bag that defines join's links.
	
//	link node object
	private static final String ID_JoinNode_LinkOperatorType = "JoinNode_LinkOperatorType";
	/**
	 * Link leaves reuse the join table-name keys, so a link bag that has a field name also reads
	 * its table from the join From/To table-name key.
	 */
	private static final String ID_JoinNode_FromFieldName = "JoinNode_FromFieldName";
	private static final String ID_JoinNode_ToFieldName = "JoinNode_ToFieldName";
	private static final String ID_JoinNode_FromValue = "JoinNode_FromValue";
	private static final String ID_JoinNode_ToValue = "JoinNode_ToValue";
	
	// range info node object
	private static final String ID_RangeNode_NodeKind = "RangeNode_NodeKind";
	private static final String ID_RangeNode_TableName = "RangeNode_TableName";
	private static final String ID_RangeNode_FieldName = "RangeNode_FieldName";
	private static final String ID_RangeNode_SelectionOperator = "RangeNode_SelectionOperator";
	private static final String ID_RangeNode_Value_Kind = "RangeNode_Value_Kind";		// indicate different type of kinds in the Value<dbvaluekindtype> object
	private static final String ID_RangeNode_FieldDataType = "RangeNode_FieldDataType";
	private static final String ID_RangeNode_Value = "RangeNode_Value";		// datatype of Values is "com.dranetor.sdk.occa.report.data.Values".
	private static final String ID_RangeNode_Subtree = "RangeNode_Subtree";

	// sort info
	private static final String ID_SortFieldInfos = "SortFieldInfos";
	private static final String ID_SortFieldInfo_TableName = "SortFieldInfo_TableName";
	private static final String ID_SortFieldInfo_FieldName = "SortFieldInfo_FieldName";
	private static final String ID_SortFieldInfo_IsAscending = "SortFieldInfo_IsAscending";

	// group info
	private static final String ID_GroupFieldInfos = "GroupFieldInfos";
	private static final String ID_GroupFieldInfo_TableName = "GroupFieldInfo_TableName";
	private static final String ID_GroupFieldInfo_FieldName = "GroupFieldInfo_FieldName";

	/**
	 * //deserialize string to range info root node.
	 * @param str -- string that represents in-memory RangeInfoNode object.
	 * @return RangeInfoNode -- RangeInfoNode deserialized from str
	 */
	public static RangeInfoNode deserializeRangeInfoNodeFromString(String str)
	{
		// An empty, null or unreadable string gives a null bag, and the caller then gets null
		// instead of an empty node.
		PropertyBag pb = getPropertyBag(str);
		if (pb == null)
			return null;
		return getRangeInfoNodeFromBag(pb);
	}
	
	/**
	 * // deserialize property bag to join node root
	 * @param str --string that represents in-memory JoinNodeInfo object.
	 * @return JoinNodeInfo -- JoinNodeInfo deserialized from str
	 */
	public static JoinNodeInfo deserializeJoinNodeRootFromString(String str)
	{
		PropertyBag pb = getPropertyBag(str);
		if (pb == null)
			return null;
		return getJoinNodeFromBag(pb);
	}
	
	/**
	 * // deserialize PropertyBag to SortFieldInfo array
	 * @param str  --string that represents in-memory SortFieldInfos array object
	 * @return SortFieldInfo[] -- array of SortFieldInfos deserialized from str
	 */
	public static SortFieldInfo[] deserializeSortFieldInfosFromString(String str)
	{
		PropertyBag pb = getPropertyBag(str);
		if (pb == null)
		{
			return null;
		}
		// A missing list, or one with no entries, gives null, never an empty array.
		PropertyBags pbs = (PropertyBags) pb.get(ID_SortFieldInfos);
		if (pbs == null)
		{
			return null;
		}
		int nSorts = pbs.size();
		if (nSorts <= 0)
		{
			return null;
		}
		SortFieldInfo[] sfis = new SortFieldInfo[nSorts];
		for (int i = 0; i < nSorts; i++)
		{
			sfis[i] = new SortFieldInfo();
			// Each entry must carry both names and the direction flag, since all three are read
			// directly.
			sfis[i].tableName = pbs.getPropertyBag(i).getStringValue(ID_SortFieldInfo_TableName);
			sfis[i].fieldName = pbs.getPropertyBag(i).getStringValue(ID_SortFieldInfo_FieldName);
			sfis[i].isAscending = pbs.getPropertyBag(i).getBooleanValue(ID_SortFieldInfo_IsAscending);
		}
		return sfis;
	}

	/**
	 * // deserialize PropertyBag to GroupFieldInfo array
	 * @param str  --string that represents in-memory GroupFieldInfos array object
	 * @return FieldInfo[] -- array of GroupFieldInfos deserialized from str
	 */
	public static FieldInfo[] deserializeGroupFieldInfosFromString(String str)
	{
		PropertyBag pb = getPropertyBag(str);
		if (pb == null)
		{
			return null;
		}
		PropertyBags pbs = (PropertyBags) pb.get(ID_GroupFieldInfos);
		if (pbs == null)
		{
			return null;
		}
		// Same shape as the sort list: null for a missing or empty list, one FieldInfo per entry
		// in bag order.
		int nSorts = pbs.size();
		if (nSorts <= 0)
		{
			return null;
		}
		FieldInfo[] fis = new FieldInfo[nSorts];
		for (int i = 0; i < nSorts; i++)
		{
			fis[i] = new FieldInfo();
			fis[i].tableName = pbs.getPropertyBag(i).getStringValue(ID_GroupFieldInfo_TableName);
			fis[i].fieldName = pbs.getPropertyBag(i).getStringValue(ID_GroupFieldInfo_FieldName);
		}
		return fis;
	}

	// private implementation start
	
	/// get JoinNode from property bag
	private static JoinNodeInfo getJoinNodeFromBag(PropertyBag pb)
	{
		if (pb == null)
			return null ;
						
		// null join operator type indicates a null node
		try
		{
			// This read only probes for the key; a bag without an operator type is treated as an
			// empty join node and yields null.
			pb.getIntValue(ID_JoinNode_JoinOperatorType);
		}
		catch(Exception e)
		{
			// if join operator does not exist, return null node because java will raise an exception that JoinType Property does not exist
			return null;
		}
				
		JoinNodeInfo jni = new JoinNodeInfo();

		jni.joinType = JoinType.from_int(pb.getIntValue(ID_JoinNode_JoinOperatorType));
		jni.joinNullOperandExists = pb.getBooleanValue(ID_JoinNode_JoinNullOperandExists);

//		link from table or subtree
		if (pb.containsKey(ID_JoinNode_FromTableName))
		{
			jni.fromTableName = pb.getStringValue(ID_JoinNode_FromTableName);
		}
		else if (pb.containsKey(ID_JoinNode_FromSubtree))
		{
			PropertyBag pbFrom = (PropertyBag) pb.get(ID_JoinNode_FromSubtree);
			jni.fromSubtree = getJoinNodeFromBag(pbFrom);
		}		
		
//		link to table or subtree
		if (pb.containsKey(ID_JoinNode_ToTableName))
		{
			jni.toTableName = pb.getStringValue(ID_JoinNode_ToTableName);
		}
		else if (pb.containsKey(ID_JoinNode_ToSubtree))
		{
			PropertyBag pbTo = (PropertyBag) pb.get(ID_JoinNode_ToSubtree);
			jni.toSubtree = getJoinNodeFromBag(pbTo);
		}		

		if (pb.containsKey(ID_JoinNode_LinkTreeRoot))
		{
			PropertyBag pbLinkTree = (PropertyBag) pb.get(ID_JoinNode_LinkTreeRoot);
			jni.links = getLinkNodeFromBag(pbLinkTree);
		}
		return jni;
	}
	
	/// get LinkNode from property bag
	private static LinkNode getLinkNodeFromBag(PropertyBag pb)
	{
		if (pb == null)
			return null;
	
		LinkNode ln = new LinkNode();
		// Link bags have no null-node probe, so a missing operator type throws to the caller.
		ln.linkOperator = LinkOperator.from_int(pb.getIntValue(ID_JoinNode_LinkOperatorType));
		
		// From side order of preference: field, then constant value, then nested link.
		if (pb.containsKey(ID_JoinNode_FromFieldName))
		{
			ln.fromTableName = pb.getStringValue(ID_JoinNode_FromTableName);						
			ln.fromFieldName = pb.getStringValue(ID_JoinNode_FromFieldName);
		}
		else if (pb.containsKey(ID_JoinNode_FromValue))
		{
			ln.fromValue = (IConstantValue) pb.get(ID_JoinNode_FromValue);
		}		
		else if (pb.containsKey(ID_JoinNode_FromSubtree))
		{
			PropertyBag pbFrom = (PropertyBag) pb.get(ID_JoinNode_FromSubtree);
			ln.fromSubtree = getLinkNodeFromBag(pbFrom);
		}
		
		if (pb.containsKey(ID_JoinNode_ToFieldName))
		{
			ln.toTableName = pb.getStringValue(ID_JoinNode_ToTableName);
			ln.toFieldName = pb.getStringValue(ID_JoinNode_ToFieldName);			
		}
		else if (pb.containsKey(ID_JoinNode_ToValue))
		{
			ln.toValue = (IConstantValue) pb.get(ID_JoinNode_ToValue);
		}		
		// Unlike the From side, the To subtree is checked independently, so a bag holding both a
		// To field or value and a To subtree fills both.
		if (pb.containsKey(ID_JoinNode_ToSubtree))
		{
			PropertyBag pbTo = (PropertyBag) pb.get(ID_JoinNode_ToSubtree);
			ln.toSubtree = getLinkNodeFromBag(pbTo);
		}
		
		return ln;
	}

	/// get RangeInfoNode from PropertyBag
	private static RangeInfoNode getRangeInfoNodeFromBag(PropertyBag pb)
	{
		RangeInfoNode rni = new RangeInfoNode();
		// The node kind key is required; only field-range nodes read the operator, value and field
		// keys.
		rni.nodeType = RangeNodeType.from_int(pb.getIntValue(ID_RangeNode_NodeKind));
		if (rni.nodeType == RangeNodeType.fieldRange)
		{
			rni.rangeOperator = RangeOperator.from_int(pb.getIntValue(ID_RangeNode_SelectionOperator));
			rni.valueKind = DbValueKind.from_int(pb.getIntValue(ID_RangeNode_Value_Kind));
			
			rni.tableName = pb.getStringValue(ID_RangeNode_TableName);
			rni.fieldName = pb.getStringValue(ID_RangeNode_FieldName);
			rni.value = (Values) pb.get(ID_RangeNode_Value);
			rni.valueType = DbValueType.from_int(pb.getIntValue(ID_RangeNode_FieldDataType));
		}
		// Any node kind may carry children; they are added in bag order, so evaluation order
		// matches the serialized order.
		if (pb.containsKey(ID_RangeNode_Subtree))
		{
			rni.childNodes = new ArrayList<RangeInfoNode>();
			
			PropertyBags pbs = (PropertyBags) pb.get(ID_RangeNode_Subtree);
			int n = pbs.size();
			for (int i = 0; i < n; i++)
			{
				RangeInfoNode subnode = getRangeInfoNodeFromBag(pbs.getPropertyBag(i));
				rni.childNodes.add(subnode);
			}
		}
		return rni;
	}

	/**
	 * Core method to support deserialize various query definition related serialized object to in memory JoinNode and RangeNode object.
	 * @param str -- serialized property bag string.
	 * @return PropertyBag that represents in-memory serialized query definition object, or null if it cannot be read.
	 */
	private static PropertyBag getPropertyBag(String str)
	{
		// Empty input is treated like null to skip creating a serializer.
		if (str == null || str.length() == 0)
			return null;

		XMLObjectSerializer serializer = new XMLObjectSerializer();

		PropertyBag pb = null;

		try
		{
			StringReader iReader = new StringReader(str);

			// Any load failure, including a root that is not a PropertyBag, is caught and reported
			// as null.
			pb = (PropertyBag)serializer.load(iReader);

			// The serializer is reset only after a successful load; on failure it is simply
			// dropped.
			serializer.reset();

			iReader.close();
		}
		catch(Exception ex)
		{
			// todo: need to do something with these exceptions
			return null;
		}

		return pb;
	}
//	private implementation end
}
