/*
 * Combines accelerometer and magnetic field readings into a rotation matrix, takes the azimuth as
 * a whole-degree heading, and turns the dial by the opposite angle so it moves against the device.
 * Both sensors are registered in onResume and unregistered together in onPause. The latest reading
 * of each is kept in fields until both have arrived at least once.
 */
package com.mivirel.ummahnetwork.ui.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.CompassBaseBinding;
import com.mivirel.ummahnetwork.R;

/**
 * The compass: turns the dial image against the device heading, from the accelerometer and the
 * magnetic field sensor, and shows the heading in degrees. It listens only while resumed.
 */
public class CompassFragment extends Fragment implements SensorEventListener {

    public CompassBaseBinding binding;
    public SensorManager sensorManager;
    /**
     * Each event carries only one sensor, so the latest three-axis reading of each is kept across
     * events.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Set once each sensor has reported and never reset, so after a pause the old readings are
     * used until fresh ones arrive.
     */
    private boolean hasGravity, hasGeomagnetic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compass, container, false);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when no matrix can be computed, for example when the
        // device is in free fall. The view then keeps its last heading.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth is in radians from -π to π. Adding 360 before the modulo maps negative
            // values into range, so -90° becomes 270.
            int heading = (int) Math.round((Math.toDegrees(orientation[0]) + 360) % 360);
            binding.compassImage.setRotation(-heading);
            binding.showText.setText(heading + "°");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
