/*
 * Runs MainActivity under Robolectric through three device states, changing the significant-motion
 * sensor and the Play services package between restarts. It checks that both status icons and the
 * verdict text follow, with Doze reported only when both checks pass.
 */
package com.dormelix.checkdoze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Icons are compared by the drawable resource id they were created from, while the verdict is
     * compared as resolved text.
     */
    private static void assertShows(MainActivity activity, int sensors, int playServices, int verdict) {
        assertEquals(sensors, shadowOf(((ImageView) activity.findViewById(R.id.iv_sensors)).getDrawable()).getCreatedFromResId());
        assertEquals(playServices, shadowOf(((ImageView) activity.findViewById(R.id.iv_gps_support)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getText(verdict), ((TextView) activity.findViewById(R.id.tv_total_support)).getText());
    }

    @Test
    public void supportsDozeOnlyWhenBothChecksPassEachTimeTheScreenShows() {
        var controller = Robolectric.buildActivity(MainActivity.class);
        var activity = controller.get();
        // Registered before setup, since the first assertion reads the screen right after setup
        // starts and resumes the activity.
        shadowOf(activity.getPackageManager()).addPackage("com.google.android.gms");
        controller.setup();
        assertShows(activity, R.drawable.no_support, R.drawable.support, R.string.your_device_doesn_t_support_doze);

        shadowOf(activity.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_SIGNIFICANT_MOTION));
        // The next start must show results for the changed sensor list.
        controller.stop().restart().start();
        assertShows(activity, R.drawable.support, R.drawable.support, R.string.your_device_supports_doze);

        // Without the package, only the Play services icon flips to no_support.
        shadowOf(activity.getPackageManager()).removePackage("com.google.android.gms");
        controller.stop().restart().start();
        assertShows(activity, R.drawable.support, R.drawable.no_support, R.string.your_device_doesn_t_support_doze);
    }
}
