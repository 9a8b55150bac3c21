/*
 * Feeds simulated accelerometer and magnetometer readings into MainActivity's compass page and
 * checks the direction label, the angle, and the field-strength text and colour. Sensors are added
 * to the shadow SensorManager before the activity is built, so the page registers listeners on
 * them. Readings are pushed to those listeners, and the main looper is idled before the views are
 * read.
 */
package com.veldeno.compass.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.veldeno.compass.R;
import com.veldeno.compass.calibration.DialogActivity;
import com.veldeno.compass.compass.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompassPageTest {

    /**
     * Expected label for each 45° step from 0° to 315°: index i stands for bearing i×45.
     */
    private static final String[] HEADINGS = {"N", "N/E", "E", "S/E", "S", "S/W", "W", "N/W"};
    private static final String[] HEADINGS_CN = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private Sensor magnetic;
    private ActivityController<MainActivity> main;

    @Before
    public void startCompassPage() {
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void readingsGiveHeadingAngleAndFieldStrength() {
        heading(90);
        assertEquals("E", text(R.id.layout_direction));
        assertEquals("90°", text(R.id.layout_angle));
        // At bearing 90 the field is (-30, 0, -30), giving √(30² + 30²) ≈ 42.43, shown to one
        // decimal as 42.4.
        assertEquals("42.4μT", text(R.id.sudu_txt));

        // The first reading also starts the calibration dialog.
        assertEquals(DialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.pause().resume();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Neither a pause/resume nor a second main screen starts it again; the earlier check
        // consumed the first start, so any new one would show here.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutMagneticSensorPauseStillStopsTheAccelerometer() {
        main.pause().stop().destroy();
        sensors.removeSensor(magnetic);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // With the magnetic sensor absent, only the accelerometer listener is registered.
        assertEquals(1, sensors.getListeners().size());
        main.pause();
        // Pause must still unregister the accelerometer even though no magnetic listener exists.
        assertTrue(sensors.getListeners().isEmpty());
        main.resume();
        assertEquals(1, sensors.getListeners().size());
    }

    @Test
    public void eightSectorsWithCombinedLabels() {
        for (int i = 0; i < 8; i++) {
            heading(i * 45);
            // The message names the bearing, for example "135°", so a failure shows which sector
            // broke.
            assertEquals(i * 45 + "°", HEADINGS[i], text(R.id.layout_direction));
        }
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLabelsInLocaleCn() {
        // Under the zh-rCN qualifier the same eight sectors carry the Chinese labels.
        for (int i = 0; i < 8; i++) {
            heading(i * 45);
            assertEquals(i * 45 + "°", HEADINGS_CN[i], text(R.id.layout_direction));
        }
    }

    @Test
    public void fieldStrengthColourBands() {
        // Fields of 70, 80 and 90 μT pointing straight down fall in three different colour bands;
        // only the magnetic reading changes between them.
        assertEquals(Color.parseColor("#ffffff"), fieldColour(70f));
        assertEquals(Color.parseColor("#FFCD42"), fieldColour(80f));
        assertEquals(Color.parseColor("#D81E06"), fieldColour(90f));
    }

    /** Lies flat, facing the given bearing, in a 42.4 μT field. */
    private void heading(double bearing) {
        double rad = Math.toRadians(bearing);
        // Gravity lies along +z: the device lies flat, screen up.
        send(accelerometer, 0f, 0f, 9.81f);
        // The horizontal part (-30 sin b, 30 cos b) turns with the bearing and always has size 30,
        // so with the -30 vertical part the total is √(30² + 30²) ≈ 42.43 μT at every bearing.
        send(magnetic, (float) (-30 * Math.sin(rad)), (float) (30 * Math.cos(rad)), -30f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int fieldColour(float strength) {
        send(magnetic, 0f, 0f, -strength);
        shadowOf(Looper.getMainLooper()).idle();
        // The text colour of the strength label carries the band.
        return ((TextView) main.get().findViewById(R.id.sudu_txt)).getCurrentTextColor();
    }

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }
}
