/*
 * Runs one timed attempt at a passage and its questions. onCreate binds the views, loads the
 * passage chosen by the intent's "index" extra and calls setUp, which starts the ReadingTimer,
 * links a two-tab bottom bar to a two-page ViewPager (passage and questions), and shuffles each
 * question's option order once. showQuestion draws the current question in that order and restores
 * any earlier choice, while onOptionChecked stores choices in answers and grows the progress bar.
 * When every question is answered the submit button appears; submit stores an Attempt, scores it
 * and opens EvaluateActivity.
 */
package in.brideno.gre.ui.reading.reader;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnMenuTabClickListener;
import com.wnafee.vector.MorphButton;

import app.logging.AppLogger;
import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.util.AnalyticsEvents;
import in.brideno.gre.util.OptionOrders;
import in.brideno.gre.model.Attempt;
import in.brideno.gre.model.rc.Qa;
import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.reading.evaluate.EvaluateActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RcActivity extends BaseActivity {
    @BindView(R.id.timer_textview)
    TextView timerTextview;
    @BindView(R.id.reader_paragraph_textview)
    TextView paragraph;
    @BindView(R.id.reader_paragraph_index)
    TextView indexTextView;
    @BindView(R.id.question_textview)
    TextView question;
    @BindView(R.id.reader_paragraph)
    ScrollView readerParagraph;
    @BindView(R.id.radiogroup_options)
    RadioGroup radiogroupOptions;
    @BindView(R.id.reader_questions)
    ScrollView readerQuestions;
    @BindView(R.id.reader_paragraph_holder)
    LinearLayout paragraphHolder;
    @BindView(R.id.reader_back_button)
    ImageButton readerBackButton;
    @BindView(R.id.play_pause_button)
    MorphButton playPauseButton;
    @BindView(R.id.previous_button)
    ImageButton previousButton;
    @BindView(R.id.question_index_textview)
    TextView questionIndexTextview;
    @BindView(R.id.next_button)
    ImageButton nextButton;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.submit_button)
    FloatingActionButton submit;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.onPausedMessage)
    TextView onPausedMessage;
    @BindViews({R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5})
    RadioButton[] radioButtons;
    @BindColor(R.color.colorPrimary)
    int primaryColor;
    /**
     * Position in App.getRcList() read from the intent; shown one-based as "Passage #n" and stored
     * in the Attempt.
     */
    int passageIndex;
    /**
     * 0 for the passage page, 1 for the questions page; written only by selectTab and read by
     * onBackPressed.
     */
    int currentTab = 0;
    Rc passage = null;
    int questionIndex = 0;
    /**
     * Maps question index to the chosen option's original index (the button tag), so its size is
     * the number of answered questions.
     */
    HashMap<Integer, Integer> answers;
    /**
     * Starts true, so the first reselect after setup is skipped as well.
     */
    boolean pageJustChanged = true;
    ReadingTimer timer;
    Handler handler;
    private BottomBar bottomBar;
    /**
     * One list per question, filled once in setUp; entry i is the original option index shown on
     * radio button i.
     */
    List<List<Integer>> optionOrders = new ArrayList<>();
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    private long lastBackPressTime;
    /**
     * Set just before the activity finishes through a confirmed back press so onPause does not
     * pause and show the paused message.
     */
    boolean exiting = false;

    /**
     * Only answered questions get this colored label. Example: questionIndex 2 of 5 gives
     * "Question: 3/5", and the span covers characters 10 to 11, the "3".
     */
    private void updateQuestionIndex() {
        String indexString = String.valueOf(questionIndex + 1);
        SpannableStringBuilder spannable = new SpannableStringBuilder("Question: " + indexString + "/" + passage.qasLength());
        spannable.setSpan(
                new ForegroundColorSpan(primaryColor),
                "Question: ".length(),
                "Question: ".length() + indexString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        questionIndexTextview.setText(spannable);
    }

    /**
     * Expects the views to be bound and passage to be set, as onCreate does before calling it.
     */
    void setUp(Bundle savedInstanceState) {
        handler = new Handler();
        timer = new ReadingTimer(timerTextview, handler);
        timer.start();

        bottomBar = BottomBar.attach(this, savedInstanceState);
        bottomBar.c();
        bottomBar.b();
        bottomBar.a();
        bottomBar.setMaxFixedTabs(1);
        bottomBar.setItems(R.menu.read_bottombar_menu);
        bottomBar.mapColorForTab(0, Color.RED);
        bottomBar.mapColorForTab(1, Color.BLUE);

        // The two menu items map to pager pages 0 and 1; reselecting the current tab scrolls that
        // page back to the top.
        bottomBar.setOnMenuTabClickListener(new OnMenuTabClickListener() {
            @Override
            public void onMenuTabSelected(int menuItemId) {
                if (menuItemId == R.id.bar_read) {
                    selectTab(0);
                } else if (menuItemId == R.id.bar_questions) {
                    selectTab(1);
                }
            }

            @Override
            public void onMenuTabReSelected(int menuItemId) {
                // The first reselect after a page swipe only syncs the bar and must not scroll
                if (pageJustChanged) {
                    pageJustChanged = false;
                } else {
                    if (menuItemId == R.id.bar_read) {
                        readerParagraph.fullScroll(ScrollView.FOCUS_UP);
                    } else if (menuItemId == R.id.bar_questions) {
                        readerQuestions.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
            }
        });

        viewpager.setAdapter(new PassagePagerAdapter(this));
        // A swipe moves the bottom bar to match the pager; the flag is raised first so the
        // reselect it may cause is skipped.
        viewpager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                pageJustChanged = true;
                bottomBar.selectTabAtPosition(position, true);
            }
        });

        answers = new HashMap<>();
        // Each question is worth 100 progress units, so 4 questions give a maximum of 400.
        progressBar.setMax(passage.qasLength() * 100);
        radiogroupOptions.setOnCheckedChangeListener(OptionCheckListener.create(this));
        nextButton.setOnClickListener(NextClickListener.create(this));
        previousButton.setOnClickListener(PreviousClickListener.create(this));
        paragraph.setText(passage.p());
        indexTextView.setText(("Passage #" + (passageIndex + 1)));
        // Each question gets its own shuffled copy of OptionOrders.ORDERS, fixed for the whole
        // attempt, so options keep their places when the user goes back and forth.
        optionOrders = new ArrayList<>(passage.qasLength());
        for (int i = 0; i < passage.qasLength(); i++) {
            List<Integer> orders = new ArrayList<>(OptionOrders.ORDERS);
            Collections.shuffle(orders);
            optionOrders.add(orders);
        }
        showQuestion();
    }

    /**
     * The previous button is hidden at index 0, which keeps questionIndex from going below zero.
     */
    void showPreviousQuestion(View view) {
        questionIndex--;
        showQuestion();
        readerQuestions.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * The group's tag carries a one-shot flag from showQuestion; once consumed it is reset to
     * false so the user's next change is recorded.
     */
    void onOptionChecked(RadioGroup group, int checkedId) {
        // A true tag marks a programmatic check that must not be recorded as an answer
        if (group.getTag() != null && (Boolean) group.getTag() == true) {
            group.setTag(false);
        } else {
            // After clearCheck no button is checked, so the lookup gives null and nothing is
            // recorded.
            RadioButton button = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            if (button == null || !button.isChecked()) return;
            AppLogger.debug("xxx OnCheckChanged: Question " + questionIndex + "\t\ttag " + button.getTag());

            // Every option button records its tag, the original option index, under the current
            // question; choosing again overwrites the entry, so a question is never counted twice.
            switch (checkedId) {
                case R.id.radio_1:
                    answers.put(questionIndex, (int) button.getTag());
                    break;
                case R.id.radio_2:
                    answers.put(questionIndex, (int) button.getTag());
                    break;
                case R.id.radio_3:
                    answers.put(questionIndex, (int) button.getTag());
                    break;
                case R.id.radio_4:
                    answers.put(questionIndex, (int) button.getTag());
                    break;
                case R.id.radio_5:
                    answers.put(questionIndex, (int) button.getTag());
                    break;
            }
            // The progress bar reflects the new answers.size(), and the label switches to the
            // colored form that marks the question as answered.
            animateProgress();
            updateQuestionIndex();
        }
    }

    /**
     * Finds the display position holding an original option index. Example: with order [3, 0, 4,
     * 1, 2], option 4 is at position 2. Returns -1 if no tag matches.
     */
    int indexOfOption(int optionNumber) {
        for (int i = 0; i < radioButtons.length; i++) {
            if ((Integer) radioButtons[i].getTag() == optionNumber) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The next button is hidden on the last question, which keeps questionIndex within the
     * passage's question count.
     */
    void showNextQuestion(View view) {
        questionIndex++;
        showQuestion();
        readerQuestions.fullScroll(ScrollView.FOCUS_UP);

    }

    @OnClick(R.id.reader_back_button)
    void back() {
        onBackPressed();
    }

    /**
     * Positions other than 0 and 1 still update currentTab but leave the pager where it is.
     */
    void selectTab(int position) {
        currentTab = position;
        switch (position) {
            case 0:
                viewpager.setCurrentItem(0);
                break;
            case 1:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Rebuilds the question view for questionIndex and must run after optionOrders and answers are
     * set up in setUp.
     */
    void showQuestion() {
        Qa currentQuestion = passage.qas(questionIndex);
        question.setText(currentQuestion.q());
        for (int i = 0; i < 5; i++) {
            // The tag lets a check be mapped back to the original option whatever its display
            // position; values 0 to 4 pick the text from o1() to o5().
            int optionOrder = optionOrders.get(questionIndex).get(i);
            AppLogger.debug("xxxTag: " + i + " --> " + optionOrder);
            radioButtons[i].setTag(optionOrder);
            switch (optionOrder) {
                case 0:
                    radioButtons[i].setText(currentQuestion.o1());
                    break;
                case 1:
                    radioButtons[i].setText(currentQuestion.o2());
                    break;
                case 2:
                    radioButtons[i].setText(currentQuestion.o3());
                    break;
                case 3:
                    radioButtons[i].setText(currentQuestion.o4());
                    break;
                case 4:
                    radioButtons[i].setText(currentQuestion.o5());
                    break;
            }
        }
        // An unanswered question clears any check left from the previous question and shows the
        // plain, uncolored label.
        if (answers.get(questionIndex) == null) {
            AppLogger.debug("xxxClearing");
            radiogroupOptions.clearCheck();
            questionIndexTextview.setText("Question: " + (questionIndex + 1) + "/" + passage.qasLength());
        } else {
            // An answered question re-checks the button now holding the stored option, which can
            // differ from the one checked before because each question has its own order.
            int previouslyGiven = indexOfOption(answers.get(questionIndex));
            AppLogger.debug("xxx Checking Q" + questionIndex + "\t\tTag:" + answers.get(questionIndex) + "\t\tIndex =" + previouslyGiven);
            // An already checked button fires no change event, so the tag would never be cleared
            if (!radioButtons[previouslyGiven].isChecked()) {
                radiogroupOptions.setTag(true);
                radioButtons[previouslyGiven].setChecked(true);
            }
            updateQuestionIndex();
        }
        // Hiding the arrows at the ends is what keeps questionIndex in range for passage.qas and
        // optionOrders.
        if (questionIndex == 0) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (questionIndex == passage.qasLength() - 1) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates from the current value to answers.size() * 100 over 400 ms. Example: the third
     * answer of four animates from 200 to 300.
     */
    void animateProgress() {
        int currentProgress = progressBar.getProgress();
        int newProgress = answers.size() * 100;
        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress);
        progressAnimation.setDuration(400);
        progressAnimation.setInterpolator(new FastOutSlowInInterpolator());
        // Only when the last question is answered, for example 400 of 400, does the end of the
        // animation scroll the questions down and show the submit button.
        if (newProgress == progressBar.getMax()) {
            progressAnimation.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    readerQuestions.fullScroll(ScrollView.FOCUS_DOWN);
                    submit.show();
                }
            });
        }
        progressAnimation.start();
    }

    /**
     * The pager is hidden while the clock is stopped so the passage cannot be read in paused time.
     */
    void pauseReading() {
        viewpager.setVisibility(View.GONE);
        onPausedMessage.setVisibility(View.VISIBLE);
        timer.pause();
    }

    /**
     * timer.start continues from the time already stored, so paused time is not counted.
     */
    void resumeReading() {
        onPausedMessage.setVisibility(View.GONE);
        viewpager.setVisibility(View.VISIBLE);
        timer.start();
    }

    /**
     * Back from the questions tab returns to the passage. Otherwise a second press within 2000 ms
     * of the first exits, for example at 1500 ms after it, while a later press only shows the
     * toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (currentTab == 1) {
            bottomBar.selectTabAtPosition(0, true);
            selectTab(0);
        } else if ((lastBackPressTime + 2000) > System.currentTimeMillis()) {
            exiting = true;
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Tap again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_reader);
        ButterKnife.bind(this);
        passageIndex = getIntent().getIntExtra("index", -1);
        passage = App.getRcList().get(passageIndex);
        setUp(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the timer's pending ticks so the handler stops updating the text after the
        // activity is gone.
        timer.pause();
    }

    @Override
    protected void onPause() {
        // Leaving the screen sets the button to its paused state and pauses reading; onResume does
        // not resume, so the user must press play again.
        if (!exiting) {
            playPauseButton.setChecked(true);
            pauseReading();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bottomBar.onSaveInstanceState(outState);
    }

    /**
     * A checked button means paused, matching the state onPause sets.
     */
    @OnClick(R.id.play_pause_button)
    void playPause() {
        if (playPauseButton.isChecked()) {
            pauseReading();
        } else {
            resumeReading();
        }
    }

    @OnClick(R.id.submit_button)
    void submit() {
        // Pausing first fixes timer.elapsed, the reading time stored in the Attempt.
        timer.pause();
        Attempt attempt = new Attempt(passageIndex, answers, timer.elapsed, System.currentTimeMillis());
        preferences.addAttempt(attempt);
        int correct = 0;
        // Counts questions whose stored option index equals a() minus one.
        for (int i = 0; i < passage.qasLength(); i++) {
            if (passage.qas(i).a() - 1 == answers.get(i)) {
                correct++;
            }
        }

        // The percentage is rounded to two decimals and then cut to an int. Example: 2 of 3
        // correct gives 66.666…, which rounds to 66.67 and becomes 66.
        int score = (int) (Math.round((((float) correct / passage.qasLength()) * 100) * 100) / 100.0F);
        AnalyticsEvents.AttemptTracker.track(score);
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("attempt", attempt);
        intent.putExtra("showAds", true);
        startActivity(intent);
        // Finishing keeps this attempt screen from being reopened by back navigation from the
        // results.
        finish();
    }

}
