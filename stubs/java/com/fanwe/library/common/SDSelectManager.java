// Stand-in for com.fanwe.library.common.SDSelectManager (fanwe library, not served by any registry).
package com.fanwe.library.common;

import java.util.List;

/**
 * Single selection over a list of items: performClick selects the item at a position and clears the
 * others (clicking the selected item keeps it selected). Items that implement {@link Selectable}
 * carry the state themselves; a listener hears each change so an adapter can redraw.
 */
public class SDSelectManager<T> {
    private List<T> mItems;
    private T mSelected;
    private Runnable mOnChange;

    public interface Selectable {
        boolean isSelected();

        void setSelected(boolean selected);
    }

    /** onChange runs after every selection change (the adapter redraws its views). */
    public SDSelectManager(Runnable onChange) {
        mOnChange = onChange;
    }

    /** New items: the selection is the first item that says it is selected, else none. */
    public void setItems(List<T> items) {
        mItems = items;
        mSelected = null;
        if (items != null) {
            for (T item : items) {
                if (item instanceof Selectable && ((Selectable) item).isSelected()) {
                    mSelected = item;
                    break;
                }
            }
        }
    }

    public void performClick(int position) {
        if (mItems == null || position < 0 || position >= mItems.size()) {
            return;
        }
        T item = mItems.get(position);
        for (T other : mItems) {
            if (other != item && other instanceof Selectable) {
                ((Selectable) other).setSelected(false);
            }
        }
        if (item instanceof Selectable) {
            ((Selectable) item).setSelected(true);
        }
        mSelected = item;
        if (mOnChange != null) {
            mOnChange.run();
        }
    }

    /** The selected item, or null when none is selected or it left the list. */
    public T getSelectedItem() {
        if (mSelected == null || mItems == null || !mItems.contains(mSelected)) {
            return null;
        }
        return mSelected;
    }
}
