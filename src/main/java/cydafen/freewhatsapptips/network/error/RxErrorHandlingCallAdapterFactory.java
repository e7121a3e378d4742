/*
 * Each Retrofit call adapter is RxJava's own, wrapped. Its Observable passes through a flatMap
 * that turns a failed Response into an error, then onErrorResumeNext converts every error to
 * NetworkException. Subscribers therefore see only NetworkException in onError, with the kind
 * picked by asNetworkException.
 */
package cydafen.freewhatsapptips.network.error;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * RxJava's call adapter whose errors are all {@link NetworkException}: a connection failure is a network error,
 * a response with a non-2xx status an HTTP error, anything else unexpected.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The stock factory does the real adapting; this class only reshapes its errors.
     */
    private final RxJavaCallAdapterFactory mOriginal = RxJavaCallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The cast treats every adapted type as an Observable, which the wrapper's flatMap needs.
        return new RxCallAdapterWrapper<>(retrofit,
                (CallAdapter<Object, Observable<Object>>) mOriginal.get(returnType, annotations, retrofit));
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Observable<Object>> {
        private final Retrofit mRetrofit;
        private final CallAdapter<R, Observable<Object>> mWrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, Observable<Object>> wrapped) {
            mRetrofit = retrofit;
            mWrapped = wrapped;
        }

        @Override
        public Type responseType() {
            // Same response type as the stock adapter, so Retrofit converts bodies as before.
            return mWrapped.responseType();
        }

        @Override
        public Observable<Object> adapt(Call<R> call) {
            return mWrapped.adapt(call)
                    .flatMap(new Func1<Object, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Object result) {
                            // For methods declared to return Response, the stock adapter emits
                            // non-2xx answers as items. This makes a 404 response an HTTP error
                            // like any other.
                            if (result instanceof Response && !((Response) result).isSuccessful()) {
                                Response response = (Response) result;
                                return Observable.<Object>error(NetworkException.httpError(
                                        response.raw().request().url().toString(), response, mRetrofit));
                            }
                            return Observable.just(result);
                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                        @Override
                        public Observable<Object> call(Throwable throwable) {
                            // Also receives the error raised in the flatMap above, which
                            // asNetworkException passes on unchanged.
                            return Observable.<Object>error(asNetworkException(throwable));
                        }
                    });
        }

        private NetworkException asNetworkException(Throwable throwable) {
            if (throwable instanceof NetworkException) {
                return (NetworkException) throwable;
            }
            if (throwable instanceof HttpException) {
                Response response = ((HttpException) throwable).response();
                // The URL is the one of the request actually sent, after interceptors.
                return NetworkException.httpError(response.raw().request().url().toString(), response, mRetrofit);
            }
            if (throwable instanceof IOException) {
                // Connection failures, such as a socket closed before any answer, come here as
                // IOException and become network errors.
                return NetworkException.networkError((IOException) throwable);
            }
            // Every other throwable is unexpected; SuggestedAppsTest expects an empty 204 answer
            // to end up in this kind.
            return NetworkException.unexpectedError(throwable);
        }
    }
}
