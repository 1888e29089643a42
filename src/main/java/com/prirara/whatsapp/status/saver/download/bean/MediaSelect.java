/*
 * Carries a list of selected media files, stored without copying.
 */
package com.prirara.whatsapp.status.saver.download.bean;

import java.util.List;

public class MediaSelect {
    public List<MediaFile> files;

    public MediaSelect(List<MediaFile> files) {
        this.files = files;
    }
}
