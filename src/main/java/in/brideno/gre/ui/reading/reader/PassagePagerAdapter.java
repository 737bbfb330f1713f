/*
 * Supplies a two-page ViewPager with views already present in the activity's layout, the passage
 * scroll view at position 0 and the questions scroll view at position 1, instead of inflating or
 * adding pages.
 */
package in.brideno.gre.ui.reading.reader;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import in.brideno.gre.R;

class PassagePagerAdapter extends PagerAdapter {
    Context context;

    public PassagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int id = 0;
        switch (position) {
            case 0:
                id = R.id.reader_paragraph;
                break;
            case 1:
                id = R.id.reader_questions;
                break;
        }
        // The context must be an Activity, since the page is fetched with findViewById from the
        // current content view; any position other than 0 or 1 looks up id 0.
        return ((Activity) context).findViewById(id);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
