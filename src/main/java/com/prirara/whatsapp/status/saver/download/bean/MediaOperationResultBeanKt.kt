/*
 * Result codes that are distinct single bits, from 1 to 32, so several can be combined with or and
 * tested with and.
 */
package com.prirara.whatsapp.status.saver.download.bean

const val SUC_ALL = 1 shl 0
const val SUC_PART_FAILED_PART = 1 shl 1
const val FAILED_ALL = 1 shl 2
const val DOWNLOAD_NAME_EMPTY = 1 shl 3
const val DOWNLOAD_HAS_SAME_NAME_FILE = 1 shl 4
const val ALREADY_SAVED = 1 shl 5
