/*
 * Lists the stored past attempts, or shows an empty-state message when there are none, and opens
 * the evaluation screen for a tapped attempt. onCreate binds the views, sets up the toolbar and
 * reads the attempts from preferences. Only when some exist does it build a StatsAdapter and
 * attach an item-click listener that passes the row position to openEvaluation.
 */
package in.brideno.gre.ui.reading.stats;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.brideno.gre.R;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.reading.evaluate.EvaluateActivity;
import in.brideno.gre.util.AnalyticsEvents;
import in.brideno.gre.util.UiUtils;
import in.brideno.gre.util.navigation.Navigator;

/** Scores of previous attempts. Click to re-open evaluate panel. */
public class RcStatsActivity extends BaseActivity {

  @BindView(R.id.stats_toolbar) Toolbar toolbar;
  @BindView(R.id.stats_listview) ListView listview;
  @BindView(R.id.stats_empty_message) TextView emptyMessage;

  /**
   * Stays null when there are no attempts; openEvaluation is reached only through the listener
   * attached in the branch that assigns it.
   */
  StatsAdapter adapter;

  void openEvaluation(final Navigator navigator, AdapterView<?> parent, View view, int pos,
      long id) {
    // The list position indexes straight into the adapter's attempts because this list has no
    // header or footer, and the chosen attempt travels as a Parcelable under the key "attempt".
    navigator.withParcelable("attempt", adapter.getAttempt(pos))
        .start(EvaluateActivity.class);
    AnalyticsEvents.PreviousResultTracker.track();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rc_stats);
    ButterKnife.bind(this);
    {/* Setup action bar */
      UiUtils.setupToolbar(this, toolbar);
    }
    // preferences comes from BaseActivity; getAttempts is called again below for the adapter
    // instead of reusing this result.
    if (preferences.getAttempts().isEmpty()) {
      emptyMessage.setVisibility(View.VISIBLE);
    } else {
      adapter = new StatsAdapter(this, preferences.getAttempts());
      listview.setAdapter(adapter);
      final Navigator navigator = new Navigator(this);
      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
          openEvaluation(navigator, parent, view, pos, id);
        }
      });
    }
  }
}
