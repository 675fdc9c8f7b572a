// Stand-in for RxGalleryFinal's ImageLoaderType: which loader the gallery would draw thumbnails with.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO, GLIDE, UNIVERSAL, FRESCO
}
