/*
 * Checks the compass page's AR button with CameraX on a simulated back camera. Each test starts
 * MainActivity, taps the button, and reads the button label and the preview's visibility. Camera
 * open and close are polled from CameraX's state LiveData. The camera provider is set up before
 * each test and shut down after it, so tests do not share a camera session.
 */
package com.veldeno.compass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;

import com.veldeno.compass.R;
import com.veldeno.compass.compass.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ArModeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The device's back camera: the host's part, ready before the page asks for it. */
    @Before
    public void addBackCamera() throws Exception {
        // Builds a back-facing camera with full hardware level and the backward-compatible
        // capability.
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Two output sizes, 320×240 and 640×480, are added for each of the three formats, so
        // CameraX finds sizes for the streams it configures.
        for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21}) {
            sizes.addOutputSize(format, new Size(320, 240)).addOutputSize(format, new Size(640, 480));
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // The camera is registered under id "0" in the shadow CameraManager before the provider
        // starts, so the provider's enumeration sees it.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", camera);
        // Blocks until the provider is initialised, so the page finds it ready.
        ProcessCameraProvider.getInstance(app).get();
    }

    @After
    public void shutDownCamera() throws Exception {
        // Shutdown lets the next test's setup start a fresh provider with its own camera
        // registration.
        ProcessCameraProvider.shutdown().get();
    }

    @Test
    public void arButtonTogglesTheCameraPreview() throws Exception {
        // The permission is granted before the start, so the tap switches AR on directly with no
        // popup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        start();
        tapAr();
        assertArMode(true);
        awaitCamera(CameraState.Type.OPEN);
        // Leaving the app releases the camera; coming back with AR on opens it again.
        controller.pause();
        // Closing is reported asynchronously, so each state is awaited rather than read right
        // after the lifecycle call.
        awaitCamera(CameraState.Type.CLOSED);
        controller.resume();
        awaitCamera(CameraState.Type.OPEN);
        assertArMode(true);
        tapAr();
        assertArMode(false);
        awaitCamera(CameraState.Type.CLOSED);
    }

    @Test
    public void withoutPermissionThePopupAsksTheSystemAndTheGrantTurnsArOn() {
        start();
        tapAr();
        // Without the camera permission, the tap leaves AR off and shows a popup instead.
        assertArMode(false);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        // The popup's last child is the button that sends the request to the system.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records permission requests but does not answer them, so the result is
        // delivered by hand with the request's own code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertArMode(true);
    }

    /** The camera opens and closes on CameraX's own threads: waits up to 5 s for the state. */
    private void awaitCamera(CameraState.Type expected) throws Exception {
        LiveData<CameraState> state = ProcessCameraProvider.getInstance(app).get()
                .getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA).getCameraState();
        // Each pass sleeps so CameraX's threads can progress, then idles the main looper so state
        // updates posted there reach the LiveData.
        for (int i = 0; i < 100 && state.getValue().getType() != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, state.getValue().getType());
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void tapAr() {
        main.findViewById(R.id.ar_btn).performClick();
        idle();
    }

    private void assertArMode(boolean on) {
        // The label differs between the two modes, and while AR is off the preview is GONE, not
        // merely hidden.
        assertEquals(on ? "标准模式" : "AR模式", ((Button) main.findViewById(R.id.ar_btn)).getText().toString());
        assertEquals(on ? View.VISIBLE : View.GONE, main.findViewById(R.id.previewView).getVisibility());
    }

    private static void idle() {
        // One second of looper time covers the page's posted work after a tap or a permission
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
