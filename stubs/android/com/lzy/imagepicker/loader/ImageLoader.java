// Stand-in for lzy ImagePicker's loader.ImageLoader: how the picker shows a picture (the app gives one).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
