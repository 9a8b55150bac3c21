/*
 * Connects MyFragment's views through ButterKnife. bind returns an InnerUnbinder whose constructor
 * finds each view by resource id and stores it in the fragment's package-visible field. For the
 * seven clickable rows it also attaches a listener that forwards to onViewClicked. The unbinder
 * keeps those seven views in its own private fields so that unbind can later detach their
 * listeners, null the fragment's ten view fields and drop its target. unbind may run only once per
 * bind.
 */
package com.veldeno.compass.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veldeno.compass.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run eagerly in the InnerUnbinder constructor, so a layout lacking any required
    // id fails here during bind rather than on a later click.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind completes; unbind treats null as the sign that
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the six fields below do the same
     * for the other clickable views.
     */
    private View view2131231019;

    private View view2131231247;

    private View view2131230736;

    private View view2131230737;

    private View view2131231041;

    private View view2131231406;

    private View view2131230998;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the id is absent; the description names both the field and the
      // click method, so the failure message shows what needed the view.
      view = finder.findRequiredView(source, R.id.jiaozhun_layout, "field 'jiaozhunLayout' and method 'onViewClicked'");
      // castView narrows the found View to the field's declared type, so a layout using an
      // incompatible class for this id fails at bind time.
      target.jiaozhunLayout = finder.castView(view, R.id.jiaozhun_layout, "field 'jiaozhunLayout'");
      view2131231019 = view;
      // The debouncing listener filters rapid repeat taps, and every clickable row routes to the
      // single onViewClicked, which dispatches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onViewClicked'");
      target.settingLayout = finder.castView(view, R.id.setting_layout, "field 'settingLayout'");
      view2131231247 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
      target.aboutLayout = finder.castView(view, R.id.about_layout, "field 'aboutLayout'");
      view2131230736 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Display-only views use findRequiredViewAsType and get no listener, so no private reference
      // is kept for them and unbind only nulls the fragment field.
      target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
      target.myBanben = finder.findRequiredViewAsType(source, R.id.my_banben, "field 'myBanben'", TextView.class);
      view = finder.findRequiredView(source, R.id.about_layout_feedback, "field 'aboutLayoutFeedback' and method 'onViewClicked'");
      target.aboutLayoutFeedback = finder.castView(view, R.id.about_layout_feedback, "field 'aboutLayoutFeedback'");
      view2131230737 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.logo_qx_layout, "field 'logoQxLayout' and method 'onViewClicked'");
      target.logoQxLayout = finder.castView(view, R.id.logo_qx_layout, "field 'logoQxLayout'");
      view2131231041 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yhxy_layout, "field 'yhxyLayout' and method 'onViewClicked'");
      target.yhxyLayout = finder.castView(view, R.id.yhxy_layout, "field 'yhxyLayout'");
      view2131231406 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.imgAppWall = finder.findRequiredViewAsType(source, R.id.img_appwall, "field 'imgAppWall'", ImageView.class);
      view = finder.findRequiredView(source, R.id.icp, "field 'icp' and method 'onViewClicked'");
      target.icp = finder.castView(view, R.id.icp, "field 'icp'");
      view2131230998 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The last step of a successful unbind sets target to null, so a second call throws here
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // From here until the next bind, any use of these fields in the fragment throws
      // NullPointerException.
      target.jiaozhunLayout = null;
      target.settingLayout = null;
      target.aboutLayout = null;
      target.logo = null;
      target.myBanben = null;
      target.aboutLayoutFeedback = null;
      target.logoQxLayout = null;
      target.yhxyLayout = null;
      target.imgAppWall = null;
      target.icp = null;

      // Each listener captured the final target in the constructor, so removing it stops clicks on
      // a still-alive view from reaching onViewClicked after unbind.
      view2131231019.setOnClickListener(null);
      view2131231019 = null;
      view2131231247.setOnClickListener(null);
      view2131231247 = null;
      view2131230736.setOnClickListener(null);
      view2131230736 = null;
      view2131230737.setOnClickListener(null);
      view2131230737 = null;
      view2131231041.setOnClickListener(null);
      view2131231041 = null;
      view2131231406.setOnClickListener(null);
      view2131231406 = null;
      view2131230998.setOnClickListener(null);
      view2131230998 = null;

      this.target = null;
    }
  }
}
