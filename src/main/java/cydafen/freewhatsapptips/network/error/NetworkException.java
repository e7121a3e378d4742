/*
 * Single runtime exception for failed network calls, built through one factory per Kind.
 * Transport, HTTP and internal failures keep the response and Retrofit, so the error body can be
 * parsed later with Retrofit's converter. SERVER errors carry an already parsed BaseErrorResponse
 * instead. getErrorCode and getLocalizedMessageError switch on the kind to turn each failure into
 * a numeric code and a display message.
 */
package cydafen.freewhatsapptips.network.error;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cydafen.freewhatsapptips.network.BaseErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NetworkException extends RuntimeException {

    private final String mUrl;
    /**
     * Set only by httpError; it is null for the other kinds.
     */
    private final Response mResponse;
    private final Retrofit mRetrofit;
    private final Kind mKind;
    /**
     * Non-null only for SERVER errors; the other kinds parse the body on demand instead.
     */
    private final BaseErrorResponse mErrorResponse;

    public enum Kind {
        /**
         * An {@link IOException} occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,

        /**
         * Built only by serverError from an error object reported in the response data.
         */
        SERVER,

        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    private NetworkException(String message, String url, Response response, Kind kind, Throwable exception, Retrofit retrofit) {
        super(message, exception);
        this.mUrl = url;
        this.mResponse = response;
        this.mKind = kind;
        this.mRetrofit = retrofit;
        mErrorResponse = null;
    }

    /**
     * The server's reason becomes both the message and the cause's message. There is no URL,
     * response or Retrofit, so body parsing is not possible.
     */
    private NetworkException(BaseErrorResponse errorResponse) {
        super(errorResponse.getReason(), new Throwable(errorResponse.getReason()));
        this.mUrl = null;
        this.mResponse = null;
        this.mKind = Kind.SERVER;
        this.mRetrofit = null;
        this.mErrorResponse = errorResponse;
    }

    public static NetworkException httpError(String url, Response response, Retrofit retrofit) {
        // For example, a 404 reply gives the message "404 Not Found".
        String message = response.code() + " " + response.message();
        return new NetworkException(message, url, response, Kind.HTTP, null, retrofit);
    }

    public static NetworkException networkError(IOException exception) {
        return new NetworkException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static NetworkException unexpectedError(Throwable exception) {
        return new NetworkException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }
    public static NetworkException serverError(BaseErrorResponse response) {
        return new NetworkException(response);
    }

    /**
     * The request URL which produced the error.
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response getResponse() {
        return mResponse;
    }

    @Nullable
    public BaseErrorResponse getErrorResponse() {
        BaseErrorResponse baseErrorResponse;
        // SERVER errors return their stored object. Other kinds try to convert the HTTP error
        // body, and they get null when there is no response or the conversion throws.
        if (mKind == Kind.SERVER) {
            baseErrorResponse = mErrorResponse;
        } else {
            try {
                baseErrorResponse = getErrorBodyAsBaseResponse(BaseErrorResponse.class);
            } catch (IOException | IllegalArgumentException e) {
                baseErrorResponse = null;
            }
        }
        return baseErrorResponse;
    }

    public int getErrorCode() {
        int statusCode;
        // SERVER uses the code from the parsed body, or -1 if none. HTTP and NETWORK both give -2,
        // and anything else gives -1.
        switch (getKind()) {
            case SERVER:
                if (getErrorResponse() != null)
                    statusCode = getErrorResponse().getErrorCode();
                else statusCode = -1;
                break;

            case HTTP:
            case NETWORK:
                statusCode = -2;
                break;

            case UNEXPECTED:
                statusCode = -1;
                break;
            default:
                statusCode = -1;
        }
        return statusCode;
    }

    public String getLocalizedMessageError(@NonNull Context context) {
        String message;
        // SERVER uses the server's reason, HTTP maps the status code, NETWORK maps the cause type,
        // and UNEXPECTED falls to the empty string.
        switch (mKind) {
            case SERVER:
                message = mErrorResponse.getReason();
                break;
            case HTTP:
                message = httpErrorMessage(context, mResponse.code());
                break;
            case NETWORK:
                message = networkErrorMessage(context, getCause());
                break;
            default:
                message = "";
        }
        return message;
    }

    /**
     * The event kind which triggered this error.
     */
    public Kind getKind() {
        return mKind;
    }

    /**
     * The Retrofit this request was executed on
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * HTTP response body converted to specified {@code type}. {@code null} if there is no
     * response.
     *
     * @throws IOException                          if unable to convert the body to the specified {@code type}.
     */
    public <T> T getErrorBodyAs(Class<T> type) throws IOException, IllegalArgumentException {
        T result;
        // True for NETWORK, UNEXPECTED and SERVER errors, which have no response, and also for
        // responses without an error body.
        if (mResponse == null || mResponse.errorBody() == null) {
            result = null;
        } else {
            // Asks Retrofit for the converter it would use for this type, with no extra
            // annotations, so the body is parsed the same way as normal responses.
            Converter<ResponseBody, T> converter = mRetrofit.responseBodyConverter(type, new Annotation[0]);
            result = converter.convert(mResponse.errorBody());
        }
        return result;
    }

    public <T extends BaseErrorResponse> T getErrorBodyAsBaseResponse(Class<T> type) throws IOException, IllegalArgumentException {
        return getErrorBodyAs(type);
    }

    private String networkErrorMessage(@NonNull Context context, @NonNull Throwable throwable) {
        String message;
        // The order of these checks matters, because SocketTimeoutException and
        // UnknownHostException are IOException subclasses and would otherwise match the
        // IOException branch. TimeoutException is not an IOException.
        if (throwable instanceof SocketTimeoutException) {
            message = "Can not connect to server";
        } else if (throwable instanceof UnknownHostException) {
            message = "Unknow Host to connect";
        } else if (throwable instanceof IOException) {
            message = "Network error happen";
        } else if (throwable instanceof TimeoutException) {
            message = "Take too long time to request server";
        } else {
            message = "A network error happen";
        }
        return message;
    }

    private String httpErrorMessage(@NonNull Context context, int statusCode) {
        String message;
        // Codes are grouped by range, so 302 gives "Error code: 300", 404 gives 400 and 503 gives
        // 500. Anything outside these ranges, such as 200 or 520, gives 600.
        if (statusCode >= 300 && statusCode <= 308) {
            message = "Error code: 300";
        } else if (statusCode >= 400 && statusCode <= 451) {
            message = "Error code: 400";
        } else if (statusCode >= 500 && statusCode <= 511) {
            message = "Error code: 500";
        } else {
            message = "Error code: 600";
        }
        return message;
    }
}
