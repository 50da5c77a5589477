/*
 * Runs a search from the search screen's name field. It checks the text, shows the loading
 * animation and builds the category URL with the name URL-encoded. It then queues a JSON request
 * whose handlers update the activity's items and RecyclerView. The success handler clears items
 * before refilling, so each search replaces the previous results. Parsing is shared with
 * ItemsResponseListener.addPresets.
 */
package common;

import android.view.View;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bribeza.freepreset.ItemsResponseListener;
import com.bribeza.freepreset.SearchActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Search button: asks the category endpoint for the typed name and lists what it answers. An empty
 * name is marked on the field and asks nothing.
 */
public class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameField.getText().toString();
        if (name.isEmpty()) {
            activity.nameField.setError("Enter a preset name");
            return;
        }
        activity.loadingAnimation.setVisibility(View.VISIBLE);
        activity.loadingAnimation.playAnimation();
        String url;
        try {
            // Encoding keeps the name a single query value; for example, "Black and White" becomes
            // "Black+and+White".
            url = ApiUrls.decode(ApiUrls.categoryEndpoint, ApiUrls.key) + URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
        Volley.newRequestQueue(activity).add(new JsonObjectRequest(url, null, (JSONObject response) -> {
            activity.loadingAnimation.setVisibility(View.GONE);
            // items is emptied before the answer is checked, so an empty result also drops the
            // previous results from items.
            activity.items.clear();
            try {
                JSONArray jsonArray = response.getJSONArray("Presets");
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity, "No Presets Found!", Toast.LENGTH_LONG).show();
                    return;
                }
                ItemsResponseListener.addPresets(jsonArray, activity.items);
                activity.recyclerView.setAdapter(activity.new SearchAdapter());
            } catch (JSONException e) {
                Toast.makeText(activity, "Something Want Wrong!", Toast.LENGTH_LONG).show();
            }
        }, error -> {
            activity.loadingAnimation.setVisibility(View.GONE);
            Toast.makeText(activity, "Something Want Wrong!", Toast.LENGTH_LONG).show();
        }));
    }
}
