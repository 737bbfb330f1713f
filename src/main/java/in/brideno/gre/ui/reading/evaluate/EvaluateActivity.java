/*
 * Screen that reviews one finished attempt at a passage. It shows the passage number, word count,
 * time taken, time of attempt and a random motivation line. It also shows the chosen and correct
 * option for one question at a time, the right and wrong question numbers and a percentage score.
 * onCreate binds the views, reads the Attempt from the intent, loads the passage with App.getRc,
 * and then bindAttempt fills the screen and updates the stored passage status. questionIndex is
 * the cursor that the next and previous listeners move and that showQuestion renders. A purchase
 * query may set purchased, which keeps the interstitial (loaded only when the intent carries
 * showAds) from showing in onDestroy.
 */
package in.brideno.gre.ui.reading.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.logging.AppLogger;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.iap.IapQueries;
import in.brideno.gre.model.Attempt;
import in.brideno.gre.model.rc.Qa;
import in.brideno.gre.model.rc.Rc;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.ads.AdCardView;
import in.brideno.gre.util.OptionOrders;
import in.brideno.gre.util.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.evaluate_toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_textview)
    TextView progressTextView;

    @BindView(R.id.result)
    TextView result;

    @BindView(R.id.passageLength)
    TextView passageLength;

    @BindView(R.id.timeTaken)
    TextView timeTaken;
    @BindView(R.id.evaluate_previous_button)
    ImageButton previousButton;
    @BindView(R.id.evaluate_question_index_textview)
    TextView questionIndexTextview;
    @BindView(R.id.evaluate_next_button)
    ImageButton nextButton;
    @BindView(R.id.evaluate_question_textview)
    TextView questionTextview;
    @BindView(R.id.evaluate_reader_questions)
    ScrollView readerQuestions;
    @BindView(R.id.evaluate_your_answer_textview)
    TextView yourAnswerTextview;
    @BindView(R.id.evaluate_correct_answer_textview)
    TextView correctAnswerTextview;
    @BindView(R.id.evaluate_your_answer_static_textview)
    TextView yourAnswerStaticTextView;
    @BindView(R.id.passageIndex)
    TextView passageIndex;
    @BindView(R.id.correctAnswers)
    TextView correctAnswersList;
    @BindView(R.id.incorrectAnswers)
    TextView incorrectAnswersList;
    @BindView(R.id.time_of_attempt_textview)
    TextView timeOfAttemptTextview;
    @BindView(R.id.q_holder)
    LinearLayout holder;
    @BindView(R.id.evaluate_motivation)
    TextView motivation;
    /**
     * Read from the "attempt" extra. rcIndex selects the passage, answers maps each question index
     * to a 0-based option index, timeTaken is in milliseconds and timeOfAttempt is epoch
     * milliseconds.
     */
    Attempt attempt;
    Rc passage;
    /**
     * 0-based index of the question on screen. It stays within 0..qasLength()-1 only because
     * showQuestion hides the button at each end.
     */
    int questionIndex;
    private InterstitialAd interstitialAd;
    /**
     * Set only through the purchase callback and read only in onDestroy.
     */
    boolean purchased = false;

    /**
     * Maps a 0-based option index to o1..o5, so index 2 gives o3. Any index outside 0..4 yields
     * null.
     */
    private String getAnswerText(Qa qa, int index) {

        String o = null;
        switch (index) {
            case 0:
                o = qa.o1();
                break;
            case 1:
                o = qa.o2();
                break;
            case 2:
                o = qa.o3();
                break;
            case 3:
                o = qa.o4();
                break;
            case 4:
                o = qa.o5();
                break;
        }

        return o;
    }

    /**
     * Success goes through EvaluatePurchaseAction to handlePurchases. A failure only logs through
     * EvaluateErrorAction, leaving purchased false.
     */
    private void queryPurchases() {
        IapQueries.queryPurchases(this).subscribe(EvaluatePurchaseAction.create(this), EvaluateErrorAction.getInstance());
    }

    private void bindAttempt() {
        // rcIndex is 0-based, so index 4 is shown as #5.
        passageIndex.setText("#" + (attempt.rcIndex + 1));
        passageLength.setText(String.valueOf(UiUtils.countWords(passage.p())) + " words");
        // Example: 125400 ms becomes 125 s, giving minutes 2 and seconds 5, which shows as 2:05
        // because of the %02d padding.
        int time = (int) (attempt.timeTaken / 1000);
        int seconds = time % 60;
        int minutes = time / 60;

        timeTaken.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));

        Date date = new Date(attempt.timeOfAttempt);

        // 12-hour clock with an AM/PM marker. Month names follow the device's default locale
        // because no Locale is passed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a, d MMM yyyy");

        timeOfAttemptTextview.setText(dateFormat.format(date));

        nextButton.setOnClickListener(NextClickListener.create(this));

        previousButton.setOnClickListener(PreviousClickListener.create(this));

        // Picks from 0 to motivations.length - 1, so the line can change each time the screen
        // opens.
        int index = new Random().nextInt(OptionOrders.motivations.length);

        motivation.setText(OptionOrders.motivations[index]);

        // questionIndex is still 0 here, so the first question is shown and the previous button is
        // hidden.
        showQuestion();

        // Besides filling the result views, this writes the passage status to preferences every
        // time the screen is bound.
        updateResults();

        new AdCardView(this, holder);
    }

    /**
     * No bounds check: the button is invisible at index 0, so it cannot be pressed there.
     * fullScroll brings the new question into view from its top.
     */
    void showPreviousQuestion(View v) {
        questionIndex--;
        showQuestion();

        readerQuestions.fullScroll(View.FOCUS_UP);
    }

    void handlePurchases(GetPurchasesResponse purchaseResult) {
        // Only the first item is compared with the product id. Nothing is marked when isSuccess()
        // is false or the list is empty.
        if (purchaseResult.isSuccess()) {

            List<GetPurchasesResponse.OwnedPurchase> items = purchaseResult.getList();
            AppLogger.debug("xxx" + items.size());
            if (items.size() > 0) {
                if (items.get(0).getProductId().equals(IapQueries.productId)) {
                    markPurchased();
                }

            }

        }
    }

    /**
     * Mirrors showPreviousQuestion. The next button is hidden on the last question, which keeps
     * the index within the passage.
     */
    void showNextQuestion(View v) {
        questionIndex++;
        showQuestion();

        readerQuestions.fullScroll(View.FOCUS_UP);
    }

    void markPurchased() {
        purchased = true;
    }

    /**
     * qa.a() is the 1-based correct option while the answers map holds 0-based indexes. For a() ==
     * 3, index 2 selects o3.
     */
    void showQuestion() {
        Qa qa = passage.qas(questionIndex);
        questionTextview.setText(qa.q());

        // Every question index must have an entry in answers, because the Integer is unboxed to
        // int here.
        String yourAnswerString = getAnswerText(qa, attempt.answers.get(questionIndex));
        String correctAnswerString = getAnswerText(qa, qa.a() - 1);
        correctAnswerTextview.setText(correctAnswerString);
        yourAnswerTextview.setText(yourAnswerString);
        AppLogger.error("xxx +\nCorrect::" + correctAnswerString + "\nYour::" + yourAnswerString);
        // The tick or cross is decided by comparing option texts, not indexes.
        if (yourAnswerString.equals(correctAnswerString)) {
            yourAnswerStaticTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_grey_600_18dp, 0);
        } else {
            yourAnswerStaticTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_grey_600_18dp, 0);
        }

        //Question: 1/2
        questionIndexTextview.setText("Question: " + (questionIndex + 1) + "/" + passage.qasLength());
        // The first question hides previous and the last hides next, so a one-question passage
        // hides both. INVISIBLE keeps the buttons' layout space.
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
     * Example with 3 questions where Q1 and Q3 are right: the strings build up to "Q1, Q3, " and
     * "Q2, ". trim then drops the space and substring drops the comma, giving "Q1, Q3" and "Q2".
     * The score shows 66.67%.
     */
    void updateResults() {
        HashMap<Integer, Integer> resultsMap = attempt.answers;
        int correctAnswers = 0;
        String correctAnswersString = "";
        String incorrectAnswersString = "";
        for (int i = 0; i < passage.qasLength(); i++) {
            // Unboxed to int, so an answers map missing any index 0..qasLength()-1 throws
            // NullPointerException here.
            int userChoice = resultsMap.get(i);
            if (passage.qas(i).a() - 1 == userChoice) {
                correctAnswers++;
                correctAnswersString += "Q" + (i + 1) + ", ";
            } else {
                incorrectAnswersString += "Q" + (i + 1) + ", ";
            }

        }

        // With no correct answers, neither branch sets correctAnswersList, so it keeps its layout
        // text, and the block below shows "All" on the incorrect side.
        if (correctAnswers == passage.qasLength()) {
            correctAnswersList.setText("All");
        } else if (!correctAnswersString.isEmpty()) {
            correctAnswersString = correctAnswersString.trim();
            correctAnswersString = correctAnswersString.substring(0, correctAnswersString.length() - 1);//remove the trailing ", "
            correctAnswersList.setText(correctAnswersString);
        }
        if (correctAnswers == 0) {
            incorrectAnswersList.setText("All");
        } else if (!incorrectAnswersString.isEmpty()) {
            incorrectAnswersString = incorrectAnswersString.trim();
            incorrectAnswersString = incorrectAnswersString.substring(0, incorrectAnswersString.length() - 1);//remove the trailing ", "
            incorrectAnswersList.setText(incorrectAnswersString);
        }

        // A stored status of 2 is never lowered. Otherwise a perfect score stores 2 and any other
        // score stores 1.
        int masteryInt = preferences.getPassageStatus().get(attempt.rcIndex);
        if (masteryInt != 2) {
            if (correctAnswers == passage.qasLength()) {
                preferences.setPassageStatus(attempt.rcIndex, 2);
            } else {
                preferences.setPassageStatus(attempt.rcIndex, 1);
            }
        }
        AppLogger.debug(passage.qasLength() + "xxxx" + correctAnswers);
        // Example: 2 of 3 gives 66.66667, times 100 is 6666.667, which rounds to 6667 and divides
        // back to 66.67. A score of 3 of 3 prints as "100.0%" because a float is concatenated.
        float v = (float) correctAnswers / (float) passage.qasLength() * (100f);
        float percentage = Math.round(v * 100f) / 100f;
        //make it 2 digits of decimal

        result.setText(percentage + "%");
    }

    /**
     * The Back button only dismisses the dialog, since no callback is attached.
     */
    void showPassage() {
        new MaterialDialog.Builder(this)
                .title("Passage #" + (attempt.rcIndex + 1))
                .content(passage.p())
                .positiveText("Back")
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.rc_evaluation);
        ButterKnife.bind(this);

        UiUtils.setupToolbar(this, toolbar);
        Intent intent = getIntent();
        // Callers must put an Attempt under "attempt", because the next line dereferences it.
        attempt = intent.getParcelableExtra("attempt");

        passage = App.getRc(attempt.rcIndex);

        bindAttempt();
        queryPurchases();
        // Only the presence of the "showAds" extra is checked, not its value. The ad starts
        // loading now so it can be ready by onDestroy.
        if (intent.hasExtra("showAds")) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            interstitialAd.loadAd(request);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_evaluate, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Shown only if loading finished and no purchase was recorded by the time the screen is
        // destroyed.
        if (interstitialAd != null && interstitialAd.isLoaded() && !purchased) {
            interstitialAd.show();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true is returned for every item, including ones without a case here, so each counts as
        // handled.
        switch (item.getItemId()) {
            case R.id.evaluate_menu_view_passage:
                showPassage();
                break;
            default:
        }

        return true;
    }

    /**
     * Only finishes the activity; v is not used.
     */
    public void randomQuestion(View v) {
        finish();
    }
}
