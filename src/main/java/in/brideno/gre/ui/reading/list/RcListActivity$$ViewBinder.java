/*
 * ButterKnife binder for RcListActivity: bind finds the required toolbar and list views in source,
 * casts them into the activity's fields and returns an unbinder that holds the activity.
 */
package in.brideno.gre.ui.reading.list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import in.brideno.gre.R;

public class RcListActivity$$ViewBinder<T extends RcListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field in the error ButterKnife raises when the view is
        // missing from the layout.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.rc_list_toolbar, "field \'toolbar\'"), R.id.rc_list_toolbar, "field \'toolbar\'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.rc_list, "field \'listView\'"), R.id.rc_list, "field \'listView\'");
        return unbinder;
    }

    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends RcListActivity> implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // Only this unbinder's reference is cleared, and the activity's toolbar and listView
            // fields keep their views.
            target = null;
        }
    }
}
