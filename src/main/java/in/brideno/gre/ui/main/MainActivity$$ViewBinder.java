/*
 * Binds MainActivity's annotated fields: each view is looked up by id in the source and cast to
 * the field's type, the upgrade button gets a debounced click that calls goToPurchase, and two
 * drawables are loaded with the context's current theme. bind must run after the layout is set,
 * since every lookup uses findRequiredView, and it returns an unbinder that only drops its target
 * reference.
 */
package in.brideno.gre.ui.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import in.brideno.gre.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    ViewUnbinder<T> viewBinding = createUnbinder(target);
    // The description string names the field for the library's error message when the id is not
    // found in the layout.
    target.wave = finder.castView(finder.findRequiredView(source, R.id.wave, "field 'wave'"), R.id.wave, "field 'wave'");
    target.progressTextView = finder.castView(finder.findRequiredView(source, R.id.progress_textview, "field 'progressTextView'"), R.id.progress_textview, "field 'progressTextView'");
    target.typeImage = finder.castView(finder.findRequiredView(source, R.id.question_type_image, "field 'typeImage'"), R.id.question_type_image, "field 'typeImage'");
    target.drawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.navigationView = finder.castView(finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'"), R.id.navigation_view, "field 'navigationView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.main_toolbar, "field 'toolbar'"), R.id.main_toolbar, "field 'toolbar'");
    View view = finder.findRequiredView(source, R.id.upgrade_button, "field 'upgradeButton' and method 'goToPurchase'");
    target.upgradeButton = finder.castView(view, R.id.upgrade_button, "field 'upgradeButton'");
    viewBinding.upgradeView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the next frame, so a
    // quick double tap starts the purchase screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToPurchase();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Loading through the theme resolves the drawables for the theme chosen in
    // BaseActivity.onCreate.
    target.rcDrawable = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.ic_local_library_white_24dp);
    target.scDrawable = butterknife.internal.Utils.getDrawable(res, theme, R.drawable.ic_assignment_white_24dp);
    return viewBinding;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View upgradeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }

  }
}
