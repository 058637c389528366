/*
 * Robolectric tests of the ad screen that takes its ad from intent extras: isopen, a countdown
 * length MS and the picture URL. With isopen 1 the label counts down once a second and a tap on
 * the picture skips; leaving during the countdown starts nothing; any other isopen opens the main
 * screen at once.
 */
package com.peldaza.haguan.Activity;

import static com.peldaza.haguan.Host.loopUntil;
import static com.peldaza.haguan.Host.openedMain;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaza.haguan.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class AdvActivityTest {

    /**
     * Builds and resumes the screen with a five-second countdown; only isopen varies between
     * tests.
     */
    private static ActivityController<AdvActivity> open(int isopen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvActivity.class)
                .putExtra("isopen", isopen).putExtra("MS", 5).putExtra("imgUrl", "http://www.shop.example/ad.png");
        return Robolectric.buildActivity(AdvActivity.class, intent).setup();
    }

    @Test
    public void showsTheIntentsAdCountsDownAndATapOnThePictureSkips() throws Exception {
        HttpServer server = FileServer.proxy(new File("stubs/www"));
        try {
            AdvActivity adv = open(1).get();
            TextView label = adv.findViewById(R.id.tv_advtimetxt);
            assertTrue(loopUntil(() -> label.getVisibility() == View.VISIBLE));
            long start = System.currentTimeMillis();
            // From MS 5 the first tick shows 4, and it must come within 3.5 seconds while the
            // screen is still open.
            assertTrue(loopUntil(() -> "点击跳过(4)".contentEquals(label.getText())));
            assertTrue("a second a tick", System.currentTimeMillis() - start < 3500);
            assertFalse(adv.isFinishing());
            ((ImageView) adv.findViewById(R.id.iv_advimg)).performClick();
            assertTrue(openedMain(adv));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() throws Exception {
        HttpServer server = FileServer.proxy(new File("stubs/www"));
        try {
            ActivityController<AdvActivity> controller = open(1);
            AdvActivity adv = controller.get();
            TextView label = adv.findViewById(R.id.tv_advtimetxt);
            assertTrue(loopUntil(() -> label.getVisibility() == View.VISIBLE));
            adv.onBackPressed();
            controller.pause().stop().destroy();
            // Waits 6.5 seconds, past the whole five-second countdown, and expects no started
            // activity.
            assertFalse(loopUntil(6500, () -> shadowOf(adv).peekNextStartedActivity() != null));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anyOtherIsopenOpensTheMainScreenAtOnce() {
        // No server is needed here; a single idle of the main looper must already have opened the
        // main screen.
        AdvActivity adv = open(0).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openedMain(adv));
    }
}
