package com.bribeza.freepreset;

import a5.u2_2;

import android.app.Application;

import y4.b_2;

/**
 * Runs once per process start, before any activity, and starts ad setup here.
 */
public class Initialize_Ads extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b_2 listener = new InitListener();
        u2_2.c().d(this, listener);    }
}
