// Stand-in for FlowLayout's TagFlowLayout: one child per adapter item; a tap selects that tag (single choice) and reports it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        onChanged();
    }

    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(this, i, adapter.getItem(i));
            v.setSelected(adapter.selected.contains(i));
            int pos = i;
            v.setOnClickListener(view -> click(view, pos));
            addView(v);
        }
    }

    private void click(View view, int position) {
        // This is always single choice: a tap on another tag moves the selection there, and a tap
        // on the chosen tag clears it. The library's TagFlowLayout follows its max_select
        // attribute, which by default allows any number of selected tags.
        boolean select = !adapter.selected.contains(position);
        adapter.selected.clear();
        if (select) adapter.selected.add(position);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(adapter.selected.contains(i));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<Integer>(adapter.selected));
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }
}
