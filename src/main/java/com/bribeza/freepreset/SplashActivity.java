/*
 * Shows the splash layout with a black navigation bar, then after two seconds opens MainActivity
 * and finishes itself, so back does not return here.
 */
package com.bribeza.freepreset;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    public Handler handler;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Resources.getColor(int) resolves the colour with no theme, unlike the ContextCompat call
        // the other screens use.
        window.setNavigationBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_splash);

        // Bound to the looper of the thread running onCreate. After 2000 ms it opens MainActivity,
        // unless the splash is destroyed first.
        handler = new Handler();
        handler.postDelayed(() -> {

            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();

        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message this handler holds, which drops the
        // pending MainActivity launch.
        handler.removeCallbacksAndMessages(null);
    }

}
