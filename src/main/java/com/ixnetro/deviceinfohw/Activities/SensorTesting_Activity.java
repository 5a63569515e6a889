/*
 * Turns shakes into visible feedback. While the activity is in the foreground it listens to the
 * accelerometer, and each accepted shake shows a toast and flips a full-screen view between green
 * and red. A shake is a reading whose magnitude reaches about 1.41 g, and readings within 200 ms
 * of the previous accepted shake are ignored.
 */
package com.ixnetro.deviceinfohw.Activities;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.deviceinfohw.R;

public class SensorTesting_Activity extends AppCompatActivity implements SensorEventListener {

    public View colorView;
    public SensorManager sensorManager;

    public boolean isRed = false;
    public long lastShakeTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before any content is added, since a
        // window feature cannot be requested once the content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_testing);
        this.colorView = this.findViewById(R.id.textView);
        this.colorView.setBackgroundColor(Color.GREEN);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Starts the debounce at creation time, so shakes in the first 200 ms after onCreate are
        // ignored as well.
        lastShakeTime = SystemClock.elapsedRealtimeNanos();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mySensor = event.sensor;

        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Comparing the squared magnitude in units of g squared avoids a square root. At rest
            // the value is about 1, and the threshold of 2 equals a magnitude of about 1.41 g. For
            // example, x = y = z = 9.81 gives 3 and counts as a shake.
            float accelerationSquared = (x * x + y * y + z * z)
                    / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);


            long actualTime = event.timestamp;
            if (accelerationSquared >= 2)
            {
                // Drops readings within 200 ms of the last accepted shake, so one shake gives one
                // toast and one color change. Event timestamps are nanoseconds since boot.
                if (actualTime - lastShakeTime < 200_000_000L) {
                    return;
                }
                lastShakeTime = actualTime;
                Toast.makeText(this, "Device was shuffed", Toast.LENGTH_SHORT).show();

                // The view starts green and isRed false, so the first accepted shake turns it
                // red. Later shakes alternate the color.
                if (isRed) {
                    colorView.setBackgroundColor(Color.GREEN);
                } else {
                    colorView.setBackgroundColor(Color.RED);
                }
                isRed = !isRed;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events arrive only while the
        // screen is visible.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }
}
