/*
 * Supplies ad unit environment values from a shared AdUnitState: a context, the web view and a
 * volume report. getContext prefers the state's activity and falls back to the web view's context.
 * getVolumeArgs uses that context to read the music stream volume and pairs it with the state's
 * muted flag.
 */
package app.adunit;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.webkit.WebView;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.tapjoy.TJAdUnitActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class AdUnitEnvironmentImpl extends AdUnitEnvironment
{
    public final AdUnitState state;

    public AdUnitEnvironmentImpl(AdUnitState state)
    {
        this.state = state;
    }

    @Override
    public Context getContext()
    {
        // The activity takes priority over the web view; the result is null when both are unset.
        TJAdUnitActivity activity = state.activity;
        if (activity != null)
        {
            return activity;
        }

        View webView = state.webView;
        if (webView != null)
        {
            return webView.getContext();
        }

        return null;
    }

    @Override
    public Map getVolumeArgs()
    {
        Objects.requireNonNull(state);
        // Stays 0 when no context is available, so the report then reads "0.00".
        float volume = 0;
        Context context = getContext();
        if (context != null)
        {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The float cast avoids integer division: a volume of 7 out of a maximum of 15 gives
            // about 0.4667, which is formatted below as "0.47" with a dot separator under
            // Locale.ENGLISH.
            volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        // The volume is the ratio of the current music stream volume to its maximum
        String currentVolume = String.format(Locale.ENGLISH, "%.2f", volume);
        boolean isMuted = state.muted;

        DateHelper.logWithLevel("TJAdUnit", "getVolumeArgs: volume=" + currentVolume + "; isMuted=" + isMuted, 3);

        Map<String, Object> args = new HashMap<>();
        args.put("currentVolume", currentVolume);
        args.put("isMuted", isMuted);

        return args;
    }

    @Override
    public WebView getWebView()
    {
        return state.webView;
    }
}
