package in.brideno.gre.util;

import android.content.Context;
import android.support.v7.widget.Toolbar;

import in.brideno.gre.R;

public class UiUtils {

    public static int countWords(String s) {
        // Splits on single spaces only. "a  b" gives 3 because of the empty token between the
        // spaces; " a" gives 2; "a " gives 1; "" gives 1.
        return s.split(" ").length;
    }

    public static void showOkDialog(Context context, String title, String content) {
        new com.afollestad.materialdialogs.f.a_2(context)
                .a(title)
                .b(content)
                .c("OK")
                .c();
    }

    public static void setupToolbar(android.support.v7.app.c_2 activity, Toolbar toolbar) {
        activity.a(toolbar);
        activity.f().b(true);
        activity.f().a(true);
        toolbar.setNavigationIcon(android.support.v4.c.a_2.a(activity, R.drawable.ic_arrow_back_white_24dp));
        // Tapping navigation behaves like the back button.
        toolbar.setNavigationOnClickListener(NavigateUpListener.create(activity));
    }
}
