/*
 * A pick list column whose only state is whether it is visible.
 */
package com.dranetor.sdk.prompting;

public interface IPromptPickListColumn
{
    boolean getVisible();

    void setVisible(boolean visible);
}
