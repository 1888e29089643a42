package app.adunit;

import com.tapjoy.TJPlacement;

/**
 * Callback for video playback errors on a placement; marked deprecated.
 */
@Deprecated
public interface VideoErrorListener
{
    /**
     * Called if there is an error with video playback.
     *
     * @param placement        TJPlacement object whose content's video had error
     * @param errorDescription string description of the video error
     */
    @Deprecated
    void onVideoError(TJPlacement placement, String errorDescription);
}
