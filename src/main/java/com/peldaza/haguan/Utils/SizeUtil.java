/*
 * Mutable static screen measurements (title, screen, frame, visible and navigation-bar heights,
 * plus screen width), each zero until some code assigns it.
 */
package com.peldaza.haguan.Utils;

/**
 * 屏幕尺寸信息
 */

public class SizeUtil {
    public static  int titleHeight = 0;
    public static  int screenHeight = 0;
    public static  int frameHeight = 0;
    /**
     * 可视高度
     **/
    public static  int visiableHeight = 0;
    /**
     * 底部导航栏高度
     **/
    public static  int naviHeight = 0;
    /**
     * 屏幕宽度
     **/
    public static int screenWidth = 0;
}
