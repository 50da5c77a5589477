// Stand-in for the OneSignal push SDK (a push server that commands devices): nothing is sent or received.
package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.onesignal.debug.IDebugManager;
import com.onesignal.notifications.INotificationsManager;

import java.util.function.Consumer;

public class OneSignal {
    private static Context context;

    public static IDebugManager getDebug() {
        return level -> { };
    }

    public static void initWithContext(Context appContext, String appId) {
        context = appContext.getApplicationContext();
    }

    /** Answers, through the continuation, whether the app holds POST_NOTIFICATIONS. */
    public static INotificationsManager getNotifications() {
        // Never prompts and ignores fallbackToSettings, answering with the current grant, while
        // the library asks the user when the permission is missing.
        return (boolean fallbackToSettings, Consumer<ContinueResult<Boolean>> continuation) ->
                continuation.accept(new ContinueResult<>(true, context != null && context.checkSelfPermission(
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED));
    }
}
