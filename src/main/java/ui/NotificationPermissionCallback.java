/*
 * OneSignal permission callback that logs true only when the request succeeded and its data is
 * Boolean.TRUE; a failure or null data logs false.
 */
package ui;

import android.util.Log;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

/**
 * Logs whether notifications were allowed.
 */
public class NotificationPermissionCallback implements Consumer<ContinueResult<Boolean>> {
    @Override
    public void accept(ContinueResult<Boolean> result) {
        Log.d("OneSignal", "Notifications allowed: " + (result.isSuccess() && Boolean.TRUE.equals(result.getData())));
    }
}
