package com.prirara.whatsapp.status.saver.download.ui.activity;

import app.ui.listeners.BaseLayoutActivity;

/**
 * Its only behaviour here is returning a layout ID.
 */
public class UriPermissionActivity extends BaseLayoutActivity {
    @Override
    public int getLayoutId() {
        return 2131558450;
    }
}
