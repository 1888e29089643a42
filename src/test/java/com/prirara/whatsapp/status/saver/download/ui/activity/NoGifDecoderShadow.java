package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test double for android-gif-drawable's decoder, whose native library cannot load on the JVM: a GIF
 * resource shows as a plain image, a case the recent list's download animation handles.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils")
public class NoGifDecoderShadow {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
