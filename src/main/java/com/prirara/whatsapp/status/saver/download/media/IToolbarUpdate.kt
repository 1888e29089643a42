/*
 * Declares a one-method contract that implementers fulfil to switch edit mode on or off.
 */
package com.prirara.whatsapp.status.saver.download.media

interface IToolbarUpdate {
    /**
     * Callers that omit animate get true.
     */
    fun editMode(enabled: Boolean, animate: Boolean = true)
}
