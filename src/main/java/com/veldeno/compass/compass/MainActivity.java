/*
 * Hosts a two-page pager under a bottom bar of three tabs and keeps the tab styling in step with
 * the selected page. A tab click sets the pager item, the pager's page-change listener calls
 * onChangeFragment, and that method swaps icons and text colours and logs analytics events.
 * onResume resets the bar to the home tab and rebuilds the page list. The activity also holds the
 * font scale at its default by resetting resources, forwards permission results to DOPermissions,
 * reads a splash flag from its intent and ends the whole process on back.
 */
package com.veldeno.compass.compass;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dotools.dtcommon.privacy.PraiseDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.veldeno.compass.R;
import com.veldeno.compass.fragment.FirstFragment;
import com.veldeno.compass.fragment.MyFragment;
import com.veldeno.compass.utils.GlobalConfig;
import com.veldeno.compass.view.PageView;
import com.tools.permissions.library.DOPermissions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {

    // Bound by MainActivity$$ViewBinder
    PageView mainViewpager;
    ImageView mainHomepageFraImg;
    TextView mainHomepageFraTxt;
    LinearLayout mainHomepageFraLayout;
    ImageView mainRankingImg;
    TextView mainRankingTxt;
    LinearLayout mainRankingLayout;
    ImageView mainMyImg;
    TextView mainMyTxt;
    LinearLayout mainMyLayout;
    LinearLayout bottomTabLayout;

    /**
     * The adapter is built once in initPager from this same list object, while onResume empties
     * and refills it on every resume.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    XFragmentAdapter adapter;

    /**
     * Page indexes for the pager, also used by the tab click handler and onChangeFragment. The
     * map tab has no page in this version, so it comes after the two pages.
     */
    private static final int FRAGMENT_MODE_Home = 0;

    private static final int FRAGMENT_MODE_Ranking = 2;

    private static final int FRAGMENT_MODE_My = 1;

    private String[] mlocationPers = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private boolean isShowHalfSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binder looks the views up in the content
        // just set; the fields stay null until then.
        ButterKnife.bind(this);
        showHalfSplash();
    }


    @Override
    protected void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onActivityResume(MainActivity.this);
        // The bar is reset to the home tab on every resume, before initPager sets the pager up
        // again below.
        onChangeFragment(FRAGMENT_MODE_Home);
        // New fragment instances are created on each resume, and their order fixes the page
        // indexes: 0 is FirstFragment and 1 is MyFragment.
        fragmentList.clear();
        fragmentList.add(new FirstFragment());
        fragmentList.add(new MyFragment());
        initPager();
    }

    /**
     * Reached through the binder's listeners on the three tab layouts; changing the pager item
     * fires onPageSelected, which restyles the tabs through onChangeFragment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_homepage_fra_layout: //指南针
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Home);
                break;
            case R.id.main_map_layout:
                mainViewpager.setCurrentItem(FRAGMENT_MODE_Ranking);
                break;
            case R.id.main_my_layout: //设置
                mainViewpager.setCurrentItem(FRAGMENT_MODE_My);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to DOPermissions together with this activity, which implements the
        // DOPermissionsCallbacks methods below; both of those do nothing.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onActivityPause(MainActivity.this);
    }


    private void initPager() {
        // The adapter and listener are created only on the first call, so repeated resumes don't
        // stack listeners; later calls only set the adapter again.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList);
            // Added once, with the adapter, so each page change runs the handler once.
            mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    onChangeFragment(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        mainViewpager.setAdapter(adapter);
        mainViewpager.setScrollable(false);
        // A limit of 1 keeps one page on each side of the current one alive, so with two pages
        // both stay created.
        mainViewpager.setOffscreenPageLimit(1);
    }


    /**
     * Exactly one tab gets its press drawable and text colour #636363, while the other two get
     * normal drawables and #333333; an index matching no constant changes nothing.
     */
    private void onChangeFragment(int mode) {
        switch (mode) {
            case FRAGMENT_MODE_Home:
                mainHomepageFraImg.setBackgroundResource(R.drawable.compass_press);
                mainRankingImg.setBackgroundResource(R.drawable.map_normal);
                mainMyImg.setBackgroundResource(R.drawable.setting_normal);
                mainHomepageFraTxt.setTextColor(Color.parseColor("#636363"));
                mainRankingTxt.setTextColor(Color.parseColor("#333333"));
                mainMyTxt.setTextColor(Color.parseColor("#333333"));
                break;
            case FRAGMENT_MODE_Ranking:   // 地图
                // This case logs two events, map_click before the restyle and rank_click after it,
                // so each selection counts once under each name.
                UMPostUtils.INSTANCE.onEvent(MainActivity.this, "map_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.compass_normal);
                mainRankingImg.setBackgroundResource(R.drawable.map_press);
                mainMyImg.setBackgroundResource(R.drawable.setting_normal);
                mainHomepageFraTxt.setTextColor(Color.parseColor("#333333"));
                mainRankingTxt.setTextColor(Color.parseColor("#636363"));
                mainMyTxt.setTextColor(Color.parseColor("#333333"));
                UMPostUtils.INSTANCE.onEvent(MainActivity.this, "rank_click");
                break;
            case FRAGMENT_MODE_My:         // 设置
                UMPostUtils.INSTANCE.onEvent(MainActivity.this, "mine_click");
                mainHomepageFraImg.setBackgroundResource(R.drawable.compass_normal);
                mainRankingImg.setBackgroundResource(R.drawable.map_normal);
                mainMyImg.setBackgroundResource(R.drawable.setting_press);
                mainHomepageFraTxt.setTextColor(Color.parseColor("#333333"));
                mainRankingTxt.setTextColor(Color.parseColor("#333333"));
                mainMyTxt.setTextColor(Color.parseColor("#636363"));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resources are reset before the superclass handles the change; the return value is
        // ignored because the call is made only for that reset.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Replacing the configuration with defaults brings fontScale back to 1, so text keeps its
        // default size. At a system scale of 1.3, the first call resets it and later calls skip
        // this block.
        if (res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showHalfSplash();
    }

    private void showPraiseDialog() {
        // The first call only records that launch. From the second call on, the dialog appears
        // only while the praise flag is set and GlobalConfig.isOverDay allows it.
        if (!GlobalConfig.getIsFirstPraise(this)) {
            GlobalConfig.setIsFirstPraise(this, true);  // 首次安装启动为false
        } else {
            if (GlobalConfig.getIsPraise(MainActivity.this) && GlobalConfig.isOverDay(MainActivity.this)) { // 未评论过
                new PraiseDialog(this, new PraiseDialog.PraiseBtnClickListener() {
                    @Override
                    public void onThumbUpClick() {  //去评分
                        // Rating, complaining or ticking the do-not-remind box clears the praise
                        // flag so the dialog is not offered again; closing leaves the flag set.
                        GlobalConfig.setIsPraise(MainActivity.this, false);
                    }

                    @Override
                    public void onComplainClick() {     //吐槽
                        GlobalConfig.setIsPraise(MainActivity.this, false);
                    }

                    @Override
                    public void onCloseClick() {
                    }

                    @Override
                    public void onCheckedClick(boolean checked) {
                        if (checked) {  //不在提示
                            GlobalConfig.setIsPraise(MainActivity.this, false);  //已评论过
                        }
                    }
                }).show();
                GlobalConfig.setLongMillisPraise(this, System.currentTimeMillis()); // 记录当前时间
            }
        }
    }

    private void showHalfSplash() {
        if (getIntent() != null) {
            isShowHalfSplash = getIntent().getBooleanExtra("isShowHalfSplash", false);
        }
    }


    @Override
    public void onBackPressed() {
        // The process is killed instead of calling super, so the activity is not finished the
        // normal way and no lifecycle callbacks run after this.
        android.os.Process.killProcess(android.os.Process.myPid());

    }
}
