/*
 * Drives a compass screen. Accelerometer and magnetometer events reach one listener, which turns
 * the latest readings into a target heading and a field strength. A Runnable reposted on mHandler
 * every 20 ms eases the drawn angle toward that target and updates the direction and degree
 * labels. onResume resets state, registers the sensors and starts the loop; onPause stops it,
 * unregisters and unbinds the camera but keeps isOpen, so AR mode comes back on resume. The AR
 * button toggles a back-camera preview once camera permission is held or granted. View fields are
 * bound in onCreateView and nulled in onDestroyView.
 */
package com.veldeno.compass.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dotools.dtcommon.utils.PopwindowsManager;
import com.dotools.umlibrary.UMPostUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.veldeno.compass.R;
import com.veldeno.compass.calibration.DialogActivity;
import com.veldeno.compass.compass.QiongCompassView;
import com.veldeno.compass.utils.GlobalConfig;
import com.tools.permissions.library.DOPermissions;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FirstFragment extends Fragment implements DOPermissions.DOPermissionsCallbacks {

    TextView layoutDirection;
    TextView layoutAngle;
    LinearLayout direction;
    ImageView compassFrame;
    QiongCompassView compassPointer;
    ImageView compassShadow;
    FrameLayout viewCompass;

    ImageButton menuTopLocation;
    TextView menuTopLocationText;
    RelativeLayout menuTop;
    LinearLayout content;
    RelativeLayout mainCompass;
    TextView jingduTxtTitle;
    TextView jingduTxt;
    RelativeLayout jingduLayout;
    TextView weiduTxtTitle;
    TextView weiduTxt;
    RelativeLayout weiduLayout;
    RelativeLayout suduLayout;
    RelativeLayout haibaLayout;
    TextView suduTxt;
    TextView haibaTxt;
    RelativeLayout firstlayout;
    Button arBtn;
    TextView jingduUpdateTxt;
    TextView weiduUpdateTxt;
    TextView suduUpdateTxt;
    ImageView relocationImg;
    PreviewView previewView;
    Unbinder unbinder;

    /**
     * Message code for mHandler meaning msg.obj holds the formatted field-strength text for
     * suduTxt.
     */
    private static final int MAGNETIC = 1;
    private AccelerateInterpolator mInterpolator;
    /**
     * mDirection is the angle currently drawn; mTargetDirection is the latest heading from the
     * sensors, kept in [0, 360) by normalizeDegree.
     */
    private float mDirection;
    private float mTargetDirection;
    /**
     * Limit the updater uses to clamp its per-tick distance to plus or minus 1 degree.
     */
    private final float MAX_ROATE_DEGREE = 1.0f;

    /**
     * Chooses Chinese direction labels over letters; set in initResources from the locale's
     * country.
     */
    private boolean mChinease;
    /**
     * While true, the compass Runnable neither draws nor reposts itself, which ends the loop.
     */
    private boolean mStopDrawing;

    private ProcessCameraProvider mCameraProvider;

    /**
     * Runs on the looper of the thread that created the fragment; it delivers MAGNETIC text to
     * suduTxt and also runs the posted mCompassViewUpdater.
     */
    protected final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MAGNETIC) {
                // Receives the field-strength text built in the sensor listener, e.g. "50.0μT";
                // that listener sets the text colour directly.
                suduTxt.setText(msg.obj + "");
            }
        }

    };

    /**
     * Always shows one decimal place: 50 becomes "50.0" and 73.46 becomes "73.5".
     */
    private DecimalFormat df = new DecimalFormat("###.0");

    /**
     * Picks a label by overlapping sectors. E (22.5–157.5) or W (202.5–337.5) is written first,
     * then overwritten by S (112.5–247.5) or N (below 67.5 or above 292.5), then by the diagonal
     * where both apply. For example, 45 gives E, then N, then N/E; 90 matches only E; 10 matches
     * only N.
     */
    private void updateDirection() {
        // mTargetDirection was stored as the negated azimuth, so negating again restores the
        // heading; a stored 330 becomes 30.
        float direction = normalizeDegree(mTargetDirection * -1.0f);

        if (direction > 22.5f && direction < 157.5f) {
            layoutDirection.setText(mChinease ? "东" : "E");
        } else if (direction > 202.5f && direction < 337.5f) {
            layoutDirection.setText(mChinease ? "西" : "W");
        }

        if (direction > 112.5f && direction < 247.5f) {
            layoutDirection.setText(mChinease ? "南" : "S");
        } else if (direction < 67.5 || direction > 292.5f) {
            layoutDirection.setText(mChinease ? "北" : "N");
        }

        // Diagonals need both an E/W and an N/S range: N/E is 22.5–67.5, N/W 292.5–337.5, S/W
        // 202.5–247.5 and S/E 112.5–157.5.
        if (direction > 22.5f && direction < 157.5f && (direction < 67.5 || direction > 292.5f)) {
            layoutDirection.setText(mChinease ? "东北" : "N/E");
        }

        if (direction > 202.5f && direction < 337.5f && (direction < 67.5 || direction > 292.5f)) {
            layoutDirection.setText(mChinease ? "西北" : "N/W");
        }

        if (direction > 202.5f && direction < 337.5f && (direction > 112.5f) && (direction < 247.5f)) {
            layoutDirection.setText(mChinease ? "西南" : "S/W");
        }

        if (direction > 22.5f && direction < 157.5f && (direction > 112.5f) && (direction < 247.5f)) {
            layoutDirection.setText(mChinease ? "东南" : "S/E");
        }

        // Truncates rather than rounds, so 359.9 shows as 359°.
        int angle = (int) direction;
        layoutAngle.setText(angle + "\u00B0");
    }

    public FirstFragment() {
    }

    /**
     * Whether AR mode is on; it survives onPause so onResume can rebind the camera and restore the
     * preview.
     */
    private boolean isOpen = false;
    /**
     * Request code passed to DOPermissions and checked in onPermissionsGranted before starting AR
     * mode.
     */
    private static final int PERMISSION_CAM_REQ_CODE = 22;
    private String[] mCameraPers = new String[]{Manifest.permission.CAMERA};

    @Override
    public void onResume() {
        super.onResume();
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(),"compass");
        // init must run before the registrations below: initServices assigns mSensorManager and
        // the sensors, and initResources sets mStopDrawing to true, which the assignment below
        // then clears.
        init();

        if (mMagneticSensor != null) {
            mSensorManager.registerListener(mMagneticEventListener, mMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // The accelerometer goes to the same listener as the magnetometer because the heading
        // needs both readings; onPause removes both with one unregister call.
        mSensorManager.registerListener(mMagneticEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_GAME);

        mStopDrawing = false;
        // Starts the drawing loop after half a second; the Runnable then reposts itself every 20
        // ms.
        mHandler.postDelayed(mCompassViewUpdater, 500);
        // onPause released the camera, and the view may be new: AR mode left on binds the camera
        // and shows the preview again.
        if (isOpen) {
            openCamera();
            refresh(isOpen);
        }
    }

    /**
     * Latest readings of each sensor; every event, whichever sensor sent it, recomputes the
     * heading from both arrays.
     */
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];
    //地磁传感器监听
    private SensorEventListener mMagneticEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = sensorEvent.values;
            }
            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticFieldValues = sensorEvent.values;
            }
            float values[] = new float[3];
            float R[] = new float[9];
            // Combines gravity and field into a rotation matrix; getOrientation then writes the
            // azimuth in radians, from -π to π, into values[0].
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
            SensorManager.getOrientation(R, values);
            values[0] = (float) Math.toDegrees(values[0]);

            final float alpha = values[0];
            // The azimuth is negated and normalized for storage: an azimuth of 30° is stored as
            // 330, and updateDirection negates it back to 30.
            final float direction = alpha * -1.0f;

            mTargetDirection = normalizeDegree(direction);

            if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Field strength is the length of the field vector in microtesla; (30, 40, 0)
                // gives 50.
                double magnitude = Math.sqrt(sensorEvent.values[0] * sensorEvent.values[0] + sensorEvent.values[1] * sensorEvent.values[1] + sensorEvent.values[2] * sensorEvent.values[2]);
                // Colour bands: above 70 and below 90 is yellow, 90 or more is red, anything else
                // white; so 50, and exactly 70, stay white.
                if (magnitude > 70 && magnitude < 90) {
                    suduTxt.setTextColor(Color.parseColor("#FFCD42"));
                } else if (magnitude >= 90) {
                    suduTxt.setTextColor(Color.parseColor("#D81E06"));
                } else {
                    suduTxt.setTextColor(Color.parseColor("#ffffff"));
                }
                // The text goes to suduTxt through mHandler as a MAGNETIC message, while the
                // colour above is set directly.
                Message msg = new Message();
                msg.what = MAGNETIC;
                msg.obj = df.format(magnitude) + "μT";
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private int presionX;
    private int presionY;

    private SensorEventListener mAccelerometerEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor == null) {
                return;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                int x = (int) event.values[0];
                int y = (int) event.values[1];
                if (x == 0 && y == 0 && GlobalConfig.getHorizontalVibration(getActivity()) && presionX == 0 && presionY != 0) {
                }
                presionX = x;
                presionY = y;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    private SensorEventListener mOrientationSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent se) {
            if (se.sensor == null) {
                return;
            }
            final float alpha = se.values[0];
            final float direction = alpha * -1.0f;

            mTargetDirection = normalizeDegree(direction);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Maps an angle into [0, 360) for inputs above -720: -90 gives 630 % 360 = 270 and 370 gives
     * 10. Java's % keeps the sign, so inputs of -720 or less stay negative.
     */
    private float normalizeDegree(float degree) {
        return (degree + 720) % 360;
    }

    /**
     * Each tick moves mDirection part of the way toward mTargetDirection along the shorter arc,
     * redraws the pointer and labels, and reposts itself; it stops once mStopDrawing is set or the
     * views are unbound.
     */
    protected Runnable mCompassViewUpdater = new Runnable() {
        @Override
        public void run() {
            if (compassPointer != null && !mStopDrawing) {
                if (mDirection != mTargetDirection) {

                    // calculate the short routine
                    float to = mTargetDirection;
                    // From 350 to 10 the raw gap is -340, so to becomes 370 and the pointer turns
                    // +20 instead of -340.
                    if (to - mDirection > 180) {
                        to -= 360;
                    } else if (to - mDirection < -180) {
                        to += 360;
                    }

                    // limit the max speed to MAX_ROATE_DEGREE
                    float distance = to - mDirection;
                    // After clamping to ±1, distance only chooses the interpolation input; with
                    // |distance| then at most 1, the test below picks 0.3.
                    if (Math.abs(distance) > MAX_ROATE_DEGREE) {
                        distance = distance > 0 ? MAX_ROATE_DEGREE : (-1.0f * MAX_ROATE_DEGREE);
                    }

                    // AccelerateInterpolator squares its input, so each step covers 0.09 of the
                    // gap: toward 370 from 350 it gives 350 + 20 × 0.09 = 351.8, then normalizes.
                    mDirection = normalizeDegree(mDirection
                            + ((to - mDirection) * mInterpolator.getInterpolation(Math
                            .abs(distance) > MAX_ROATE_DEGREE ? 0.4f : 0.3f)));
                    compassPointer.updateDirection(mDirection);
                }
                updateDirection();
                // Removing before posting keeps at most one pending copy, even when onResume has
                // already posted another.
                mHandler.removeCallbacks(mCompassViewUpdater);
                mHandler.postDelayed(mCompassViewUpdater, 20);
            }
        }
    };

    /**
     * Runs on every resume: it shows the update hints, resets compass state and looks up the
     * sensors again.
     */
    private void init() {
        weiduUpdateTxt.setVisibility(View.VISIBLE);
        jingduUpdateTxt.setVisibility(View.VISIBLE);
        relocationImg.setVisibility(View.VISIBLE);
        initResources();
        initServices();
    }

    /**
     * Toggles AR mode at once when camera permission is held. Otherwise it shows a prompt whose
     * confirm action asks for the permission with PERMISSION_CAM_REQ_CODE; a grant later reaches
     * startArMode through onPermissionsGranted.
     */
    private void requestCameraPermissions() {
        boolean hasPermissions = DOPermissions.getInstance().hasPermission(requireActivity(), mCameraPers);
        if (!hasPermissions) {
            boolean hasPermissionsDialog = DOPermissions.getInstance().hasPermission(requireContext(), mCameraPers);
            if (!hasPermissionsDialog) {
                PopwindowsManager.getInstance().showPermissionPopWin(requireActivity(), "相机权限：运行AR模式需要相机权限", () -> {
                    DOPermissions.getInstance().getPermissions(FirstFragment.this
                            , "运行AR模式需要相机权限", PERMISSION_CAM_REQ_CODE, mCameraPers);
                    PopwindowsManager.getInstance().dismissPermissionPopWin();
                });
            }
        } else {
            startArMode();
        }

    }

    /**
     * Binding is asynchronous: the provider future completes on the main executor, where the
     * preview is attached to previewView and bound to this fragment's lifecycle with the back
     * camera.
     */
    private void openCamera() {

        try {
            final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());

            cameraProviderFuture.addListener(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Stored so releaseCamera can unbind later; get() returns at once here
                        // because the listener runs only after the future completes.
                        mCameraProvider = cameraProviderFuture.get();
                        Preview preview = new Preview.Builder().build();
                        preview.setSurfaceProvider(previewView.getSurfaceProvider());
                        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                        // 重新绑定用例前先解绑
                        mCameraProvider.unbindAll();

                        // 绑定用例至相机
                        mCameraProvider.bindToLifecycle(FirstFragment.this, cameraSelector, preview);
                    } catch (ExecutionException | InterruptedException e) {
                        Log.e("aaaaaa", "Use case binding failed：" + e);
                    }
                }

            }, ContextCompat.getMainExecutor(requireContext()));

        } catch (Exception e) {
            // The outer catch covers failures while asking for the provider, such as
            // requireContext throwing when the fragment is detached.
            Log.e("joker", "ERR:" + e.getMessage());
        }
    }

    private SensorManager mSensorManager;

    private Sensor mMagneticSensor;

    private Sensor mAccelerometerSensor;

    /**
     * Must run before onResume registers listeners because it assigns mSensorManager; a device
     * without a magnetometer leaves mMagneticSensor null, which onResume checks.
     */
    private void initServices() {

        mSensorManager = (SensorManager) getActivity().getSystemService(getActivity().SENSOR_SERVICE);

        firstStart();

        mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    }


    /**
     * Shows DialogActivity only while GlobalConfig's first-start flag is set, then clears the flag
     * so later resumes skip it.
     */
    private void firstStart() {
        if (GlobalConfig.getFirstStart(getActivity())) {
            startActivity(new Intent(getContext(), DialogActivity.class));
            GlobalConfig.setFirstStart(getActivity(), false);
        }
    }

    /**
     * mCameraProvider stays null until openCamera's future completes, so a release before that
     * does nothing.
     */
    private void releaseCamera() {
        try {
            if (mCameraProvider != null) {
                mCameraProvider.unbindAll();
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Called from init on every resume. mDirection restarts at 0, so the pointer turns in from 0.
     * mStopDrawing is set true here and cleared again by onResume after the listeners are
     * registered.
     */
    private void initResources() {
        mDirection = 0.0f;
        mTargetDirection = 0.0f;
        mInterpolator = new AccelerateInterpolator();
        mStopDrawing = true;
        // Only the country code "CN" selects Chinese labels; every other locale gets letters.
        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
            mChinease = true;
        } else {
            mChinease = false;
        }
        compassFrame.setImageResource(R.drawable.compass_cn);

        compassPointer.setImageResource(R.drawable.compass_pan);

        compassShadow.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding fills every view field and wires the AR button; the Unbinder is kept for
        // onDestroyView.
        View view = inflater.inflate(R.layout.main, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; the compass Runnable stops on a null compassPointer, and other
        // code running afterwards must not touch those fields.
        unbinder.unbind();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera request starts AR mode; other codes are ignored.
        if (requestCode == PERMISSION_CAM_REQ_CODE) {
            startArMode();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to DOPermissions so the request it made can be answered.
        DOPermissions.getInstance().setRequestPermission(this, requestCode, permissions, grantResults);
    }


    private String getLocationString(double pointLocation) {
        String locationString = "";
        int degrees = (int) pointLocation;
        int totalSeconds = (int) ((pointLocation - degrees) * 3600);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (GlobalConfig.getLatitudeLongitudeUnit(getActivity())) {
            locationString = String.valueOf(degrees) + "\u00B0" + String.valueOf(minutes) + "'" + String.valueOf(seconds) + "\"";
        } else {
            locationString = String.valueOf(degrees) + "\u00B0";
        }
        return locationString;
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(),"compass");
        // Stopping the loop before unregistering leaves no redraw scheduled while paused; isOpen
        // is left as is so onResume can reopen the camera.
        mStopDrawing = true;
        mHandler.removeCallbacks(mCompassViewUpdater);
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mMagneticEventListener);
        }
        releaseCamera();
    }

    private Camera.Size getBestSupportedSize(List<Camera.Size> sizes) {
        Camera.Size bestSize = sizes.get(0);
        int largestArea = sizes.get(0).height * sizes.get(0).width;
        for (Camera.Size s : sizes) {
            int area = s.width * s.height;
            if (area > largestArea) {
                bestSize = s;
                largestArea = area;
            }
        }
        return bestSize;
    }

    /**
     * Called by the AR button's click listener set up in the binder.
     */
    public void onViewClicked() {
        requestCameraPermissions();
    }

    /**
     * Flips isOpen, then opens or releases the camera to match, so every call switches mode;
     * refresh brings the button and preview in line with the new state.
     */
    private void startArMode() {
        UMPostUtils.INSTANCE.onEvent(getActivity(), "ar_click");
        isOpen = !isOpen;
        if (isOpen) {
            openCamera();
        } else {
            releaseCamera();
        }
        refresh(isOpen);
    }

    /**
     * The button label names the mode a tap switches to: in AR mode it offers the standard mode,
     * otherwise AR mode; previewView is GONE outside AR mode.
     */
    private void refresh(boolean isOpen) {
        if (isOpen) {
            arBtn.setText("标准模式");
            previewView.setVisibility(View.VISIBLE);

            arBtn.setBackgroundResource(R.drawable.ar_press_btn);
            arBtn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            arBtn.setText("AR模式");
            previewView.setVisibility(View.GONE);

            arBtn.setBackgroundResource(R.drawable.ar_normal_btn);
            arBtn.setTextColor(Color.parseColor("#2EB3FF"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
