/*
 * Carries a rename outcome for a list position and page type. result holds one of the codes below,
 * which are distinct powers of two.
 */
package com.prirara.whatsapp.status.saver.download.bean

data class RenameInfo(var result:Int, var position:Int, var opeObj:MediaBean?,val pageType:Int) {
    companion object{
        const val RENAME_INIT = 1
        const val RENAME_SUC = 2
        const val RENAME_FILE_EXIST = 4
        const val RENAME_FAILED = 8
        const val EMPTY_NAME = 16
        const val NAME_IS_SAME = 32
    }
}
