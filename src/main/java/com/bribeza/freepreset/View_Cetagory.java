/*
 * Lists the presets of one category. onCreate reads the name from the CETAGORY extra, shows it as
 * the title, URL-encodes it and appends it to the decoded category endpoint for a Volley JSON
 * request. The response's Presets array becomes the items list of image and type maps, and only a
 * non-empty result attaches a CategoryAdapter. Empty results, parse failures and network errors
 * hide the loading animation and show a toast. A banner ad loads alongside the request, and
 * requestItems issues a second request for the same encoded category through listener classes that
 * receive the activity.
 */
package com.bribeza.freepreset;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import common.ApiUrls;
import common.BannerAdListener;
import common.ItemsErrorListener;

public class View_Cetagory extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LottieAnimationView loadingAnimation;
    public ImageView imageBack;
    public TextView titleView;

    public AdView adView;
    public LinearLayout adLayout;
    /**
     * onCreate and requestItems replace this list rather than clearing it. CategoryAdapter reads
     * the field on every call, so it always sees the latest list object.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>();
    /**
     * Rewritten by the adapter for each row it types or binds, so it holds the last row touched.
     */
    public HashMap<String, String> currentItem = new HashMap<>();
    /**
     * Holds the raw extra only until onCreate encodes it. From then on it is the URL-encoded form
     * that requestItems appends to its endpoint.
     */
    public String category;

    // Requests the items of the stored category, already URL-encoded by onCreate, from the
    // secondary endpoint.
    public static void requestItems(View_Cetagory activity) {
        // A fresh, empty list replaces the current one before the request, so an attached
        // CategoryAdapter reads zero items from this point. Each call also creates its own
        // RequestQueue.
        activity.items = new ArrayList<>();
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        // The endpoint is decoded only on API 26 and above. On older releases url stays null and
        // is passed to the request as is.
        String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ApiUrls.decode(ApiUrls.secondaryEndpoint, ApiUrls.key) + activity.category : null;
        requestQueue.add(new JsonObjectRequest(url, null, new ItemsResponseListener(activity), new ItemsErrorListener(activity)));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cetagory);

        recyclerView = findViewById(R.id.recyclerView);
        loadingAnimation = findViewById(R.id.loadingAnimation);
        imageBack = findViewById(R.id.imageBack);
        titleView = findViewById(R.id.tv_title);

        adView = findViewById(R.id.adView);
        adLayout = findViewById(R.id.adLayout);

        loadingAnimation.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();

        // The title shows the name as received, before encoding. The extra must be present,
        // because URLEncoder.encode is called on it below.
        category = getIntent().getStringExtra("CETAGORY");
        titleView.setText(category);
        imageBack.setOnClickListener(view -> finish());

        items = new ArrayList<>();
        try {
            // For example, "Black & White" becomes "Black+%26+White", which can be appended to the
            // endpoint as is.
            category = URLEncoder.encode(category, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new RuntimeException(e);
        }
        // Volley delivers both callbacks on the main thread, so they can touch views and show
        // toasts directly.
        RequestQueue requestQueue = Volley.newRequestQueue(View_Cetagory.this);

        String url = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            url = ApiUrls.decode(ApiUrls.categoryEndpoint, ApiUrls.key) + category;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                url,
                null,
                (JSONObject response) -> {

                    try {
                        // Hidden before parsing, so the animation disappears whether the array
                        // turns out full, empty or malformed.
                        loadingAnimation.setVisibility(View.GONE);
                        JSONArray jsonArray = response.getJSONArray("Presets");

                        // Each entry needs string image and type fields, because getString throws
                        // JSONException on a missing key. Entries parsed before a failing one stay
                        // in items, but no adapter is attached.
                        if (jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                HashMap<String, String> item = new HashMap<>();
                                item.put("image", jsonObject.getString("image"));
                                item.put("type", jsonObject.getString("type"));
                                items.add(item);
                            }
                            // The adapter is attached only after the loop, so its first count
                            // covers every parsed entry; with three presets, getItemCount returns
                            // 3.
                            recyclerView.setAdapter(new CategoryAdapter());

                        } else {
                            Toast.makeText(View_Cetagory.this, "No Presets Found!", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        loadingAnimation.setVisibility(View.GONE);
                        Toast.makeText(View_Cetagory.this, "Something Want Wrong!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                },
                (VolleyError volleyError) -> {
                    // Network failures, HTTP errors and timeouts land here and get the same toast
                    // as a parse failure.
                    loadingAnimation.setVisibility(View.GONE);
                    Toast.makeText(View_Cetagory.this, "Something Want Wrong!", Toast.LENGTH_LONG).show();
                }
        );

        requestQueue.add(jsonObjectRequest);

        // The ad container is shown before the ad has loaded. BannerAdListener receives the ad's
        // events.
        adLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }

        adView.setAdListener(new BannerAdListener());
    }

    @SuppressLint("MissingInflatedId")
    public final class CategoryAdapter extends RecyclerView.Adapter {
        public final int premiumViewType = 1;

        @Override
        public final int getItemViewType(int position) {
            currentItem = items.get(position);
            String type = currentItem.get("type");
            // The check is case-sensitive: "Free Pack" gives view type 0, while "free" or
            // "Premium" gives premiumViewType (1). Every item needs a type entry, or contains is
            // called on null.
            return type.contains("Free") ? 0 : premiumViewType;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = View_Cetagory.this.getLayoutInflater();

            if (viewType == 0) {
                @SuppressLint("InflateParams")
                View view = inflater.inflate(R.layout.free_item, parent, false);
                FreeViewHolder holder = new FreeViewHolder(view);

               holder.image = view.findViewById(R.id.ImageItem);
                holder.favouriteIcon =view.findViewById(R.id.favourite_icon);

                // Favourite state lives only on the holder and starts unselected, again at each
                // bind. Saved preferences are never read back.
                holder.selected = false;
                return holder;
            } else {
                @SuppressLint("InflateParams")
                View view = inflater.inflate(R.layout.premium_item, parent, false);
                PremiumViewHolder holder = new PremiumViewHolder(view);

                holder.image = view.findViewById(R.id.ImageItem);
                holder.favouriteIcon =view.findViewById(R.id.favourite_icon);

                holder.selected = false;
                return holder;
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // RecyclerView only reuses a holder for the view type it was created with, so the cast
            // below matches the layout inflated in onCreateViewHolder.
            if (getItemViewType(position) == 0) {
                FreeViewHolder freeHolder = (FreeViewHolder) holder;
                currentItem = items.get(position);
                String imageUrl = currentItem.get("image");
                String type = currentItem.get("type");

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(View_Cetagory.this).load(imageUrl).centerCrop().into(freeHolder.image);
                }

                // The listener captures imageUrl and type as read at bind time, so the opened
                // Download_activity gets this row's values even if items is replaced later.
                freeHolder.image.setOnClickListener(view -> {
                    Intent intent = new Intent(View_Cetagory.this, Download_activity.class);
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("type", type);
                    startActivity(intent);
                });

                // Holders are recycled, so this reset runs on every bind. Without it, a reused
                // card would keep a previous row's red tint.
                freeHolder.selected = false;
                freeHolder.favouriteIcon.setColorFilter(Color.TRANSPARENT);
                freeHolder.favouriteIcon.setOnClickListener(view -> {
                    freeHolder.selected = !freeHolder.selected;
                    freeHolder.favouriteIcon.setColorFilter(freeHolder.selected ? Color.RED : Color.TRANSPARENT);
                    // The position is read at click time, so it follows moves made since binding.
                    // A detached holder gives -1 (NO_POSITION) and the key favorite_color_-1.
                    saveFavoriteColor(freeHolder.getAdapterPosition(), freeHolder.selected ? Color.RED : Color.TRANSPARENT);
                });

            } else if (getItemViewType(position) == premiumViewType) {
                PremiumViewHolder premiumHolder = (PremiumViewHolder) holder;
                currentItem = items.get(position);
                String imageUrl = currentItem.get("image");
                String type = currentItem.get("type");

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(View_Cetagory.this).load(imageUrl).centerCrop().into(premiumHolder.image);
                }

                premiumHolder.image.setOnClickListener(view -> {
                    Intent intent = new Intent(View_Cetagory.this, Download_activity.class);
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("type", type);
                    startActivity(intent);
                });

                premiumHolder.selected = false;
                premiumHolder.favouriteIcon.setColorFilter(Color.TRANSPARENT);
                premiumHolder.favouriteIcon.setOnClickListener(view -> {
                    premiumHolder.selected = !premiumHolder.selected;
                    premiumHolder.favouriteIcon.setColorFilter(premiumHolder.selected ? Color.RED : Color.TRANSPARENT);
                    saveFavoriteColor(premiumHolder.getAdapterPosition(), premiumHolder.selected ? Color.RED : Color.TRANSPARENT);
                });
            }
        }
        /**
         * Marking row 2 stores Color.RED under favorite_color_2, and unmarking it stores
         * Color.TRANSPARENT under the same key. apply writes in the background.
         */
        public final void saveFavoriteColor(int position, int color) {
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("favorite_color_" + position, color);
            editor.apply();
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * The fields are filled by onCreateViewHolder after construction, not by this constructor.
         */
        public final class FreeViewHolder extends RecyclerView.ViewHolder {
            public ImageView image,favouriteIcon;
            public boolean selected;

            public FreeViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public final class PremiumViewHolder extends RecyclerView.ViewHolder {
            public ImageView image,favouriteIcon;
            public boolean selected;

            public PremiumViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
