/*
 * Holds, in one process-wide object, the folder paths the app uses. It has per-category media
 * folders under its external files directory, each in three variants (Media, Media4B, GBMedia) at
 * indexes 0 to 2. It also has public status-picture folders and WhatsApp media folders on shared
 * storage. Every value is computed once, when the object is first used, from MyApp.appInstance and
 * Environment, so the application instance must exist by then. If getExternalFilesDir returns
 * null, each derived private path starts with the literal text null, because Kotlin's string plus
 * turns a null into that text.
 */
package app.storage.paths

import android.os.Environment
import com.prirara.whatsapp.status.saver.download.MyApp
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Storage paths for the app's media folders and the WhatsApp directories.
 */
object StoragePaths {

    // ── Private base ──────────────────────────────────────────────────────────
    val externalFilesPath: String? =
            MyApp.appInstance.getExternalFilesDir("")?.absolutePath

    // ── Document dirs ─────────────────────────────────────────────────────────
    val documentDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Documents",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Documents",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Documents",
    )
    /**
     * The current documents folder starts at index 0 and can be reassigned; documentDirs itself
     * stays unchanged.
     */
    var documentsDir = documentDirs[0]

    // ── Images ────────────────────────────────────────────────────────────────
    val imageDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Images",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Images",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Images",
    )
    /**
     * The current images folder, initially the Media variant.
     */
    var imagesDir = imageDirs[0]

    // ── Video ─────────────────────────────────────────────────────────────────
    val videoDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Video",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Video",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Video",
    )
    /**
     * The current video folder, initially the Media variant.
     */
    var videoDir = videoDirs[0]

    // ── Audio ─────────────────────────────────────────────────────────────────
    val audioDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Audio",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Audio",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Audio",
    )
    /**
     * The current audio folder, initially the Media variant.
     */
    var audioDir = audioDirs[0]

    // ── Stickers ──────────────────────────────────────────────────────────────
    val stickerDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Stickers",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Stickers",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Stickers",
    )
    /**
     * The current stickers folder, initially the Media variant.
     */
    var stickersDir = stickerDirs[0]

    // ── GIFs ──────────────────────────────────────────────────────────────────
    val gifDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Gifs",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Gifs",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Gifs",
    )
    /**
     * The current GIF folder, initially the Media variant.
     */
    var gifsDir = gifDirs[0]

    // ── Voice notes ───────────────────────────────────────────────────────────
    val voiceNoteDirs: Array<String> = arrayOf(
        externalFilesPath + File.separator + "Media"   + File.separator + "Voice Notes",
        externalFilesPath + File.separator + "Media4B" + File.separator + "Voice Notes",
        externalFilesPath + File.separator + "GBMedia" + File.separator + "Voice Notes",
    )
    /**
     * The current voice-notes folder, initially the Media variant.
     */
    var voiceNotesDir = voiceNoteDirs[0]

    /**
     * AtomicBoolean gives other threads a visible flag change, but the field is a var, so the
     * holder object itself can also be replaced.
     */
    @JvmField var mediaPathsReady = AtomicBoolean(false)
    @JvmField var storageVersion = 0
    /**
     * The plain Boolean flags all start false.
     */
    @JvmField var scanRequested = false
    @JvmField var scanDone = false
    @JvmField var groupChatListShown = false
    @JvmField var singleChatListShown = false

    // ── .avatar / .nomedia ───────────────────────────────────────────────────
    val noMediaPath: String =
            externalFilesPath + File.separator + ".avatar" + File.separator + ".nomedia" + File.separator

    // ── WhatsApp status paths ─────────────────────────────────────────────────
    val statusPaths: Array<String> = arrayOf(
        "/" + MyApp.appInstance.packageName + "/status",
        "/" + MyApp.appInstance.packageName + "/status4b",
        "/" + MyApp.appInstance.packageName + "/gbstatus",
    )

    /**
     * Each entry is the public Pictures folder followed by the statusPaths entry at the same
     * index, for example <Pictures>/<packageName>/status4b at index 1.
     */
    val statusPicturePaths: Array<String> = arrayOf(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + statusPaths[0],
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + statusPaths[1],
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + statusPaths[2],
    )

    // ── WhatsApp package info ─────────────────────────────────────────────────
    @JvmField val whatsAppPackages: Array<String> = arrayOf("com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp")
    /**
     * Display names in the same index order as whatsAppPackages.
     */
    val whatsAppAppNames: Array<String> = arrayOf("WhatsApp", "WhatsApp Business", "GBWhatsApp")

    // ── WhatsApp media paths ──────────────────────────────────────────────────
    var sdcardRoot: String = Environment.getExternalStorageDirectory().toString()
    /**
     * sdcardRoot and waMediaPath feed only waDocumentsDir, and only at initialisation, so changing
     * them later leaves every wa* path as it was.
     */
    var waMediaPath = "/WhatsApp/Media"

    /**
     * Equals sdcardRoot + waMediaPath at initialisation, but is fixed as a val.
     */
    val waMediaRoot: String = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media"

    /**
     * For example, <external storage>/WhatsApp/Media/WhatsApp Documents.
     */
    var waDocumentsDir: String =
            sdcardRoot + waMediaPath + File.separator + "WhatsApp Documents"
    /**
     * The other wa* folders are built from waMediaRoot, for example <external
     * storage>/WhatsApp/Media/WhatsApp Images.
     */
    var waImagesDir: String = waMediaRoot + File.separator + "WhatsApp Images"
    var waStickersDir: String = waMediaRoot + File.separator + "WhatsApp Stickers"
    var waGifsDir: String = waMediaRoot + File.separator + "WhatsApp Animated Gifs"
    var waVideoDir: String = waMediaRoot + File.separator + "WhatsApp Video"
    var waAudioDir: String = waMediaRoot + File.separator + "WhatsApp Audio"
    var waVoiceNotesDir: String = waMediaRoot + File.separator + "WhatsApp Voice Notes"
    /**
     * A path fragment with a leading slash; nothing here joins it to a root.
     */
    val waWebPath: String = "/WhatsAppWeb"
}
