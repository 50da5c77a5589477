/*
 * Handles the answer to a category's items request. It hides the loading animation, reads the
 * "Presets" array and appends each entry's "image" and "type" to the activity's items list. It
 * then installs a new CategoryAdapter over that list. addPresets is static, so the search screen's
 * handler reuses the same parsing. An empty array or a malformed answer only shows a toast and
 * leaves the adapter unset.
 */
package com.bribeza.freepreset;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Fills the category's items from a "Presets" answer and shows them, as the request in onCreate
 * does.
 */
public class ItemsResponseListener implements Response.Listener<JSONObject> {
    public final View_Cetagory activity;

    public ItemsResponseListener(View_Cetagory activity) {
        this.activity = activity;
    }

    /** Adds each preset of the array, its "image" and "type", to items. */
    public static void addPresets(JSONArray jsonArray, List<HashMap<String, String>> items) throws JSONException {
        // A missing "image" or "type" key throws JSONException partway through, and the entries
        // added before it stay in items.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            HashMap<String, String> item = new HashMap<>();
            item.put("image", jsonObject.getString("image"));
            item.put("type", jsonObject.getString("type"));
            items.add(item);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // The animation is hidden before parsing, so every outcome below, toasts included, ends
        // it.
        activity.loadingAnimation.setVisibility(View.GONE);
        try {
            JSONArray jsonArray = response.getJSONArray("Presets");
            if (jsonArray.length() == 0) {
                Toast.makeText(activity, "No Presets Found!", Toast.LENGTH_LONG).show();
                return;
            }
            // items is appended to, never cleared here, unlike in the search handler.
            addPresets(jsonArray, activity.items);
            activity.recyclerView.setAdapter(activity.new CategoryAdapter());
        } catch (JSONException e) {
            Toast.makeText(activity, "Something Want Wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
