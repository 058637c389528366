/*
 * Keeps the application context in a static field for code that has no context of its own, and
 * registers the device with the push service at startup. A successful registration passes the
 * device token to WXEntryActivity through its static mydevicetoken field. Failures are ignored, so
 * that field keeps whatever value it already had.
 */
package com.peldaza.haguan;

import android.app.Application;
import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.peldaza.haguan.wxapi.WXEntryActivity;

public class MyApplication extends Application {

    public static Context context;
    public String UMtoken;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                WXEntryActivity.mydevicetoken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.getRegistrationId();
    }

    public static Context getContext() {
        return context;
    }
}
