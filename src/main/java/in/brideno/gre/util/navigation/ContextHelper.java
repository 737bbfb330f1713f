package in.brideno.gre.util.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

final class ContextHelper {

  /**
   * Starts the given activity's class again and finishes this instance, so onCreate runs anew.
   */
  static void start(Context context) {
    Activity activity = (Activity) context;
    activity.startActivity(new Intent(activity, activity.getClass()));
    activity.finish();
  }
}
