/*
 * Drawer item listener that forwards every selection to MainActivity.onNavigationItemSelected and
 * returns its result; setupToolbar installs it on the navigation view.
 */
package in.brideno.gre.ui.main;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

final class NavItemClickListener implements NavigationView.OnNavigationItemSelectedListener {
  private final MainActivity activity;

  private NavItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static NavigationView.OnNavigationItemSelectedListener create(
      MainActivity activity) {
    return new NavItemClickListener(activity);
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    return activity.onNavigationItemSelected(item);
  }
}
