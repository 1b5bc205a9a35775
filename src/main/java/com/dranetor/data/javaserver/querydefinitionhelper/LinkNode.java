/*
 * Node of a link condition tree: an operator with from and to table names, field names and
 * constant values, plus from and to subtrees for nested conditions. New nodes use equal, with
 * empty names and no values.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

import com.dranetor.sdk.occa.report.data.IConstantValue;

public class LinkNode
{
    public LinkOperator linkOperator;
    public String fromTableName;
    public String fromFieldName;
    public String toTableName;
    public String toFieldName;
    public IConstantValue fromValue;
    public IConstantValue toValue;
    public LinkNode fromSubtree;
    public LinkNode toSubtree;

    public LinkNode()
    {
        linkOperator = LinkOperator.equal;

        fromTableName = "";
        fromFieldName = "";
        toTableName = "";
        toFieldName = "";
        fromValue = null;
        toValue = null;

        fromSubtree = null;
        toSubtree = null;
  
   }

}
