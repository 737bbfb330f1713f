/*
 * Forwards list row clicks to RcListActivity.onListItemClick, which reads the passage id from the
 * adapter and opens the reader with it.
 */
package in.brideno.gre.ui.reading.list;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final RcListActivity activity;

    private ItemClickListener(final RcListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(final RcListActivity activity) {
        return new ItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is used by the activity, and the id argument is ignored there.
        this.activity.onListItemClick(parent, view, position, id);
    }
}
