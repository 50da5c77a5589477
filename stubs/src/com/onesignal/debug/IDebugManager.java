// Stand-in for the OneSignal push SDK (a push server that commands devices): nothing is sent or received.
package com.onesignal.debug;

public interface IDebugManager {
    void setLogLevel(LogLevel level);
}
