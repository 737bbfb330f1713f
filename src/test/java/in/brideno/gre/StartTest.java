/*
 * Robolectric test that resolves the launch intent from the manifest, checks that it names
 * MainActivity, and starts that activity through setup before waiting on background loading with
 * Settle. It then checks the loaded passage count, the open counter and the progress label, and
 * renders the window to a PNG image.
 */
package in.brideno.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;


import in.brideno.gre.ui.main.MainActivity;
import in.brideno.gre.util.AppPreferences;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does: the App from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @Test
  public void launcherOpensHomeScreen() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    assertEquals(MainActivity.class, launcher);
    // setup drives the activity through create, start and resume, so the activity is in the state
    // a user would first see.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    Settle.settle();

    // A first launch must have loaded all 224 passages, counted one open, and show no progress
    // yet.
    assertEquals(224, App.getRcList().size());
    assertEquals(1, new AppPreferences(app).getAppOpenedCount());
    TextView progress = activity.findViewById(R.id.progress_textview);
    assertEquals("Progress: 0.0%", progress.getText().toString());

    View root = activity.getWindow().getDecorView();
    // The tree is measured and laid out by hand at 1080x1920, because draw needs sizes; the native
    // graphics mode makes the drawn pixels real.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The output path comes from the screenshot system property, defaulting to target/home.png;
    // compress returns false when it cannot write, which fails the assertion.
    try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/home.png"))) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
  }
}
