/*
 * Robolectric tests of MainActivity: first-launch setup of the passage statuses, which passages
 * the random-question button may choose with and without pro, the home buttons, the share menu,
 * the drawer items, the theme toggle and the rate prompt. launch builds the activity through setup
 * and then Settle, by default from the manifest's launch intent. button finds a view by its
 * visible text, and click performs a click and checks the class of the activity that started. Pro
 * is switched with ReactiveBilling's owned flag, reset after every test.
 */
package in.brideno.gre.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.iap.IapActivity;
import in.brideno.gre.ui.reading.list.RcListActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.ui.reading.stats.RcStatsActivity;
import in.brideno.gre.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen: first launch, its buttons, menu, drawer and rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  private final App app = (App) RuntimeEnvironment.getApplication();

  @After
  public void notPro() {
    // Returns gre_pro to unowned, so pro set in one test doesn't carry over.
    com.github.lukaspili.reactivebilling.ReactiveBilling.setOwnedForTest("gre_pro", false);
  }

  private MainActivity launch(Intent intent) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    Settle.settle();
    return activity;
  }

  private MainActivity launch() {
    return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  private static View button(Activity activity, int text) {
    ArrayList<View> found = new ArrayList<>();
    activity.getWindow().getDecorView()
        .findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
    // The first view whose text matches the string; if none matches, get(0) throws and the test
    // fails.
    return found.get(0);
  }

  /** Clicks the view and returns the intent the activity started, checking its target. */
  private static Intent click(Activity activity, View view, Class<?> target) {
    view.performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(target.getName(), next.getComponent().getClassName());
    return next;
  }

  @Test
  public void firstLaunchResetsStatusesAndHidesUpgradeOnce() {
    // On the first launch all 224 statuses are written as 0, and the upgrade button is hidden.
    MainActivity first = launch();
    List<Integer> statuses = new AppPreferences(app).getPassageStatus();
    assertEquals(224, statuses.size());
    for (int status : statuses) assertEquals(0, status);
    assertEquals(View.INVISIBLE, first.findViewById(R.id.upgrade_button).getVisibility());

    // A second launch in the same test is no longer the first, so the upgrade button shows.
    assertEquals(View.VISIBLE, launch().findViewById(R.id.upgrade_button).getVisibility());
  }

  @Test
  public void randomQuestionOpensUncompletedPassageAndProgressCountsCompleted() {
    launch();
    AppPreferences prefs = new AppPreferences(app);
    // Among the first 50: even passages completed (2), odd ones attempted (1).
    for (int i = 0; i < 50; i++) prefs.setPassageStatus(i, i % 2 == 0 ? 2 : 1);
    MainActivity activity = launch();
    // 25 passages are completed (indexes 0, 2, ..., 48) of 224, about 11.16%, and the label must
    // read 11.0%, so the fraction is dropped.
    assertEquals("Progress: 11.0%",
        ((TextView) activity.findViewById(R.id.progress_textview)).getText().toString());

    Intent opened = null;
    // Without pro, each of 20 draws must land on an odd index below 50: an attempted passage,
    // never a completed one or one past 50.
    for (int n = 0; n < 20; n++) {
      opened = click(activity, button(activity, R.string.random_question), RcActivity.class);
      int index = opened.getIntExtra("index", -1);
      assertTrue(index < 50 && index % 2 == 1);
    }
    // The last drawn intent must also start RcActivity without error.
    Robolectric.buildActivity(RcActivity.class, opened).setup();

    com.github.lukaspili.reactivebilling.ReactiveBilling.setOwnedForTest("gre_pro", true);
    activity = launch();
    boolean beyond50 = false;
    for (int n = 0; n < 20; n++) {
      int index = click(activity, button(activity, R.string.random_question), RcActivity.class)
          .getIntExtra("index", -1);
      // With pro the range grows to all 224, but completed even indexes below 50 are still
      // skipped.
      assertTrue(index < 224 && (index >= 50 || index % 2 == 1));
      beyond50 |= index >= 50;
    }
    // At least one of the 20 draws must fall at 50 or above, showing that the wider range is
    // really used.
    assertTrue(beyond50);
  }

  @Test
  public void homeButtonsOpenStatsListAndUpgrade() {
    // A throwaway first launch, so that the upgrade button is visible on the next one.
    launch();
    MainActivity activity = launch();
    Intent stats = click(activity, button(activity, R.string.statistics), RcStatsActivity.class);
    Intent list = click(activity, button(activity, R.string.all_questions), RcListActivity.class);
    Intent upgrade = click(activity, activity.findViewById(R.id.upgrade_button), IapActivity.class);
    // Each captured intent is also started, so every target screen is checked to set up without
    // error.
    Robolectric.buildActivity(RcStatsActivity.class, stats).setup();
    Robolectric.buildActivity(RcListActivity.class, list).setup();
    Robolectric.buildActivity(IapActivity.class, upgrade).setup();
    Settle.settle();
  }

  @Test
  public void shareMenuSendsChooserWithStoreLink() {
    MainActivity activity = launch();
    // Runs the share item as if chosen from the toolbar menu.
    activity.toolbar.getMenu().performIdentifierAction(R.id.menu_share_app, 0);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
        .endsWith(" https://play.google.com/store/apps/details?id=in.brideno.gre"));
  }

  @Test
  public void drawerOpensFromToolbarAndItemsReminderReviewMoreApps() {
    MainActivity activity = launch();
    // The toolbar's navigation icon is its ImageButton child; clicking it starts the drawer's
    // slide open.
    for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
      if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
        activity.toolbar.getChildAt(i).performClick();
      }
    }
    // As a frame after the slide's time would: the drawer settles open.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    // Runs the drawer's settle step that a drawn frame would run, so the open state takes effect.
    activity.drawerLayout.computeScroll();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

    activity.navigationView.getMenu().performIdentifierAction(R.id.nav_reminder, 0);
    MaterialDialog reminder = (MaterialDialog) ShadowDialog.getLatestDialog();
    // The reminder item opens a dialog that offers to set one, since none is stored yet.
    assertEquals("Set Reminder", reminder.getActionButton(DialogAction.POSITIVE).getText().toString());

    // No store app: the market link can't open, so the web page is opened instead.
    shadowOf(app).checkActivities(true);
    ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    // A fake browser with an https VIEW filter is the only resolver, so the review item's market
    // link throws and the web page opens.
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    activity.navigationView.getMenu().performIdentifierAction(R.id.nav_review, 0);
    assertEquals("https://play.google.com/store/apps/details?id=in.brideno.gre",
        shadowOf(activity).getNextStartedActivity().getDataString());

    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addCategory(Intent.CATEGORY_DEFAULT);
    market.addDataScheme("market");
    // The same fake activity now also takes market links, so more apps opens the market search
    // with no fallback.
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, market);
    activity.navigationView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
    assertEquals("market://search?q=pub:Examplesoft",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void themeToggleNeedsPro() {
    MainActivity activity = launch();
    activity.navigationView.getMenu().performIdentifierAction(R.id.nav_theme, 0);
    // The restart is posted to the main looper, so idle runs it before the state is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(new AppPreferences(app).isDarkTheme());
    assertFalse(activity.isFinishing());
    MaterialDialog pro = (MaterialDialog) ShadowDialog.getLatestDialog();
    click(activity, pro.getActionButton(DialogAction.POSITIVE), IapActivity.class);

    com.github.lukaspili.reactivebilling.ReactiveBilling.setOwnedForTest("gre_pro", true);
    activity = launch();
    activity.navigationView.getMenu().performIdentifierAction(R.id.nav_theme, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(new AppPreferences(app).isDarkTheme());
    // With pro the posted restart has run: this instance is finishing and a new MainActivity was
    // started.
    assertTrue(activity.isFinishing());
    Intent restart = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    TypedValue light = new TypedValue();
    launch(restart).getTheme().resolveAttribute(android.R.attr.isLightTheme, light, true);
    // The restarted activity must resolve isLightTheme to a nonzero value, matching the stored
    // light flag.
    assertNotEquals(0, light.data);
  }

  @Test
  public void ratePromptShowsOnceConditionsAreMet() throws Exception {
    // The library keeps its first context in a static; start it anew with this test's app.
    java.lang.reflect.Field singleton = hotchemi.android.rate.AppRate.class.getDeclaredField("singleton");
    singleton.setAccessible(true);
    singleton.set(null, null);
    launch();
    // A fresh install shows no rate prompt on its first launch.
    assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

    // Six days since install and six launches before: the seventh shows the prompt.
    app.getSharedPreferences("android_rate_pref_file", 0).edit()
        .putLong("android_rate_install_date", System.currentTimeMillis() - 6L * 24 * 3600 * 1000)
        .putInt("android_rate_launch_times", 6).commit();
    // The launch that meets both the day and the launch-count conditions.
    launch();
    AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(rate.isShowing());
    assertEquals("Hello, amazing user!", shadowOf(rate).getTitle().toString());
    assertTrue(shadowOf(rate).getMessage().toString().startsWith("Hope your preparations"));
    assertEquals("OK!", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    assertEquals("Later", rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    // Only OK and Later are offered; the negative button is hidden.
    assertEquals(View.GONE, rate.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
  }
}
