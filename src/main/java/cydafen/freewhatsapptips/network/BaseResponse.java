/*
 * Response base that adds age-based cache checks and paging to the error fields; mUpdateTime is
 * the timestamp both time checks measure from.
 */
package cydafen.freewhatsapptips.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse extends BaseErrorResponse {
    /**
     * Marked transient so Gson neither reads nor writes these constants.
     */
    private final transient long EXPIRED_TIME = 10 * 60 * 1000;//10 min

    /**
     * 600000 * 4 / 5 = 480000 ms, so reloading is suggested before the response expires.
     */
    private final transient long REVALIDATE_TIME = EXPIRED_TIME * 4 / 5;//8min

    public long mUpdateTime;

    @Expose
    @SerializedName("scrolling")
    public Page page;

    public boolean isValid() {
        // Between 8 and 10 minutes old, a response is still valid and also needs a reload; with
        // mUpdateTime at 0 it is invalid and needs a reload.
        return (System.currentTimeMillis() - mUpdateTime) < EXPIRED_TIME;
    }

    public boolean needToReload() {
        return (System.currentTimeMillis() - mUpdateTime) > REVALIDATE_TIME;
    }

    public int nextPage() {
        // When the server sent no paging data, a default Page is created, so the first call
        // returns 0.
        if (page == null) {
            page = new Page();
        }
        return page.nextPage();
    }

    public static class Page {
        @Expose
        @SerializedName("next")
        public boolean hasNext = true;

        @Expose
        @SerializedName("start_point")
        public int startPoint;

        @Expose
        @SerializedName("items")
        public int items;

        public int nextPage() {
            // For example, startPoint 20 with 10 items gives 30 as the next offset.
            return startPoint + items;
        }
    }
}
