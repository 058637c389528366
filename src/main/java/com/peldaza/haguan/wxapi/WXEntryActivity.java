/*
 * Main screen: creating it runs the version check, and bindService, its VersionUpdateImpl
 * callback, starts DownloadService with the given URL so the package is fetched off the main
 * thread.
 */
package com.peldaza.haguan.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.peldaza.haguan.Activity.BaseActivity;
import com.peldaza.haguan.UpdaterInService.DownloadService;
import com.peldaza.haguan.UpdaterInService.VersionUpdate;
import com.peldaza.haguan.UpdaterInService.VersionUpdateImpl;

/**
 * 主界面：两个广告页结束后打开，打开时检查更新
 */
public class WXEntryActivity extends BaseActivity implements VersionUpdateImpl {

    //推送注册成功后的device token
    public static String mydevicetoken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VersionUpdate.checkVersion(this);
    }

    @Override
    public void bindService(String urlString) {
        // The URL travels as the EXTRA_URL extra, the only value DownloadService reads from its
        // intent.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra(DownloadService.EXTRA_URL, urlString);
        startService(intent);
    }
}
