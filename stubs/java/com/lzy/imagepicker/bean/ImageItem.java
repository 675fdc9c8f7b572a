// Stand-in for lzy ImagePicker's ImageItem: one picked image, as a local file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** File name. */
    public String name;
    /** Absolute path of a local copy of the picked image. */
    public String path;
    /** Size in bytes. */
    public long size;
    public String mimeType;
}
