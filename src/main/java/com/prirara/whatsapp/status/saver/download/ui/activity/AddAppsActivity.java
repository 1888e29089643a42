package com.prirara.whatsapp.status.saver.download.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.ActivityAddAppsBinding;
import com.prirara.whatsapp.status.saver.download.ui.view.WaItemView;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ads.helper.PrefConfigCache;
import app.state.AddAppsState;
import app.ui.listeners.AddAppCancelListener;
import app.ui.listeners.AddAppClickListener;
import app.ui.listeners.AddAppResetListener;
import app.ui.listeners.AddApps2AccountClick;
import app.ui.listeners.AddApps2SpaceClick;
import app.ui.listeners.AddAppsCloneClick;
import app.ui.listeners.AddAppsCloseClick;
import app.ui.listeners.AddAppsConfirmListener;
import app.ui.listeners.AddAppsDualSpaceClick;
import app.ui.listeners.AddAppsOpenSurveyClick;
import app.ui.listeners.AddAppsParallelWaClick;

/**
 * Add apps (opened from the drawer): one row per app whose statuses can be shown, 0 to 9. The clone
 * and parallel apps (2 to 9) are switched on or off here; confirming stores the choice in the
 * PRE_*_CONFIG_VALUE prefs (AddAppsConfirmListener) and the drawer shows the apps switched on.
 */
public class AddAppsActivity extends BaseActivity {
    private static final int[] TITLES = {R.string.app_wa, R.string.app_wa_business, R.string.app_gb,
            R.string.app_parallel, R.string.app_parallel_business, R.string.app_multi, R.string.app_2space,
            R.string.app_clone, R.string.app_2account, R.string.app_dual};

    /** The main screen's config: the pending values are the *ConfigCache fields. */
    public PrefConfigCache configCache;
    /** The apps switched on in this visit, by index. */
    public Set<Integer> selectedApps = new LinkedHashSet<>();
    public WaItemView[] items = new WaItemView[10];

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_apps, null, false);
        int[] ids = {R.id.add_apps_item0, R.id.add_apps_item1, R.id.add_apps_item2, R.id.add_apps_item3,
                R.id.add_apps_item4, R.id.add_apps_item5, R.id.add_apps_item6, R.id.add_apps_item7,
                R.id.add_apps_item8, R.id.add_apps_item9};
        for (int i = 0; i < ids.length; i++) {
            items[i] = view.findViewById(ids[i]);
        }
        return new ActivityAddAppsBinding((LinearLayout) view, (ConstraintLayout) view.findViewById(R.id.add_apps_header),
                items[0], items[1], items[2], items[3], items[4], items[5], items[6], items[7], items[8], items[9],
                (ImageView) view.findViewById(R.id.add_apps_close), (TextView) view.findViewById(R.id.add_apps_confirm),
                (TextView) view.findViewById(R.id.add_apps_not_shown), (TextView) view.findViewById(R.id.add_apps_title),
                view.findViewById(R.id.add_apps_line), view.findViewById(R.id.add_apps_line2),
                (LinearLayout) view.findViewById(R.id.add_apps_list));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        configCache = AddAppsState.config != null ? AddAppsState.config : new PrefConfigCache();
        // A visit closed without confirming leaves its pending values behind: start from the stored ones.
        configCache.resetCaches();
        for (int i = 0; i < items.length; i++) {
            items[i].setTitle(TITLES[i]);
            items[i].setChecked(configCache.isFeatureAllowed(i));
        }
        // WhatsApp and WhatsApp Business are always offered; their rows cannot be switched.
        items[0].setEnabled(false);
        items[1].setEnabled(false);
        items[2].setOnClickListener(new AddAppCancelListener(this, items[2]));
        items[3].setOnClickListener(new AddAppsParallelWaClick(this, items[3]));
        items[4].setOnClickListener(new AddAppClickListener(this, items[4]));
        items[5].setOnClickListener(new AddAppResetListener(this, items[5]));
        items[6].setOnClickListener(new AddApps2SpaceClick(this, items[6]));
        items[7].setOnClickListener(new AddAppsCloneClick(this, items[7]));
        items[8].setOnClickListener(new AddApps2AccountClick(this, items[8]));
        items[9].setOnClickListener(new AddAppsDualSpaceClick(this, items[9]));
        findViewById(R.id.add_apps_close).setOnClickListener(new AddAppsCloseClick(this));
        findViewById(R.id.add_apps_confirm).setOnClickListener(new AddAppsConfirmListener(this));
        findViewById(R.id.add_apps_not_shown).setOnClickListener(new AddAppsOpenSurveyClick(this));
    }

    /**
     * Switches the app with this index on or off: its pending config value becomes 2 (shown) or 1
     * (hidden), stored only when the user confirms.
     */
    public void addApp(WaItemView item, int index) {
        boolean on = !item.isChecked();
        item.setChecked(on);
        int value = on ? 2 : 1;
        switch (index) {
            case 2:
                configCache.gbWaConfigCache = value;
                break;
            case 3:
                configCache.parallelWaConfigCache = value;
                break;
            case 4:
                configCache.parallelWa4bConfigCache = value;
                break;
            case 5:
                configCache.multipleAccountsConfigCache = value;
                break;
            case 6:
                configCache.twoSpaceWaConfigCache = value;
                break;
            case 7:
                configCache.cloneAppWaConfigCache = value;
                break;
            case 8:
                configCache.twoAccountWaConfigCache = value;
                break;
            case 9:
                configCache.dualSpaceWaConfigCache = value;
                break;
            default:
                return;
        }
        if (on) {
            selectedApps.add(index);
        } else {
            selectedApps.remove(index);
        }
    }
}
