/*
 * Looks up the three views an RcStatsActivity needs by resource id and assigns them to its
 * toolbar, listview and emptyMessage fields, then returns an Unbinder that holds the activity.
 * Each lookup is a required Finder lookup, and the quoted field name is passed along for the
 * Finder's messages.
 */
package in.brideno.gre.ui.reading.stats;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class RcStatsActivity$$ViewBinder<T extends RcStatsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up; createUnbinder is protected, so a
    // subclass can supply its own Unbinder for the same target.
    RcStatsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.stats_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.stats_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.stats_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.stats_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.stats_empty_message, "field 'emptyMessage'");
    target.emptyMessage = finder.castView(view, R.id.stats_empty_message, "field 'emptyMessage'");
    return unbinder;
  }

  protected RcStatsUnbinder<T> createUnbinder(T target) {
    return new RcStatsUnbinder<T>(target);
  }

  protected static class RcStatsUnbinder<T extends RcStatsActivity> implements Unbinder {
    private T target;

    protected RcStatsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Drops only this unbinder's reference to the activity; the view fields already assigned on
      // the target keep their values.
      target = null;
    }
  }
}
