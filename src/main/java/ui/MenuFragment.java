/*
 * Builds the menu tab in code as a vertical white LinearLayout with a "Rate Us" and an "Exit"
 * button, wired to RateClickListener and ExitClickListener. Both listeners need a MainActivity, so
 * the host is cast to it, and any other host throws ClassCastException.
 */
package ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bribeza.freepreset.MainActivity;

/**
 * Menu tab: rate the app, or exit.
 */
public class MenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        Button rate = new Button(activity);
        rate.setText("Rate Us");
        rate.setOnClickListener(new RateClickListener(activity));
        Button exit = new Button(activity);
        exit.setText("Exit");
        exit.setOnClickListener(new ExitClickListener(activity));
        menu.addView(rate);
        menu.addView(exit);
        return menu;
    }
}
