/*
 * Robolectric tests of the upgrade screen: how home opens it, its discount countdown, and the
 * purchase flow driven by ReactiveBilling's owned flag for gre_pro. Each open runs setup and then
 * Settle, so the purchase load has finished before anything is checked. tearDown clears the owned
 * flag after each test, so a purchase made in one test can't change the next.
 */
package in.brideno.gre.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lukaspili.reactivebilling.ReactiveBilling;

import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.ui.main.MainActivity;
import in.brideno.gre.util.AppPreferences;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IapActivityTest {

  @After
  public void tearDown() {
    // Returns gre_pro to unowned, the state every test here starts from.
    ReactiveBilling.setOwnedForTest("gre_pro", false);
  }

  private static IapActivity open(Intent intent) {
    IapActivity activity = Robolectric.buildActivity(IapActivity.class, intent).setup().get();
    Settle.settle();
    return activity;
  }

  @Test
  public void upgradeFromHomeThenPurchase() {
    Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    home.findViewById(R.id.upgrade_button).performClick();
    // The intent the upgrade button started; it is reused for the second open below.
    Intent intent = shadowOf(home).getNextStartedActivity();
    // Taken just before opening, so the stored end can be checked as now plus 24 hours within 5
    // seconds.
    long now = System.currentTimeMillis();
    IapActivity activity = open(intent);

    assertEquals("Do you want to ace the GRE?", activity.ace.getText().toString());
    long end = new AppPreferences(activity).getCountdown();
    assertTrue(Math.abs(end - now - Duration.ofHours(24).toMillis()) < 5000);
    // A first visit with no stored end shows the congratulations dialog along with the new
    // countdown.
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("Congratulations!", dialog.getTitleView().getText().toString());
    // Either 23 or 24 hours may show, because time passes between storing the end and formatting
    // the label.
    assertTrue(activity.countdown.getText().toString().matches("Discount expiring in 2[34]:\\d\\d:\\d\\d"));

    // unpaid: the button stays enabled and the flow ends cancelled
    assertTrue(activity.purchaseIapButton.isEnabled());
    assertEquals(View.GONE, activity.congratulationsMessage.getVisibility());
    // Nothing is owned, so the flow ends as cancelled: a toast, and the button and message stay as
    // they were.
    activity.purchaseIapButton.performClick();
    Settle.settle();
    assertEquals("Purchase Cancelled :(", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.purchaseIapButton.isEnabled());
    assertEquals(View.GONE, activity.congratulationsMessage.getVisibility());

    // owned by the test's own call: the flow ends bought
    ReactiveBilling.setOwnedForTest("gre_pro", true);
    // The same click, now with the product owned, ends as bought: the button is disabled and the
    // message is shown.
    activity.purchaseIapButton.performClick();
    Settle.settle();
    assertEquals("Purchase Successful. Congratulations!", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.purchaseIapButton.isEnabled());
    assertEquals(View.VISIBLE, activity.congratulationsMessage.getVisibility());

    // owned when the purchases load: the purchased state from the start
    IapActivity again = open(intent);
    // The new instance finds the product owned when the purchases load and starts in the bought
    // state.
    assertFalse(again.purchaseIapButton.isEnabled());
    assertEquals(View.VISIBLE, again.congratulationsMessage.getVisibility());
  }

  @Test
  public void countdownFromStoredEnd() {
    // Opened directly, not from home, so the countdown comes only from the end stored below.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IapActivity.class);
    AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    // An end 2h30m15.5s ahead: the dialog for a new end must not appear, and the countdown holder
    // is visible.
    prefs.setCountdown(System.currentTimeMillis() + Duration.parse("PT2H30M15.5S").toMillis());
    IapActivity activity = open(intent);
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(View.VISIBLE, activity.countdownHolder.getVisibility());
    String text = activity.countdown.getText().toString();
    // Startup may take a few seconds, so the seconds may read 10 to 15.
    assertTrue(text.matches("Discount expiring in 02:30:1[0-5]"));
    // The range 1[0-5] keeps the seconds at 10 or more, so one tick never borrows from the
    // minutes: 02:30:10 becomes 02:30:09, padded by %02d.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    int seconds = Integer.parseInt(text.substring(text.length() - 2)) - 1;
    assertEquals(text.substring(0, text.length() - 2) + String.format("%02d", seconds),
        activity.countdown.getText().toString());

    // An end one second in the past hides the countdown holder, and still no dialog is shown.
    prefs.setCountdown(System.currentTimeMillis() - 1000);
    activity = open(intent);
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(View.GONE, activity.countdownHolder.getVisibility());
  }
}
