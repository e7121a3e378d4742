/*
 * Keeps the application context in a static field as the process starts, for code that has no
 * context of its own.
 */
package cydafen.freewhatsapptips;

import android.app.Application;
import android.content.Context;

public class AppApplication extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }
}
