/*
 * Contract that receives the download URL string which VersionUpdate.checkVersion supplies.
 */
package com.peldaza.haguan.UpdaterInService;

public interface VersionUpdateImpl {
    public void bindService(String urlString);
}
