// Stand-in for lzy ImagePicker's bean.ImageItem: one picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * There is no equals by path as in ImagePicker's ImageItem, so items match only by identity.
 */
public class ImageItem implements Serializable {
    public String name;
    public String path;
}
