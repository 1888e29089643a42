/*
 * Holds two mutable layout heights: the allow button's bottom padding and the tips text.
 */
package com.prirara.whatsapp.status.saver.download.bean

data class RequestPermissionViewInfo(var btnAllowPaddingBottomHeight: Int,
                                     var tipsTextHeight: Int)
