/*
 * RecyclerView adapter over a list of string maps with "image" and "type" keys. The type picks one
 * of two row layouts, and Glide loads the image. Each bind sends image taps to Download_activity
 * with both values as extras and makes the heart toggle the "Favorites" preferences. The heart's
 * tint is read from preferences on every bind and after every toggle, so a recycled holder shows
 * the state of its current preset.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.freepreset.Download_activity;
import com.bribeza.freepreset.R;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the daily and favourites tabs. A tap opens the download screen; the heart adds the preset
 * to the "Favorites" preferences (its image URL as key, its type as value) or takes it out.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetHolder> {
    public final Context context;
    public final List<HashMap<String, String>> presets;
    public final SharedPreferences favorites;

    public PresetAdapter(Context context, List<HashMap<String, String>> presets) {
        this.context = context;
        this.presets = presets;
        this.favorites = context.getSharedPreferences("Favorites", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Any type containing "Free", such as "Free" or "Free Pack", gets view type 0 and the free
        // layout; everything else, such as "Premium", gets 1.
        return presets.get(position).get("type").contains("Free") ? 0 : 1;
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.free_item : R.layout.premium_item;
        return new PresetHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        // The values are read into locals, so both click lambdas capture this position's preset,
        // not whatever the holder is bound to later.
        String imageUrl = presets.get(position).get("image");
        String type = presets.get(position).get("type");
        Glide.with(context).load(imageUrl).centerCrop().into(holder.image);
        holder.image.setOnClickListener(view -> context.startActivity(
                new Intent(context, Download_activity.class).putExtra("image", imageUrl).putExtra("type", type)));
        // A red tint marks a favourite; a transparent tint shows the icon unmarked.
        holder.favouriteIcon.setColorFilter(favorites.contains(imageUrl) ? Color.RED : Color.TRANSPARENT);
        holder.favouriteIcon.setOnClickListener(view -> {
            if (favorites.contains(imageUrl)) {
                favorites.edit().remove(imageUrl).apply();
            } else {
                favorites.edit().putString(imageUrl, type).apply();
            }
            // apply updates the in-memory preferences at once, so re-reading here gives the new
            // state for the tint.
            holder.favouriteIcon.setColorFilter(favorites.contains(imageUrl) ? Color.RED : Color.TRANSPARENT);
        });
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    public static class PresetHolder extends RecyclerView.ViewHolder {
        public final ImageView image, favouriteIcon;

        public PresetHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ImageItem);
            favouriteIcon = itemView.findViewById(R.id.favourite_icon);
        }
    }
}
