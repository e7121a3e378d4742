/*
 * OkHttp interceptor that rebuilds each request from the original's method and body, sends it,
 * then buffers the reply body into a string and returns a copy of the response with a fresh body
 * holding that string.
 */
package cydafen.freewhatsapptips.network.middleware;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RetrofitInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();

        // Request customization
        Request.Builder requestBuilder = addRequestHeader(originalRequest);
        Request request = requestBuilder.build();

        Response response = chain.proceed(request);

        // string() reads the whole body into memory and consumes the original stream, which is why
        // a new body has to be created.
        String bodyStr = response.body().string();
        // Reuses the original content type, so converters further down still see the same media
        // type and charset.
        ResponseBody responseBody = ResponseBody.create(response.body().contentType(),bodyStr);

        // Response customization
        return response.newBuilder().body(responseBody).build();
    }




    /**
     * Copies the original request and sets the same method and body; no headers are added here.
     */
    private Request.Builder addRequestHeader(Request originalRequest) {
        Request.Builder requestBuilder = originalRequest
                .newBuilder();
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        return requestBuilder;
    }

}
