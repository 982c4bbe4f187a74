// Stand-in for hongyang's TagAdapter: supplies the tag views of a TagFlowLayout and hears selection changes.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts out selected. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Called just before the tag at position becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called just before the tag at position is deselected. */
    public void unSelected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable listener) {
        onDataChanged = listener;
    }
}
