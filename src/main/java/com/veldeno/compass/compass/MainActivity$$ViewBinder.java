/*
 * Wires MainActivity's view fields and tab clicks from a layout source, then takes them apart
 * again. bind creates an InnerUnbinder, whose constructor does all the work: each id is found in
 * source, cast to the field's type and stored on the target. Three of the views also get a click
 * listener that forwards to onViewClicked. unbind clears every field and listener, and may run
 * only once per binding.
 */
package com.veldeno.compass.compass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veldeno.compass.R;
import com.veldeno.compass.view.PageView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        protected T target;
        /**
         * Holds a clickable view so unbind can detach its listener after the constructor has
         * returned; the next two fields do the same.
         */
        private View view2131231046;
        private View view2131231048;
        private View view2131231050;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails at bind time with the quoted description when the id is
            // missing or of the wrong type, rather than leaving a null field to fail later.
            target.mainViewpager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", PageView.class);
            target.mainHomepageFraImg = finder.findRequiredViewAsType(source, R.id.main_homepage_fra_img, "field 'mainHomepageFraImg'", ImageView.class);
            target.mainHomepageFraTxt = finder.findRequiredViewAsType(source, R.id.main_homepage_fra_txt, "field 'mainHomepageFraTxt'", TextView.class);
            View view;
            // The view is found untyped first because it serves two bindings: the field, through
            // castView, and the click listener below.
            view = finder.findRequiredView(source, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout' and method 'onViewClicked'");
            target.mainHomepageFraLayout = finder.castView(view, R.id.main_homepage_fra_layout, "field 'mainHomepageFraLayout'");
            view2131231046 = view;
            // The debouncing listener drops a click that arrives before it has re-enabled itself,
            // so a fast double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });


            target.mainRankingImg = finder.findRequiredViewAsType(source, R.id.main_ranking_img, "field 'mainRankingImg'", ImageView.class);
            target.mainRankingTxt = finder.findRequiredViewAsType(source, R.id.main_ranking_txt, "field 'mainRankingTxt'", TextView.class);
            // The map layout id is stored in the mainRankingLayout field; onViewClicked tells the
            // tabs apart by view id, not by field.
            view = finder.findRequiredView(source, R.id.main_map_layout, "field 'mainRankingLayout' and method 'onViewClicked'");
            target.mainRankingLayout = finder.castView(view, R.id.main_map_layout, "field 'mainRankingLayout'");
            view2131231048 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });


            target.mainMyImg = finder.findRequiredViewAsType(source, R.id.main_my_img, "field 'mainMyImg'", ImageView.class);
            target.mainMyTxt = finder.findRequiredViewAsType(source, R.id.main_my_txt, "field 'mainMyTxt'", TextView.class);

            view = finder.findRequiredView(source, R.id.main_my_layout, "field 'mainMyLayout' and method 'onViewClicked'");
            target.mainMyLayout = finder.castView(view, R.id.main_my_layout, "field 'mainMyLayout'");
            view2131231050 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });

            target.bottomTabLayout = finder.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", LinearLayout.class);
        }

        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of touching
            // the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mainViewpager = null;

            target.mainHomepageFraImg = null;
            target.mainHomepageFraTxt = null;
            target.mainHomepageFraLayout = null;
            target.mainRankingImg = null;
            target.mainRankingTxt = null;
            target.mainRankingLayout = null;
            target.mainMyImg = null;
            target.mainMyTxt = null;
            target.mainMyLayout = null;
            target.bottomTabLayout = null;
            // Listeners are removed as well as the fields cleared, because each anonymous listener
            // holds the target activity.
            view2131231046.setOnClickListener(null);
            view2131231046 = null;
            view2131231048.setOnClickListener(null);
            view2131231048 = null;
            view2131231050.setOnClickListener(null);
            view2131231050 = null;

            this.target = null;
        }
    }
}
