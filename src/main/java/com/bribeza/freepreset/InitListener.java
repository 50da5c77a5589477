package com.bribeza.freepreset;

import y4.b_2;

/**
 * Completion callback that does nothing, so nothing waits on initialization.
 */
public final class InitListener implements b_2 {
    @Override public void a() { }
}
