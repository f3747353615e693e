/*
 * Serializable holder for one APK download, with version code, URL, file name, expected MD5 and a
 * forced flag, read by AppUpdateProUtil.downloadApkWithProgress.
 */
package com.brinolor.shoppingguide.util.update;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    /**
     * Used as the directory name under APK_SAVE_DIR and compared with AppInfo.getVersionCode to
     * decide on immediate install.
     */
    private int versionCode;
    private String url;
    /**
     * Given to the downloader as the name of the saved file.
     */
    private String fileName;
    /**
     * Checked by Md5Util.verifyFileMd5 against the downloaded file before anything is recorded.
     */
    private String md5;
    /**
     * When true, a successful download is recorded but not installed immediately.
     */
    private boolean isForced;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isForced() {
        return isForced;
    }

    public void setForced(boolean forced) {
        isForced = forced;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }
}
