/*
 * Event holding an action code and a withdraw flag. The Boolean constructor leaves action at 0.
 */
package com.prirara.whatsapp.status.saver.download.bean

class ChatMsgChangeEvent {
    var action: Int = 0// 0 更新数据；1更新未读数量

    /**
     * 0未撤回：1已撤回
     */
    var withdraw: Boolean = false

    constructor()

    constructor(withdraw: Boolean) {
        this.withdraw = withdraw
    }
}
