/*
 * Pairs an original and new file name with a mutable state code.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.webfilemanager

data class DocRenameData(
    val originFileName: String,
    val newFileName: String,
    var state: Int
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var remark: String = ""

    companion object
}
