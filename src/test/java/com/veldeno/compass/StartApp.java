/*
 * Opens the app the way a launcher would under Robolectric and prints the visible text of the
 * front screen and of any showing dialog. It resolves the launcher activity from the package
 * manager and drives it through setup. It then advances the main looper's clock four seconds so
 * delayed steps run, and finally walks the view tree.
 */
package com.veldeno.compass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start, not a test: the host's part. Launches the package's launcher activity as the launcher
 * would, runs a few seconds of the app's time and prints what is on screen.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and the run then ends with a
        // NullPointerException on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and visible. The
        // launch intent is passed so the activity sees the same action and categories as a real
        // start.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Four seconds of looper time lets delayed tasks due within that span run. The activity
        // printed is still the one built here, even if it has started another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        System.out.println("Activity in front: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // Only the most recently created dialog is checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the output holds only readable lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
