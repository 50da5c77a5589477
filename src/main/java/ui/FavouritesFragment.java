/*
 * Builds the favourites tab from the "Favorites" preferences each time its view is created. Each
 * key becomes a preset's "image" and each value its "type", shown in a two-column grid through
 * PresetAdapter. The list is a snapshot: hearts toggled in it update the preferences, but the rows
 * change only on the next onCreateView.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Favourites tab: the presets kept in the "Favorites" preferences.
 */
public class FavouritesFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        List<HashMap<String, String>> presets = new ArrayList<>();
        Map<String, ?> favorites = context.getSharedPreferences("Favorites", Context.MODE_PRIVATE).getAll();
        // getAll returns a map without a fixed order, so copying it into a TreeMap sorts the
        // presets by image URL.
        for (Map.Entry<String, ?> favorite : new TreeMap<>(favorites).entrySet()) {
            HashMap<String, String> preset = new HashMap<>();
            preset.put("image", favorite.getKey());
            preset.put("type", String.valueOf(favorite.getValue()));
            presets.add(preset);
        }
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new PresetAdapter(context, presets));
        return recyclerView;
    }
}
