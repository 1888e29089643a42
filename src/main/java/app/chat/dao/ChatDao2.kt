/*
 * Room DAO interface that declares no queries yet.
 */
package app.chat.dao

import androidx.room.Dao

@Dao
interface ChatDao2
