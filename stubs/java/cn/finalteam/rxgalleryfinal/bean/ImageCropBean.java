// Stand-in for RxGalleryFinal's ImageCropBean: the item of a single pick (never cropped here).
package cn.finalteam.rxgalleryfinal.bean;

import android.os.Parcel;

public class ImageCropBean extends MediaBean {

    public ImageCropBean() {
    }

    protected ImageCropBean(Parcel in) {
        super(in);
    }

    public static final Creator<ImageCropBean> CREATOR = new Creator<ImageCropBean>() {
        @Override
        public ImageCropBean createFromParcel(Parcel source) {
            return new ImageCropBean(source);
        }

        @Override
        public ImageCropBean[] newArray(int size) {
            return new ImageCropBean[size];
        }
    };
}
