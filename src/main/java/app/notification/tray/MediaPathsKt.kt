/*
 * Works out where each of three folder layouts keeps its media and puts those folders into the
 * shared StoragePaths settings. buildMediaPaths derives a FolderPaths from the external storage
 * root, the Android version and which folders exist. loadMediaPaths instead rebuilds one from
 * per-type lists already held in StoragePaths, and applyMediaPaths copies that result into
 * StoragePaths' single current-folder fields. getFolderName returns the bare folder names that
 * buildMediaPaths appends.
 */
@file:JvmName("MediaPathsKt")

package app.notification.tray

import android.os.Build
import android.os.Environment
import app.download.data.FolderPaths
import app.storage.paths.StoragePaths
import java.io.File

/**
 * StoragePaths' per-type lists must already hold an entry for mediaType, since loadMediaPaths
 * reads them. Only the seven base folders are copied here; the Sent folders that loadMediaPaths
 * derives are dropped.
 */
fun applyMediaPaths(mediaType: Int) {
    val paths = loadMediaPaths(mediaType)
    StoragePaths.documentsDir = paths.documentsDir
    StoragePaths.imagesDir = paths.imagesDir
    StoragePaths.videoDir = paths.videoDir
    StoragePaths.audioDir = paths.audioDir
    StoragePaths.stickersDir = paths.stickersDir
    StoragePaths.gifsDir = paths.gifsDir
    StoragePaths.voiceNotesDir = paths.voiceNotesDir
}


/**
 * Returns true when anything already exists at the path, even a plain file, because only existence
 * is checked. Otherwise it returns what mkdirs reports, which is false if any level could not be
 * created.
 */
fun ensureDirectory(directory: File): Boolean {
    return if (!directory.exists()) directory.mkdirs() else true
}


fun buildMediaPaths(mediaType: Int): FolderPaths {
    var gifsFolder: String
    var audioFolder: String
    var videoFolder: String
    var stickersFolder: String
    var imagesFolder: String
    var mediaDir: String
    var voiceNotesFolder: String
    var documentsFolder: String

    // Every path below starts from this root; each branch only decides whether the app's own
    // folder under Android/media goes between the root and subPath.
    val rootDir = Environment.getExternalStorageDirectory().toString()
    val isAboveAndroid10 = if (Build.VERSION.SDK_INT > 29) 1 else 0
    var subPath: String
    var path = rootDir

    when (mediaType) {
        0 -> {
            subPath = "/WhatsApp/Media"

            // Result is not used: only the folder under Android/media or the Android version picks the path
            File(rootDir + subPath).exists()
            // On API 30+ the Android/media folder is chosen even if it does not exist yet; below
            // that, only its presence moves path off the root. Example: API 29 with no such folder
            // gives mediaDir = root + subPath, while API 30 gives root + the Android/media folder
            // + subPath.
            if (File(rootDir + "/Android/media/com.whatsapp/WhatsApp/Media").exists() || isAboveAndroid10 != 0) {
                path = rootDir + "/Android/media/com.whatsapp"
            }

            mediaDir = path + subPath
            documentsFolder = "WhatsApp Documents"
            imagesFolder = "WhatsApp Images"
            videoFolder = "WhatsApp Video"
            audioFolder = "WhatsApp Audio"
            stickersFolder = "WhatsApp Stickers"
            gifsFolder = "WhatsApp Animated Gifs"
            voiceNotesFolder = "WhatsApp Voice Notes"
        }

        1 -> {
            subPath = "/WhatsApp Business/Media"
            val businessPath = rootDir + subPath
            // Result is not used
            File(businessPath).exists()
            // This is the same rule as for mediaType 0, with the business folder names; any
            // mediaType other than 0 or 1 falls to the last branch.
            path = if (File(rootDir + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media").exists()
                || isAboveAndroid10 != 0) {
                rootDir + "/Android/media/com.whatsapp.w4b"
            } else {
                rootDir
            }

            mediaDir = path + subPath
            gifsFolder = "WhatsApp Business Animated Gifs"
            documentsFolder = "WhatsApp Business Documents"
            voiceNotesFolder = "WhatsApp Business Voice Notes"
            stickersFolder = "WhatsApp Business Stickers"
            imagesFolder = "WhatsApp Business Images"
            videoFolder = "WhatsApp Business Video"
            audioFolder = "WhatsApp Business Audio"
        }

        else -> {
            subPath = "/GBWhatsApp/Media"
            val gbPath = rootDir + subPath
            // Result is not used
            File(gbPath).exists()
            path = if (File(rootDir + "/Android/media/com.gbwhatsapp/GBWhatsApp/Media").exists()
                || isAboveAndroid10 != 0) {
                rootDir + "/Android/media/com.gbwhatsapp"
            } else {
                rootDir
            }

            mediaDir = path + subPath
            gifsFolder = "GBWhatsApp Animated Gifs"
            documentsFolder = "GBWhatsApp Documents"
            voiceNotesFolder = "GBWhatsApp Voice Notes"
            stickersFolder = "GBWhatsApp Stickers"
            imagesFolder = "GBWhatsApp Images"
            videoFolder = "GBWhatsApp Video"
            audioFolder = "GBWhatsApp Audio"
        }
    }

    // Each category folder is mediaDir, the separator and its folder name. Only documents, images,
    // video and audio get a Sent child, built from the parent field just set so the two stay
    // aligned. rootPath plus mediaSubPath equals mediaDir.
    val paths = FolderPaths()
    val separator = File.separator
    paths.documentsDir = StringBuilder(mediaDir).append(separator).append(documentsFolder).toString()
    paths.documentsSentDir = paths.documentsDir + separator + "Sent"
    paths.imagesDir = mediaDir + separator + imagesFolder
    paths.imagesSentDir = paths.imagesDir + separator + "Sent"
    paths.videoDir = mediaDir + separator + videoFolder
    paths.videoSentDir = paths.videoDir + separator + "Sent"
    paths.audioDir = mediaDir + separator + audioFolder
    paths.audioSentDir = paths.audioDir + separator + "Sent"
    paths.stickersDir = mediaDir + separator + stickersFolder
    paths.gifsDir = mediaDir + separator + gifsFolder
    paths.voiceNotesDir = mediaDir + separator + voiceNotesFolder
    paths.mediaSubPath = subPath
    paths.rootPath = path
    return paths
}


/**
 * No files are touched; the result is whatever StoragePaths stored for mediaType. mediaSubPath and
 * rootPath stay unset.
 */
fun loadMediaPaths(mediaType: Int): FolderPaths {
    val paths = FolderPaths()
    paths.documentsDir = StoragePaths.documentDirs[mediaType]
    paths.documentsSentDir = paths.documentsDir + File.separator + "Sent"
    paths.imagesDir = StoragePaths.imageDirs[mediaType]
    paths.imagesSentDir = paths.imagesDir + File.separator + "Sent"
    paths.videoDir = StoragePaths.videoDirs[mediaType]
    paths.videoSentDir = paths.videoDir + File.separator + "Sent"
    paths.audioDir = StoragePaths.audioDirs[mediaType]
    paths.audioSentDir = paths.audioDir + File.separator + "Sent"
    paths.stickersDir = StoragePaths.stickerDirs[mediaType]
    paths.gifsDir = StoragePaths.gifDirs[mediaType]
    paths.voiceNotesDir = StoragePaths.voiceNoteDirs[mediaType]
    return paths
}


/**
 * Here mediaType picks the category (1 images, 2 video, 4 voice notes, 8 audio, 32 stickers, 64
 * animated gifs) and variant picks the layout, the reverse of mediaType's role in buildMediaPaths.
 * Any other mediaType, 0 included, yields a documents folder, and any variant other than 0 or 1
 * yields the third layout's name. Example: getFolderName(8, 1) returns the same string
 * buildMediaPaths uses as audioFolder for mediaType 1.
 */
fun getFolderName(mediaType: Int, variant: Int): String {
    var result: String
    when (mediaType) {
        1 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Images"
                      }
                1 -> {
                           "WhatsApp Business Images"
                           }
                else -> {
                        "GBWhatsApp Images"
                        }
            }
        }
        2 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Video"
                      }
                1 -> {
                           "WhatsApp Business Video"
                           }
                else -> {
                        "GBWhatsApp Video"
                        }
            }
        }
        4 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Voice Notes"
                      }
                1 -> {
                           "WhatsApp Business Voice Notes"
                           }
                else -> {
                        "GBWhatsApp Voice Notes"
                        }
            }
        }
        8 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Audio"
                      }
                1 -> {
                           "WhatsApp Business Audio"
                           }
                else -> {
                        "GBWhatsApp Audio"
                        }
            }
        }
        32 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Stickers"
                      }
                1 -> {
                           "WhatsApp Business Stickers"
                           }
                else -> {
                        "GBWhatsApp Stickers"
                        }
            }
        }
        64 -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Animated Gifs"
                      }
                1 -> {
                           "WhatsApp Business Animated Gifs"
                           }
                else -> {
                        "GBWhatsApp Animated Gifs"
                        }
            }
        }
        else -> {
            result = when (variant) {
                0 -> {
                      "WhatsApp Documents"
                      }
                1 -> {
                           "WhatsApp Business Documents"
                           }
                else -> {
                        "GBWhatsApp Documents"
                        }
            }
        }
    }
    return result
}
