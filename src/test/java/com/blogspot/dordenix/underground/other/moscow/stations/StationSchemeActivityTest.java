package com.blogspot.dordenix.underground.other.moscow.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StationSchemeActivityTest {

    @Test
    public void stationLinksReachItAndAStationWithoutSchemeIsToldAndClosed() {
        // The URI host, 102, is what the activity turns into the asset path schemes/102.png.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("station://102"));
        assertEquals(StationSchemeActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        StationSchemeActivity activity = Robolectric.buildActivity(StationSchemeActivity.class, intent).setup().get();
        // With no such asset, open throws IOException, so the activity shows the toast and
        // finishes without setting its layout.
        assertEquals(activity.getString(R.string.no_station_scheme), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
