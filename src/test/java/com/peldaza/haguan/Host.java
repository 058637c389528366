package com.peldaza.haguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.peldaza.haguan.wxapi.WXEntryActivity;

import java.util.function.BooleanSupplier;

/** What the phone does between the app's steps: runs the main looper while threads work. */
public class Host {

    /** Runs the main looper until done holds, for at most 15 seconds. */
    public static boolean loopUntil(BooleanSupplier done) throws InterruptedException {
        return loopUntil(15000, done);
    }

    /** Runs the main looper until done holds, for at most the given milliseconds. */
    public static boolean loopUntil(long millis, BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms; the sleep lets worker threads progress between idle passes. It
        // returns false on timeout, and 0 ms checks nothing.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the activity has finished itself to open the main screen. */
    public static boolean openedMain(Activity activity) {
        // peek leaves the intent in place, so this can be called repeatedly while polling.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return activity.isFinishing() && next != null
                && WXEntryActivity.class.getName().equals(next.getComponent().getClassName());
    }
}
