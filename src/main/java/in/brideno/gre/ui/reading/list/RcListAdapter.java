package in.brideno.gre.ui.reading.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.brideno.gre.App;
import in.brideno.gre.R;
import in.brideno.gre.model.rc.Rc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter for Reading Comprehension index list.
 * Filters the list on a background thread and sorts it on the main thread using observables
 */
class RcListAdapter extends BaseAdapter {

    /**
     * Starts empty and is reassigned on the main thread by each filter pass. Sorting reorders it
     * in place.
     */
    List<Rc> items = new ArrayList<>(0);
    final LayoutInflater inflater;
    /**
     * Indexed by Rc id. Going by the filter dialog labels, 0 means not attempted, 1 attempted and
     * 2 completed.
     */
    final List<Integer> statuses;
    final Drawable checkIcon;
    final Drawable closeIcon;

    public int filterMode;
    public int sortMode;
    int limit;
    /**
     * False means the list is cut to the first limit entries. removeLimit sets it true and lifts
     * the cut.
     */
    boolean limitRemoved = false;

    Subscription subscription; // filters the Rc list on a background thread
    rx.Observable<List<Rc>> itemsObservable; // holds result of background work

    public RcListAdapter(final Context context, final List<Integer> statuses,
                         final int sortMode, final int filterMode, final int limit) {
        this.inflater = LayoutInflater.from(context);
        this.statuses = statuses;
        this.checkIcon = ContextCompat.getDrawable(context, R.drawable.ic_check_grey_600_18dp);
        this.closeIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_grey_600_18dp);
        this.filterMode = filterMode;
        this.sortMode = sortMode;
        this.limit = limit;

        // Starts the first filter and sort pass during construction.
        subscribe();
    }

    /**
     * Load Rc list into a temp variable and limit the number of items displayed
     */
    private List<Rc> loadItems() {

        List<Rc> items = new ArrayList<>(App.getRcList()); // use constructor to copy
        // subList needs at least limit passages loaded and returns a view backed by the copy.
        if(!limitRemoved) {
            // limit if needed
            items = items.subList(0, limit);
        }
        return items;
    }

    /**
     * Filter the Rc list on a background thread,
     * then sort the adapter list on the main thread
     */
    private void subscribe() {

        // Every mode change reruns filtering from a fresh copy. The sort therefore applies only to
        // the current filter, and earlier orderings are dropped. A pass still running is cancelled.
        if (subscription != null) subscription.unsubscribe();
        itemsObservable = rx.Observable.defer(FilterCallable.create(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        subscription = itemsObservable.subscribe(SortAction.create(this));
    }

    /**
     * Only executed in background thread. Returns the filtered list for the main thread.
     */
    private List<Rc> applyFilter() {

        List<Rc> items = loadItems();

        List<Rc> filteredList = new ArrayList<>();

        // Modes 400, 401 and 402 keep passages with status 2, 1 and 0. Any other mode except 403
        // leaves items empty.
        switch (filterMode) {
            case 400:
                for (int i = 0; i < items.size(); i++) {
                    if (statuses.get(items.get(i).id()) == 2) {
                        filteredList.add(items.get(i));
                    }
                }
                break;
            case 401:
                for (int i = 0; i < items.size(); i++) {
                    if (statuses.get(items.get(i).id()) == 1) {
                        filteredList.add(items.get(i));
                    }
                }
                break;
            case 402:
                for (int i = 0; i < items.size(); i++) {
                    if (statuses.get(items.get(i).id()) == 0) {
                        filteredList.add(items.get(i));
                    }
                }
                break;
            case 403:
                // "Show all" keeps the loaded list, which may still be limited.
                return items;
        }

        return filteredList;
    }

    /**
     * Only executed in main thread
     */
    private boolean applySort() {

        // Mode 500 and unknown modes keep the load order.
        switch (sortMode) {
            case 501:
                Collections.sort(items, DescendingWordCountComparator.getInstance());
                break;
            case 502:
                Collections.sort(items, AscendingWordCountComparator.getInstance());
                break;
            case 503:
                Collections.sort(items, AscendingQuestionCountComparator.getInstance());
                break;
            case 504:
                Collections.sort(items, DescendingQuestionCountComparator.getInstance());
                break;
        }
        // Runs after sorting so the list redraws in the new order.
        notifyDataSetChanged();
        return true;
    }

    public void removeLimit() {
        limitRemoved = true;
        subscribe();
    }

    void setFilterMode(final int mode) {
        filterMode = mode;
        subscribe();
    }

    void onFilterDone(final List<Rc> filtered) {
        items = filtered;
        applySort();
    }

    rx.Observable createFilterObservable() {
        // applyFilter runs eagerly here. The emitted value is the filtered list.
        return rx.Observable.just(applyFilter());
    }

    void setSortMode(final int mode) {
        sortMode = mode;
        subscribe();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Returns the Rc id, which the activity uses to open the passage.
        return items.get(i).id();
    }

    @Override
    public View getView(int i, View root, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // Reused rows carry their ViewHolder in the view tag.
        if (root != null) {
            viewHolder = (ViewHolder)root.getTag();
        } else {
            root = inflater.inflate(R.layout.rc_list_row, null);
            viewHolder = new ViewHolder(root);
            root.setTag(viewHolder);
        }

        Rc item = items.get(i);

        int status = statuses.get(item.id());

        if(status == 1) {
            viewHolder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, closeIcon, null);
        } else if(status == 2) {
            viewHolder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, checkIcon, null);
        } else {
            // reset drawable. this is required since recycling is being used
            // and items which were earlier completed, status is removed from them
            // and hence incomplete icon has to be removed
            viewHolder.info.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // id + 1 is evaluated before string concatenation, so id 0 shows as "1. ". Newlines in the
        // first 100 characters become spaces.
        viewHolder.snippet.setText(item.id() + 1 + ". " +
                item.p().substring(0, 100).replace("\n"," "));
        // Splits on single spaces, so "a  b" counts as 3 words.
        viewHolder.info.setText(item.p().split(" ").length + " words | " +
                item.qasLength() + " Questions");
        return root;
    }

    static class ViewHolder {

        @BindView(R.id.t1) TextView snippet;
        @BindView(R.id.t2) TextView info;
        View itemView;

        public ViewHolder(View view) {
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }

}
