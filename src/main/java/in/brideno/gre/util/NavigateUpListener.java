/*
 * Click listener that routes a click to the given activity's back handling, so a toolbar's up
 * arrow behaves like the back button; create is the only way to build one.
 */
package in.brideno.gre.util;

import android.view.View;

final class NavigateUpListener implements View.OnClickListener {
    private final android.support.v7.app.AppCompatActivity activity;

    private NavigateUpListener(android.support.v7.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(android.support.v7.app.AppCompatActivity activity) {
        return new NavigateUpListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
