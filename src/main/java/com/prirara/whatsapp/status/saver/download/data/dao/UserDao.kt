/*
 * Room data access for user rows. saveUser upserts by checking getById and then inserting or
 * updating. The queries find a user by id or by name, app type and tag, or sum unreadCount over
 * one app type.
 */
package com.prirara.whatsapp.status.saver.download.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.chat.entity.UserEntity

@Dao
interface UserDao {
    /**
     * The existence check and the write are separate calls.
     */
    fun saveUser(user: UserEntity) {
        if (getById(user.id) == null) {
            insert(user)
        } else {
            update(user)
        }
    }

    @Query("SELECT * FROM user WHERE id = :id LIMIT 1")
    fun getById(id: Long): UserEntity?

    @Insert
    fun insert(user: UserEntity)

    @Update
    fun update(user: UserEntity)

    @Delete
    fun delete(user: UserEntity)

    @Query("SELECT * FROM user WHERE userName = :name AND appType = :appType AND tag = :tag LIMIT 1")
    fun queryByNameAppTypeAndTag(name: String, appType: Int, tag: String): UserEntity?

    @Query("SELECT SUM(unreadCount) FROM user WHERE appType = :appType")
    fun getUnreadCountByAppType(appType: Int): Int
}
