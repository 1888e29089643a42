package app.adunit;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.tapjoy.TJAdUnitActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Supplies the context, web view and volume data for an ad unit from the shared state passed in at
 * construction.
 */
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
        // Throws NullPointerException before any logging or map building when no state is
        // attached.
        Objects.requireNonNull(state);
        float volume = 0;
        // 0 / 0 is NaN, so the volume is formatted as "NaN"
        String currentVolume = String.format(Locale.ENGLISH, "%.2f", volume / volume);
        boolean isMuted = state.muted;

        DateHelper.logWithLevel("TJAdUnit", "getVolumeArgs: volume=" + currentVolume + "; isMuted=" + isMuted, 3);

        // currentVolume goes in as a formatted string and isMuted as a boolean.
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
