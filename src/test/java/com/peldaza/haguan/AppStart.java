/*
 * Runs the app's start end to end in the Robolectric host and prints what each step shows rather
 * than asserting: the launcher screen and its ad label texts, then the main screen it opens, the
 * update URL it hands to DownloadService, and the size and path of the downloaded file.
 */
package com.peldaza.haguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaza.haguan.Activity.AdvActivity1;
import com.peldaza.haguan.UpdaterInService.Constant;
import com.peldaza.haguan.UpdaterInService.DownloadService;
import com.peldaza.haguan.wxapi.WXEntryActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FileServer;

/**
 * The app's start in the Robolectric host, beside the stand-in servers of stubs/:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is never stopped, so its proxy settings stay in force for the whole run.
        FileServer.proxy(new File("stubs/www"));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + ", device token " + WXEntryActivity.mydevicetoken);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent and is loaded by name, so the
        // run follows whatever screen the manifest marks.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen " + splash.getClass().getSimpleName());
        TextView label = splash.findViewById(R.id.tv_advtimetxt);
        String[] shown = {""};
        Intent[] next = {null};
        Host.loopUntil(() -> {
            // Prints only when the text changed and the label is on screen, so each countdown
            // value appears once.
            if (!label.getText().toString().equals(shown[0]) && label.isShown()) {
                shown[0] = label.getText().toString();
                ImageView picture = splash.findViewById(R.id.iv_advimg);
                System.out.println("  ad " + ((AdvActivity1) splash).imgUrl + " shown as " + picture.getDrawable()
                        + ", label " + shown[0]);
            }
            // getNextStartedActivity removes the intent it returns, so it is kept in next for
            // building the main screen.
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });

        WXEntryActivity main = Robolectric.buildActivity(WXEntryActivity.class, next[0]).setup().get();
        System.out.println("Screen " + main.getClass().getSimpleName() + ", device token " + WXEntryActivity.mydevicetoken);
        Intent download = shadowOf(app).getNextStartedService();
        System.out.println("  update " + download.getStringExtra(DownloadService.EXTRA_URL));
        // startCommand hands the intent to the IntentService, which downloads on its worker
        // thread; the loop then waits until the path key appears.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Host.loopUntil(() -> app.getSharedPreferences(Constant.SP_NAME, 0).contains(Constant.SP_DOWNLOAD_PATH));
        String path = app.getSharedPreferences(Constant.SP_NAME, 0).getString(Constant.SP_DOWNLOAD_PATH, null);
        System.out.println("  downloaded " + new File(path).length() + " bytes to " + path);
    }
}
