// Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served): a plain bar whose items are its child views.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SmoothBottomBar extends LinearLayout {
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** A tap on item i calls onItemSelect(i). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Taps only notify the listener; unlike SmoothBottomBar, nothing marks or animates the
        // selected item here.
        child.setOnClickListener(v -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelect(indexOfChild(v));
            }
        });
    }
}
