/*
 * Menu exit handler that finishes MainActivity, closing the main screen; other activities in the
 * task are not touched here.
 */
package ui;

import android.view.View;

import com.bribeza.freepreset.MainActivity;

/**
 * Exit: closes the app by finishing the main screen.
 */
public class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
