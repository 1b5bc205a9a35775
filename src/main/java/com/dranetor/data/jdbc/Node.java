/*
 * One JNDI entry name with its nesting depth, used to rebuild paths.
 */
package com.dranetor.data.jdbc;

class Node
{
	int deep;
	String nodeName;

	public Node(int deep, String nodeName)
	{
		this.deep = deep;
		this.nodeName = nodeName;
	}

	public int getDeep()
	{
		return deep;
	}

	public String getNodeName()
	{
		return nodeName;
	}
}
