package com.peldaza.haguan.UpdaterInService;

import android.util.Log;

/**
 * Log日志管理
 */
public final class LogUtil
{
    /**
     * Fixed tag used by the one-argument methods; the two-argument ones take the tag from the
     * caller.
     */
    private static final String TAG = "LOG";

    /**
     * Single switch for every method here; set to false and all logging is skipped.
     */
    private static final Boolean IS_SHOW = true;

    private LogUtil()
    {
    }

    /**
     * Send an information log message.
     * 
     * @param text
     *            The information to be logged.
     */
    public static void i(String text)
    {
        // Log.i and the other android.util.Log calls write to logcat at the matching priority.
        if (IS_SHOW)
            Log.i(TAG, text);
    }

    /**
     * Send an err log message.
     * 
     * @param text
     *            The err to be logged.
     */
    public static void e(String text)
    {
        if (IS_SHOW)
            Log.e(TAG, text);
    }

    /**
     * Send a debug log message.
     * 
     * @param text
     *            The debug text to be logged.
     */
    public static void d(String text)
    {
        if (IS_SHOW)
            Log.d(TAG, text);
    }

    /**
     * Send a verbose log message.
     * 
     * @param text
     *            The verbose to be logged.
     */
    public static void v(String text)
    {
        if (IS_SHOW)
            Log.v(TAG, text);
    }

    /**
     * Send an information log message.
     * 
     * @param text1
     *            The tag of the log message.
     * @param text2
     *            The information to be logged.
     */
    public static void i(String text1, String text2)
    {
        // The first argument is the tag, the second the message.
        if (IS_SHOW)
            Log.i(text1, text2);
    }

    /**
     * Send an err log message.
     * 
     * @param text1
     *            The tag of the log message.
     * @param text2
     *            The err to be logged.
     */
    public static void e(String text1, String text2)
    {
        if (IS_SHOW)
            Log.e(text1, text2);
    }

    /**
     * Send a debug log message.
     * 
     * @param text1
     *            The tag of the log message.
     * @param text2
     *            The debug text to be logged.
     */
    public static void d(String text1, String text2)
    {
        if (IS_SHOW)
            Log.d(text1, text2);
    }

    /**
     * Send a verbose log message.
     * 
     * @param text1
     *            The tag of the log message.
     * @param text2
     *            The verbose text to be logged.
     */
    public static void v(String text1, String text2)
    {
        if (IS_SHOW)
            Log.v(text1, text2);
    }
}
