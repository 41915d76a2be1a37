// Stand-in for Android-PickerView 3.x OptionsPickerView: a bottom dialog with three linked lists (texts from toString()); the confirm button reports the picked indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private final ListView[] lists = new ListView[3];
    private final int[] picked = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int subCalSize = 17, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        picked[0] = picked[1] = picked[2] = 0;
        if (dialog != null) refresh();
    }

    public void show() {
        if (dialog == null) create();
        refresh();
        dialog.show();
    }

    private void create() {
        Context c = builder.context;
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = button(c, "取消", builder.cancelColor, dp);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = button(c, "确定", builder.submitColor, dp);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
        });
        View gap = new View(c);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(c);
        for (int i = 0; i < 3; i++) {
            ListView lv = new ListView(c);
            lv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            int level = i;
            lv.setOnItemClickListener((parent, view, position, id) -> pick(level, position));
            lists[i] = lv;
            wheels.addView(lv, new LinearLayout.LayoutParams(0, (int) (220 * dp), 1));
        }
        root.addView(wheels);
        // Shown as a bottom Dialog of ListViews, unlike the library, which by default adds its
        // wheel views over the activity's decor view.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(Context c, String text, int color, float dp) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        tv.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        return tv;
    }

    // Picking a province resets city and region to their first entries; picking a city resets the region.
    private void pick(int level, int position) {
        picked[level] = position;
        for (int i = level + 1; i < 3; i++) picked[i] = 0;
        refresh();
    }

    private void refresh() {
        List<?>[] levels = {options1, at(options2, picked[0]), at(at(options3, picked[0]), picked[1])};
        for (int i = 0; i < 3; i++) {
            List<?> items = levels[i] == null ? Collections.emptyList() : levels[i];
            ListView lv = lists[i];
            // Item text is always toString() here; the library uses getPickerViewText() for items
            // that implement its IPickerViewData.
            lv.setAdapter(new ArrayAdapter<Object>(builder.context, android.R.layout.simple_list_item_activated_1, new ArrayList<Object>(items)) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = (TextView) super.getView(position, convertView, parent);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                    return tv;
                }
            });
            lv.setVisibility(levels[i] == null ? View.GONE : View.VISIBLE);
            if (picked[i] < items.size()) {
                lv.setItemChecked(picked[i], true);
                lv.setSelection(picked[i]);
            }
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }
}
