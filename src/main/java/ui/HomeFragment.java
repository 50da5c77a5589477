/*
 * Lists the category names from the R.array.categories resource in a plain ListView. A tap starts
 * View_Cetagory with the tapped name in the "CETAGORY" extra. The click position indexes the same
 * array the adapter shows, so the name sent always matches the row tapped.
 */
package ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bribeza.freepreset.R;
import com.bribeza.freepreset.View_Cetagory;

/**
 * Home tab: the catalogue's categories; a tap opens that category's list.
 */
public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] categories = getResources().getStringArray(R.array.categories);
        ListView list = new ListView(requireContext());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(requireContext(), View_Cetagory.class).putExtra("CETAGORY", categories[position])));
        return list;
    }
}
