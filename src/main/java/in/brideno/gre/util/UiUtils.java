/*
 * Small UI helpers: a word count, a one-button dialog and toolbar setup with a back arrow.
 */
package in.brideno.gre.util;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import in.brideno.gre.R;

public class UiUtils {

    public static int countWords(String s) {
        // Splits on single spaces, and split drops trailing empty strings: "a b" gives 2, "a  b"
        // gives 3, "a b " gives 2 and "" gives 1.
        return s.split(" ").length;
    }

    public static void showOkDialog(Context context, String title, String content) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("OK")
                .show();
    }

    public static void setupToolbar(android.support.v7.app.AppCompatActivity activity, Toolbar toolbar) {
        // Must come before getSupportActionBar, which returns the bar created from this toolbar.
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(android.support.v4.content.ContextCompat.getDrawable(activity, R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(NavigateUpListener.create(activity));
    }
}
