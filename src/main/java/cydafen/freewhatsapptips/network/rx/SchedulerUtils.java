/*
 * Transformer for compose that subscribes on the io scheduler and delivers on the main thread.
 * Network work stays off the UI thread, and results can touch views.
 */
package cydafen.freewhatsapptips.network.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerUtils {
    /**
     * Work on the io scheduler, results on Android's main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
