/*
 * Starts a version check by passing a fixed APK download URL to the caller's bindService
 * implementation.
 */
package com.peldaza.haguan.UpdaterInService;

public class VersionUpdate {

	public static void checkVersion(VersionUpdateImpl versionUpdate){
		versionUpdate.bindService("http://www.downloads.example/file/android.apk");
	}
}
