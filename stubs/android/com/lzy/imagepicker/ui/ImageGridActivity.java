// Stand-in for lzy ImagePicker's ui.ImageGridActivity: picks up to selectLimit MediaStore images (one tap when not
// multiMode; else "完成") and returns them as EXTRA_RESULT_ITEMS with RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private Button done;
    private BaseAdapter adapter;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        size = getResources().getDisplayMetrics().widthPixels / 3;
        String[] cols = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // The query runs on the main thread in onCreate, while ImagePicker loads images in the
        // background with a loader and groups them by folder.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            int data = c.getColumnIndex(cols[0]), name = c.getColumnIndex(cols[1]);
            while (data >= 0 && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(data);
                item.name = name >= 0 ? c.getString(name) : null;
                if (item.path != null) images.add(item);
            }
            c.close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有图片" : "图片");
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(selected));
        if (picker.isMultiMode()) bar.addView(done);
        root.addView(bar, -1, -2);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            public int getCount() {
                return images.size();
            }

            public Object getItem(int i) {
                return images.get(i);
            }

            public long getItemId(int i) {
                return i;
            }

            public View getView(int i, View convert, ViewGroup parent) {
                ImageItem item = images.get(i);
                LinearLayout cell = new LinearLayout(ImageGridActivity.this);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
                ImageView iv = new ImageView(ImageGridActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv, -1, size);
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, size, size);
                }
                TextView tv = new TextView(ImageGridActivity.this);
                boolean on = selected.contains(item);
                tv.setText((on ? "✓ " : "") + (item.name != null ? item.name : item.path));
                tv.setSingleLine();
                cell.addView(tv);
                cell.setBackgroundColor(on ? Color.LTGRAY : Color.TRANSPARENT);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        // A tap toggles the image here, while ImagePicker in multi mode opens its preview on tap
        // and toggles with a check box.
        grid.setOnItemClickListener((p, v, i, id) -> pick(images.get(i)));
        root.addView(grid, -1, -1);
        setContentView(root);
        updateDone();
    }

    private void pick(ImageItem item) {
        // Single mode returns the image at once, unlike ImagePicker, which opens its crop screen
        // first when crop is on.
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
