/*
 * Tests the reading passage list. open launches home so that passage statuses exist, overrides the
 * chosen ones, then taps All questions and builds the list from the intent that starts. rows
 * parses each row's text back into passage id, word count and question count; the tests use these
 * to check filters, sorts, their saved modes and how a fresh activity restores them. Purchase
 * state comes from ReactiveBilling's static owned set, which tearDown clears so gre_pro ownership
 * does not carry into later tests.
 */
package in.brideno.gre.ui.reading.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RcListActivityTest {
  private final App app = (App) RuntimeEnvironment.getApplication();
  private final AppPreferences prefs = new AppPreferences(app);

  @After
  public void tearDown() {
    ReactiveBilling.setOwnedForTest("gre_pro", false);
  }

  /** Home's first launch stores the statuses; then its "All questions" button opens the list. */
  private ActivityController<RcListActivity> open(int... statusPairs) {
    Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    Settle.settle();
    // Arguments come in index and status pairs: open(0, 2, 1, 1) gives passage 0 status 2 and
    // passage 1 status 1. They are applied after home's first launch has stored the defaults.
    for (int i = 0; i < statusPairs.length; i += 2) prefs.setPassageStatus(statusPairs[i], statusPairs[i + 1]);
    ArrayList<View> found = new ArrayList<>();
    home.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.all_questions), View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    ActivityController<RcListActivity> c =
        Robolectric.buildActivity(RcListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    Settle.settle();
    return c;
  }

  private static TextView text(RcListActivity a, int row, int id) {
    // Builds a fresh row view from the adapter, so rows beyond the visible screen can be read as
    // well.
    return a.listView.getAdapter().getView(row, null, a.listView).findViewById(id);
  }

  /** {id, words, questions} per row. */
  private static List<int[]> rows(RcListActivity a) {
    List<int[]> rows = new ArrayList<>();
    for (int i = 0; i < a.listView.getCount() - a.listView.getFooterViewsCount(); i++) {
      String s = text(a, i, R.id.t1).getText().toString();
      String[] info = text(a, i, R.id.t2).getText().toString().split(" ");
      // t1 begins with the one-based number and a dot, so "1. ..." gives id 0. t2 reads like "146
      // words | 1 Questions", so after splitting on spaces the words are at 0 and the questions at
      // 3.
      rows.add(new int[] {Integer.parseInt(s.substring(0, s.indexOf('.'))) - 1,
          Integer.parseInt(info[0]), Integer.parseInt(info[3])});
    }
    return rows;
  }

  private static void menu(RcListActivity a, int id) {
    a.toolbar.getMenu().performIdentifierAction(id, 0);
    Settle.settle();
  }

  /** Returns the item the filter dialog preselected. */
  private static int filter(RcListActivity a, int which) throws InterruptedException {
    menu(a, R.id.filter);
    MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
    int preselected = d.getSelectedIndex();
    int shown = a.adapter.getCount();
    // Clicks the dialog item, passing which as both position and id.
    d.getListView().performItemClick(d.getListView().getAdapter().getView(which, null, null), which, which);
    Thread.sleep(200); // the filter pass ends off the main thread, where the rows must not change
    assertEquals(shown, a.adapter.getCount());
    Settle.settle();
    return preselected;
  }

  private static void assertOrdered(List<int[]> rows, int column, int sign) {
    // A sign of 1 requires values that never fall and -1 values that never rise. First and last
    // must differ, so a column of equal values fails.
    for (int i = 1; i < rows.size(); i++) assertTrue(sign * (rows.get(i)[column] - rows.get(i - 1)[column]) >= 0);
    assertNotEquals(rows.get(0)[column], rows.get(rows.size() - 1)[column]);
  }

  @Test
  public void homeOpensFirst50AndRowOpensClickedPassage() {
    RcListActivity list = open(0, 2, 1, 1).get();
    // Without gro_pro owned, only the first 50 passages are listed.
    assertEquals(50, rows(list).size());
    assertEquals("1. " + App.getRcList().get(0).p().substring(0, 100).replace("\n", " "),
        text(list, 0, R.id.t1).getText().toString());
    assertEquals("146 words | 1 Questions", text(list, 0, R.id.t2).getText().toString());
    // Status 2 puts the check icon at the end of t2, status 1 the close icon, and status 0 none.
    assertSame(list.adapter.checkIcon, text(list, 0, R.id.t2).getCompoundDrawables()[2]);
    assertSame(list.adapter.closeIcon, text(list, 1, R.id.t2).getCompoundDrawables()[2]);
    assertNull(text(list, 2, R.id.t2).getCompoundDrawables()[2]);

    menu(list, R.id.sortLongest);
    int id = rows(list).get(0)[0];
    assertNotEquals(0, id);
    // After the longest-first sort, row 0 holds another passage, and tapping it opens the reader
    // with that passage's id rather than the row position.
    list.listView.performItemClick(null, 0, 0);
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(RcActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(id, next.getIntExtra("index", -1));
    RcActivity reader = Robolectric.buildActivity(RcActivity.class, next).setup().get();
    assertEquals("Passage #" + (id + 1), ((TextView) reader.findViewById(R.id.reader_paragraph_index)).getText().toString());
  }

  @Test
  public void filtersAndSortsAreAppliedSavedAndRestored() throws Exception {
    RcListActivity list = open(0, 2, 3, 2, 1, 1, 60, 2).get();
    // Each pick is {filter item, rows expected} within the first 50 passages: item 0 keeps the two
    // with status 2 (60 is past 50), item 1 the one with status 1, item 2 the 47 others, and item
    // 3 all 50.
    int[][] picks = {{3, 50}, {0, 2}, {1, 1}, {2, 47}};
    int previous = 3;
    for (int[] p : picks) {
      assertEquals(previous, filter(list, p[0]));
      assertEquals(p[1], rows(list).size());
      // The saved filter mode is 400 plus the item chosen.
      assertEquals(400 + p[0], prefs.getFilterMode());
      previous = p[0];
    }
    int[] items = {R.id.sortDefault, R.id.sortLongest, R.id.sortShortest, R.id.sortLeastQuestions, R.id.sortMostQuestions};
    // {column, sign} per sort: id ascending, words descending, words ascending, questions
    // ascending, questions descending.
    int[][] order = {{0, 1}, {1, -1}, {1, 1}, {2, 1}, {2, -1}};
    // Ends on the least-questions sort, so the fresh activity below must restore that sort
    // together with filter item 2.
    for (int i : new int[] {4, 0, 1, 2, 3}) {
      menu(list, items[i]);
      assertTrue(list.toolbar.getMenu().findItem(items[i]).isChecked());
      assertEquals(500 + i, prefs.getSortMode());
      assertOrdered(rows(list), order[i][0], order[i][1]);
    }
    RcListActivity again = Robolectric.buildActivity(RcListActivity.class).setup().get();
    Settle.settle();
    assertTrue(again.toolbar.getMenu().findItem(R.id.sortLeastQuestions).isChecked());
    assertEquals(47, rows(again).size());
    assertOrdered(rows(again), 2, 1);
    // The restored filter is the one preselected in the dialog.
    assertEquals(2, filter(again, 3));
  }

  @Test
  public void footerOpensUpgradeUntilOwnedThenAll224Show() {
    ActivityController<RcListActivity> c = open();
    RcListActivity list = c.get();
    list.footerView.findViewById(R.id.footer_button).performClick();
    assertEquals(IapActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    List<Map<String, String>> hits = app.getTracker().hits;
    Map<String, String> hit = hits.get(hits.size() - 1);
    assertEquals("List|Button Click|Upgrade (Footer)", hit.get("category") + "|" + hit.get("action") + "|" + hit.get("label"));

    ReactiveBilling.setOwnedForTest("gre_pro", true);
    // Pausing and resuming makes the list check purchases again; once gre_pro is owned, the footer
    // is removed and all 224 passages are listed.
    c.pause().resume();
    Settle.settle();
    assertEquals(0, list.listView.getFooterViewsCount());
    assertEquals(224, rows(list).size());
  }
}
