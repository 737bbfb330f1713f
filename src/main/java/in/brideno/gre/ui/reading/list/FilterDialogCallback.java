/*
 * Bridges the filter dialog's single-choice selection to RcListActivity.onFilterSelected, which
 * maps the chosen position to a filter code, refilters the adapter and saves the choice.
 */
package in.brideno.gre.ui.reading.list;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class FilterDialogCallback implements MaterialDialog.ListCallbackSingleChoice {
    private final RcListActivity activity;

    private FilterDialogCallback(final RcListActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.ListCallbackSingleChoice create(final RcListActivity activity) {
        return new FilterDialogCallback(activity);
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // The activity's true result tells the dialog to accept the selection.
        return this.activity.onFilterSelected(dialog, view, which, text);
    }
}
