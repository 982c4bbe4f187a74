// Stand-in for hongyang's TagFlowLayout: a FlowLayout of adapter tags that toggle selection on tap.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    /** Positions of the selected tags, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selected);
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        bind(adapter);
    }

    private <T> void bind(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            View view = adapter.getView(this, i, item);
            final int position = i;
            // Each adapter view takes the click listener and is added directly, and any number of
            // tags can be selected; hongyang's TagFlowLayout wraps each view in a Checkable
            // TagView and caps selections by its max_select attribute.
            view.setOnClickListener(v -> toggle(position, v));
            addView(view);
            if (adapter.setSelected(i, item)) {
                selected.add(i);
                mark(view, true);
            }
        }
    }

    private void toggle(int position, View view) {
        if (selected.contains(position)) {
            adapter.unSelected(position, view);
            selected.remove(position);
            mark(view, false);
        } else {
            adapter.onSelected(position, view);
            selected.add(position);
            mark(view, true);
        }
    }

    private static void mark(View view, boolean checked) {
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
        else view.setSelected(checked);
    }
}
