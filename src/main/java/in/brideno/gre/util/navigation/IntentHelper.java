/*
 * Static helpers that open outside screens from a Context: this app's store page, the publisher's
 * listing, a share chooser carrying the store link, and a restart of the current activity. Both
 * store links go through openStore, which tries a market: URI first and then the https store page.
 * restartActivity posts its work to the main looper instead of running it inline.
 */
package in.brideno.gre.util.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class IntentHelper {
  /**
   * Publisher name used both in the market search query and in the web developer page path.
   */
  private static final String DEVELOPER = "Examplesoft";

  /**
   * Posted, so the caller's own work (closing the drawer) finishes before the restart.
   */
  public static void restartActivity(Activity activity) {
    new Handler(Looper.getMainLooper()).post(ContextRunnable.create(activity));
  }

  public static void rateApp(Context context) {
    // The same details?id=<package> page in both forms, so the fallback lands on the same listing.
    openStore(context, "details?id=" + context.getPackageName(),
        "apps/details?id=" + context.getPackageName());
  }

  public static void openMoreApps(Context context) {
    openStore(context, "search?q=pub:" + DEVELOPER, "apps/developer?id=" + DEVELOPER);
  }

  public static void shareApp(Context context) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, "Prepare for the GRE reading section with this app: "
        + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    context.startActivity(Intent.createChooser(intent, "Share via"));
  }

  /**
   * Tries the store app first and falls back to the web page when no store app is installed.
   */
  private static void openStore(Context context, String marketPath, String webPath) {
    try {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath)));
    } catch (ActivityNotFoundException e) {
      // Only ActivityNotFoundException leads here; if nothing handles the https link either, this
      // second startActivity throws out of the method.
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/" + webPath)));
    }
  }
}
