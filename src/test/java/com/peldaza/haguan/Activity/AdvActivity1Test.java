/*
 * Robolectric tests of the first ad screen against FileServer, which serves a folder's files by
 * request path for any host through the JVM's HTTP proxy settings. They check the picture, the
 * once-a-second countdown, the skip tap, leaving early and bad replies.
 */
package com.peldaza.haguan.Activity;

import static com.peldaza.haguan.Host.loopUntil;
import static com.peldaza.haguan.Host.openedMain;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaza.haguan.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class AdvActivity1Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    /**
     * Stops any earlier server before starting a new one, since each proxy call repoints the proxy
     * properties and the last test opens the screen three times; setup() takes the activity
     * through create, start and resume.
     */
    private ActivityController<AdvActivity1> openWithShop(File root) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        server = FileServer.proxy(root);
        return Robolectric.buildActivity(AdvActivity1.class).setup();
    }

    @After
    public void stopShop() {
        server.stop(0);
    }

    @Test
    public void showsTheServersAdAndCountsDownToTheMainScreen() throws Exception {
        AdvActivity1 adv = openWithShop(new File("stubs/www")).get();
        TextView label = adv.findViewById(R.id.tv_advtimetxt);
        List<String> shown = new ArrayList<>();
        assertTrue(loopUntil(() -> label.getVisibility() == View.VISIBLE));
        long start = System.currentTimeMillis();
        assertTrue(loopUntil(() -> {
            String text = label.getText().toString();
            // Collects each distinct countdown text once, in the order seen, since the loop polls
            // the same text many times; texts not ending in a parenthesis are skipped.
            if (text.endsWith(")") && !shown.contains(text)) {
                shown.add(text);
            }
            return openedMain(adv);
        }));
        // Three one-second ticks must finish well under six seconds.
        assertTrue("a second a tick", System.currentTimeMillis() - start < 6000);
        assertEquals("http://www.shop.example/ad.png", adv.imgUrl);
        assertNotNull(((ImageView) adv.findViewById(R.id.iv_advimg)).getDrawable());
        assertEquals(asList("点击跳过(3)", "点击跳过(2)", "点击跳过(1)"), shown);
    }

    @Test
    public void aTapOnTheLabelSkipsToTheMainScreen() throws Exception {
        AdvActivity1 adv = openWithShop(new File("stubs/www")).get();
        TextView label = adv.findViewById(R.id.tv_advtimetxt);
        assertTrue(loopUntil(() -> label.getVisibility() == View.VISIBLE));
        label.performClick();
        assertTrue(openedMain(adv));
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() throws Exception {
        ActivityController<AdvActivity1> controller = openWithShop(new File("stubs/www"));
        AdvActivity1 adv = controller.get();
        TextView label = adv.findViewById(R.id.tv_advtimetxt);
        assertTrue(loopUntil(() -> label.getVisibility() == View.VISIBLE));
        adv.onBackPressed();
        controller.pause().stop().destroy();
        // Polls for the full 4.5 seconds, longer than the three-tick countdown, and expects no
        // activity to have been started.
        assertFalse(loopUntil(4500, () -> shadowOf(adv).peekNextStartedActivity() != null));
    }

    @Test
    public void badJsonServerErrorOrMissingPictureOpenTheMainScreen() throws Exception {
        // Each root holds index/ad, which FileServer serves at request path /index/ad; here the
        // result object has no ad.
        File noAd = folder.newFolder("noad", "index");
        Files.writeString(new File(noAd, "ad").toPath(), "{\"result\":{}}");
        File noPicture = folder.newFolder("nopicture", "index");
        Files.writeString(new File(noPicture, "ad").toPath(),
                "{\"result\":{\"ad\":{\"pic\":\"http://www.shop.example/gone.png\",\"ms\":3,\"isopen\":1}}}");
        // Three roots: a reply without an ad, an empty folder where every request gets 404, and an
        // ad whose picture gets 404; each must still open the main screen within 15 seconds.
        for (File root : new File[] {noAd.getParentFile(), folder.newFolder("empty"), noPicture.getParentFile()}) {
            AdvActivity1 adv = openWithShop(root).get();
            assertTrue(root.getName(), loopUntil(() -> openedMain(adv)));
        }
    }
}
