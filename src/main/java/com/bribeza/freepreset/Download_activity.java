/*
 * Shows a preset image passed in through the "image" and "type" intent extras, loads interstitial
 * and banner ads, and offers share, how-to-use and download actions. Download clicks go to
 * DownloadClickListener. Once permission request 100 comes back fully granted, "Premium" types go
 * through showWatchAdsDialog, which loads a rewarded ad, and other types go straight to
 * showDownloadDialog. showDownloadDialog enqueues a DownloadManager request and stores downloadId
 * and downloadManager in fields. The cancel button, the completion receiver and onDestroy read
 * those fields. It then starts DownloadProgressTask on a new thread with the dialog's views.
 */
package com.bribeza.freepreset;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ui.AddButtonClickListener;
import ui.DownloadAdListener;
import ui.DownloadClickListener;
import ui.DownloadProgressTask;
import ui.InterstitialLoadCallback;
import ui.RewardedLoadCallback;

public class Download_activity extends AppCompatActivity {
    /**
     * Read from the "image" extra, then used both as the Glide source and as the download URI.
     */
    public String imageUrl;
    public LinearLayout shareButton, howToUseButton, adLayout;
    public ImageView imageBack, presetImage;
    public TextView downloadButton;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public LottieAnimationView premiumLottie;
    public AdView adView;
    /**
     * Holds the id that enqueue returned most recently. Each new download overwrites it, so the
     * cancel button and the receiver only track the latest one.
     */
    public long downloadId;
    /**
     * Stays null until showDownloadDialog runs, and onDestroy treats non-null as a sign that the
     * receiver was registered.
     */
    public DownloadManager downloadManager;
    /**
     * Must be non-null, because contains() is called on it directly. A "Free" substring hides the
     * premium badge, and a "Premium" substring routes the download through the rewarded-ad dialog.
     */
    public String type;
    @Override
    @SuppressLint({"ObsoleteSdkInt", "MissingInflatedId"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setNavigationBarColor only takes effect when the window draws its own system bar
        // backgrounds, so this flag comes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_download);
        // initializing
        shareButton = findViewById(R.id.sharebtn);
        howToUseButton = findViewById(R.id.howtousebtn);
        imageBack = findViewById(R.id.imageBack);
        presetImage = findViewById(R.id.presetImage);
        downloadButton = findViewById(R.id.downloadBtn);
        premiumLottie = findViewById(R.id.premium_lottie);
        // ad initialize
        adView = findViewById(R.id.adView);
        adLayout = findViewById(R.id.adLayout);
        imageBack.setOnClickListener(v -> onBackPressed());
        imageUrl = getIntent().getStringExtra("image");
        type = getIntent().getStringExtra("type");
        // Glide loads asynchronously and crops the image to fill the view, so the screen shows
        // before the image arrives.
        Glide.with(this).load(imageUrl).centerCrop().into(presetImage);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load result goes to InterstitialLoadCallback, which is given this activity.
        InterstitialAd.load(this, getString(R.string.InterstitialAd_ID), adRequest,
                new InterstitialLoadCallback(this));

        // banner setup
        AdRequest bannerRequest = new AdRequest.Builder().build();

        if (adView != null) {
            adView.loadAd(bannerRequest);
        }

        adView.setAdListener(new DownloadAdListener());
        adLayout.setVisibility(View.VISIBLE);
        // For example, a type of "Free Pack" gives GONE and hides the badge, while "Premium Pack"
        // gives VISIBLE.
        premiumLottie.setVisibility(type.contains("Free") ? View.GONE : View.VISIBLE);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = Download_activity.this;
                Intent intent = new Intent().setAction(Intent.ACTION_SEND);
                // The calling package is put under both the androidx and the support-library keys,
                // so a receiver that reads either key can see it.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // find the activity behind any context wrappers
                Context baseContext = context;
                Activity activity = null;
                // Unwraps the ContextWrapper chain until an Activity turns up. Here the context is
                // this activity itself, so the first check matches and the loop breaks at once.
                while (baseContext instanceof ContextWrapper) {
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                        break;
                    }
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                intent.setType("text/plain");

                // The shared text is a Play Store link built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.setAction(Intent.ACTION_SEND);
                // Clearing any stream extra and clip data leaves plain text as the only payload.
                intent.removeExtra(Intent.EXTRA_STREAM);
                intent.setClipData(null);
                context.startActivity(Intent.createChooser(intent, "Free Presets"));
            }
        });

        howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the tutorial link with whatever app handles ACTION_VIEW. startActivity
                // throws ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://youtu.be/HANZuSGTzCw?si=z9oNc400hyOsC4vT"));
                startActivity(intent);
            }
        });
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    /**
     * Shows a prompt built from watch_ads. Its button shows a blocking progress dialog, starts
     * loading a rewarded ad with RewardedLoadCallback, and dismisses the prompt. The result
     * arrives later through that callback.
     */
    public void showWatchAdsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ExitAlertDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.watch_ads, null);
        builder.setView(dialogView);
        Button watchAdsBtn = dialogView.findViewById(R.id.watchAds_btn);


        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // The animation style has to be set on the window before show() for it to apply.
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        watchAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kept in a field rather than a local, so it outlives this click handler and stays
                // reachable through the activity.
                progressDialog = new ProgressDialog(Download_activity.this);
                progressDialog.setMessage("Loading Ad...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(Download_activity.this,
                        getString(R.string.RewardedAd_ID),
                        adRequest, new RewardedLoadCallback(Download_activity.this));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows a non-cancelable dialog that first displays the downloading layout, then enqueues the
     * download of imageUrl into the public Downloads folder. The cancel button dismisses the
     * dialog and removes the download, the close button only dismisses it, and the add button goes
     * to AddButtonClickListener.
     */
    public void showDownloadDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.download_lay, null);
        ProgressBar downloadProgress = dialogView.findViewById(R.id.progressBar);
        TextView percentTextView = dialogView.findViewById(R.id.percent);
        TextView closeButton = dialogView.findViewById(R.id.closeButton);


        AlertDialog.Builder builder = new AlertDialog.Builder(Download_activity.this, R.style.ExitAlertDialogStyle);
        builder.setView(dialogView);
        AlertDialog downloadDialog = builder.create();
        Window window = downloadDialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        // Back presses and outside taps do nothing, so only the cancel and close buttons can
        // dismiss the dialog.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        LinearLayout downloadingLay = dialogView.findViewById(R.id.downloading_lay);
        LinearLayout completeLay = dialogView.findViewById(R.id.download_complete_lay);
        Button cancel_button = dialogView.findViewById(R.id.cancel_button);
        TextView addButton = dialogView.findViewById(R.id.addButton);
        downloadingLay.setVisibility(View.VISIBLE);
        // Concatenating with "" turns a null imageUrl into the string "null", so Uri.parse never
        // receives null.
        Uri directUrl = Uri.parse(imageUrl + "");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(directUrl);

// Allow downloading over mobile and Wi-Fi networks
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

// Set the visibility of the download notification
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

// Save the file to the public Downloads folder
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Lr_Preset.dng");
        // enqueue returns at once with the new id, and the transfer itself runs in the system
        // download service.
        downloadId = downloadManager.enqueue(request);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The completion receiver is registered only on API 33 and above. On older versions
            // nothing listens for the completion broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(downloadCompleteReceiver, filter, RECEIVER_EXPORTED);
            }
        }
        // The progress task runs on its own thread so that polling never blocks the UI thread. It
        // gets the dialog's layouts, bar and percent text to update.
        new Thread(new DownloadProgressTask(this, downloadingLay, downloadProgress, percentTextView, completeLay)).start();

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
                // remove() cancels the download if it is still running and deletes any downloaded
                // file.
                downloadManager.remove(downloadId);
            }
        });
        addButton.setOnClickListener(new AddButtonClickListener(this));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showDownloadDialog registers the receiver on API 33 and above once it has a manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && downloadManager != null) {
            unregisterReceiver(downloadCompleteReceiver);
        }
    }

    /**
     * Reads the completed id, defaulting to -1 when the extra is absent, and compares it with
     * downloadId so that broadcasts for other downloads are ignored.
     */
    public final BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (completedId == downloadId) {

            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. A single denied entry shows a toast and stops, while
        // an empty grantResults array passes the loop and goes on to the dialogs.
        if (requestCode == 100) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Start download after permissions granted
            if (type.contains("Premium")) {
                showWatchAdsDialog();
            } else {
                showDownloadDialog();
            }
        }
    }
}
