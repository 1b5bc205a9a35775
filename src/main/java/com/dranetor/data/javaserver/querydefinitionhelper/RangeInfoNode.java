/*
 * Holds one range condition: node type, table and field names, operator, value, value kind and
 * type, and a list of child nodes. New nodes are fieldRange with equal, and every other field is
 * null.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;

import com.dranetor.sdk.occa.report.data.Values;

import java.util.List;

public class RangeInfoNode
{
    public RangeNodeType nodeType;
    public String fieldName;
    public String tableName;
    public RangeOperator rangeOperator;
    public Values value;
    public List childNodes;
    public DbValueKind valueKind;
	public DbValueType valueType;

    public RangeInfoNode()
    {
        nodeType = RangeNodeType.fieldRange;

        fieldName = null;
        tableName = null;
        rangeOperator = RangeOperator.equal;
        value = null;
        childNodes = null;
    }

}
