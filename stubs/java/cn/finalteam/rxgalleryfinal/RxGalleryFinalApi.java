// Stand-in for RxGalleryFinal's RxGalleryFinalApi: the type-coded way to open the picker.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * {@code getInstance(activity).setType(type, mode).set...ResultEvent(subscriber).open()}, where
 * type is {@link #TYPE_IMAGE} or {@link #TYPE_VIDEO} and mode {@link #TYPE_SELECT_RADIO} or
 * {@link #TYPE_SELECT_MULTI}.
 */
public class RxGalleryFinalApi {
    public static final int TYPE_IMAGE = 801;
    public static final int TYPE_VIDEO = 702;
    public static final int TYPE_SELECT_RADIO = 1;
    public static final int TYPE_SELECT_MULTI = 2;

    private final RxGalleryFinal rxGalleryFinal;

    private RxGalleryFinalApi(Activity activity) {
        rxGalleryFinal = RxGalleryFinal.with(activity);
    }

    public static RxGalleryFinalApi getInstance(Activity activity) {
        return new RxGalleryFinalApi(activity);
    }

    public RxGalleryFinalApi setType(int type, int mode) {
        if (type == TYPE_VIDEO) {
            rxGalleryFinal.video();
        } else {
            rxGalleryFinal.image();
        }
        if (mode == TYPE_SELECT_MULTI) {
            rxGalleryFinal.multiple();
        } else {
            rxGalleryFinal.radio();
        }
        return this;
    }

    public RxGalleryFinalApi setImageMultipleResultEvent(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        rxGalleryFinal.subscribe(subscriber);
        return this;
    }

    public RxGalleryFinalApi setVDRadioResultEvent(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        rxGalleryFinal.subscribeRadio(subscriber);
        return this;
    }

    public void open() {
        rxGalleryFinal.openGallery();
    }
}
