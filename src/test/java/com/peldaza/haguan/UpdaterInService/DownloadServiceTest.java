/*
 * Robolectric tests of the update download: opening the main screen starts DownloadService, which
 * is run against FileServer serving a folder; a package found there is saved and its path stored,
 * and a missing one stores nothing.
 */
package com.peldaza.haguan.UpdaterInService;

import static com.peldaza.haguan.Host.loopUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.peldaza.haguan.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the main screen, runs the download service it started, and returns the preferences. */
    private static SharedPreferences downloadFrom(File root) throws Exception {
        HttpServer server = FileServer.proxy(root);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // setup() creates the main screen, whose creation leaves a started-service intent
            // carrying the update URL.
            Robolectric.buildActivity(WXEntryActivity.class).setup();
            Intent intent = shadowOf(app).getNextStartedService();
            assertEquals("http://www.downloads.example/file/android.apk", intent.getStringExtra(DownloadService.EXTRA_URL));
            // startCommand only queues the intent; IntentService stops itself after onHandleIntent
            // returns, so isStoppedBySelf marks the end of the download.
            DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
            assertTrue(loopUntil(() -> shadowOf(service).isStoppedBySelf()));
            return app.getSharedPreferences(Constant.SP_NAME, Application.MODE_PRIVATE);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void theMainScreenDownloadsTheUpdateAndStoresItsPath() throws Exception {
        SharedPreferences preferences = downloadFrom(new File("stubs/www"));
        File file = new File(preferences.getString(Constant.SP_DOWNLOAD_PATH, ""));
        assertEquals("android.apk", file.getName());
        // The saved bytes must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/www/file/android.apk").toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aMissingPackageStoresNoPath() throws Exception {
        // The empty temporary folder makes the server answer 404, the connection's input stream
        // throws, and the service returns before writing the key.
        assertFalse(downloadFrom(folder.getRoot()).contains(Constant.SP_DOWNLOAD_PATH));
    }
}
