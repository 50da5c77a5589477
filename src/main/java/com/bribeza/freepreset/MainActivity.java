package com.bribeza.freepreset;

import a5.u2_2;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

import h.g_2;

import hd.v1_2;

import i6.k1_2;
import i6.x_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ld.r_2;

import me.ibrahimsn.lib.SmoothBottomBar;

import n.d0_2;

import t4.e_2;

import t7.m_2;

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

import x8.h_2;

import y1.u_2;

import ya.n_2;

/**
 * Host screen: the bottom bar swaps fragments inside frameLayout, and a connectivity receiver
 * switches between that content and the no-internet animation.
 */
public class MainActivity extends g_2 {
    public static final int ZERO = 0;
    public final int lastTab = 1;
    /**
     * Both the consent callback and the direct check after the consent request can reach ad
     * initialization; getAndSet lets only the first caller run it.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public int currentIndex = 0;
    public SmoothBottomBar bottomNav;
    public MaterialToolbar toolbar;
    public FrameLayout frameLayout;
    public SharedPreferences.Editor prefsEditor;
    public AdView adView;
    public LinearLayout adLayout;
    /**
     * Replaced only when the saved JSON decodes to a non-empty list, so a missing or empty save
     * keeps the previous contents.
     */
    public final ArrayList<HashMap<String, String>> dailyPresets = new ArrayList<>();
    public RelativeLayout bottomNavContainer;
    public LottieAnimationView noInternetLottie;
    public ConnectivityReceiver connectivityReceiver;
    public k1_2 consentInfo;

    /**
     * Back opens the exit/rate dialog instead; super is not called, so back alone never closes
     * this activity.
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

        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this, R.style.ExitAlertDialogStyle);
        builder.a.i = dialogView;

        androidx.appcompat.app.b_2 dialog = builder.a();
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

        g9.d_2.a().getDebug().setLogLevel(ca.b_2.VERBOSE);
        g9.d_2.a().initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            n_2 notifications = g9.d_2.a().getNotifications();
            NotificationPermissionCallback permissionCallback = new NotificationPermissionCallback();
            nd.c_2 dispatcher = hd.s0_2.a;
            v1_2 coroutineScope = r_2.a;
            notifications.requestPermission(true, new g9.a_2(permissionCallback, coroutineScope));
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


        m_2 updateComponent;
        // Creates the shared t7.d_2.h once under the class lock. It prefers the application
        // context and falls back to this activity only when that is null.
        synchronized (t7.d_2.class) {
            if (t7.d_2.h == null) {
                Context applicationContext = getApplicationContext();
                u_2 contextHolder = new u_2(applicationContext == null ? this : applicationContext);
                t7.d_2.h = new m_2(contextHolder);
            }
            updateComponent = t7.d_2.h;
        }
        t7.b_2 appUpdateManager = (t7.b_2) updateComponent.a.a_6();
        appUpdateManager.b().o(new AppUpdateInfoListener(this, appUpdateManager));
        androidx.fragment.app.z_2 fragmentManager = p();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // The home fragment is added only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            transaction.c(R.id.frameLayout, new HomeFragment(), null, 1);

        transaction.f(false);

        bottomNav.setBarBackgroundColor(Color.parseColor("#0E011D"));
        final boolean[] isConnected = new boolean[1];
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected[ZERO] = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        // When offline at launch, the banner is hidden and the bottom bar gets fresh layout params
        // pinned to the parent bottom, dropping any rules it had.
        if (!isConnected[ZERO]) {
            noInternetLottie.setVisibility(View.VISIBLE);
            noInternetLottie.e();
            adLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomNavContainer.setLayoutParams(params);
        } else {
            noInternetLottie.setVisibility(View.GONE);
            noInternetLottie.c();
            if (adView != null) {
                adLayout.setVisibility(View.VISIBLE);

                e_2.a_2 builder = new e_2.a_2();
                e_2 adRequest = new e_2(builder);

                if (adView != null) {
                    adView.a(adRequest);
                }
                adView.setAdListener(new MainAdListener(this));
            }
        }
        connectivityReceiver = new MainActivity.ConnectivityReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(connectivityReceiver, filter);

        // Bar indexes are 0 home, 1 daily, 2 favourites and 3 menu. Any other index returns early
        // without touching the toolbar or fragments, and every path returns false.
        bottomNav.setOnItemSelectedListener(new qd.d_2() {
            @Override
            public boolean a(int index) {
                androidx.fragment.app.a_2 transaction;
                switch (index) {
                    case 0:
                        toolbar.setTitle("Free Presets");
                        toolbar.setSubtitle("Welcome To App");
                        toolbar.s = R.style.ToolbarTitleStyle;
                        d0_2 homeTitleView = toolbar.i_3;
                        if (homeTitleView != null) {
                            homeTitleView.setTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);
                        }
                        androidx.fragment.app.z_2 fragmentManager = p();
                        androidx.fragment.app.a_2 transaction1 = new androidx.fragment.app.a_2(fragmentManager);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction1.c(R.id.frameLayout, new HomeFragment(), null, 1);

                        transaction1.f(false);


                        break;
                    case 2:
                        toolbar.setTitle("Favourite Presets");
                        // The count is the number of entries in the "Favorites" preferences file,
                        // so each favourite must be stored under its own key.
                        int count = getSharedPreferences("Favorites", Context.MODE_PRIVATE).getAll().size();
                        toolbar.setSubtitle(count + " Favourite Presets");
                        toolbar.s = R.style.ToolbarTitleStyle;
                        d0_2 favouritesTitleView = toolbar.i_3;
                        if (favouritesTitleView != null) {
                            favouritesTitleView.setTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);
                        }
                        androidx.fragment.app.z_2 fragmentManager3 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager3);
                        transaction.c(R.id.frameLayout, new FavouritesFragment(), null, 1);
                        transaction.f(false);

                        break;
                    case 1:
                        toolbar.setTitle("Daily Updates");
                        SharedPreferences dailyPrefs = getSharedPreferences(String.valueOf(R.string.app_name), MODE_PRIVATE);
                        // "savedDaily" holds a JSON list of string maps; when it is absent, the
                        // cached list is used as is.
                        String json = dailyPrefs.getString("savedDaily", null);

                        if (json != null) {
                            e9.a_2 typeToken = new DailyPresetsTypeToken();
                            h_2 gson = new h_2();

                            List<HashMap<String, String>> loadedList = (List<HashMap<String, String>>) gson.b(json, typeToken.b);
                            if (loadedList != null && loadedList.size() > 0) {
                                dailyPresets.clear();
                                dailyPresets.addAll(loadedList);
                            }
                        }

                        int count2 = dailyPresets.size();
                        toolbar.setSubtitle(count2 + " Daily presets");
                        toolbar.s = R.style.ToolbarTitleStyle;
                        d0_2 dailyTitleView = toolbar.i_3;
                        if (dailyTitleView != null) {
                            dailyTitleView.setTextAppearance(MainActivity.this, R.style.ToolbarTitleStyle);
                        }

                        androidx.fragment.app.z_2 fragmentManager4 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager4);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.c(R.id.frameLayout, new DailyFragment(), null, 1);
                        transaction.f(false);

                        break;
                    case 3:
                        toolbar.setTitle("Menu");
                        toolbar.setSubtitle("");
                        androidx.fragment.app.z_2 fragmentManager5 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager5);
                        transaction.c(R.id.frameLayout, new MenuFragment(), null, 1);
                        transaction.f(false);
                        break;
                    default:
                        return false;
                }
                bottomNav.setBarBackgroundColor(Color.parseColor("#0E011D"));
                return false;
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.h_2() {

        });
        x7.d_2.a_2 paramBuilder = new x7.d_2.a_2();
        paramBuilder.a = false;
        x7.d_2 params = new x7.d_2(paramBuilder);

        consentInfo = x_2.a(this).b();
        consentInfo.b(
                MainActivity.this,
                params,
                () -> {
                    // Consent info updated; initialize ads if they may be requested
                    if (consentInfo.a() && !adsInitStarted.getAndSet(true)) {
                        u2_2.c().d(MainActivity.this, null);
                    }
                },
                consentError -> Log.w("UMP", String.valueOf(consentError))
        );
        // Checked again at once because consent stored in an earlier session may already allow
        // requests before the update callback fires.
        if (consentInfo.a() && !adsInitStarted.getAndSet(true)) {
            u2_2.c().d(MainActivity.this, null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 belongs to the update flow; only a result other than RESULT_OK is logged.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            Log.w("BookNCTB", "Update failed. Result Code: " + resultCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Restores a fragment on reconnect. Its numbering differs from the bar: 1 home, 2 daily, 3
     * favourites, 4 menu. With lastTab fixed at 1, the home branch is the one that runs.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast re-reads the active network instead of trusting the intent extras.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            }
            if (isConnected) {
                frameLayout.setVisibility(View.VISIBLE);
                noInternetLottie.setVisibility(View.GONE);
                noInternetLottie.c();

                androidx.fragment.app.a_2 transaction;
                switch (lastTab) {
                    case 1:
                        androidx.fragment.app.z_2 fragmentManager = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.d(R.id.frameLayout, new HomeFragment());
                        break;
                    case 2:
                        androidx.fragment.app.z_2 fragmentManager2 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager2);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            transaction.d(R.id.frameLayout, new DailyFragment());

                        break;
                    case 3:
                        androidx.fragment.app.z_2 fragmentManager3 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager3);
                        transaction.d(R.id.frameLayout, new FavouritesFragment());

                        break;
                    case 4:
                        androidx.fragment.app.z_2 fragmentManager5 = p();
                        transaction = new androidx.fragment.app.a_2(fragmentManager5);
                        transaction.d(R.id.frameLayout, new MenuFragment());

                        break;
                    default:
                        return;
                }
                // The default case returns first, so transaction is always assigned by the time
                // this commit runs.
                transaction.f(false);
            } else {
                frameLayout.setVisibility(View.GONE);
                noInternetLottie.setVisibility(View.VISIBLE);
                noInternetLottie.e();
            }
        }
    }
}
