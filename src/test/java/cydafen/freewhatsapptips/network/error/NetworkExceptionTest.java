/*
 * Checks how NetworkException's factory methods sort failures into a Kind, an error code and a
 * message. The first three tests build exceptions directly and read the message with a null
 * context. The last test runs a Retrofit service from ServiceGenerator against a MockWebServer, to
 * show that an error status reaches the caller as an HTTP NetworkException.
 */
package cydafen.freewhatsapptips.network.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cydafen.freewhatsapptips.network.BaseErrorResponse;
import cydafen.freewhatsapptips.network.ServiceGenerator;
import cydafen.freewhatsapptips.network.middleware.RetrofitInterceptor;
import cydafen.freewhatsapptips.network.error.NetworkException.Kind;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import rx.Observable;

public class NetworkExceptionTest {

    /**
     * Returns the body type rather than Response, so a 404 cannot arrive as a value and must
     * surface as an error.
     */
    interface TipsApi {
        @GET("tips")
        Observable<BaseErrorResponse> getTips();
    }

    @Test
    public void networkErrorsSayWhatFailed() {
        // All network errors report code -2. Only the message changes with the cause: timeout,
        // unknown host, or any other IOException.
        NetworkException timeout = NetworkException.networkError(new SocketTimeoutException("timeout"));
        assertEquals(Kind.NETWORK, timeout.getKind());
        assertEquals(-2, timeout.getErrorCode());
        assertEquals("Can not connect to server", timeout.getLocalizedMessageError(null));
        assertEquals("Unknow Host to connect",
                NetworkException.networkError(new UnknownHostException()).getLocalizedMessageError(null));
        assertEquals("Network error happen",
                NetworkException.networkError(new IOException()).getLocalizedMessageError(null));
    }

    @Test
    public void httpErrorsGroupTheirStatusAndReadTheErrorBody() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Response<?> notFound = Response.error(404, ResponseBody.create(MediaType.get("application/json"),
                "{\"error\":{\"status_code\":7,\"message\":\"No such file\"}}"));
        NetworkException e = NetworkException.httpError("http://localhost/tips", notFound, retrofit);
        assertEquals(Kind.HTTP, e.getKind());
        // An HTTP error also reports -2 as its error code rather than the status. The status
        // itself is read from getResponse(), as the last test does.
        assertEquals(-2, e.getErrorCode());
        assertEquals("http://localhost/tips", e.getUrl());
        // The message groups the status by its hundred: 404 becomes 400 and 503 becomes 500, while
        // 600 keeps its own value.
        assertEquals("Error code: 400", e.getLocalizedMessageError(null));
        // The body is parsed by the Retrofit instance's Gson converter. The JSON fields
        // status_code and message come back as getErrorCode() 7 and getReason() "No such file".
        BaseErrorResponse body = e.getErrorResponse();
        assertEquals("No such file", body.getReason());
        assertEquals(7, body.getErrorCode());

        Response<?> unavailable = Response.error(503, ResponseBody.create(null, ""));
        assertEquals("Error code: 500", NetworkException.httpError("", unavailable, retrofit).getLocalizedMessageError(null));
        Response<?> unknown = Response.error(600, ResponseBody.create(null, ""));
        assertEquals("Error code: 600", NetworkException.httpError("", unknown, retrofit).getLocalizedMessageError(null));
    }

    @Test
    public void serverAndUnexpectedErrors() {
        // serverError takes both its code and its message from the response's error object, here
        // 42 and "Tips are gone".
        BaseErrorResponse response = new BaseErrorResponse();
        response.error = new BaseErrorResponse.ErrorObj();
        response.error.statusCode = 42;
        response.error.message = "Tips are gone";
        NetworkException server = NetworkException.serverError(response);
        assertEquals(Kind.SERVER, server.getKind());
        assertEquals(42, server.getErrorCode());
        assertEquals("Tips are gone", server.getLocalizedMessageError(null));

        // An unexpected error gets code -1 and an empty message; the wrapped exception's own text
        // "bad json" is not used.
        NetworkException unexpected = NetworkException.unexpectedError(new IllegalStateException("bad json"));
        assertEquals(Kind.UNEXPECTED, unexpected.getKind());
        assertEquals(-1, unexpected.getErrorCode());
        assertEquals("", unexpected.getLocalizedMessageError(null));
    }

    @Test
    public void bodyTypedCallsReportAnErrorStatusAsHttpError() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(404));
        try {
            // toBlocking().first() rethrows the stream's error. The catch shows it arrives as a
            // NetworkException, and fail() runs only if the call returns normally.
            ServiceGenerator.createService(server.url("/").toString(), TipsApi.class, new RetrofitInterceptor(), false)
                    .getTips().toBlocking().first();
            fail();
        } catch (NetworkException e) {
            assertEquals(Kind.HTTP, e.getKind());
            assertEquals(404, e.getResponse().code());
        } finally {
            // Runs even when an assertion fails, so the mock server is always stopped.
            server.shutdown();
        }
    }
}
