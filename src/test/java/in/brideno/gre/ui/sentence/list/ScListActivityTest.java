/*
 * Tests the sentence list the same way as the passage list. open writes the 224 sentence statuses
 * straight into the "AppPreferences" shared preferences and opens the list by its own intent. rows
 * reads each row's id and word count. The tests check that filter and sort choices are saved under
 * their own sentence modes, that the passage modes do not change, that a row opens RcActivity with
 * the row's id, and that owning gre_pro replaces the footer button with a pro message and lists
 * all 224.
 */
package in.brideno.gre.ui.sentence.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lukaspili.reactivebilling.ReactiveBilling;
import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.iap.IapActivity;
import in.brideno.gre.ui.main.MainActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.util.AppPreferences;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScListActivityTest {
  private final App app = (App) RuntimeEnvironment.getApplication();
  private final AppPreferences prefs = new AppPreferences(app);

  @After
  public void tearDown() {
    ReactiveBilling.setOwnedForTest("gre_pro", false);
  }

  /** Stores the 224 sentence statuses ("sc status") and opens the list by its intent. */
  private ActivityController<ScListActivity> open(int... statusPairs) {
    List<Integer> statuses = new ArrayList<>(Collections.nCopies(224, 0));
    for (int i = 0; i < statusPairs.length; i += 2) statuses.set(statusPairs[i], statusPairs[i + 1]);
    // Starts from 224 zeros and sets each index and status pair. List.toString gives the "[2, 1,
    // 0, ...]" form, and commit stores it before the activity reads it.
    app.getSharedPreferences("AppPreferences", 0).edit().putString("sc status", statuses.toString()).commit();
    ActivityController<ScListActivity> c =
        Robolectric.buildActivity(ScListActivity.class, new Intent(app, ScListActivity.class)).setup();
    Settle.settle();
    return c;
  }

  private static TextView text(ScListActivity a, int row, int id) {
    return a.listView.getAdapter().getView(row, null, a.listView).findViewById(id);
  }

  /** {id, words} per row. */
  private static List<int[]> rows(ScListActivity a) {
    List<int[]> rows = new ArrayList<>();
    for (int i = 0; i < a.listView.getCount() - a.listView.getFooterViewsCount(); i++) {
      String s = text(a, i, R.id.t1).getText().toString();
      String info = text(a, i, R.id.t2).getText().toString();
      // t2 reads like "28 words | 1 blank", so the word count is the text before the first space.
      rows.add(new int[] {Integer.parseInt(s.substring(0, s.indexOf('.'))) - 1,
          Integer.parseInt(info.substring(0, info.indexOf(' ')))});
    }
    return rows;
  }

  private static void menu(ScListActivity a, int id) {
    a.toolbar.getMenu().performIdentifierAction(id, 0);
    Settle.settle();
  }

  /** Returns the item the filter dialog preselected. */
  private static int filter(ScListActivity a, int which) throws InterruptedException {
    menu(a, R.id.filter);
    MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
    int preselected = d.getSelectedIndex();
    int shown = a.adapter.getCount();
    d.getListView().performItemClick(d.getListView().getAdapter().getView(which, null, null), which, which);
    Thread.sleep(200); // the filter pass ends off the main thread, where the rows must not change
    assertEquals(shown, a.adapter.getCount());
    Settle.settle();
    return preselected;
  }

  private static void assertOrdered(List<int[]> rows, int column, int sign) {
    for (int i = 1; i < rows.size(); i++) assertTrue(sign * (rows.get(i)[column] - rows.get(i - 1)[column]) >= 0);
    assertNotEquals(rows.get(0)[column], rows.get(rows.size() - 1)[column]);
  }

  @Test
  public void opensByIntentWithFirst50AndRowOpensClickedId() {
    ScListActivity list = open(0, 2, 1, 1).get();
    assertEquals(50, rows(list).size());
    assertEquals("1. " + App.getScList().get(0).q().substring(0, 100), text(list, 0, R.id.t1).getText().toString());
    assertEquals("28 words | 1 blank", text(list, 0, R.id.t2).getText().toString());
    // One blank is singular and two are plural.
    assertEquals("16 words | 2 blanks", text(list, 1, R.id.t2).getText().toString());
    assertSame(list.adapter.checkIcon, text(list, 0, R.id.t2).getCompoundDrawables()[2]);
    assertSame(list.adapter.closeIcon, text(list, 1, R.id.t2).getCompoundDrawables()[2]);
    assertNull(text(list, 2, R.id.t2).getCompoundDrawables()[2]);

    menu(list, R.id.sortLongest);
    int id = rows(list).get(0)[0];
    assertNotEquals(0, id);
    list.listView.performItemClick(null, 0, 0);
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(RcActivity.class.getName(), next.getComponent().getClassName());
    // A sentence row opens RcActivity, carrying the sentence id as the index extra.
    assertEquals(id, next.getIntExtra("index", -1));
  }

  @Test
  public void filtersAndSortsKeepTheirOwnSavedModes() throws Exception {
    ScListActivity list = open(0, 2, 1, 1, 60, 2).get();
    // Within the first 50: item 0 keeps only sentence 0 with status 2 (60 is past 50), item 1
    // sentence 1, item 3 all 50, and item 2 the 48 without a status.
    int[][] picks = {{0, 1}, {1, 1}, {3, 50}, {2, 48}};
    int previous = 3;
    for (int[] p : picks) {
      assertEquals(previous, filter(list, p[0]));
      assertEquals(p[1], rows(list).size());
      assertEquals(400 + p[0], prefs.getScFilterMode());
      previous = p[0];
    }
    int[] items = {R.id.sortDefault, R.id.sortLongest, R.id.sortShortest, R.id.sortLeastQuestions, R.id.sortMostQuestions};
    // Default sorts by id, the two length sorts by words, and both question sorts are only
    // required to leave the rows in id order.
    int[][] order = {{0, 1}, {1, -1}, {1, 1}, {0, 1}, {0, 1}};
    for (int i : new int[] {1, 3, 4, 0, 2}) {
      menu(list, items[i]);
      assertTrue(list.toolbar.getMenu().findItem(items[i]).isChecked());
      assertEquals(500 + i, prefs.getScSortMode());
      assertOrdered(rows(list), order[i][0], order[i][1]);
    }
    // The passage filter and sort modes keep their starting values, so the sentence choices are
    // saved apart from them.
    assertEquals(403, prefs.getFilterMode());
    assertEquals(500, prefs.getSortMode());

    ScListActivity again = Robolectric.buildActivity(ScListActivity.class).setup().get();
    Settle.settle();
    // The last sort chosen was shortest first, which the fresh activity restores along with filter
    // item 2.
    assertTrue(again.toolbar.getMenu().findItem(R.id.sortShortest).isChecked());
    assertEquals(48, rows(again).size());
    assertOrdered(rows(again), 1, 1);
    assertEquals(2, filter(again, 3));
  }

  @Test
  public void footerOpensUpgradeUntilOwnedThenProStateShowsAll() {
    Robolectric.buildActivity(MainActivity.class).setup(); // the first launch stores the statuses
    Settle.settle();
    ActivityController<ScListActivity> c =
        Robolectric.buildActivity(ScListActivity.class, new Intent(app, ScListActivity.class)).setup();
    Settle.settle();
    ScListActivity list = c.get();
    // The button is held before the purchase so the same view can be checked afterwards.
    View button = list.footerView.findViewById(R.id.footer_button);
    button.performClick();
    assertEquals(IapActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    assertEquals("Upgrade (Footer)", app.getTracker().hits.get(app.getTracker().hits.size() - 1).get("label"));

    ReactiveBilling.setOwnedForTest("gre_pro", true);
    c.pause().resume();
    Settle.settle();
    // Unlike the passage list, the footer stays, with its button gone and a pro message shown.
    assertEquals(View.GONE, button.getVisibility());
    assertEquals("Congratulations, You are a pro!", ((TextView) list.footerView.findViewById(R.id.footer_text)).getText().toString());
    assertEquals(224, rows(list).size());
  }
}
