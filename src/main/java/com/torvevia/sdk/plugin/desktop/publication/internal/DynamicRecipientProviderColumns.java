package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientProviderColumn;
import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientProviderColumns;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;

/**
 * Collection of DynamicRecipientProviderColumn interfaces
 *
 */
public class DynamicRecipientProviderColumns extends AbstractSDKSet
    implements IDynamicRecipientProviderColumns
{
    public DynamicRecipientProviderColumns(PropertyBag bag)
    {
        // The set is keyed by SI_INDEX, so two columns with the same index but different names
        // count as the same entry.
        super(bag, PropertyIDs.SI_TOTAL,
              DynamicRecipientProviderColumn.KEY_ID, false);
    }

    /**
     * Adds a Provider Column to the collection. If it is a new
     * Provider column, it is appended to the end of the collection. If it
     * already exists, the existing column is returned.
     *
     * @param id int, the index of provider column
     * @param columnName String, the name of provider column
     *
     * @return IDynamicRecipientProviderColumn, new or existing Provider column
     *
     */
    public IDynamicRecipientProviderColumn addProviderColumn(int id, String columnName)
    {
        DynamicRecipientProviderColumn column = new DynamicRecipientProviderColumn(id, columnName);
        // When a column with this index already exists, the existing one is returned and
        // columnName is ignored, even if it differs.
        if (addNewObjectToCollection(column))
        {
            return column;
        }
        else
        {
            // already exists
            DynamicRecipientProviderColumn existingColumn =
                (DynamicRecipientProviderColumn) this.get(new Integer(id));
            return existingColumn;
        }
    }

    /**
     * Convenience method to remove a column.
     * Removes a provider column in the collection.
     *
     * <p> Note that a handle to a provider column can be retrieved using the
     * <code>get</code> method.
     *
     * @param id int, the index of provider column
     * @param columnName String, the name of provider column
     *
     * @return true if the object was removed, false if it was not in the
     *          collection.
     *
     */
    public boolean removeProviderColumn(int id, String columnName)
    {
        // A throwaway column with the same index and name is built only to match through equals;
        // both fields must agree for the removal to succeed.
        DynamicRecipientProviderColumn column = new DynamicRecipientProviderColumn(id, columnName);
        return super.remove(column);
    }

    /**
     * Get the index of a provide column by name
     *
     * @param columnName String, name of provider column
     *
     * @return int, index of provider column
     */
    public int getIndex(String columnName)
    {
        // get an iterator over objects
        Iterator iter = iterator();

        // search through the objects representing the column names
        while (iter.hasNext()) {
            // get one of the objects
            DynamicRecipientProviderColumn column = (DynamicRecipientProviderColumn) iter.next();

            // if a match is found
            if (column.getProviderColumnName().equals(columnName)) {
                // return the index
                return column.getIndex();
            }
        }

        // else return not found
        return -1;

    }

    protected Object createCollectionObject(int index)
    {
        return new DynamicRecipientProviderColumn((IProperties) m_bag.get(index));
    }

}
