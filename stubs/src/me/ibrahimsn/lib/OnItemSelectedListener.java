// Stand-in for SmoothBottomBar (me.ibrahimsn.lib, not served): a plain bar whose items are its child views.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int index);
}
