/*
 * Downloads the file at the URL given as an extra into the app's files directory, on the
 * IntentService worker thread, and then stores the saved file's absolute path in the shared
 * preferences. Any exception while connecting or copying deletes the partial file and returns
 * before the preferences are written, so an earlier stored path is kept.
 */
package com.peldaza.haguan.UpdaterInService;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载安装包，下载完成后把文件路径存入SharedPreferences
 */
public class DownloadService extends IntentService {

    public static final String EXTRA_URL = "url";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // The name is the text after the last slash, so a URL ending in /file/android.apk saves as
        // android.apk; with no slash, -1 + 1 gives 0 and the whole string is used.
        File file = new File(getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
        LogUtil.i("download start: " + url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            file.delete();
            LogUtil.e("download failed: " + url + " " + e);
            return;
        }
        getSharedPreferences(Constant.SP_NAME, MODE_PRIVATE).edit()
                .putString(Constant.SP_DOWNLOAD_PATH, file.getAbsolutePath()).commit();
        LogUtil.i("download end: " + file.getAbsolutePath());
    }
}
