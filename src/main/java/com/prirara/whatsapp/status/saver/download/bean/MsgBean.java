/*
 * Pairs a message key with an untyped payload; the constants below are the keys defined here.
 */
package com.prirara.whatsapp.status.saver.download.bean;

public class MsgBean {
    public String msg;
    /**
     * Untyped, so reading it back needs a cast.
     */
    public Object obj;

    public MsgBean(String msg, Object obj) {
        this.msg = msg;
        this.obj = obj;
    }

    public static final String CHANGE_FOLDER = "CHANGE_FOLDER";
    public static final String DOWNLOAD_FILE = "DOWNLOAD_FILE";
    public static final String DELETE_SAVED_FILES = "DELETE_SAVED_FILES";
    public static final String FROM_VIDEO_PLAY = "FROM_VIDEO_PLAY";

    public static final String GET_SPLIT_VIDEO = "GET_SPLIT_VIDEO";
    public static final String START_VIDEO = "START_VIDEO";
    public static final String PAUSE_VIDEO = "PAUSE_VIDEO";
    public static final String RESUME_VIDEO = "RESUME_VIDEO";

}
