/*
 * Subclasses the support library's ItemTouchHelper only to keep the callback given at construction
 * and return it from getCallback.
 */
package com.lorbedor.presentation.ui.task.helper;

import android.support.v7.widget.helper.ItemTouchHelper;

public class YolandaItemTouchHelper extends ItemTouchHelper
{
    private Callback mCallback;
    public YolandaItemTouchHelper(Callback callback)
    {
        super(callback);
        mCallback = callback;
    }

    public ItemTouchHelper.Callback getCallback()
    {
        return mCallback;
    }
}
