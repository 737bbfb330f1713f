/*
 * Shows the reading-passage list with an upgrade footer. onCreate builds RcListAdapter from the
 * saved passage statuses, sort mode and filter mode, with a 50-item limit. Each onResume queries
 * purchases; when the first owned product matches IapQueries.productId, the footer is removed and
 * the limit lifted. Sort menu items map to codes 500–504 and filter dialog positions 0–3 to codes
 * 400–403; each choice goes to the adapter, which refilters and resorts, and is saved to
 * preferences.
 */
package in.brideno.gre.ui.reading.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import app.logging.AppLogger;

import in.brideno.gre.R;
import in.brideno.gre.iap.IapActivity;
import in.brideno.gre.iap.IapQueries;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.util.AnalyticsEvents;
import in.brideno.gre.util.UiUtils;
import in.brideno.gre.util.navigation.Navigator;

import java.util.List;

public class RcListActivity extends BaseActivity {

    @BindView(R.id.rc_list_toolbar) Toolbar toolbar;
    @BindView(R.id.rc_list) ListView listView;

    RcListAdapter adapter;
    /**
     * Kept so that removeFooter can take the footer off the list again.
     */
    View footerView;

    void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemId returns the passage's Rc id, not the row position, so after filtering or
        // sorting a row 0 that shows passage 7 still opens index 7.
        int rcIndex = (int)adapter.getItemId(position);
        new Navigator(this).withInt("index", rcIndex).start(RcActivity.class);
    }

    void onPurchasesLoaded(GetPurchasesResponse purchaseResult) {
        // Only a successful response is read, and only its first owned purchase is compared with
        // the product id.
        if(purchaseResult.isSuccess()) {
            List<GetPurchasesResponse.OwnedPurchase> items = purchaseResult.getList();
            AppLogger.debug("xxx" + items.size());
            if (items.size() > 0) {
                if (items.get(0).getProductId().equals(IapQueries.productId)) {
                    removeFooter();
                }
            }
        }
    }

    boolean onFilterSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Dialog positions 0–3 become the adapter's filter codes 400–403 (completed, attempted,
        // not attempted, all), so picking "Show all" at position 3 gives 403.
        int filterMode = which + 400;
        adapter.setFilterMode(filterMode);
        preferences.saveFilterMode(filterMode);
        return true; // allow selection
    }

    /**
     * Lifting the limit makes the adapter refilter from the full passage list.
     */
    void removeFooter() {
        listView.removeFooterView(footerView);
        adapter.removeLimit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_list);
        ButterKnife.bind(this);
        UiUtils.setupToolbar(this, toolbar);
        // Until removeLimit is called, the adapter takes the first 50 passages before filtering,
        // so filters and sorts act only on those.
        adapter = new RcListAdapter(this, preferences.getPassageStatus(),
                preferences.getSortMode(), preferences.getFilterMode(), 50);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(ItemClickListener.create(this));
        footerView = getLayoutInflater().inflate(R.layout.rc_list_footer, null);
        listView.addFooterView(footerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);

        // Checks the menu item for the saved sort mode; an unknown code leaves none checked.
        switch (preferences.getSortMode()) {
            case 500:
                menu.findItem(R.id.sortDefault).setChecked(true);
                break;
            case 501:
                menu.findItem(R.id.sortLongest).setChecked(true);
                break;
            case 502:
                menu.findItem(R.id.sortShortest).setChecked(true);
                break;
            case 503:
                menu.findItem(R.id.sortLeastQuestions).setChecked(true);
                break;
            case 504:
                menu.findItem(R.id.sortMostQuestions).setChecked(true);
                break;
            default:
                break;
        }
        return true;
    }

    private void showFilterDialog() {
        // adapter.filterMode - 400 turns the current code back into the preselected position, so
        // 402 preselects index 2.
        new MaterialDialog.Builder(this)
                .title("Show me the ones:")
                .items("I have completed", "I have attempted", "I have not yet attempted", "Show all")
                .itemsCallbackSingleChoice(adapter.filterMode - 400, FilterDialogCallback.create(this))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each sort item resubscribes the adapter with its code, checks itself and saves the code
        // for onCreate and onCreateOptionsMenu. Code 500 has no case in the adapter's sort, so the
        // filtered list keeps App.getRcList order.
        switch (item.getItemId()) {
            case R.id.filter:
                showFilterDialog();
                break;
            case R.id.sortDefault:
                adapter.setSortMode(500);
                item.setChecked(true);
                preferences.saveSortMode(500);
                break;
            case R.id.sortLongest:
                adapter.setSortMode(501);
                item.setChecked(true);
                preferences.saveSortMode(501);
                break;
            case R.id.sortShortest:
                adapter.setSortMode(502);
                item.setChecked(true);
                preferences.saveSortMode(502);
                break;
            case R.id.sortLeastQuestions:
                adapter.setSortMode(503);
                item.setChecked(true);
                preferences.saveSortMode(503);
                break;
            case R.id.sortMostQuestions:
                adapter.setSortMode(504);
                item.setChecked(true);
                preferences.saveSortMode(504);
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchases are queried on each resume, so coming back from IapActivity after a purchase
        // can drop the footer.
        loadPurchasedIaps();
    }

    private void loadPurchasedIaps() {

        // Results reach onPurchasesLoaded through PurchaseAction, and errors reach only
        // ErrorAction's debug log.
        IapQueries.queryPurchases(this)
                .subscribe(PurchaseAction.create(this), ErrorAction.getInstance());
    }

    public void upgrade(View view) {
        // Logs the footer upgrade event before opening the purchase screen.
        AnalyticsEvents.UpgradeFooterTracker.track();
        new Navigator(this).start(IapActivity.class);
    }
}
