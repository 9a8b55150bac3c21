/*
 * Checks that each row on the "my" page opens its screen. The test switches to that tab, drops the
 * starts recorded so far, then taps the rows one by one. Each tap idles the main looper and takes
 * the next recorded start, so every row is checked against its own intent.
 */
package com.veldeno.compass.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.veldeno.compass.R;
import com.veldeno.compass.calibration.DialogActivity;
import com.veldeno.compass.compass.MainActivity;
import com.veldeno.compass.setting.QYAboutActivity;
import com.veldeno.compass.setting.ToggleButtonLin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Test
    public void eachRowOpensItsScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.main_my_layout);
        // Clears the starts recorded during setup and the tab switch, so the first row's check
        // reads its own intent.
        shadowOf(app).clearNextStartedActivities();

        assertEquals(DialogActivity.class.getName(), tap(R.id.jiaozhun_layout).getComponent().getClassName());
        assertEquals(ToggleButtonLin.SettingActivity.class.getName(), tap(R.id.setting_layout).getComponent().getClassName());
        assertEquals(QYAboutActivity.class.getName(), tap(R.id.about_layout).getComponent().getClassName());
        // AgreementActivity, PrivacyPolicyActivity and ICPActivity come from the
        // com.dotools.dtcommon.privacy package.
        assertEquals(AgreementActivity.class.getName(), tap(R.id.yhxy_layout).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), tap(R.id.logo_qx_layout).getComponent().getClassName());
        assertEquals(ICPActivity.class.getName(), tap(R.id.icp).getComponent().getClassName());
        // Feedback opens no app screen: it sends a SENDTO intent with a mailto address and a
        // preset subject.
        Intent mail = tap(R.id.about_layout_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@compass.example", mail.getDataString());
        assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the tap started nothing, and the caller's check then fails with a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity();
    }
}
