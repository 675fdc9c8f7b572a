// Stand-in for RxGalleryFinal's RxBusResultDisposable: receives the result event of a pick.
package cn.finalteam.rxgalleryfinal.rxbus;

/** onEvent runs on the main thread once the user has picked; an exception it throws is printed. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands the event to onEvent. */
    public void deliver(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
