/*
 * Assigns an ScListActivity's toolbar and listView from the sc_list_toolbar and sc_list ids using
 * required Finder lookups. It returns an Unbinder that holds the activity until unbind.
 */
package in.brideno.gre.ui.sentence.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class ScListActivity$$ViewBinder<T extends ScListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the returned unbinder is tied to this target; subclasses can override
    // createUnbinder.
    ScListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sc_list_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.sc_list_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sc_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.sc_list, "field 'listView'");
    return unbinder;
  }

  protected ScListActivityUnbinder<T> createUnbinder(T target) {
    return new ScListActivityUnbinder<T>(target);
  }

  protected static class ScListActivityUnbinder<T extends ScListActivity> implements Unbinder {
    private T target;

    protected ScListActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Nulls only the unbinder's own reference; the activity's view fields are not cleared.
      target = null;
    }
  }
}
