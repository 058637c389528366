/*
 * Shared string constants: a SharedPreferences file name and its download-path key, plus three
 * date-time patterns in colon, dash and Chinese-unit styles.
 */
package com.peldaza.haguan.UpdaterInService;

/**
 * 统一常量
 * */
public class Constant {
	//下载文件时(SharedPreferences)参数信息
	public final static String SP_NAME = "Phoenix";
	public final static String SP_DOWNLOAD_PATH = "download.path";
	
	//三种时间格式
	public final static String TIME_FORMAT_01 = "yyyy:MM:dd:HH:mm:ss";
	public final static String TIME_FORMAT_02 = "yyyy-MM-dd HH:mm:ss";
	public final static String TIME_FORMAT_03 = "yyyy年MM月dd日HH时mm分ss秒";
	
}
