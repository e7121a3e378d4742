/*
 * Collapses an Rx stream into one onRequestCompleted callback. onNext keeps only the latest value.
 * onError stores the failure as a NetworkException and then runs the same completion path, so
 * success and failure both end in a single callback.
 */
package cydafen.freewhatsapptips.network.rx;

import cydafen.freewhatsapptips.network.error.NetworkException;

public abstract class SimpleSubscriber<T> extends BaseSubscriber<T> {

    public abstract void onRequestCompleted(boolean success, T body, NetworkException err);

    private Throwable mError = null;
    private T mObject = null;

    @Override
    public void onCompleted() {
        if (mError != null) {
            // This cast holds because onError is the only place that sets mError, and it wraps
            // anything that is not already a NetworkException.
            NetworkException e = (NetworkException) mError;
            if (e.getErrorResponse() != null && e.getKind() == NetworkException.Kind.SERVER) {
                e.getErrorResponse().getErrorCode();
            }
            // On failure, the last value received before the error, or null if none arrived, is
            // still passed along with the exception.
            onRequestCompleted(false, mObject, e);
        } else {
            onRequestCompleted(true, mObject, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        mError = e instanceof NetworkException ? e : NetworkException.unexpectedError(e);
        onCompleted();
    }

    @Override
    public void onNext(T t) {
        mObject = t;
    }
}
