// Stand-in for lzy ImagePicker's ImagePicker: shared picker settings; ImageGridActivity does the picking.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * The picked images come back to the caller of ImageGridActivity with result code
 * {@link #RESULT_CODE_ITEMS} and an {@code ArrayList<ImageItem>} under {@link #EXTRA_RESULT_ITEMS}
 * (read with getSerializableExtra). Picking goes through the system's picker, which offers no camera
 * cell and no cropping, so the camera, crop and output-size settings are taken and have no effect.
 */
public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** At most this many images are handed back. */
    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setCrop(boolean crop) {
    }

    public void setSaveRectangle(boolean saveRectangle) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int focusWidth) {
    }

    public void setFocusHeight(int focusHeight) {
    }

    public void setOutPutX(int outPutX) {
    }

    public void setOutPutY(int outPutY) {
    }
}
