/*
 * Mutable holder for eight strings: a path, a backup path, an absolute and a relative save path,
 * an app name, a package name, a target package name and a URI string. Values are stored exactly
 * as given, with no checks, defaults or derived fields.
 */
package com.prirara.whatsapp.status.saver.download.bean;

public class ListenerObject {
    private String path;
    private String backupPath;
    private String saveAbsPath;
    private String saveRelativePath;
    private String appName;
    private String packageName;
    private String targetWaPackageName;
    private String uriStr;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile; each is
     * assigned to the field of the same name.
     */
    public ListenerObject(String path, String backupPath, String saveAbsPath, String saveRelativePath, String appName, String packageName, String targetWaPackageName, String uriStr) {
        this.path = path;
        this.backupPath = backupPath;
        this.saveAbsPath = saveAbsPath;
        this.saveRelativePath = saveRelativePath;
        this.appName = appName;
        this.packageName = packageName;
        this.targetWaPackageName = targetWaPackageName;
        this.uriStr = uriStr;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public ListenerObject() {
    }

    public String getAppName() {
        return appName;
    }

    public String getBackupPath() {
        return backupPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getSaveAbsPath() {
        return saveAbsPath;
    }

    public String getSaveRelativePath() {
        return saveRelativePath;
    }

    public String getTargetWaPackageName() {
        return targetWaPackageName;
    }

    /**
     * The URI is kept as text and is not parsed here.
     */
    public String getUriStr() {
        return uriStr;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBackupPath(String backupPath) {
        this.backupPath = backupPath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSaveAbsPath(String saveAbsPath) {
        this.saveAbsPath = saveAbsPath;
    }

    public void setSaveRelativePath(String saveRelativePath) {
        this.saveRelativePath = saveRelativePath;
    }

    public void setTargetWaPackageName(String targetWaPackageName) {
        this.targetWaPackageName = targetWaPackageName;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }
}
