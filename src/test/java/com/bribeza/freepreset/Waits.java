/*
 * Tests call waitFor for results posted from other threads. It alternates advancing the main
 * looper's fake clock by 20 ms with a real 20 ms sleep, so background threads get wall time and
 * what they post still runs.
 */
package com.bribeza.freepreset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for what other threads (Volley, the download poller) hand to the main thread. */
final class Waits {
    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
