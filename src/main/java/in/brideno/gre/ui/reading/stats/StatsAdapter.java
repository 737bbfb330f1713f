/*
 * Feeds a ListView with one row per Attempt, showing its passage number, the time it was taken and
 * a percentage score. getView reuses recycled rows through a ViewHolder kept in the view's tag,
 * and it recomputes the score on each call by counting answers equal to 0 as correct. getAttempt
 * gives callers positional access to the same list that drives getCount.
 */
package in.brideno.gre.ui.reading.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.brideno.gre.R;
import in.brideno.gre.model.Attempt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StatsAdapter extends BaseAdapter {

  final LayoutInflater inflater;
  final List<Attempt> attempts;

  /**
   * Shared by every instance; the pattern gives 12-hour time with AM/PM, then the day, the short
   * month name and the year.
   */
  static final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a, d MMM yyyy");

  public StatsAdapter(Context context, List<Attempt> attempts) {
    inflater = LayoutInflater.from(context);
    // The list is kept by reference, not copied, so rows reflect whatever that list holds when the
    // ListView next asks for them.
    this.attempts = attempts;
  }

  public Attempt getAttempt(int position) {
    return attempts.get(position);
  }

  @Override
  public int getCount() {
    return attempts.size();
  }

  @Override
  public Object getItem(int position) {
    return getAttempt(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView != null) {
      holder = (ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.rc_stats_row, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    Attempt attempt = attempts.get(position);
    // rcIndex is zero-based, so index 0 is shown as "Passage #1".
    holder.passageIndex.setText("Passage #" + (attempt.rcIndex + 1));
    holder.date.setText(dateFormat.format(new Date(attempt.timeOfAttempt)));
    // Score
    int correct = 0;
    for (int pos = 0; pos < attempt.answers.size(); pos++) {
      if (attempt.answers.get(pos) == 0) {
        correct++;
      }
    }
    // Keeps two decimal places: 2 correct of 3 gives 2/3*100*100 = 6666.67, rounded to 6667, then
    // divided by 100 to 66.67. An empty answers list gives 0/0 = NaN, which Math.round turns into
    // 0, so the row shows 0.0%.
    float score = ((float) Math.round(((float) correct) / attempt.answers.size() * 100 * 100))
        / 100;
    holder.score.setText(score + "%");
    return convertView;
  }

  static class ViewHolder {

    @BindView(R.id.stats_row_passage_index) TextView passageIndex;
    @BindView(R.id.stats_row_date) TextView date;
    @BindView(R.id.stats_row_score) TextView score;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
