// Stand-in for the OneSignal push SDK (a push server that commands devices): nothing is sent or received.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class Continue {
    /** Hands the result on to onFinished on the main thread. */
    public static <R> Consumer<ContinueResult<R>> with(Consumer<ContinueResult<R>> onFinished) {
        return result -> new Handler(Looper.getMainLooper()).post(() -> onFinished.accept(result));
    }
}
