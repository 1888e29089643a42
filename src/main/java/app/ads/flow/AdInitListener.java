/*
 * Callback interface that receives an initialization result, which may be null, once
 * initialization finishes.
 */
package app.ads.flow;

import androidx.annotation.Nullable;

import ads.core.InitResult;

public interface AdInitListener {
    void onInitComplete(@Nullable InitResult result);
}
