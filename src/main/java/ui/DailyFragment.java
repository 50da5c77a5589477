/*
 * Builds the daily tab as a two-column grid and fills it from one catalogue request for the fixed
 * category "Daily". The success handler reads the "Presets" array and keeps its raw JSON in shared
 * preferences. It then turns the array into the list of string maps that PresetAdapter takes,
 * typed through DailyPresetsTypeToken. A network or JSON failure only shows a toast and leaves the
 * grid empty.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bribeza.freepreset.R;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import common.ApiUrls;

/**
 * Daily tab: the "Daily" category of the catalogue, saved as "savedDaily" where the main screen
 * counts it.
 */
public class DailyFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        String url = ApiUrls.decode(ApiUrls.categoryEndpoint, ApiUrls.key) + "Daily";
        Volley.newRequestQueue(context).add(new JsonObjectRequest(url, null, (JSONObject response) -> {
            try {
                String json = response.getJSONArray("Presets").toString();
                List<HashMap<String, String>> presets = new Gson().fromJson(json, new DailyPresetsTypeToken().getType());
                // The preferences file name is String.valueOf of the resource id, i.e. the id's
                // decimal digits, not the app name text, so any reader of "savedDaily" must use
                // the same expression.
                context.getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_PRIVATE)
                        .edit().putString("savedDaily", json).apply();
                recyclerView.setAdapter(new PresetAdapter(context, presets));
            } catch (JSONException e) {
                Toast.makeText(context, "Something Want Wrong!", Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(context, "Something Want Wrong!", Toast.LENGTH_LONG).show()));
        return recyclerView;
    }
}
