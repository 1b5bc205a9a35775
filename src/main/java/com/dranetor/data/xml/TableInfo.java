/*
 * Represents one table as the path of element QNames from a root element down to it, together with
 * an ordered list of Field columns. Each constructor copies the parent's path and appends one
 * name; the SchemaProperty form rejects a property already on the ancestor chain, and the QName
 * form rejects a name repeated more than 100 times in a deep path. Paths are rendered as
 * prefix:local parts, joined by "/" for field names and by "->" for messages. Table equality and
 * field matching compare prefix and local part but not the namespace URI. The class also carries
 * flags for activity, a generated internal ID and a multivalued origin.
 */
package com.dranetor.data.xml;

import OCA.OCAdbdll.DbError;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlUnsignedLong;

/**
 * Holds a table (a path of element names) and its column information.
 * 
 * @exclude
 */
public class TableInfo
{
	/*
	 * Complete path to locate this node, each element only expresses node name,
	 * not position.
	 */
	private QName[] name;

	/*
	 * Row index of this table; initialised to the depth of its path.
	 */
	private int rowId = 0;

	/**
	 * Raw list of Field in insertion order. Index and name lookups scan it from the start and
	 * return the first match.
	 */
	private List fields;

	/*
	 * Parent table, or null for a root table.
	 */
	private TableInfo parent;

	/**
	 * Null for tables built from a QName. duplicate rebuilds the table from this property.
	 */
	private SchemaProperty property;

	/**
	 * Set only by createInternalID and read by hasGeneratedID.
	 */
	private boolean hasInternalID = false;

	/* Used to indicate whether table is active. */
	private boolean active = false;

	/**
	 * Set only through its setter and not carried over by duplicate.
	 */
	private boolean fromFieldWithMultiValued = false;

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	/*
	 * Replaces the namespace URI of the path element at index, keeping its
	 * local part and prefix.
	 */
	public void changeNamespace(int index, String ns)
	{
		// An out-of-range index is silently ignored. Since isEqual and findField ignore the URI,
		// this change does not affect them.
		if (index >= 0 && index < name.length)
		{
			QName q = new QName(ns, name[index].getLocalPart(),
					name[index].getPrefix());
			name[index] = q;
		}
	}

	public TableInfo(SchemaProperty property, TableInfo parent)
			throws XmlDriverException
	{
		Constant.logger
				.debug("Entering  TableInfo.TableInfo(SchemaProperty property, TableInfo parent)");
		this.property = property;
		QName n = property.getName();
		if (parent == null)
		{
			name = new QName[1];
			name[0] = n;
		} else
		{
			for (TableInfo tinfo = parent; tinfo != null; tinfo = tinfo
					.getParent())
			{
				// Identity comparison over every ancestor. For example, with path a->b and the
				// property of a added again, the message reads "a->b->a...".
				if (property == tinfo.property)
				{
					String cyclicPath = parent.getTablePathDesc() + "->"
							+ n.getLocalPart() + "...";
					Exception e = new Exception("Please check the cyclic path : " + cyclicPath);
					throw new XmlDriverException(DbError.DbErr_InvalidArgument,
							"InfiniteLoop", e);
				}
			}

			// The parent's array is copied rather than shared, so changeNamespace on a child never
			// alters the parent's path.
			name = new QName[parent.getQNames().length + 1];
			System.arraycopy(parent.getQNames(), 0, name, 0, parent.getQNames().length);
			name[parent.getQNames().length] = n;
		}

		// Starts as the index of the last path element: 0 for a root table, 1 for its child.
		rowId = name.length - 1;
		fields = new ArrayList();
		this.parent = parent;
		Constant.logger
				.debug("Exiting  TableInfo.TableInfo(SchemaProperty property, TableInfo parent)");
	}

	public TableInfo(QName n, TableInfo parent) throws XmlDriverException
	{
		Constant.logger.debug("Entering  TableInfo.TableInfo(QName n, TableInfo parent)");
		if (parent == null)
		{
			name = new QName[1];
			name[0] = n;
		} else
		{
			int sameNameNum = 0;
			QName[] parentQNames = parent.getQNames();
			// Names are counted only once the parent path exceeds 100 elements. Below that,
			// sameNameNum stays 0 and no exception is possible.
			if (parentQNames.length > 100)
			{
				for (int i = 0; i < parentQNames.length; i++)
				{
					if (n.equals(parentQNames[i]))
					{
						sameNameNum++;
					}
				}
			}
			if (sameNameNum > 100)
			{
				Constant.logger
						.debug("Exiting  TableInfo.TableInfo(QName n, TableInfo parent)");
				throw new XmlDriverException(DbError.DbErr_InvalidArgument,
						"InfiniteLoop");
			}

			name = new QName[parent.getQNames().length + 1];
			System.arraycopy(parent.getQNames(), 0, name, 0, parent.getQNames().length);
			name[parent.getQNames().length] = n;
		}

		rowId = name.length - 1;
		fields = new ArrayList();
		this.parent = parent;
		Constant.logger.debug("Exiting  TableInfo.TableInfo(QName n, TableInfo parent)");
	}

	public int getRowId()
	{
		Constant.logger.debug("Entering  TableInfo.getRowId()");
		Constant.logger.debug("Exiting  TableInfo.getRowId()");
		return (rowId);
	}

	public void setRowId(int newRowId)
	{
		Constant.logger.debug("Entering  TableInfo.setRowId()");
		Constant.logger.debug("Exiting  TableInfo.setRowId()");
		this.rowId = newRowId;
	}

	public void setParent(TableInfo newParent)
	{
		Constant.logger.debug("Entering  TableInfo.setParent()");
		this.parent = newParent;
		Constant.logger.debug("Exiting  TableInfo.setParent()");
	}

	public TableInfo getParent()
	{
		Constant.logger.debug("Entering  TableInfo.getParent()");
		Constant.logger.debug("Exiting  TableInfo.getParent()");
		return (parent);
	}

	public void addField(Field f)
	{
		Constant.logger.debug("Entering  TableInfo.addField()");
		fields.add(f);
		Constant.logger.debug("Exiting  TableInfo.addField()");
	}

	public Field getField(int i)
	{
		Constant.logger.debug("Entering  TableInfo.getField(int i)");
		// An index at or beyond the list size yields null instead of an exception.
		if (i < this.fields.size())
		{
			Constant.logger.debug("Exiting  TableInfo.getField(int i)");
			return ((Field) fields.get(i));
		} else
		{
			Constant.logger.debug("Exiting  TableInfo.getField(int i)");
			return null;
		}
	}

	public Field getField(String fieldName)
	{
		Constant.logger.debug("Entering  TableInfo.getField(String fieldName)");
		for (int i = 0; i < this.fields.size(); i++)
		{
			if (((Field) fields.get(i)).getFullName().equals(fieldName))
			{
				Constant.logger
						.debug("Exiting  TableInfo.getField(String fieldName)");
				return ((Field) fields.get(i));
			}
		}

		Constant.logger.debug("Exiting  TableInfo.getField(String fieldName)");
		return null;
	}

	public Field findField(QName name, boolean isAttribute)
	{
		Constant.logger.debug("Entering  TableInfo.findField()");
		for (int i = 0; i < this.fields.size(); i++)
		{
			// Prefix, local part and attribute flag must all match; the namespace URI is not
			// compared.
			if (name.getPrefix().equals(getField(i).getQName().getPrefix())
					&& name.getLocalPart().equals(
							getField(i).getQName().getLocalPart())
					&& getField(i).getAttribute() == isAttribute)
			{
				Constant.logger.debug("Exiting  TableInfo.findField()");
				return getField(i);
			}
		}

		Constant.logger.debug("Exiting  TableInfo.findField()");
		return null;
	}

	public Field[] getFields()
	{
		Constant.logger.debug("Entering  TableInfo.getFields()");
		// Returns a new array on each call, so later addField calls do not show up in it.
		Field f[] = (Field[]) fields.toArray(new Field[0]);
		Constant.logger.debug("Exiting  TableInfo.getFields()");
		return f;
	}

	private String prefixAndLocal(QName name)
	{
		Constant.logger.debug("Entering  TableInfo.prefixAndLocal()");
		// Prefix "ns" with local "item" gives "ns:item"; an empty prefix gives just "item".
		String fullName = "";
		fullName += name.getPrefix();
		if (!fullName.equals(""))
		{
			fullName += ":";
		}
		fullName += name.getLocalPart();
		Constant.logger.debug("Exiting  TableInfo.prefixAndLocal()");
		return fullName;
	}

	/**
	 * For example, "ns:root/item". hasBodyField and createInternalID build field full names from
	 * this string.
	 */
	public String getName()
	{
		Constant.logger.debug("Entering  TableInfo.getName()");
		StringBuffer full = new StringBuffer("");
		for (int i = 0; i < name.length; ++i)
		{
			if (i > 0)
			{
				full.append("/");
			}
			full.append(prefixAndLocal(name[i]));
		}
		Constant.logger.debug("Exiting  TableInfo.getName()");
		return full.toString();
	}

	/**
	 * The same rendering joined by "->", used in the cyclic-path message.
	 */
	public String getTablePathDesc()
	{
		Constant.logger.debug("Entering  TableInfo.getFullPath()");
		String full = "";
		for (int i = 0; i < name.length; ++i)
		{
			if (i > 0)
			{
				full += "->";
			}
			full += prefixAndLocal(name[i]);
		}
		Constant.logger.debug("Exiting  TableInfo.getFullPath()");
		return full;
	}

	/**
	 * Returns the internal array itself, so writes by a caller change this table's path.
	 */
	public QName[] getQNames()
	{
		Constant.logger.debug("Entering  TableInfo.getQNames()");
		Constant.logger.debug("Exiting  TableInfo.getQNames()");
		return name;
	}

	public boolean isEqual(TableInfo info)
	{
		Constant.logger.debug("Entering  TableInfo.isEqual()");
		if (info == null)
		{
			Constant.logger.debug("Exiting  TableInfo.isEqual()");
			return false;
		}
		if (name.length != info.name.length)
		{
			Constant.logger.debug("Exiting  TableInfo.isEqual()");
			return false;
		}

		// Lengths must already match; each element is compared on prefix and local part only, and
		// fields are not compared.
		for (int i = 0; i < name.length; ++i)
		{
			if (!name[i].getPrefix().equals(info.name[i].getPrefix())
					|| !name[i].getLocalPart().equals(
							info.name[i].getLocalPart()))
			{
				Constant.logger.debug("Exiting  TableInfo.isEqual()");
				return false;
			}
		}
		Constant.logger.debug("Exiting  TableInfo.isEqual()");
		return true;
	}

	public boolean hasBodyField()
	{
		Constant.logger.debug("Entering  TableInfo.hasBodyField()");
		for (int i = 0; i < fields.size(); i++)
		{
			// A match needs a field whose full name is this table's name, then "/", then
			// SchemaParser.bodyFieldName.
			if (((Field) fields.get(i)).getFullName().equals(
					this.getName() + "/" + SchemaParser.bodyFieldName))
			{
				Constant.logger.debug("Exiting  TableInfo.hasBodyField()");
				return true;
			}
		}
		Constant.logger.debug("Exiting  TableInfo.hasBodyField()");
		return false;
	}

	public TableInfo duplicate() throws XmlDriverException
	{
		Constant.logger.debug("Entering  TableInfo.duplicate()");
		// Needs a non-null property, since the constructor reads its name. The path is rebuilt
		// from the current parent, the cycle check runs again, rowId resets to the depth, and
		// active and the other flags return to false.
		TableInfo copyOne = new TableInfo(property, parent);
		for (int i = 0; i < fields.size(); i++)
		{
			copyOne.addField(((Field) fields.get(i)).duplicate());
		}
		Constant.logger.debug("Exiting  TableInfo.duplicate()");
		return copyOne;
	}

	public void createInternalID() throws XmlDriverException
	{
		Constant.logger.debug("Entering  TableInfo.createInternalID()");
		// Adds the field only when no field with this full name exists. Repeated calls stay
		// guarded by that lookup.
		if (getField(getName() + "." + "Internal_ID") == null)
		{
			QName qName = new QName("Internal_ID");
			// The internal ID column is given the xs:unsignedLong schema type.
			SchemaType type = XmlUnsignedLong.Factory.newInstance().schemaType();

			Field f = new Field(getName(), qName, type, false);
			addField(f);
			hasInternalID = true;
		}
		Constant.logger.debug("Exiting  TableInfo.createInternalID()");
	}

	public boolean hasGeneratedID()
	{
		return hasInternalID;
	}

	public void setFromFieldWithMultiValued(boolean fromFieldWithMultiValued)
	{
		this.fromFieldWithMultiValued = fromFieldWithMultiValued;
	}

	public boolean isFromFieldWithMultiValued()
	{
		return this.fromFieldWithMultiValued;
	}
}
