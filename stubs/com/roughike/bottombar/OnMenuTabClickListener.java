// Stand-in for the bottom bar library's tab listener.
package com.roughike.bottombar;

public interface OnMenuTabClickListener {

    // A tab was selected; menuItemId is the id of its menu item.
    void onMenuTabSelected(int menuItemId);

    // The selected tab was selected again.
    void onMenuTabReSelected(int menuItemId);
}
