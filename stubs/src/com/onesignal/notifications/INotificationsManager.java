// Stand-in for the OneSignal push SDK (a push server that commands devices): nothing is sent or received.
package com.onesignal.notifications;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

public interface INotificationsManager {
    void requestPermission(boolean fallbackToSettings, Consumer<ContinueResult<Boolean>> continuation);
}
