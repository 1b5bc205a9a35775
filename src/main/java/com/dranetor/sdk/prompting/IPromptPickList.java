package com.dranetor.sdk.prompting;

/** The rows a prompt's value can be picked from; each row holds one value per column. */
public interface IPromptPickList
{
    int getColumnCount();

    /**
     * index runs from 0 to getColumnCount() - 1.
     */
    IPromptPickListColumn getColumn(int index);

    void addRow(IValues row);

    IValues getRow(int index);

    int getRowCount();

    /** The index of the first row whose discrete value in the column is value, or -1. */
    int findFirstRow(String value, int column);

    int getSortingIndex();

    /**
     * The sorting index is a column index.
     */
    void setSortingIndex(int column);
}
