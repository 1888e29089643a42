/*
 * Declares the Room database that holds the user, chat and media tables, and hands out one shared
 * instance per process through getInstance. Callers reach the tables through the abstract DAO
 * getters, whose implementations Room generates.
 */
package com.prirara.whatsapp.status.saver.download.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prirara.whatsapp.status.saver.download.data.dao.ChatDao
import com.prirara.whatsapp.status.saver.download.data.dao.MediaDao
import com.prirara.whatsapp.status.saver.download.data.dao.UserDao
import app.chat.entity.ChatEntity
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity
import app.chat.entity.UserEntity

/**
 * The schema is at version 1, and exportSchema = false means Room writes no schema file.
 */
@Database(
    entities = [UserEntity::class, ChatEntity::class, MediaEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun chatDao(): ChatDao
    abstract fun mediaDao(): MediaDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "status_db"
            )
                .allowMainThreadQueries() // Allow main-thread queries
                .build()
        }

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside synchronized stops two threads from each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
