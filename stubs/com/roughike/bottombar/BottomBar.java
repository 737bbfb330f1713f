// Stand-in for the bottom bar library: a row of tabs, one per item of a menu resource, placed
// beneath the activity's content.
package com.roughike.bottombar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private static final String STATE_SELECTED = "bottom_bar_selected_position";
    private static final int DEFAULT_COLOR = Color.parseColor("#424242");

    private final Activity activity;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Integer> itemIds = new ArrayList<>();
    private final SparseIntArray tabColors = new SparseIntArray();
    private OnMenuTabClickListener listener;
    private int selected = 0;

    private BottomBar(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(HORIZONTAL);
        setBackgroundColor(DEFAULT_COLOR);
    }

    /**
     * Puts a bar beneath the activity's content, which must already be set. The selected tab is
     * restored from savedInstanceState, as stored by onSaveInstanceState.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(VERTICAL);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            column.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        BottomBar bar = new BottomBar(activity);
        column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            bar.selected = savedInstanceState.getInt(STATE_SELECTED, 0);
        }
        return bar;
    }

    // a(), b() and c() are display options. This bar has one look, so they change nothing.
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    // All tabs always show their titles here, so the limit changes nothing.
    public void setMaxFixedTabs(int count) {
    }

    // Makes one tab per item of the menu resource, showing its title.
    public void setItems(int menuRes) {
        Menu menu = new PopupMenu(activity, this).getMenu();
        activity.getMenuInflater().inflate(menuRes, menu);
        removeAllViews();
        tabs.clear();
        itemIds.clear();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final int position = i;
            TextView tab = new TextView(activity);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setClickable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(position, true);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
            itemIds.add(item.getItemId());
        }
        showSelection();
    }

    // The bar takes this colour while the tab at position is selected.
    public void mapColorForTab(int position, int color) {
        tabColors.put(position, color);
        showSelection();
    }

    public void setOnMenuTabClickListener(OnMenuTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab and tells the listener: onMenuTabSelected when the selection changes,
     * onMenuTabReSelected when the tab was already selected.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        int menuItemId = itemIds.get(position);
        boolean reselected = position == selected;
        selected = position;
        showSelection();
        if (listener != null) {
            if (reselected) listener.onMenuTabReSelected(menuItemId);
            else listener.onMenuTabSelected(menuItemId);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_SELECTED, selected);
    }

    private void showSelection() {
        setBackgroundColor(tabColors.get(selected, DEFAULT_COLOR));
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean isSelected = i == selected;
            tab.setSelected(isSelected);
            tab.setTextColor(isSelected ? Color.WHITE : Color.parseColor("#B3FFFFFF"));
            tab.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
