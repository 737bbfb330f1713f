/*
 * Resolves layout IDs and layout tags to binding classes for the data binding runtime. Only
 * xtra_ad_card is known, so any other layout or a multi-view root gets null, and an unknown tag
 * gets 0.
 */
package android.databinding;

import android.view.View;

import in.brideno.gre.R;
import in.brideno.gre.databinding.AdCardBinding;

/**
 * Maps the app's one data-bound layout, xtra_ad_card, to its binding class for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.xtra_ad_card) {
            return AdCardBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // Only the exact tag of that layout's root maps to its ID; any other tag, null included,
        // returns 0.
        return "layout/xtra_ad_card_0".equals(tag) ? R.layout.xtra_ad_card : 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
