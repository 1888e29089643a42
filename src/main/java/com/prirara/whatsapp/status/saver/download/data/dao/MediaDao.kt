/*
 * Declares the Room operations on the media table, which AppDatabase_Impl.mediaDao() serves
 * through MediaDao_Impl. WAMessageDetector uses two of them. It calls getUnsentDeletedByRecallTime
 * to find a media row of the message's type whose recall fell in the last three seconds. It then
 * calls updateEntity to link that row to the withdrawn chat row. Every lookup filters by fileType,
 * and all but getVideoOriginFile also filter by appType.
 */
package com.prirara.whatsapp.status.saver.download.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.prirara.whatsapp.status.saver.download.data.entity.MediaEntity

/**
 * Room access to the `media` table: the copies MediaCenter keeps of WhatsApp's media files.
 */
@Dao
interface MediaDao {
    /**
     * With REPLACE, an entity whose id already exists overwrites that row instead of failing. The
     * returned Long is the SQLite row id, which equals id because id is an INTEGER PRIMARY KEY.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnId(entity: MediaEntity): Long

    /**
     * Rows are matched by id. The result counts the rows actually removed, so entities not in the
     * table add nothing, and an empty call returns 0.
     */
    @Delete
    fun deleteEntities(vararg mediaList: MediaEntity): Int

    /**
     * Matches by id and rewrites every column. It returns 0 and inserts nothing when no row has
     * that id.
     */
    @Update
    fun updateEntity(entity: MediaEntity): Int

    /**
     * BETWEEN includes both ends, so with now - 3000 and now a recall exactly three seconds ago
     * still matches. isSent and deleted hold booleans as 0 or 1.
     */
    @Query("SELECT * FROM media WHERE appType = :appType AND fileType = :fileType AND isSent = 0 AND deleted = 1 AND recallTimeMillis BETWEEN :startTime AND :endTime")
    fun getUnsentDeletedByRecallTime(startTime: Long, endTime: Long, appType: Int, fileType: Int): List<MediaEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM media WHERE id = :id")
    fun getById(id: Long): MediaEntity?

    @Query("SELECT * FROM media WHERE fileName = :fileName AND fileType = :fileType AND appType = :appType LIMIT 1")
    fun getByFileName(fileName: String, fileType: Int, appType: Int): MediaEntity?

    @Query("SELECT * FROM media WHERE originAbsPath = :originAbsPath AND fileType = :fileType AND appType = :appType LIMIT 1")
    fun getByOriginAbsPath(originAbsPath: String, fileType: Int, appType: Int): MediaEntity?

    /** The rows whose originals are still expected in WhatsApp's folder of this type. */
    @Query("SELECT * FROM media WHERE fileType = :fileType AND appType = :appType AND deleted = 0")
    fun getTargetMediaSource(fileType: Int, appType: Int): List<MediaEntity>

    /**
     * appType is not part of the filter, so a row from any of the three apps can match. When
     * several rows match, LIMIT 1 returns one of them.
     */
    @Query("SELECT * FROM media WHERE originAbsPath = :originAbsPath AND fileType = :fileType LIMIT 1")
    fun getVideoOriginFile(originAbsPath: String, fileType: Int): MediaEntity?

    /** Copies whose originals still exist and were last changed before the cutoff. */
    @Query("SELECT * FROM media WHERE appType = :appType AND deleted = 0 AND lastModifiedTime < :cutoff")
    fun getAllBySomeConditions(cutoff: Long, appType: Int): List<MediaEntity>
}
