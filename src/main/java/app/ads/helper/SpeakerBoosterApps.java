/*
 * Holds mutable static settings for two speaker-booster companion packages and an enabled flag
 * that defaults to true.
 */
package app.ads.helper;

import com.prirara.whatsapp.status.saver.download.MyApp;

public class SpeakerBoosterApps {
    /**
     * Copied from MyApp.currentFolder once, when this class initializes; later changes there are
     * not reflected here.
     */
    public static int boosterVersion = MyApp.currentFolder;
    public static boolean enabled = true;
    public static String equalizerBoosterPackage = "com.volume.booster.music.equalizer.sound.speaker";
    public static String volumeBoosterPackage = "com.music.sound.speaker.volume.booster.equalizer";

    public SpeakerBoosterApps() {
    }
}
