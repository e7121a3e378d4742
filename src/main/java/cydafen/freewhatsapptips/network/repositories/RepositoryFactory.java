/*
 * Hands out repository implementations by interface class, and AppRepository is the only one it
 * supports.
 */
package cydafen.freewhatsapptips.network.repositories;

import android.support.annotation.NonNull;
import android.util.Log;

public class RepositoryFactory {

    @NonNull
    public static <T> T getRepoApi(Class<T> clazz) {
        // Any class other than AppRepository is logged and rejected with a RuntimeException. Each
        // accepted call builds a new AppRepositoryImpl, so callers get no shared instance.
        if (clazz != AppRepository.class) {
            Log.e("", "Wrong Repo class!!! Please check again!");
            throw new RuntimeException("Wrong Repo class!!!");
        }
        return clazz.cast(new AppRepositoryImpl());
    }
}
