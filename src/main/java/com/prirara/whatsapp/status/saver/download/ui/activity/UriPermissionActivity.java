/*
 * Activity that only supplies the activity_uri_permission layout to BaseLayoutActivity through
 * getLayoutId.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import app.ui.listeners.BaseLayoutActivity;
import com.prirara.whatsapp.status.saver.download.R;

public class UriPermissionActivity extends BaseLayoutActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_uri_permission;
    }
}
