/*
 * Node of a join tree: links holds the join conditions, and fromSubtree and toSubtree hold nested
 * joins. New nodes are inner joins with no links, no subtrees and no null operand.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public class JoinNodeInfo
{
    public JoinType joinType;
    public LinkNode links;
    public boolean joinNullOperandExists;
    public String fromTableName;
    public String toTableName;
    public JoinNodeInfo fromSubtree;
    public JoinNodeInfo toSubtree;

    public JoinNodeInfo()
    {
        joinType = JoinType.innerJoin;
        links = null;
        joinNullOperandExists = false;

        fromTableName = "";
        toTableName = "";
        fromSubtree = null;
        toSubtree = null;
        
    }

}
