package com.dranetor.data.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the RowSets of one parsed batch into records. A record takes one occurrence from each
 * RowSet; an occurrence is only joined with the occurrences of its own ancestors, so a child row
 * never lands beside another parent's row.
 */
public class CrossProduct
{
    private List rowSets;
    private int start;

    public CrossProduct(List rowSets)
    {
        // The index of a RowSet in this list is what fits uses to find the RowSet a chosen entry
        // came from.
        this.rowSets = rowSets;
    }

    /**
     * Builds the records from the RowSets at index and after.
     * @param outerJoin when true, a RowSet with no occurrence matching the rows chosen so far
     *        still gives a record, with a null entry for its table (Record skips null entries)
     * @return the records, or null when there are no RowSets
     */
    public RecordSet doProduct(int index, boolean outerJoin)
    {
        Constant.logger.debug("Entering  CrossProduct.doProduct()");
        if (rowSets == null || index >= rowSets.size()) {
            Constant.logger.debug("Exiting  CrossProduct.doProduct()");
            return null;
        }
        // Kept so fits can map entry i of the chosen list to RowSet start + i.
        start = index;
        RecordSet result = new RecordSet();
        // One list is shared by the whole recursion: each step adds its row before going deeper
        // and removes it after, so the list is back to empty at the end.
        product(index, new ArrayList(), result, outerJoin);
        Constant.logger.debug("Exiting  CrossProduct.doProduct()");
        return result;
    }

    private void product(int index, List chosen, RecordSet result, boolean outerJoin)
    {
        // Here chosen holds one entry, possibly null, for each RowSet from start on.
        if (index == rowSets.size()) {
            Record record = new Record();
            for (int i = 0; i < chosen.size(); i++)
                record.add((TableInfo) chosen.get(i));
            result.add(record);
            return;
        }
        RowSet rs = (RowSet) rowSets.get(index);
        boolean matched = false;
        // With Order rows o1, o2 and Item rows i1 under o1 and i2 under o2, only (o1, i1) and (o2,
        // i2) come out, not all four pairs.
        for (int i = 0; i < rs.size(); i++) {
            TableInfo row = rs.get(i);
            if (fits(row, chosen)) {
                matched = true;
                chosen.add(row);
                product(index + 1, chosen, result, outerJoin);
                chosen.remove(chosen.size() - 1);
            }
        }
        // Without outer join, a RowSet with no fitting occurrence, or an empty one, gives no
        // record for this branch.
        if (!matched && outerJoin) {
            chosen.add(null);
            product(index + 1, chosen, result, outerJoin);
            chosen.remove(chosen.size() - 1);
        }
    }

    /**
     * False when an ancestor of row was read into an earlier RowSet and another occurrence of that
     * table was chosen.
     */
    private boolean fits(TableInfo row, List chosen)
    {
        for (TableInfo ancestor = row.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
            for (int i = 0; i < chosen.size(); i++) {
                TableInfo c = (TableInfo) chosen.get(i);
                // Null entries from outer joins, the ancestor itself, and entries that are not
                // isEqual to it cannot conflict.
                if (c == null || c == ancestor || !c.isEqual(ancestor))
                    continue;
                RowSet owner = (RowSet) rowSets.get(start + i);
                // A conflict needs the ancestor to be in the very RowSet the other occurrence was
                // chosen from.
                if (owner.contains(ancestor))
                    return false;
            }
        }
        return true;
    }
}
