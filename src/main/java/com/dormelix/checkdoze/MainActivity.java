/*
 * On every start, checks whether the device has a significant motion sensor and whether Google
 * Play Services reports success. It then shows a support or no-support image for each check, and a
 * summary text that reports doze support only when both pass. onCreate only sets the layout and
 * onStart runs the checks, so they repeat whenever the activity starts again.
 */
package com.dormelix.checkdoze;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class MainActivity extends AppCompatActivity   {

    /**
     * Looked up again in each onStart rather than kept from onCreate.
     */
    SensorManager sensMan;
    Sensor sigMotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onStart() {
        super.onStart();

        sensMan = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        boolean supportSignificantMotion;
        boolean supportsGCM;

        // Check for the significant motion detect sensor needed for doze
        sigMotion = sensMan.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
        // getDefaultSensor returns null when the device has no sensor of that type, so null is the
        // only value that means no support.
        supportSignificantMotion = sigMotion != null;

        // Check for Play Services needed for Google Cloud Messaging
        supportsGCM = checkPlayServices();

        if (supportSignificantMotion) {
            ImageView iv = (ImageView) findViewById(R.id.iv_sensors);
            assert iv != null;
            iv.setImageResource(R.drawable.support);

        } else {
            ImageView iv = (ImageView) findViewById(R.id.iv_sensors);
            assert iv != null;
            iv.setImageResource(R.drawable.no_support);
        }

        if (supportsGCM) {
            ImageView iv = (ImageView) findViewById(R.id.iv_gps_support);
            assert iv != null;
            iv.setImageResource(R.drawable.support);
        } else {
            ImageView iv = (ImageView) findViewById(R.id.iv_gps_support);
            assert iv != null;
            iv.setImageResource(R.drawable.no_support);
        }

        // Both checks must pass: a device with the sensor but without Play Services still gets the
        // does-not-support text.
        if (supportSignificantMotion && supportsGCM) {
            TextView tv = (TextView) findViewById(R.id.tv_total_support);
            assert tv != null;
            tv.setText(R.string.your_device_supports_doze);
        } else {
            TextView tv = (TextView) findViewById(R.id.tv_total_support);
            assert tv != null;
            tv.setText(R.string.your_device_doesn_t_support_doze);
        }
    }

    /**
     * A Helper method to check whether Google Play Services are available on device.
     *
     * @return
     *  True if Play Services are available; <code>False</code> otherwise.
     */
    private boolean checkPlayServices() {
        // Any result code other than SUCCESS, such as an update being required or the service
        // being disabled, counts as unavailable.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        return resultCode == ConnectionResult.SUCCESS;
    }
}
