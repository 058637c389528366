/*
 * Checks what the app does when the Robolectric host creates it: the application class, its static
 * context, a device token copied from the push agent's registration, and the launcher activity.
 */
package com.peldaza.haguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.peldaza.haguan.Activity.AdvActivity1;
import com.peldaza.haguan.wxapi.WXEntryActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void hostCreatesApplicationThatRegistersForPushAndLaunchesTheServerAd() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(MyApplication.class, app.getClass());
        assertSame(app, MyApplication.getContext());
        // The token is set during application start, before any activity opens, and must match the
        // id the push agent registered.
        assertNotNull(WXEntryActivity.mydevicetoken);
        assertEquals(PushAgent.getInstance(app).getRegistrationId(), WXEntryActivity.mydevicetoken);
        assertEquals(AdvActivity1.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
    }
}
