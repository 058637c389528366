/*
 * Keeps one process-wide registry of open activities, grouped under string tags, so screens can be
 * closed in groups or by class. Callers register each activity with addActivity under a tag. They
 * then close it by instance, by class within one tag, by class across every tag, or close a whole
 * tag's list at once. Every method works on the same HashMap of tag to ArrayList, owned by the
 * eagerly created singleton.
 */
package com.peldaza.haguan.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * 二次封装的退出模块，来进行退出操作
 *
 */
public class ActivityManagerUtil {
    //使用饿汉式单例
    private static ActivityManagerUtil mActivityManagerUtil = new ActivityManagerUtil();
//用一个hashmap来存activity,key是activity的tag名给指定的页面,值是所打开页面对应的activit存放在list
    private HashMap<String,ArrayList<Activity>> activities = new HashMap<String, ArrayList<Activity>>();

    private ActivityManagerUtil() {
    }
    //启动加载一次
    /**
     * 返回对象的唯一实例
     *
     * @return
     */
    public static ActivityManagerUtil getInstance() {
        return mActivityManagerUtil;
    }

    /**
     * 添加Activity到栈
     *
     * @param activity
     */
    public void addActivity(String mtag,Activity activity) {
        // A tag with no list gets a new one holding the activity; otherwise the activity is
        // appended, so one instance added twice appears twice.
        if (activities.get(mtag) == null) {
            ArrayList activities1 = new ArrayList();
            activities1.add(activity);
            activities.put(mtag, activities1);
        } else {
            activities.get(mtag).add(activity);
        }
    }

    /**
     * 关闭Activity列表中指定的类型Activity
     *
     * @param mclz
     */
    public void finishActivityByClass(String mtag,Class<?> mclz) {
        // Only the first activity whose runtime class equals mclz exactly is closed, and
        // subclasses don't match. The loop breaks right after removing it because continuing to
        // iterate a list changed outside its iterator would throw ConcurrentModificationException.
        if (activities.get(mtag) != null&& activities.get(mtag).size() > 0) {
            Activity activity = null;
            Iterator<Activity> it = activities.get(mtag).iterator();
            while (it.hasNext()) {
                activity = it.next();
                if (activity.getClass().equals(mclz)) {
                    activities.get(mtag).remove(activity);
                    finishActivity(mtag,activity);
                    break;
                }
            }
        }
    }
    /**
     * 结束指定的Activity
     */
    public void finishActivity(String mtag,Activity mActivity) {
        if (mActivity != null) {
            // The tag must already have a list in the map; the activity leaves that list before
            // finish() is called.
            activities.get(mtag).remove(mActivity);
            mActivity.finish();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll(String tag) {
        try {
            if (null != activities && activities.size() > 0) {
                // An unknown tag yields a null list; the exception is caught and ignored. Closed
                // activities leave the list.
                for (Activity activity : activities.get(tag)) {
                    if (activity != null) {
                        activity.finish();
                    }

                }
                // The list is emptied only after every activity in it has been finished, and the
                // tag key itself stays in the map.
                activities.get(tag).clear();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 关闭列表中指定类型的所有Activity
     *
     * @param mclz
     */
    public void finishAllActivity(Class mclz) {
        // Closes at most one matching activity per tag, so two instances of the same class under
        // one tag leave one still open.
        if (null != activities && activities.size() > 0) {
            Iterator<String> tags = activities.keySet().iterator();
           while(tags.hasNext()){
               String tag = tags.next();
               finishActivityByClass(tag,mclz);
           }
        }
    }
}
