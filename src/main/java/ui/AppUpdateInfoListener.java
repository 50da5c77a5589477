/*
 * Success callback of a Play Core update check. It starts the immediate, blocking update flow only
 * when an update is available and the immediate type is allowed for it; otherwise it does nothing,
 * so an update offered only as flexible is skipped. The flow is launched from the given activity
 * with request code 1. If the update intent cannot be sent, the failure is logged and the app
 * keeps running.
 */
package ui;

import android.content.IntentSender;
import android.util.Log;

import com.bribeza.freepreset.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the immediate update flow, with the request code that onActivityResult checks, when an
 * update is available and may be installed that way.
 */
public class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;

    public AppUpdateInfoListener(MainActivity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 1);
            } catch (IntentSender.SendIntentException e) {
                Log.w("BookNCTB", "Update flow could not start", e);
            }
        }
    }
}
