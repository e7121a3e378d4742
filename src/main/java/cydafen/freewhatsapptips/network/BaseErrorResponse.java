/*
 * Gson model for an optional "error" object, with getters that fall back to defaults when that
 * object is absent.
 */
package cydafen.freewhatsapptips.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseErrorResponse {
    @Expose
    @SerializedName("error")
    public ErrorObj error;

    public boolean hasError() {
        return error != null;
    }

    /**
     * Requires hasError() to be true, because it reads error directly.
     */
    public boolean isUserMessage() {
        return error.isUserMessage;
    }

    public int getErrorCode() {
        // Returns 0 when there is no error object, and getReason returns an empty string in that
        // case, so callers can read both without a null check.
        return hasError() ? error.statusCode : 0;
    }

    public String getReason() {
        return hasError() ? error.message : "";
    }

    public static class ErrorObj {
        @Expose
        @SerializedName("status_code")
        public int statusCode;

        @Expose
        @SerializedName("message")
        public String message;

        @Expose
        @SerializedName("detailed_error")
        public String detailError;

        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("vtrace_id")
        public String vTraceId;

        @SerializedName("is_user_message")
        public boolean isUserMessage = false;
    }
}
