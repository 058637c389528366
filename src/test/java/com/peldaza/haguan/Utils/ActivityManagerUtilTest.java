/*
 * Tests the activity registry that groups activities by the tag extra they were started with,
 * closing them by class, by group and class, or by whole group, and the creation of a loading
 * builder from its type.
 */
package com.peldaza.haguan.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.peldaza.haguan.Activity.BaseActivity;
import com.peldaza.haguan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerUtilTest {

    /**
     * Each activity gets its tag in the ACTAG extra; the empty and null cases are never finished
     * by any call below.
     */
    private static Activity start(Class<? extends Activity> type, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(ActivityTag.ACTAG, tag);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void activitiesStartedWithATagAreClosedByGroupOrClass() {
        Activity login = start(BaseActivity.class, ActivityTag.loginAcTag);
        Activity loginMain = start(WXEntryActivity.class, ActivityTag.loginAcTag);
        Activity themeMain = start(WXEntryActivity.class, ActivityTag.themeAcTag);
        Activity empty = start(BaseActivity.class, "");
        Activity none = start(BaseActivity.class, null);
        ActivityManagerUtil util = ActivityManagerUtil.getInstance();

        // Matches the exact class: the tagged BaseActivity closes, while the WXEntryActivity
        // subclass and the untagged ones stay open.
        util.finishAllActivity(BaseActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(empty.isFinishing() || none.isFinishing() || loginMain.isFinishing());

        // Both the group and the class must match, so asking for BaseActivity in the theme group
        // leaves its WXEntryActivity open.
        util.finishActivityByClass(ActivityTag.themeAcTag, BaseActivity.class);
        assertFalse(themeMain.isFinishing());
        util.finishActivityByClass(ActivityTag.themeAcTag, WXEntryActivity.class);
        assertTrue(themeMain.isFinishing());

        // An unknown tag closes nothing and throws nothing; the login tag then closes its whole
        // group.
        util.finishAll("unknowntag");
        util.finishAll(ActivityTag.loginAcTag);
        assertTrue(loginMain.isFinishing());
        assertFalse(empty.isFinishing() || none.isFinishing());
        // A new member after the group was closed must still be found, so closed activities must
        // not linger in the group.
        Activity loginAgain = start(WXEntryActivity.class, ActivityTag.loginAcTag);
        util.finishActivityByClass(ActivityTag.loginAcTag, WXEntryActivity.class);
        assertTrue("closed ones left the group", loginAgain.isFinishing());
    }

    @Test
    public void doubleCircleTypeCreatesItsBuilder() {
        assertTrue(Z_TYPE.DOUBLE_CIRCLE.newInstance() instanceof DoubleCircleBuilder);
    }
}
