/*
 * Activity whose screen is just the activity_system_permission layout, supplied to
 * BaseLayoutActivity through getLayoutId.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity;

import app.ui.listeners.BaseLayoutActivity;
import com.prirara.whatsapp.status.saver.download.R;

public class SystemPermissionActivity extends BaseLayoutActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_permission;
    }
}
