/*
 * Gives ViewPager page-change listeners empty scroll callbacks, so subclasses such as RcActivity's
 * listener implement only onPageSelected.
 */
package in.brideno.gre.ui.reading.reader;

import android.support.v4.view.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
