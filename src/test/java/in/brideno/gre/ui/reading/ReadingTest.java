/*
 * Drives the reading screens through Robolectric the way a user would. Each test opens the home
 * screen, follows its buttons or builds the next activity from the intent the previous one
 * started, taps views, and moves the main looper's fake clock with idle. It then checks what the
 * screen shows, the attempts and passage statuses stored through AppPreferences, and the tracker's
 * last hit. Helpers find buttons by their text, answer by the original option number kept in each
 * radio button's tag, and read text from an activity or from a list row.
 */
package in.brideno.gre.ui.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.flatbuffers.FlatBufferBuilder;
import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.Settle;
import in.brideno.gre.model.Attempt;
import in.brideno.gre.model.rc.Qa;
import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.ui.main.MainActivity;
import in.brideno.gre.ui.reading.evaluate.EvaluateActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.ui.reading.stats.RcStatsActivity;
import in.brideno.gre.util.AppPreferences;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reader, evaluation and stats, driven from the home screen as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "in.brideno.gre.ui.reading.reader") // fake clock for the timer
public class ReadingTest {
  /**
   * The Robolectric application, cast to App so the tests can read its tracker hits and build
   * AppPreferences over it.
   */
  final App app = (App) RuntimeEnvironment.getApplication();

  /** Lets ButterKnife re-enable its clicks (a static flag) before the looper is reset. */
  @After
  public void tearDown() {
    // Idling for zero milliseconds runs only the tasks already due, without moving the clock.
    idle(0);
  }

  @Test
  public void randomQuestionFullScoreIsSavedScoredAndMastered() {
    // The random question button starts the reader with an index extra, which must fall within the
    // first 50 passages.
    Intent open = click(home(), R.string.random_question);
    int index = open.getIntExtra("index", -1);
    assertTrue(index >= 0 && index < 50);
    Activity rc = Robolectric.buildActivity(RcActivity.class, open).setup().get();
    int n = App.getRc(index).qasLength();
    // Picks option 0 on every question and moves forward after each one except the last; the full
    // score asserted below relies on option 0 being right throughout this passage.
    for (int q = 0; q < n; q++) {
      answer(rc, 0);
      if (q < n - 1) rc.findViewById(R.id.next_button).performClick();
    }
    // Lets a second of clock time pass, so work posted after the last answer has run before submit
    // is tapped.
    idle(1000);
    rc.findViewById(R.id.submit_button).performClick();
    assertTrue(rc.isFinishing());
    assertEquals(index, new AppPreferences(app).getAttempts().get(0).rcIndex);
    // The submit hit carries the whole-number score as its value, here 100.
    assertEquals(hit("Reader", "Event", "Attempt", "100"), lastHit());

    // Submitting finishes the reader and starts evaluation with showAds set.
    Intent next = shadowOf(rc).getNextStartedActivity();
    assertTrue(next.getBooleanExtra("showAds", false));
    Activity ev = Robolectric.buildActivity(EvaluateActivity.class, next).setup().get();
    assertEquals("100.0%", text(ev, R.id.result));
    assertEquals("All", text(ev, R.id.correctAnswers));
    assertEquals("None", text(ev, R.id.incorrectAnswers));
    // A full score stores status 2 for the passage; the partial score in the next test stores 1.
    assertEquals(2, (int) new AppPreferences(app).getPassageStatus().get(index));

    shadowOf(ev).clickMenuItem(R.id.evaluate_menu_view_passage);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    // The passage dialog's title uses the one-based number, so index 4 shows as Passage #5.
    assertEquals("Passage #" + (index + 1), dialog.getTitleView().getText().toString());
    assertEquals(App.getRc(index).p(), dialog.getContentView().getText().toString());
    // Done is found by its label among the evaluation screen's own views, and tapping it finishes
    // that screen.
    click(ev, R.string.done);
    assertTrue(ev.isFinishing());
  }

  @Test
  public void answersKeepTheirOptionNumbersThroughTheShuffle() {
    home();
    Rc passage = App.getRc(1); // three questions, o1 right
    Activity rc = Robolectric.buildActivity(RcActivity.class,
        new Intent(app, RcActivity.class).putExtra("index", 1)).setup().get();
    View previous = rc.findViewById(R.id.previous_button);
    View next = rc.findViewById(R.id.next_button);
    View submit = rc.findViewById(R.id.submit_button);
    // The previous button is hidden on the first question.
    assertEquals(View.INVISIBLE, previous.getVisibility());
    answer(rc, 2);
    // Records the shuffled order of the slots, to compare when the test returns to this question.
    List<String> order = options(rc);
    next.performClick();
    answer(rc, 0);
    next.performClick();
    // On the last question next is hidden, and submit stays hidden while that question has no
    // answer, even after a second.
    assertEquals(View.INVISIBLE, next.getVisibility());
    idle(1000);
    assertFalse(submit.isShown());
    previous.performClick();
    previous.performClick();
    // Going back twice shows the same option order and keeps the earlier choice checked. Option
    // number 2 is o3, because numbering starts at 0 with o1.
    assertEquals(order, options(rc));
    RadioGroup group = rc.findViewById(R.id.radiogroup_options);
    RadioButton checked = rc.findViewById(group.getCheckedRadioButtonId());
    assertEquals(passage.qas(0).o3(), checked.getText().toString());
    next.performClick();
    next.performClick();
    answer(rc, 0);
    idle(1000);
    assertTrue(submit.isShown());
    submit.performClick();

    // Answers are stored by question index against the original option number, not the slot that
    // was tapped.
    Map<Integer, Integer> stored = new HashMap<>();
    stored.put(0, 2);
    stored.put(1, 0);
    stored.put(2, 0);
    assertEquals(stored, new AppPreferences(app).getAttempts().get(0).answers);
    // Two of three right is 66.67%, which the tracker value keeps as 66, with the fraction
    // dropped.
    assertEquals("66", lastHit().get("value"));
    Activity ev = Robolectric.buildActivity(EvaluateActivity.class,
        shadowOf(rc).getNextStartedActivity()).setup().get();
    assertEquals("66.67%", text(ev, R.id.result));
    assertEquals("Q2, Q3", text(ev, R.id.correctAnswers));
    // Q1 is wrong because o3 was picked while o1 is right; question labels are one-based.
    assertEquals("Q1", text(ev, R.id.incorrectAnswers));
    assertEquals(1, (int) new AppPreferences(app).getPassageStatus().get(1));
    // The chosen answer is shown as option text: o3 for Q1, then o1 for Q2 after next.
    assertEquals(passage.qas(0).o3(), text(ev, R.id.evaluate_your_answer_textview));
    ev.findViewById(R.id.evaluate_next_button).performClick();
    assertEquals("Question: 2/3", text(ev, R.id.evaluate_question_index_textview));
    assertEquals(passage.qas(1).o1(), text(ev, R.id.evaluate_your_answer_textview));
  }

  @Test
  public void evaluationShowsTheOptionThatTheAnswerKeyMarks() {
    home();
    FlatBufferBuilder b = new FlatBufferBuilder(0);
    int[] o = new int[6];
    // o[0] is the question text and o[1] to o[5] are five options, "Option 1" to "Option 5".
    for (int i = 0; i < 6; i++) o[i] = b.createString(i == 0 ? "Which?" : "Option " + i);
    // The answer key 3 marks "Option 3", which is o[3]. The stored answer 2 counts from 0 over the
    // options and lands on the same option, so the score asserted below is 100%.
    int qa = Qa.createQas(b, o[0], o[1], o[2], o[3], o[4], o[5], 3);
    // Finishing the buffer makes it readable through getRootAsRc; the passage holds this single
    // question.
    b.finish(Rc.createRc(b, 0, b.createString("A passage."), Rc.createQasVector(b, new int[] {qa})));
    App.getRcList().set(0, Rc.getRootAsRc(b.dataBuffer())); // the next App reloads the list
    HashMap<Integer, Integer> answers = new HashMap<>();
    answers.put(0, 2);
    // An attempt on passage 0 that took 1000 ms, dated at epoch millisecond 0.
    Activity ev = Robolectric.buildActivity(EvaluateActivity.class, new Intent(app, EvaluateActivity.class)
        .putExtra("attempt", new Attempt(0, answers, 1000, 0))).setup().get();
    assertEquals("100.0%", text(ev, R.id.result));
    assertEquals("Option 3", text(ev, R.id.evaluate_correct_answer_textview));
  }

  @Test
  public void timerPausesAndBackLeavesInTwoSteps() {
    home();
    ActivityController<RcActivity> controller = Robolectric.buildActivity(RcActivity.class,
        new Intent(app, RcActivity.class).putExtra("index", 0)).setup();
    Activity rc = controller.get();
    View pager = rc.findViewById(R.id.viewpager);
    View play = rc.findViewById(R.id.play_pause_button);
    // 65 seconds of fake time show as 1:05, minutes and then zero-padded seconds.
    idle(65_000);
    assertEquals("1:05", text(rc, R.id.timer_textview));
    // Play/pause hides the pager and shows the paused message, and the timer stays at 1:05 while
    // the next minute passes.
    play.performClick();
    assertEquals(View.GONE, pager.getVisibility());
    assertTrue(rc.findViewById(R.id.onPausedMessage).isShown());
    idle(60_000);
    assertEquals("1:05", text(rc, R.id.timer_textview));
    // Resuming continues from 1:05, so ten more seconds show 1:15.
    play.performClick();
    idle(10_000);
    assertEquals("1:15", text(rc, R.id.timer_textview));
    // Pausing the activity hides the pager too, just as the play/pause button does.
    controller.pause();
    assertEquals(View.GONE, pager.getVisibility());
    controller.resume();

    ((android.support.v4.view.ViewPager) pager).setCurrentItem(1);
    View back = rc.findViewById(R.id.reader_back_button);
    // Back from the second page first returns to the first page, with no toast.
    back.performClick();
    idle(0); // each tap waits for the next frame, as the click handler allows one per frame
    assertEquals(0, ((android.support.v4.view.ViewPager) pager).getCurrentItem());
    assertEquals(0, ShadowToast.shownToastCount());
    // Back on the first page shows the exit toast instead of leaving.
    back.performClick();
    idle(0);
    assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
    // Once 2.5 seconds have passed, the next back counts as a first tap again and shows a second
    // toast instead of exiting.
    idle(2500);
    back.performClick();
    idle(0);
    assertEquals(2, ShadowToast.shownToastCount());
    assertFalse(rc.isFinishing());
    // Back tapped again right after that toast, with no wait, finishes the reader.
    back.performClick();
    assertTrue(rc.isFinishing());
  }

  @Test
  public void statsListAttemptsNewestFirstAndReopenThem() {
    MainActivity main = home();
    Activity empty = Robolectric.buildActivity(RcStatsActivity.class,
        click(main, R.string.statistics)).setup().get();
    // With no attempts stored, the stats screen shows its empty message.
    assertTrue(empty.findViewById(R.id.stats_empty_message).isShown());

    AppPreferences prefs = new AppPreferences(app);
    HashMap<Integer, Integer> right = new HashMap<>();
    HashMap<Integer, Integer> wrong = new HashMap<>();
    // Option 0 is right on every question of passage 0 and option 4 wrong, so the first attempt
    // scores 100% and the second 0%.
    for (int q = 0; q < App.getRc(0).qasLength(); q++) {
      right.put(q, 0);
      wrong.put(q, 4);
    }
    // This attempt took 125 000 ms and is dated earlier than the next one.
    prefs.addAttempt(new Attempt(0, right, 125_000, 1_500_000_000_000L));
    prefs.addAttempt(new Attempt(0, wrong, 5_000, 1_600_000_000_000L));
    Activity stats = Robolectric.buildActivity(RcStatsActivity.class,
        click(main, R.string.statistics)).setup().get();
    assertFalse(stats.findViewById(R.id.stats_empty_message).isShown());
    ListView list = stats.findViewById(R.id.stats_listview);
    // populateItems lays out the rows so that getChildAt can return them; row 0 holds the newer 0%
    // attempt.
    shadowOf(list).populateItems();
    assertEquals("0.0%", text(list.getChildAt(0), R.id.stats_row_score));
    assertEquals("Passage #1", text(list.getChildAt(1), R.id.stats_row_passage_index));
    assertEquals(new SimpleDateFormat("hh:mm a, d MMM yyyy").format(new Date(1_500_000_000_000L)),
        text(list.getChildAt(1), R.id.stats_row_date));
    assertEquals("100.0%", text(list.getChildAt(1), R.id.stats_row_score));

    // Opening a row logs a stats hit with no value and starts evaluation for that attempt; 125 000
    // ms shows as 2:05.
    Activity full = open(stats, list, 1);
    assertEquals(hit("Stats", "Button Click", "Previous Result", null), lastHit());
    assertEquals("2:05", text(full, R.id.timeTaken));
    assertEquals(2, (int) prefs.getPassageStatus().get(0));
    Activity none = open(stats, list, 0);
    assertEquals("0.0%", text(none, R.id.result));
    assertEquals("All", text(none, R.id.incorrectAnswers));
    // Opening the 0% attempt leaves passage 0 at status 2.
    assertEquals(2, (int) prefs.getPassageStatus().get(0));
  }

  /**
   * Taps the stats row at this position and builds the evaluation screen from the intent that the
   * tap started.
   */
  private Activity open(Activity stats, ListView list, int row) {
    list.performItemClick(list.getChildAt(row), row, 0);
    return Robolectric.buildActivity(EvaluateActivity.class,
        shadowOf(stats).getNextStartedActivity()).setup().get();
  }

  /** Opens the home screen; its first launch stores the 224 passage statuses. */
  private MainActivity home() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Settle.settle();
    return main;
  }

  /** Clicks the button showing the string, as its android:onClick is all that names it. */
  private static Intent click(Activity activity, int label) {
    // Searches the whole view tree and clicks the first match, so a label missing from the screen
    // throws NullPointerException. The result is null if the click started nothing.
    find(activity.getWindow().getDecorView(), activity.getString(label)).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * Searches depth first. Buttons are TextViews, so they match too; a view that is not a group
   * ends the loop at once.
   */
  private static View find(View view, String label) {
    if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), label);
      if (found != null) return found;
    }
    return null;
  }

  /** Taps the slot showing the option with this original number. */
  private static void answer(Activity rc, int option) {
    RadioGroup group = rc.findViewById(R.id.radiogroup_options);
    for (int i = 0; i < group.getChildCount(); i++) {
      // Each slot's tag holds the option number as an Integer. Every slot with that tag is
      // clicked, nothing happens when none matches, and a slot without a tag throws.
      if (group.getChildAt(i).getTag().equals(option)) group.getChildAt(i).performClick();
    }
  }

  /**
   * Slot texts in their on-screen order, which shows the shuffle.
   */
  private static List<String> options(Activity rc) {
    RadioGroup group = rc.findViewById(R.id.radiogroup_options);
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      texts.add(((TextView) group.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  /**
   * Accepts an activity or a view such as a list row; any other object fails the cast.
   */
  private static String text(Object root, int id) {
    View view = root instanceof Activity ? ((Activity) root).findViewById(id)
        : ((View) root).findViewById(id);
    return ((TextView) view).getText().toString();
  }

  /**
   * Runs the main looper tasks that fall due within ms of fake time, moving its clock forward by
   * that amount.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private Map<String, String> lastHit() {
    List<Map<String, String>> hits = app.getTracker().hits;
    // Throws when the tracker has recorded no hits.
    return hits.get(hits.size() - 1);
  }

  private static Map<String, String> hit(String category, String action, String label,
      String value) {
    Map<String, String> hit = new HashMap<>();
    hit.put("category", category);
    hit.put("action", action);
    hit.put("label", label);
    // Value is left out when null, so the map equals hits that carry no value, such as the stats
    // row click.
    if (value != null) hit.put("value", value);
    return hit;
  }
}
