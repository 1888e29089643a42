package app.download.data

/**
 * The media folders of one app, as buildMediaPaths finds them in WhatsApp's tree or loadMediaPaths
 * reads them for the app's own copies. rootPath + mediaSubPath is the Media folder.
 */
class FolderPaths {
    var documentsDir: String = ""
    var documentsSentDir: String = ""
    var imagesDir: String = ""
    var imagesSentDir: String = ""
    var videoDir: String = ""
    var videoSentDir: String = ""
    var audioDir: String = ""
    var audioSentDir: String = ""
    var stickersDir: String = ""
    var gifsDir: String = ""
    var voiceNotesDir: String = ""
    var mediaSubPath: String = ""
    var rootPath: String = ""
}
