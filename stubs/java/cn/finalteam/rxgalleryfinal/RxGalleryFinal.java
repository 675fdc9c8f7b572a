// Stand-in for RxGalleryFinal: picks images or a video through the system picker and hands them to the subscriber.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code with(activity).image().multiple().maxSize(n)...subscribe(s).openGallery()}. The context
 * must be a support FragmentActivity: a fragment without a view is added to it to receive the
 * picker's result. Each chosen item is copied to a local file; a multiple pick hands at most
 * maxSize items to the subscriber as an ImageMultipleResultEvent, a single pick hands its item as
 * an ImageRadioResultEvent. Cancelling hands nothing.
 */
public class RxGalleryFinal {
    private final Context context;
    private boolean video;
    private boolean multiple;
    private int maxSize = 9;
    private RxBusResultDisposable<ImageMultipleResultEvent> multipleSubscriber;
    private RxBusResultDisposable<ImageRadioResultEvent> radioSubscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        video = false;
        return this;
    }

    RxGalleryFinal video() {
        video = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The system picker draws its own thumbnails: no effect. */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.multipleSubscriber = subscriber;
        return this;
    }

    RxGalleryFinal subscribeRadio(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.radioSubscriber = subscriber;
        return this;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(video ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple && maxSize > 1);
        MediaPickFragment.pick((FragmentActivity) context, intent, this);
    }

    /** Called on the main thread with the local copies of the chosen items. */
    void onPicked(List<ImageCropBean> items) {
        if (items.isEmpty()) {
            return;
        }
        if (multiple) {
            if (multipleSubscriber != null) {
                List<MediaBean> result = new ArrayList<>();
                for (ImageCropBean item : items) {
                    if (result.size() < maxSize) {
                        result.add(item);
                    }
                }
                multipleSubscriber.deliver(new ImageMultipleResultEvent(result));
            }
        } else if (radioSubscriber != null) {
            radioSubscriber.deliver(new ImageRadioResultEvent(items.get(0)));
        }
    }
}
