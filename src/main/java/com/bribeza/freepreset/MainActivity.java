/*
 * Hosts the main screen: fragments in frameLayout are chosen by the bottom bar, which also sets
 * the toolbar title and subtitle. onCreate sets up OneSignal notifications, an app update check,
 * the first HomeFragment, and a banner ad or offline animation depending on connectivity. It also
 * registers ConnectivityReceiver, which onDestroy unregisters. Ads are initialized only once
 * consent allows it, and adsInitStarted makes sure the two possible call sites run
 * MobileAds.initialize only once between them.
 */
package com.bribeza.freepreset;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;
import com.onesignal.notifications.INotificationsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.ibrahimsn.lib.OnItemSelectedListener;
import me.ibrahimsn.lib.SmoothBottomBar;

import ui.AppUpdateInfoListener;
import ui.DailyFragment;
import ui.DailyPresetsTypeToken;
import ui.ExitClickListener;
import ui.FavouritesFragment;
import ui.HomeFragment;
import ui.MainAdListener;
import ui.MenuFragment;
import ui.NotificationPermissionCallback;
import ui.RateClickListener;

public class MainActivity extends AppCompatActivity {
    /**
     * Fixed at 1, so the receiver's switch always takes case 1 and shows HomeFragment.
     */
    public final int lastTab = 1;
    /**
     * getAndSet(true) returns false only for the first caller, which is the one that initializes
     * ads.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public int currentIndex = 0;
    public SmoothBottomBar bottomNav;
    public MaterialToolbar toolbar;
    public FrameLayout frameLayout;
    /**
     * String.valueOf on a resource id gives the id's decimal digits, not the app name. The same
     * name is used when reading "savedDaily", so both refer to one preferences file.
     */
    public SharedPreferences.Editor prefsEditor;
    public AdView adView;
    public LinearLayout adLayout;
    /**
     * Cache of daily presets. It is replaced only when a non-empty saved list is loaded, so
     * otherwise it keeps its earlier contents.
     */
    public final ArrayList<HashMap<String, String>> dailyPresets = new ArrayList<>();
    public RelativeLayout bottomNavContainer;
    public LottieAnimationView noInternetLottie;
    public ConnectivityReceiver connectivityReceiver;
    public ConsentInformation consentInfo;

    /**
     * super is not called, so Back never closes the activity directly. It only shows a dialog
     * whose rate and exit buttons get listeners holding this activity.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialouge_on_back, null);

        Button rateButton = dialogView.findViewById(R.id.rateButton);
        Button exitButton = dialogView.findViewById(R.id.exitButton);

        exitButton.setOnClickListener(new ExitClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ExitAlertDialogStyle);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        setContentView(R.layout.activity_main);

        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            INotificationsManager notifications = OneSignal.getNotifications();
            NotificationPermissionCallback permissionCallback = new NotificationPermissionCallback();
            // true is passed as the fallback-to-settings flag, and the outcome is delivered to
            // NotificationPermissionCallback.
            notifications.requestPermission(true, Continue.with(permissionCallback));
        }

        // Initialize
        prefsEditor = getSharedPreferences(String.valueOf(R.string.app_name), MODE_PRIVATE).edit();
        noInternetLottie = findViewById(R.id.no_internet);
        toolbar = findViewById(R.id.materialToolbar);
        bottomNav = findViewById(R.id.Bottomnav);
        bottomNavContainer = findViewById(R.id.bNavigation);
        frameLayout = findViewById(R.id.frameLayout);
        adView = findViewById(R.id.adView);
        adLayout = findViewById(R.id.adLayout);


        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update check is asynchronous, and the listener gets both this activity and the
        // manager.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateInfoListener(this, appUpdateManager));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // HomeFragment is added only on API 26 and above. On older versions an empty transaction
        // is committed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            transaction.add(R.id.frameLayout, new HomeFragment());

        transaction.commit();

        bottomNav.setBarBackgroundColor(Color.parseColor("#0E011D"));
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // A connecting network counts as connected. A missing ConnectivityManager or a null
            // active network both leave isConnected false.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        if (!isConnected) {
            noInternetLottie.setVisibility(View.VISIBLE);
            noInternetLottie.playAnimation();
            adLayout.setVisibility(View.GONE);
            // When offline, fresh wrap_content params with only ALIGN_PARENT_BOTTOM replace the
            // container's old layout params, so the bottom bar sits at the bottom once the banner
            // is gone.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomNavContainer.setLayoutParams(params);
        } else {
            noInternetLottie.setVisibility(View.GONE);
            noInternetLottie.cancelAnimation();
            if (adView != null) {
                adLayout.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();

                if (adView != null) {
                    adView.loadAd(adRequest);
                }
                adView.setAdListener(new MainAdListener(this));
            }
        }
        connectivityReceiver = new MainActivity.ConnectivityReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Dynamically registered for connectivity changes, which keeps the receiver tied to this
        // activity until onDestroy.
        registerReceiver(connectivityReceiver, filter);

        bottomNav.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelect(int index) {
                FragmentTransaction transaction;
                // Tab index 0 is Home, 1 is Daily, 2 is Favourites and 3 is Menu. Each case uses
                // add(), which stacks the new fragment above those already in frameLayout.
                switch (index) {
                    case 0:
                        toolbar.setTitle("Free Presets");
                        toolbar.setSubtitle("Welcome To App");
                        toolbar.setTitleTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);
                        transaction = getSupportFragmentManager().beginTransaction();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.add(R.id.frameLayout, new HomeFragment());

                        transaction.commit();


                        break;
                    case 2:
                        toolbar.setTitle("Favourite Presets");
                        // The subtitle counts every entry in the "Favorites" preferences, so three
                        // stored keys show "3 Favourite Presets".
                        int count = getSharedPreferences("Favorites", Context.MODE_PRIVATE).getAll().size();
                        toolbar.setSubtitle(count + " Favourite Presets");
                        toolbar.setTitleTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, new FavouritesFragment());
                        transaction.commit();

                        break;
                    case 1:
                        toolbar.setTitle("Daily Updates");
                        SharedPreferences dailyPrefs = getSharedPreferences(String.valueOf(R.string.app_name), MODE_PRIVATE);
                        // Reads the JSON list saved under "savedDaily". For example, "[]" parses
                        // to an empty list, which leaves dailyPresets unchanged, so on first use
                        // the subtitle reads "0 Daily presets".
                        String json = dailyPrefs.getString("savedDaily", null);

                        if (json != null) {
                            TypeToken<List<HashMap<String, String>>> typeToken = new DailyPresetsTypeToken();
                            Gson gson = new Gson();

                            List<HashMap<String, String>> loadedList = gson.fromJson(json, typeToken.getType());
                            if (loadedList != null && loadedList.size() > 0) {
                                dailyPresets.clear();
                                dailyPresets.addAll(loadedList);
                            }
                        }

                        toolbar.setSubtitle(dailyPresets.size() + " Daily presets");
                        toolbar.setTitleTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);

                        transaction = getSupportFragmentManager().beginTransaction();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.add(R.id.frameLayout, new DailyFragment());
                        transaction.commit();

                        break;
                    case 3:
                        toolbar.setTitle("Menu");
                        // An empty string clears the subtitle left over from the previous tab.
                        toolbar.setSubtitle("");
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.frameLayout, new MenuFragment());
                        transaction.commit();
                        break;
                    default:
                        // Any index outside 0–3 returns false without changing the screen.
                        return false;
                }
                bottomNav.setBarBackgroundColor(Color.parseColor("#0E011D"));
                // Handled tabs also return false, after the bar background has been reset to the
                // same colour set in onCreate.
                return false;
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the search item is consumed, and every other menu item is left to other
                // handlers.
                if (item.getItemId() == R.id.search) {
                    startActivity(new Intent(MainActivity.this, SearchActivity.class));
                    return true;
                }
                return false;
            }
        });
        // Consent is requested without tagging the user as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // Fetches consent state asynchronously. The success callback starts ads if they may be
        // requested, and errors are only logged under "UMP".
        consentInfo.requestConsentInfoUpdate(
                MainActivity.this,
                params,
                () -> {
                    // Consent info updated; initialize ads if they may be requested
                    if (consentInfo.canRequestAds() && !adsInitStarted.getAndSet(true)) {
                        MobileAds.initialize(MainActivity.this, null);
                    }
                },
                consentError -> Log.w("UMP", String.valueOf(consentError))
        );
        // Checks the consent already stored from an earlier session. For example, a returning user
        // who already consented gets ads initialized here, and the later callback finds the flag
        // set and skips.
        if (consentInfo.canRequestAds() && !adsInitStarted.getAndSet(true)) {
            MobileAds.initialize(MainActivity.this, null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request code 1 is only logged with its result code, and the activity
        // carries on.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            Log.w("BookNCTB", "Update failed. Result Code: " + resultCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate, because a receiver still registered when
        // the activity is destroyed is leaked.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Inner receiver that uses the activity's views and fragment manager. On reconnect it shows
     * frameLayout, stops the animation and replaces the content with the fragment for lastTab. On
     * disconnect it hides frameLayout and plays the offline animation.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            }
            if (isConnected) {
                frameLayout.setVisibility(View.VISIBLE);
                noInternetLottie.setVisibility(View.GONE);
                noInternetLottie.cancelAnimation();

                FragmentTransaction transaction;
                // replace() removes every fragment in frameLayout before adding the new one,
                // unlike the add() calls used by the bottom bar.
                switch (lastTab) {
                    case 1:
                        transaction = getSupportFragmentManager().beginTransaction();
                        // Below API 26 nothing is added, so the commit below applies an empty
                        // transaction.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.replace(R.id.frameLayout, new HomeFragment());
                        break;
                    case 2:
                        transaction = getSupportFragmentManager().beginTransaction();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.replace(R.id.frameLayout, new DailyFragment());

                        break;
                    case 3:
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, new FavouritesFragment());

                        break;
                    case 4:
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, new MenuFragment());

                        break;
                    default:
                        // An unmatched tab returns before any commit, leaving the current
                        // fragments in place.
                        return;
                }
                transaction.commit();
            } else {
                frameLayout.setVisibility(View.GONE);
                noInternetLottie.setVisibility(View.VISIBLE);
                noInternetLottie.playAnimation();
            }
        }
    }
}
