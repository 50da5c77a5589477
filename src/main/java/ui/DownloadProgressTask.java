/*
 * A Runnable for a background thread that loops over DownloadManager queries for
 * activity.downloadId. Each pass computes a percentage and posts it to the progress bar and label
 * through runOnUiThread. On success it posts 100% and swaps the downloading layout for the
 * complete one, then ends. A missing row, a failed status or an interrupt ends the loop without
 * touching the views.
 */
package ui;

import android.app.DownloadManager;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribeza.freepreset.Download_activity;

/**
 * Polls DownloadManager for the activity's download and shows its progress on the main thread.
 * It stops once the download has succeeded, failed or is gone.
 */
public class DownloadProgressTask implements Runnable {
    /**
     * Pause between polls, in milliseconds, which gives about three updates a second.
     */
    public static final long POLL_MILLIS = 300;
    public final Download_activity activity;
    public final LinearLayout downloadingLay, completeLay;
    public final ProgressBar progressBar;
    public final TextView percentTextView;

    public DownloadProgressTask(Download_activity activity, LinearLayout downloadingLay, ProgressBar progressBar,
                                TextView percentTextView, LinearLayout completeLay) {
        this.activity = activity;
        this.downloadingLay = downloadingLay;
        this.progressBar = progressBar;
        this.percentTextView = percentTextView;
        this.completeLay = completeLay;
    }

    @Override
    public void run() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(activity.downloadId);
        while (true) {
            int status;
            long done, total;
            // try-with-resources closes each cursor before the next query, so the loop never holds
            // more than one cursor open.
            try (Cursor cursor = activity.downloadManager.query(query)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            if (status == DownloadManager.STATUS_FAILED) {
                return;
            }
            boolean successful = status == DownloadManager.STATUS_SUCCESSFUL;
            // For example, 1500 of 6000 bytes gives 1500 * 100 / 6000 = 25. Multiplying before
            // dividing keeps integer precision. A total of 0 or less, as before the size is known,
            // shows 0 and avoids a division by zero.
            int percent = successful ? 100 : total > 0 ? (int) (done * 100 / total) : 0;
            // percent and successful are effectively final locals, so the posted lambda shows this
            // poll's values even if the loop has moved on.
            activity.runOnUiThread(() -> {
                progressBar.setProgress(percent);
                percentTextView.setText(percent + "%");
                if (successful) {
                    downloadingLay.setVisibility(View.GONE);
                    completeLay.setVisibility(View.VISIBLE);
                }
            });
            if (successful) {
                return;
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
