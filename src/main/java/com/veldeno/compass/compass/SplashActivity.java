/*
 * Runs the launch screen: it builds an ad splash view into the container, asks for policy consent
 * until it has been accepted, then starts a timer that leads to MainActivity. Ad callbacks, the
 * timers and onResume all converge on jumpWhenCanClick, which navigates only when
 * canJumpImmediately is already true and otherwise just sets it. onPause clears that flag and
 * onResume sets it, so a jump requested while the user is away waits until they return. All
 * delayed work runs on one Handler and is cleared when the jump happens.
 */
package com.veldeno.compass.compass;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dotools.dtcommon.privacy.AgreementDialog;
import com.dotools.dtcommon.utils.ChannelMgr;
import com.dotools.switchmodel.SMHolder;
import com.dotools.switchmodel.splash.SMSplashCallBack;
import com.dotools.switchmodel.splash.SplashViewBuilder;
import com.dotools.umlibrary.UMPostUtils;
import com.veldeno.compass.ADVConstant;
import com.veldeno.compass.R;
import com.veldeno.compass.utils.GlobalConfig;
import com.veldeno.compass.utils.Utils;
import com.tools.permissions.library.DOPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends FragmentActivity implements DOPermissions.DOPermissionsCallbacks {

    private FrameLayout mContainer;
    private boolean isIcon = true;
    /**
     * Countdown for the half-splash path: starting at 2, the first run drops it to 1 and re-posts
     * after 1000 ms, and the next run jumps, so the wait is about one second.
     */
    private int time = 2;

    private Runnable runnableHalfSplash = null;
    /**
     * Passed to MainActivity as the isShowHalfSplash extra; set to true once showHalfSplashImg has
     * started its countdown.
     */
    private boolean isShowHalfSplash = false;
    private SplashViewBuilder builder;

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为请求成功或者请求超时
     * 等这些情况时，不可以立即跳转。当开屏显示后用户更换到其他应用的时候应该切换至false，
     * 当再次回到当前页面的时候需要切换为true
     */
    public boolean canJumpImmediately = false;
    private boolean isShowed = false;
    private Runnable runnable = null;
    /**
     * Ticks of the fallback runnable: five ticks of 500 ms after the 300 ms start delay give about
     * 2.8 s before it forces the jump.
     */
    private int count = 0;

    /**
     * Created while the activity is constructed on the main thread, so every posted runnable runs
     * on that thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mContainer = findViewById(R.id.container);
        // create() must run before showSplash(), because it builds the fallback runnable that
        // showSplash() posts.
        create();

        if (getIntent() != null) {
            // Defaults to true when the extra is absent; it only chooses the label logged under
            // the splash key.
            isIcon = getIntent().getBooleanExtra("isIcon", true);
            Map<String, String> map = new HashMap<>();
            if (isIcon) {
                map.put("splash", "isIcon");
            } else {
                map.put("splash", "noIcon");
            }
            UMPostUtils.INSTANCE.onEventMap(this, "flash_show_in_app", map);
            UMPostUtils.INSTANCE.onEvent(this, "splash_activity_create");
        }

        // The dialog appears while the stored flag is false. Accepting stores true so later
        // launches go straight to showSplash. Declining stores false and never calls showSplash,
        // so no timer is started.
        if (!GlobalConfig.isFirstOpenAPP(this)) {
            AgreementDialog dialog = new AgreementDialog(this, "1.友盟+移动统计SDK:我们的产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码设备信息（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM卡IMSI/ICCID）、位置信息、网络信息、DHCP以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力。\n" +
                    "2.存储权限（含SD卡）(com.dtbus.ggs,com.veldeno.compass)：为了部分信息能被可以正常读取，我们会申请存储权限（含SD卡）。将部分信息存储在手机中。\n" +
                    "3.相机权限：为了AR指南针功能可以正常使用，我们会申请相机权限。\n" +
                    "4.网络访问权限：用于获取当前网络状态。\n" +
                    "5.获取WiFi状态：用于获取WiFi状态判断网络质量。\n" +
                    "6.加速度传感器，磁力传感器(com.veldeno.compass)：用于在低速或静止状态下向用户提供其方向信息；\n");
            dialog.setOkClick(new AgreementDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    GlobalConfig.setIsFirstOpenAPP(SplashActivity.this, true);
                    UMPostUtils.INSTANCE.submitPolicyGrant(SplashActivity.this, true);
                    // Third-party SDKs are initialised only after consent, before the splash
                    // timers start.
                    Utils.initThirdSdk(SplashActivity.this);
                    showSplash();
                }

                @Override
                public void onUnOKClick() {
                    GlobalConfig.setIsFirstOpenAPP(SplashActivity.this, false);
                    UMPostUtils.INSTANCE.submitPolicyGrant(SplashActivity.this, false);
                }
            });
            dialog.show();
        } else {
            showSplash();
        }
    }

    private void showHalfSplashImg() {
        try {
            isShowHalfSplash = true;
            // Re-posts itself every second, decrementing time until it reaches 1, then removes
            // itself and jumps. The flag is not forced here, so if the activity is paused the jump
            // waits for onResume.
            runnableHalfSplash = () -> {
                if (time == 1) {
                    handler.removeCallbacks(runnableHalfSplash);
                    jumpWhenCanClick();
                } else {
                    time--;
                    handler.postDelayed(runnableHalfSplash, 1000);
                }
            };
            handler.post(runnableHalfSplash);

        } catch (Exception e) {
            // If scheduling throws, the jump is attempted at once so the screen is not left
            // waiting.
            e.printStackTrace();
            jumpWhenCanClick();
        }
    }

    private void create() {
        initRunnable();
        String channel = ChannelMgr.getUmengChannel(this);
        // For example, channel "huawei" selects TT_NATIVE_POS_ID_HUAWEI, and any other channel
        // selects TT_NATIVE_POS_ID.
        String ttCode = channel.equals("huawei") ? "TT_NATIVE_POS_ID_HUAWEI" : "TT_NATIVE_POS_ID";
        // Every callback except onShow routes to jumpWhenCanClick, so an ad that succeeds, fails
        // or is clicked each counts toward leaving this screen.
        builder = new SplashViewBuilder(this)
                .setViewGroup(mContainer)
                .setTxNativePosID("TX_NATIVE_POS_ID")
                .setTtNativePosID(ttCode)
                .setCountDownDuration(3)
                .setIsShowVip(false)
                .setCallBack(new SMSplashCallBack() {
                    @Override
                    public void onVipClick() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onSuccess() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onFailed() {
                        jumpWhenCanClick();

                    }

                    @Override
                    public void onClick() {
                        jumpWhenCanClick();
                    }
                });
        SMHolder.Companion.getInstance().getSplash().createSplashView(builder);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses return false without reaching super.onKeyDown, so the default back handling
        // that starts there does not run on this screen.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置开屏可点击或false以后即可调用，调用时机为开屏跳转或者执行onResume的时候
     * 保证开屏显示后不可跳过，至少有一次回到当前Activity的操作
     */
    private void jumpWhenCanClick() {
        // When the flag starts false, two calls are needed. For example, an ad onSuccess before
        // the first onResume only sets the flag, and onResume's own call then navigates.
        if (canJumpImmediately) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isSplash", true);
            intent.putExtra("isShowHalfSplash", isShowHalfSplash);
            startActivity(intent);
            this.finish();
            // A timeout or countdown still pending must not start the main screen again.
            handler.removeCallbacksAndMessages(null);
        } else {
            canJumpImmediately = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is checked before it is set to true, so a jump fires here only if a callback
        // set it while the activity was paused or not yet resumed.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With the flag cleared, a callback that arrives in the background only sets it, and the
        // jump waits for the next onResume.
        canJumpImmediately = false;
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int
                                                   requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to DOPermissions. Whether the granted or the denied callback below
        // fires, the splash timers start the same way.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showSplash();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showSplash();
    }


    private void showSplash() {
        // The flag from ADVConstant chooses between the one-second countdown and the 2.8-second
        // polling fallback.
        if (ADVConstant.INSTANCE.getMainInteractionOpen(this)) {
            //开启插屏时倒计时后跳转
            showHalfSplashImg();
        } else {
            // showSplash() can be reached again from the permission callbacks; the guard keeps this
            // timer posted only once.
            if (!isShowed) {
                isShowed = true;
                handler.postDelayed(runnable, 300);
            }
        }
    }


    private void initRunnable() {
        // Built only once, so every later post reuses the same runnable and count.
        if (runnable == null) {
            runnable = () -> {
                if (count >= 5) {
                    // Setting the flag first makes the call below navigate at once, whatever the
                    // pause state.
                    canJumpImmediately = true;
                    jumpWhenCanClick();
                } else {
                    count++;
                    handler.postDelayed(runnable, 500);
                }

            };
        }
    }

}
