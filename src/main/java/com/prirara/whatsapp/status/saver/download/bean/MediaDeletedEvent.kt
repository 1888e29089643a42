/*
 * An empty class with no state, so its instances carry meaning only through their type.
 */
package com.prirara.whatsapp.status.saver.download.bean

class MediaDeletedEvent
