/*
 * Sends the finished download to a single app, chosen by setPackage. It asks DownloadManager for
 * the content URI of activity.downloadId, puts it in an ACTION_SEND intent and grants read access
 * to that URI. If no activity in that package accepts the intent, the ActivityNotFoundException is
 * caught and a short toast is shown instead.
 */
package ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bribeza.freepreset.Download_activity;

/**
 * Hands the downloaded preset to Lightroom.
 */
public class AddButtonClickListener implements View.OnClickListener {
    public final Download_activity activity;

    public AddButtonClickListener(Download_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri file = activity.downloadManager.getUriForDownloadedFile(activity.downloadId);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.adobe.lrmobile");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Lightroom is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
