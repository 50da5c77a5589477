/*
 * Runs the preset search screen. onCreate gives the window a black navigation bar, inflates the
 * layout and binds its views. The back icon closes the screen, and the search button gets a
 * SearchClickListener built with this activity. SearchAdapter renders the shared items list, where
 * each entry is a map with image and type entries, and picks a free or premium card from the type.
 * Tapping a card image opens Download_activity with that entry's image and type. Tapping the
 * favourite icon toggles a red tint and writes it to this activity's preferences under a key built
 * from the position.
 */
package com.bribeza.freepreset;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import common.SearchClickListener;

public class SearchActivity extends AppCompatActivity {

    public ImageView imageBack;
    public ImageView searchButton;
    public RecyclerView recyclerView;
    public EditText nameField;
    public LottieAnimationView loadingAnimation;
    public TextView titleView;
    /**
     * SearchAdapter reads this list by position. It is final, so its contents can change but the
     * adapter always sees this same list object. onCreate adds nothing to it.
     */
    public final ArrayList<HashMap<String, String>> items = new ArrayList<>();
    /**
     * Overwritten by every getItemViewType and onBindViewHolder call, so it holds the last row
     * touched, not a chosen one.
     */
    public HashMap<String, String> currentItem;
    /**
     * Tint for an unselected favourite. 0 is the same int as Color.TRANSPARENT, which
     * View_Cetagory passes for the same purpose.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The window must draw system bar backgrounds for the navigation bar colour set on the
        // next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_search);

        // These lookups need setContentView to have run first; before that, findViewById finds
        // nothing.
        imageBack = findViewById(R.id.imageBack);
        searchButton = findViewById(R.id.SearchBtn);
        nameField = findViewById(R.id.edName);
        titleView = findViewById(R.id.textView);
        recyclerView = findViewById(R.id.recyclerView);
        loadingAnimation = findViewById(R.id.loadingAnimation);

        imageBack.setOnClickListener(v -> finish());
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    @SuppressLint("MissingInflatedId")
    public final class SearchAdapter extends RecyclerView.Adapter {

        public final int premiumViewType = 1;

        @Override
        public final int getItemViewType(int position) {
            // Every item needs a type entry, since contains is called on it directly. The check is
            // case-sensitive: "Free Pack" gives 0, while "free" or "Premium" gives 1.
            currentItem = items.get(position);
            String type = currentItem.get("type");
            return type.contains("Free") ? 0 : premiumViewType;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();

            if (viewType == 0) {
                @SuppressLint("InflateParams")
                View view = inflater.inflate(R.layout.free_item, parent, false);
                FreeViewHolder holder = new FreeViewHolder(view);

                holder.image = view.findViewById(R.id.ImageItem);
                holder.favouriteIcon =view.findViewById(R.id.favourite_icon);

                // Favourite state lives only on the holder and starts unselected here and at each
                // bind. It is never read back from the saved preferences.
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
            // The cast below holds because RecyclerView only reuses a holder for the view type it
            // was created with.
            if (getItemViewType(position) == 0) {
                FreeViewHolder freeHolder = (FreeViewHolder) holder;
                currentItem = items.get(position);
                String imageUrl = currentItem.get("image");
                String type = currentItem.get("type");

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(SearchActivity.this).load(imageUrl).centerCrop().into(freeHolder.image);
                }

                // The listener captures the image and type read at bind time, so a bound card
                // keeps opening those values until it is rebound.
                freeHolder.image.setOnClickListener(view -> {
                    Intent intent = new Intent(SearchActivity.this, Download_activity.class);
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("type", type);
                    startActivity(intent);
                });

                // Holders are recycled, so this reset runs on every bind. Without it, a reused
                // card would keep the previous row's red tint and flag.
                freeHolder.selected = false;
                freeHolder.favouriteIcon.setColorFilter(DEFAULT_FLAG);
                freeHolder.favouriteIcon.setOnClickListener(view -> {
                    freeHolder.selected = !freeHolder.selected;
                    freeHolder.favouriteIcon.setColorFilter(freeHolder.selected ? Color.RED : DEFAULT_FLAG);
                    // The position is read at click time, not at bind time, so it follows inserts
                    // and removals made since binding. A holder detached from the data gives -1
                    // (NO_POSITION) and the key favorite_color_-1.
                    saveFavoriteColor(freeHolder.getAdapterPosition(), freeHolder.selected ? Color.RED : DEFAULT_FLAG);
                });

            } else if (getItemViewType(position) == premiumViewType) {
                PremiumViewHolder premiumHolder = (PremiumViewHolder) holder;
                currentItem = items.get(position);
                String imageUrl = currentItem.get("image");
                String type = currentItem.get("type");

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(SearchActivity.this).load(imageUrl).centerCrop().into(premiumHolder.image);
                }

                premiumHolder.image.setOnClickListener(view -> {
                    Intent intent = new Intent(SearchActivity.this, Download_activity.class);
                    intent.putExtra("image", imageUrl);
                    intent.putExtra("type", type);
                    startActivity(intent);
                });

                premiumHolder.selected = false;
                premiumHolder.favouriteIcon.setColorFilter(DEFAULT_FLAG);
                premiumHolder.favouriteIcon.setOnClickListener(view -> {
                    premiumHolder.selected = !premiumHolder.selected;
                    premiumHolder.favouriteIcon.setColorFilter(premiumHolder.selected ? Color.RED : DEFAULT_FLAG);
                    saveFavoriteColor(premiumHolder.getAdapterPosition(), premiumHolder.selected ? Color.RED : DEFAULT_FLAG);
                });
            }
        }

        /**
         * getPreferences opens a file private to this activity, separate from the one
         * View_Cetagory writes. Marking position 4 stores Color.RED under favorite_color_4, and
         * apply writes to disk in the background.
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
         * The fields are filled by onCreateViewHolder after construction, so a holder is usable
         * only once that method returns it.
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
