/*
 * Handles any failure of a category's items request the same way: it hides the activity's loading
 * animation and shows the generic error toast. items and the list adapter are left untouched.
 */
package common;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bribeza.freepreset.View_Cetagory;

/**
 * A failed items request stops the loading animation and says so.
 */
public class ItemsErrorListener implements Response.ErrorListener {
    public final View_Cetagory activity;

    public ItemsErrorListener(View_Cetagory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingAnimation.setVisibility(View.GONE);
        Toast.makeText(activity, "Something Want Wrong!", Toast.LENGTH_LONG).show();
    }
}
