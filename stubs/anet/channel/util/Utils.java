// Stand-in for the push service's SDK: the application context that PushAgent keeps.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static Context context;
}
