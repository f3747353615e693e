/*
 * Mutable, Serializable record of an app update: the latest version's code and name, a
 * description, package name and download strings, a checksum string, two int flags, a time and a
 * cycle. It doubles as the data payload of ResponseAppUpdate. No field is computed or validated,
 * so any comparison with the installed app is left to the code that reads it.
 */
package com.brinolor.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 版本更新信息（表 update_info_bean）
 */

public class Update_Info_Bean implements Serializable {
    /**
     * latest_version_code is an int, so checking for a newer version is a numeric test, for
     * example 12 > 11. latest_version_name is free text and is not compared here.
     */
    private int latest_version_code;
    private String latest_version_name;
    private String update_description;
    /**
     * apk_name, apk_download and apk_download_url are independent strings, and this class does not
     * build one from another.
     */
    private String apk_name;
    private String apk_download;
    private String apk_download_url;
    /**
     * md5_file is kept as text only. Checking a downloaded file means computing that file's MD5
     * and comparing the hex strings, which this class does not do.
     */
    private String md5_file;
    /**
     * is_force and is_remember are int flags that default to 0.
     */
    private int is_force;
    private int is_remember;
    /**
     * time is a long, so values beyond int range fit; cycle is an int. Both are 0 until set.
     */
    private long time;
    private int cycle;

    public int getLatest_version_code() {
        return latest_version_code;
    }

    public void setLatest_version_code(int latest_version_code) {
        this.latest_version_code = latest_version_code;
    }

    public String getLatest_version_name() {
        return latest_version_name;
    }

    public void setLatest_version_name(String latest_version_name) {
        this.latest_version_name = latest_version_name;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public void setUpdate_description(String update_description) {
        this.update_description = update_description;
    }

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getApk_download() {
        return apk_download;
    }

    public void setApk_download(String apk_download) {
        this.apk_download = apk_download;
    }

    public String getApk_download_url() {
        return apk_download_url;
    }

    public void setApk_download_url(String apk_download_url) {
        this.apk_download_url = apk_download_url;
    }

    public String getMd5_file() {
        return md5_file;
    }

    public void setMd5_file(String md5_file) {
        this.md5_file = md5_file;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public int getIs_remember() {
        return is_remember;
    }

    public void setIs_remember(int is_remember) {
        this.is_remember = is_remember;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
