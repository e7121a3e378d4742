/*
 * Wraps one private preferences file. getInstance builds a new wrapper on each call, and each
 * setter saves with apply, so a later read sees the value at once while the disk write happens in
 * the background.
 */
package cydafen.freewhatsapptips.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps across launches: the suggested apps (as JSON) and the rating state.
 */
public class SharedPrefManager {

    private static final String PREF_NAME = "free_whatsapp_tips";
    private static final String KEY_SUGGESTED_APP = "suggested_app";
    private static final String KEY_RATE_STATUS = "rate_status";
    private static final String KEY_RATE_CANCEL_COUNT = "rate_cancel_count";

    private final SharedPreferences mPreferences;

    private SharedPrefManager(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public String getSuggestedApp() {
        // An empty string when no list was ever stored, which is also what a failed fetch leaves.
        return mPreferences.getString(KEY_SUGGESTED_APP, "");
    }

    public void setSuggestedApp(String json) {
        mPreferences.edit().putString(KEY_SUGGESTED_APP, json).apply();
    }

    public boolean getRateStatus() {
        // False until setRateStatus(true) is called.
        return mPreferences.getBoolean(KEY_RATE_STATUS, false);
    }

    public void setRateStatus(boolean rated) {
        mPreferences.edit().putBoolean(KEY_RATE_STATUS, rated).apply();
    }

    public int getRateCancelCount() {
        // Zero until the first "later", which LeavingTest expects to raise it to one.
        return mPreferences.getInt(KEY_RATE_CANCEL_COUNT, 0);
    }

    public void setRateCancelCount(int count) {
        mPreferences.edit().putInt(KEY_RATE_CANCEL_COUNT, count).apply();
    }
}
