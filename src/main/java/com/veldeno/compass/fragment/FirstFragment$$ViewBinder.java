/*
 * Connects a FirstFragment to its inflated layout. bind hands the target, a Finder and the layout
 * source to InnerUnbinder. Its constructor looks up each required view by id, stores it in the
 * matching fragment field, and wires the ar_btn click to the fragment's onViewClicked. The
 * returned Unbinder keeps the target and the clicked view, so unbind can later null every field it
 * set and detach the listener. Each bind allows one unbind; a second call finds the target cleared
 * and throws.
 */
package com.veldeno.compass.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.veldeno.compass.R;
import com.veldeno.compass.compass.QiongCompassView;

public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ViewBinder<T> {
  /**
   * All lookups happen in the InnerUnbinder constructor, so a missing or mistyped view fails here
   * rather than when the fragment first uses the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FirstFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the ar_btn view so unbind can remove the click listener attached to it.
     */
    private View view7f080066;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Every lookup is required: the quoted description names the field in the error raised when
      // the id is absent from source or the view is not of the given class.
      target.layoutDirection = finder.findRequiredViewAsType(source, R.id.layout_direction, "field 'layoutDirection'", TextView.class);
      target.layoutAngle = finder.findRequiredViewAsType(source, R.id.layout_angle, "field 'layoutAngle'", TextView.class);
      target.direction = finder.findRequiredViewAsType(source, R.id.direction, "field 'direction'", LinearLayout.class);
      target.compassFrame = finder.findRequiredViewAsType(source, R.id.compass_frame, "field 'compassFrame'", ImageView.class);
      target.compassPointer = finder.findRequiredViewAsType(source, R.id.compass_pointer, "field 'compassPointer'", QiongCompassView.class);
      target.compassShadow = finder.findRequiredViewAsType(source, R.id.compass_shadow, "field 'compassShadow'", ImageView.class);
      target.viewCompass = finder.findRequiredViewAsType(source, R.id.view_compass, "field 'viewCompass'", FrameLayout.class);
      target.menuTopLocation = finder.findRequiredViewAsType(source, R.id.menu_top_location, "field 'menuTopLocation'", ImageButton.class);
      target.menuTopLocationText = finder.findRequiredViewAsType(source, R.id.menu_top_location_text, "field 'menuTopLocationText'", TextView.class);
      target.menuTop = finder.findRequiredViewAsType(source, R.id.menu_top, "field 'menuTop'", RelativeLayout.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
      target.mainCompass = finder.findRequiredViewAsType(source, R.id.main_compass, "field 'mainCompass'", RelativeLayout.class);
      target.jingduTxtTitle = finder.findRequiredViewAsType(source, R.id.jingdu_txt_title, "field 'jingduTxtTitle'", TextView.class);
      target.jingduTxt = finder.findRequiredViewAsType(source, R.id.jingdu_txt, "field 'jingduTxt'", TextView.class);
      target.jingduLayout = finder.findRequiredViewAsType(source, R.id.jingdu_layout, "field 'jingduLayout'", RelativeLayout.class);
      target.weiduTxtTitle = finder.findRequiredViewAsType(source, R.id.weidu_txt_title, "field 'weiduTxtTitle'", TextView.class);
      target.weiduTxt = finder.findRequiredViewAsType(source, R.id.weidu_txt, "field 'weiduTxt'", TextView.class);
      target.weiduLayout = finder.findRequiredViewAsType(source, R.id.weidu_layout, "field 'weiduLayout'", RelativeLayout.class);
      target.suduLayout = finder.findRequiredViewAsType(source, R.id.sudu_layout, "field 'suduLayout'", RelativeLayout.class);
      target.haibaLayout = finder.findRequiredViewAsType(source, R.id.haiba_layout, "field 'haibaLayout'", RelativeLayout.class);
      target.suduTxt = finder.findRequiredViewAsType(source, R.id.sudu_txt, "field 'suduTxt'", TextView.class);
      target.haibaTxt = finder.findRequiredViewAsType(source, R.id.haiba_txt, "field 'haibaTxt'", TextView.class);
      target.firstlayout = finder.findRequiredViewAsType(source, R.id.firstlayout, "field 'firstlayout'", RelativeLayout.class);
      // ar_btn is found once, then both cast into arBtn and given a listener; its description
      // names the field and the click method for the failure message.
      view = finder.findRequiredView(source, R.id.ar_btn, "field 'arBtn' and method 'onViewClicked'");
      target.arBtn = finder.castView(view, R.id.ar_btn, "field 'arBtn'");
      view7f080066 = view;
      // The debouncing listener drops clicks that follow in quick succession, so one tap reaches
      // doClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Routes the tap to FirstFragment.onViewClicked, which starts the camera permission
          // check and the AR toggle.
          target.onViewClicked();
        }
      });
      target.jingduUpdateTxt = finder.findRequiredViewAsType(source, R.id.jingdu_update_txt, "field 'jingduUpdateTxt'", TextView.class);
      target.weiduUpdateTxt = finder.findRequiredViewAsType(source, R.id.weidu_update_txt, "field 'weiduUpdateTxt'", TextView.class);
      target.suduUpdateTxt = finder.findRequiredViewAsType(source, R.id.sudu_update_txt, "field 'suduUpdateTxt'", TextView.class);
      target.relocationImg = finder.findRequiredViewAsType(source, R.id.relocation_img, "field 'relocationImg'", ImageView.class);
      target.previewView = finder.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    }

    @Override
    public void unbind() {
      // Reading the field once lets a second unbind, after this.target was set to null, fail at
      // once instead of nulling fields again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears the same fields the constructor set, so the fragment stops holding views of a
      // destroyed layout; fragment code running later must check for null, as its compass loop
      // does with compassPointer.
      target.layoutDirection = null;
      target.layoutAngle = null;
      target.direction = null;
      target.compassFrame = null;
      target.compassPointer = null;
      target.compassShadow = null;
      target.viewCompass = null;
      target.menuTopLocation = null;
      target.menuTopLocationText = null;
      target.menuTop = null;
      target.content = null;
      target.mainCompass = null;
      target.jingduTxtTitle = null;
      target.jingduTxt = null;
      target.jingduLayout = null;
      target.weiduTxtTitle = null;
      target.weiduTxt = null;
      target.weiduLayout = null;
      target.suduLayout = null;
      target.haibaLayout = null;
      target.suduTxt = null;
      target.haibaTxt = null;
      target.firstlayout = null;
      target.arBtn = null;
      target.jingduUpdateTxt = null;
      target.weiduUpdateTxt = null;
      target.suduUpdateTxt = null;
      target.relocationImg = null;
      target.previewView = null;

      // Detaches the listener before dropping the reference, so the old button can no longer call
      // into the fragment.
      view7f080066.setOnClickListener(null);
      view7f080066 = null;

      // Marks this Unbinder as used; any later unbind throws IllegalStateException.
      this.target = null;
    }
  }
}
