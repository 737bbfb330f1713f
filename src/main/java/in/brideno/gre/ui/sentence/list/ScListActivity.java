/*
 * Lists the sentence questions through an ScListAdapter and lets the user filter, sort and open
 * them. onCreate builds the adapter from the per-question statuses and the sort and filter modes
 * saved in preferences, then adds a footer. The menu and the filter dialog push each new mode into
 * both the adapter and preferences, so the choice persists. Each onResume queries owned in-app
 * purchases; when the first one matches IapQueries.productId, the footer switches to a pro message
 * and the adapter is told to show every question.
 */
package in.brideno.gre.ui.sentence.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.logging.AppLogger;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;

import in.brideno.gre.R;
import in.brideno.gre.iap.IapActivity;
import in.brideno.gre.iap.IapQueries;
import in.brideno.gre.ui.BaseActivity;
import in.brideno.gre.ui.reading.reader.RcActivity;
import in.brideno.gre.util.AnalyticsEvents;
import in.brideno.gre.util.UiUtils;
import in.brideno.gre.util.navigation.Navigator;

import java.util.List;

import rx.functions.Action1;

/**
 * List of sentence questions. Show meta-data of every question like length, type.
 * Clicking on them opens the RcActivity. Has filter and sort.
 */
public class ScListActivity extends BaseActivity {

  @BindView(R.id.sc_list_toolbar) Toolbar toolbar;
  @BindView(R.id.sc_list) ListView listView;

  ScListAdapter adapter;
  /**
   * Inflated in onCreate; showProState looks up footer_button and footer_text inside it, so it
   * must not run before onCreate.
   */
  View footerView;
  //-----------------------------------------------------------------------------------------------

  void openPassage(AdapterView<?> parent, View view, int pos, long id) {
    // getItemId returns the question's id rather than the row position, so the opened screen gets
    // the right question under "index" even after sorting or filtering.
    new Navigator(this).withInt("index", (int) adapter.getItemId(pos)).start(RcActivity.class);
  }
  //-----------------------------------------------------------------------------------------------

  private void showFilterDialog() {
    // Filter modes are stored as 400 to 403, and the dialog items are 0 to 3 in the same order, so
    // 400 is subtracted to preselect the current item and added back on selection; picking "Show
    // all" (index 3) stores 403.
    new MaterialDialog.Builder(this).title("Filter").content("Show me the ones:")
        .items("I have completed", "I have attempted", "I have not yet attempted", "Show all")
        .itemsCallbackSingleChoice(adapter.filterMode - 400,
            new MaterialDialog.ListCallbackSingleChoice() {
          @Override public boolean onSelection(MaterialDialog dialog,
              View view, int selected, CharSequence text) {
            adapter.setFilterMode(selected + 400);
            // Saved so the next onCreate restores the same filter; the sort choices are persisted
            // the same way in onOptionsItemSelected.
            preferences.setScFilterMode(selected + 400);
            return true;
          }
        }).show();
  }
  //-----------------------------------------------------------------------------------------------

  void onPurchasesLoaded(GetPurchasesResponse result) {
    // Nothing changes on failure or when the list is empty, and only the first purchase in the
    // list is compared with the product id.
    if (result.isSuccess()) {
      List purchases = result.getList();
      AppLogger.debug("xxx" + purchases.size());
      if (purchases.size() > 0 && ((GetPurchasesResponse.OwnedPurchase) purchases.get(0)).getProductId().equals(
          IapQueries.productId)) {
        showProState();
      }
    }
  }
  //-----------------------------------------------------------------------------------------------

  private void loadPurchases() {
    // The result arrives typed as Object and is cast to GetPurchasesResponse; an error is only
    // logged, which leaves the footer in its default state.
    IapQueries.queryPurchases(this).subscribe(new Action1() {
      @Override public void call(Object o) {
        onPurchasesLoaded((GetPurchasesResponse) o);
      }
    }, new Action1() {
      // On error.
      @Override public void call(Object o) {
        AppLogger.debug("Error couldn't get purchased IAPs");
      }
    });
  }
  //-----------------------------------------------------------------------------------------------

  void showProState() {
    // Hides the upgrade button and replaces the footer text, then has the adapter reload with the
    // full question list instead of the first 50.
    ButterKnife.findById(footerView, R.id.footer_button).setVisibility(View.GONE);
    ((TextView) ButterKnife.findById(footerView, R.id.footer_text)).setText(
        "Congratulations, You are a pro!");
    adapter.showAll();
  }
  //-----------------------------------------------------------------------------------------------

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sc_list);
    ButterKnife.bind(this);
    {/* Setup action bar */
      UiUtils.setupToolbar(this, toolbar);

    }
    // Restores the last saved statuses, sort mode and filter mode; the adapter starts its own
    // background load from its constructor.
    adapter = new ScListAdapter(this, preferences.getScStatuses(), preferences.getScSortMode(),
        preferences.getScFilterMode());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openPassage(parent, view, position, id);
      }
    });
    footerView = getLayoutInflater().inflate(R.layout.rc_list_footer, null);
    listView.addFooterView(footerView);
  }
  //-----------------------------------------------------------------------------------------------

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_list, menu);
    // Checks the menu item that matches the saved sort mode: 500 to 504 map in order to default,
    // longest, shortest, least questions and most questions, and any other value leaves nothing
    // checked.
    switch (preferences.getScSortMode()) {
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
    }
    return true;
  }
  //---------------------------------------------------------------------------------------------

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Each sort item sets the adapter mode, checks itself and saves the same code, which keeps the
    // menu, the list and preferences in step; filter changes go through the dialog instead. Every
    // selection returns true, including ids not handled here.
    switch (item.getItemId()) {
      case R.id.filter:
        showFilterDialog();
        break;
      case R.id.sortDefault:
        adapter.setSortMode(500);
        item.setChecked(true);
        preferences.setScSortMode(500);
        break;
      case R.id.sortLongest:
        adapter.setSortMode(501);
        item.setChecked(true);
        preferences.setScSortMode(501);
        break;
      case R.id.sortShortest:
        adapter.setSortMode(502);
        item.setChecked(true);
        preferences.setScSortMode(502);
        break;
      case R.id.sortLeastQuestions:
        adapter.setSortMode(503);
        item.setChecked(true);
        preferences.setScSortMode(503);
        break;
      case R.id.sortMostQuestions:
        adapter.setSortMode(504);
        item.setChecked(true);
        preferences.setScSortMode(504);
        break;
    }
    return true;
  }
  //---------------------------------------------------------------------------------------------

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, so a purchase made in IapActivity is picked up when the user comes
    // back to this screen.
    loadPurchases();
  }
  //---------------------------------------------------------------------------------------------

  public void upgrade(View view) {
    AnalyticsEvents.UpgradeFooterTracker.track();
    new Navigator(this).start(IapActivity.class);
  }
}
