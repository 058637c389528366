/*
 * Tests the photo source popup: both options pass their taps to the listener given to the
 * constructor, and getStringToday formats the current local time as fourteen digits.
 */
package com.peldaza.haguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class openFilePopWindowTest {

    @Test
    public void tapsOnEitherOptionReachTheCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> tapped = new ArrayList<>();
        // The listener records the id of each tapped view, so both targets and their order can be
        // checked.
        openFilePopWindow popup = new openFilePopWindow(activity, view -> tapped.add(view.getId()));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(R.id.tv_take_photo).performClick();
        content.findViewById(R.id.tv_album).performClick();
        assertEquals(List.of(R.id.tv_take_photo, R.id.tv_album), tapped);
    }

    @Test
    public void todayIsFourteenDigitsOfLocalTime() throws Exception {
        // Formatting and parsing now drops the milliseconds, so before is comparable with the
        // second-precision stamp; the stamp must lie between it and the time after the call.
        long before = new SimpleDateFormat("yyyyMMddHHmmss").parse(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())).getTime();
        String today = openFilePopWindow.getStringToday();
        assertTrue(today, today.matches("\\d{14}"));
        long stamp = new SimpleDateFormat("yyyyMMddHHmmss").parse(today).getTime();
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
    }
}
