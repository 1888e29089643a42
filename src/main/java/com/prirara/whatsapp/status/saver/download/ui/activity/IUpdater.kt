package com.prirara.whatsapp.status.saver.download.ui.activity

//更新View的操作都封装到这里
interface IUpdater {
    //设置编辑模式，包括是否显示编辑状态的view，显示的时候是否有动画
    fun editMode(show: Boolean, animate: Boolean = true)

    //媒体页请求存储权限
    fun onMediaUpdate()

    //聊天页请求通知监听权限
    fun onChatUpdate()

    //删除选择的item
    fun deleteSelected()

    //更新一个范围，开始的index和结束的index
    fun updateRange(start: Int, end: Int)

    //更新未读范围
    fun updateUnreadRange(start: Int, end: Int)

    //设置是否全部选择
    fun setAllChecked(checked: Boolean)

    //聊天用户列表已刷新
    fun onChatUsersUpdated()
}
