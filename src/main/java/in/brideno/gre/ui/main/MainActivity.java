/*
 * Home screen: it shows study progress as an animated wave, opens random or listed questions, and
 * handles the side drawer's theme, reminder, rating and more-apps entries. On every resume it
 * queries purchases, which sets isPro asynchronously, and redraws progress from the stored passage
 * statuses. Reminder dialog buttons and the time picker are wired through small listener classes
 * that call back into the package-private methods here. Those methods then use ReminderHelper,
 * NotificationScheduler and the stored reminder time, where 0 means no reminder.
 */
package in.brideno.gre.ui.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gelitenight.waveview.library.WaveView;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import in.brideno.gre.R;
import in.brideno.gre.iap.IapActivity;
import in.brideno.gre.iap.IapQueries;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.reading.list.RcListActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.ui.reading.stats.RcStatsActivity;
import in.brideno.gre.ui.sentence.list.ScListActivity;
import in.brideno.gre.util.AppPreferences;
import in.brideno.gre.util.WaveAnimator;
import in.brideno.gre.util.navigation.IntentHelper;
import in.brideno.gre.util.navigation.Navigator;

import app.logging.AppLogger;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends BaseActivity{

    @BindDrawable(R.drawable.ic_local_library_white_24dp)
    Drawable rcDrawable;
    @BindDrawable(R.drawable.ic_assignment_white_24dp)
    Drawable scDrawable;

    @BindView(R.id.wave)
    WaveView wave;
    @BindView(R.id.progress_textview)
    TextView progressTextView;
    @BindView(R.id.question_type_image)
    ImageView typeImage;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.main_toolbar)
    Toolbar toolbar;
    @BindView(R.id.upgrade_button)
    Button upgradeButton;
    /**
     * Starts false and becomes true only once a successful purchase query lists the pro product
     * first; until then the theme entry shows the pro dialog and random questions come from the
     * first 50.
     */
    boolean isPro = false;

    WaveAnimator waveAnimator;
    /**
     * Starts true and nothing in this class changes it, so randomQuestion and viewAllQuestions
     * take the reading branch.
     */
    boolean isReadingMode = true;
    /**
     * A second AppPreferences, separate from the inherited preferences field; all the reminder and
     * progress code here uses this one.
     */
    AppPreferences prefs;

    static void logPurchaseError(Throwable error) {
        AppLogger.debug("Error couldn't get purchased IAPs");
    }

    void onSetReminderClick(MaterialDialog dialog, DialogAction action) {
        ReminderHelper.showTimePicker(this, prefs, false);
    }

    void onPurchasesLoaded(GetPurchasesResponse purchaseResult) {

        if (purchaseResult.isSuccess()) {
            List list = purchaseResult.getList();
            AppLogger.debug("xxx" + list.size());
            if (list.size() > 0) {
                // Only the first owned purchase is checked; a failed response or an empty list
                // leaves isPro unchanged.
                isPro = ((GetPurchasesResponse.OwnedPurchase) list.get(0)).getProductId().equals(IapQueries.productId);
            }
        }
    }

    boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.nav_theme:
                // The restart runs BaseActivity.onCreate again, which applies the toggled theme.
                if(isPro){
                    prefs.toggleDarkTheme();
                    IntentHelper.restartActivity(this);
                }
                else showProDialog();
                break;
            case R.id.nav_reminder:
                showReminderDialog();
                break;
            case R.id.nav_review:
                IntentHelper.rateApp(this);
                break;
            case R.id.nav_more_apps:
                IntentHelper.openMoreApps(this);
                break;
        }
        // The drawer closes for every item, and returning true marks the item as handled.
        drawerLayout.closeDrawers();
        return true;
    }

    void onChangeTimeClick(MaterialDialog dialog, DialogAction action) {
        ReminderHelper.showTimePicker(this, prefs, true);
    }

    void onCancelReminderClick(MaterialDialog dialog, DialogAction action) {
        NotificationScheduler.cancelAlarm(this);
        // Zero is the no-reminder value, so the dialog reopened below shows the Set Reminder
        // button instead of a stored time.
        prefs.setReminder(0);
        Toast.makeText(this, "Reminder has been cancelled :(", Toast.LENGTH_SHORT).show();
        showReminderDialog();
    }

    void onUpgradeClick(MaterialDialog dialog, DialogAction action) {
            goToPurchase();
    }

    @OnClick(R.id.upgrade_button)
    void goToPurchase() {
        new Navigator(this).start(IapActivity.class);
    }

    void setupToolbar() {
        AnimationUtils.loadAnimation(this, R.anim.blowup);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        navigationView.setItemIconTintList(null); //allow multi color icons
        navigationView.setNavigationItemSelectedListener(NavItemClickListener.create(this));
    }

    void showProDialog(){
        new MaterialDialog.Builder(this).content("You need to be a pro to be able to change the theme!")
                .positiveText("Become a pro")
                .onPositive(UpgradeClickListener.create(this)).show();
    }


    void updateProgress(){
        List<Integer> statuses = prefs.getPassageStatus();
        int completed = 0;
        for (int i = 0; i < statuses.size(); i++){
            if(statuses.get(i) == 2) completed++;
        }
        // Status 2 counts as completed. For example, 20 of 50 gives progress 0.4, which is shown
        // as "Progress: 40.0%" because the rounded value is held in a float, and gives a water
        // level offset of 0.3.
        float progress = (float) completed / statuses.size();
        float progressPercent = Math.round(progress * 100);

        progressTextView.setText("Progress: " + progressPercent + "%");
        WaveAnimator.waterLevelOffset = progress * 0.75f;
        wave.setWaveShiftRatio(0.8f);
        // A new animator is made on every resume and stopped in onPause.
        waveAnimator = new WaveAnimator(wave);
        // Only the light theme overrides the wave colors with translucent black; the dark theme
        // keeps the view's own colors.
        if(!prefs.isDarkTheme()){
            wave.setWaveColor(Color.parseColor("#28000000"), Color.parseColor("#3C000000"));
        }
        waveAnimator.start();
    }

    void openRandomQuestion(){
        // Indices run from 0 to 223 for pro users and from 0 to 49 otherwise, so the stored status
        // list must have at least that many entries.
        int numberOfQuestions = isPro ? 224 : 50;
        int randomQuestionNumber = new Random().nextInt(numberOfQuestions);
        List<Integer> statuses = prefs.getPassageStatus();
        for(int i=0;i<100;i++){ //runs a maximum of 100 times before exiting
            if(statuses.get(randomQuestionNumber) != 2) break; //if question has been completed lets find another one
            else randomQuestionNumber = new Random().nextInt(numberOfQuestions);
        }
        // If all 100 draws hit completed passages, the last draw is opened anyway.
        new Navigator(this)
                .withInt("index",randomQuestionNumber)
                .start(RcActivity.class);

    }

    void showReminderDialog(){

        long currentReminder = prefs.getReminder();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("Reminder")
                .content((
                "Remind yourself to study once a day at a time of your choosing.\n" +
                "The reminder is smart and non-intrusive and helps you study efficiently. The notification will not be shown if you recently opened the app."));
        // For example, a reminder stored for 13:05 reads "1:05 PM" and one for 00:30 reads "12:30
        // AM"; this content replaces the general description set above.
        if(currentReminder!= 0){
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(currentReminder);
            int hour = then.get(Calendar.HOUR) == 0 ? 12 : then.get(Calendar.HOUR); // 12-hour clock shows 12, not 0
            String time = hour + ":" +
                    String.format(Locale.US, "%02d", then.get(Calendar.MINUTE)) + " ";
            if(then.get(Calendar.AM_PM) == Calendar.PM) time+="PM";
            else time+="AM";
            builder.content("The reminder is set for " + time)
                    .positiveText("Cancel Reminder")
                    .negativeText("Change Time")
                    .onPositive(CancelReminderClickListener.create(this))
                    .onNegative(ChangeTimeClickListener.create(this));

        }
        else{
            builder.positiveText("Set Reminder")
                    .onPositive(SetReminderClickListener.create(this));
        }

        builder.show();
    }

    void openRandomSentence(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, since binding looks up views in the
        // inflated layout.
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        prefs = new AppPreferences(this);


        // On first launch all passage statuses are reset and the upgrade button is hidden for this
        // activity instance.
        if(prefs.isFirstLaunch()){
            prefs.resetPassageStatus();
            upgradeButton.setVisibility(View.INVISIBLE);
            prefs.markFirstLaunchDone();
        }

        setupToolbar();
        ReminderHelper.showFeedbackPrompt(this);
        // Each time this screen is created, a stored reminder that is less than three hours away,
        // or already past, is moved forward by whole days.
        ReminderHelper.rescheduleIfSoon(this, prefs);

        com.github.a.a.a_2 approvalDialog = new com.github.a.a.a_2(this);
        approvalDialog.a();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_share_app:
                IntentHelper.shareApp(this);
                break;
            case android.R.id.home:
                // The toolbar's navigation icon arrives as android.R.id.home because setupToolbar
                // enables home-as-up, and here it opens the drawer.
                drawerLayout.openDrawer(Gravity.START);
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // waveAnimator is created by updateProgress in onResume, so it exists by the time the
        // activity pauses; super.onPause first clears App.activityResumed.
        waveAnimator.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPurchases();
        updateProgress();
    }

    void loadPurchases() {
        // Successful responses go to PurchaseResultAction and failures go to ErrorLogAction; this
        // runs on every resume, so isPro is read again after returning from IapActivity.
        IapQueries.queryPurchases(this)
                .subscribe(PurchaseResultAction.create(this),
                        ErrorLogAction.getInstance());
    }

    public void randomQuestion(View v) {
       if(isReadingMode) openRandomQuestion();
        else openRandomSentence();

    }

    public void stats(View v) {
        new Navigator(this).start(RcStatsActivity.class);
    }

    public void viewAllQuestions(View v) {
        new Navigator(this).start(isReadingMode ? RcListActivity.class : ScListActivity.class);
    }
}
