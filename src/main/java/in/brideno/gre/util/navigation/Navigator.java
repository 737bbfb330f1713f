/*
 * Starts activities from a stored Context, either directly or through an ExtrasNavigator carrying
 * a Bundle built by withInt or withParcelable. Each with call builds a fresh bundle holding a
 * single entry, and ExtrasNavigator offers no way to add more.
 */
package in.brideno.gre.util.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public final class Navigator {
  Context context;
  /**
   * When set, start(Class) launches this intent instead of one for the requested class, while
   * ExtrasNavigator.start ignores it. Being static, it affects every Navigator.
   */
  static Intent overrideIntent;

  public Navigator(Context context) {
    this.context = context;
  }

  private void launch(Intent intent) {
    context.startActivity(intent);
  }

  public ExtrasNavigator withInt(String key, int value) {
    Bundle bundle = new Bundle();
    bundle.putInt(key, value);
    return new ExtrasNavigator(bundle);
  }

  public ExtrasNavigator withParcelable(String key, Parcelable value) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(key, value);
    return new ExtrasNavigator(bundle);
  }

  public void start(Class<? extends Activity> cls) {
    if (overrideIntent == null) launch(new Intent(context, cls));
    else launch(overrideIntent);
  }

  public class ExtrasNavigator {
    Bundle extras;

    public ExtrasNavigator(Bundle extras) {
      this.extras = extras;
    }

    public void start(Class<? extends Activity> cls) {
      Intent intent = new Intent(context, cls);
      // replaceExtras installs the bundle in place of any existing extras. A fresh Intent has
      // none, so the launched intent carries exactly the one entry.
      intent.replaceExtras(extras);
      context.startActivity(intent);
    }
  }
}
