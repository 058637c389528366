/*
 * String tags under which ActivityManagerUtil groups activities; each constant is a separate key
 * into its registry map.
 */
package com.peldaza.haguan.Utils;

/**
 * 记录activity的tag
 */

public class ActivityTag {
    public static  final  String loginAcTag = "logintag";
    public static  final  String resetpwdAcTag = "resetpwdtag";
    public static  final  String ACTAG="actag";
    public static final  String STARTTAG="starttag";
    public static final  String themeAcTag ="themeactag";
    public static final String myorderAcTag ="myodertag";
}
