package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.R;

/**
 * A row of the add-apps screen: the app's name and a switch showing whether its statuses are
 * offered in the drawer.
 */
public class WaItemView extends ConstraintLayout {
    public TextView nameView;
    public ToggleImageView switchView;

    public WaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_wa_item, this);
        nameView = findViewById(R.id.wa_item_name);
        switchView = findViewById(R.id.wa_item_switch);
    }

    public void setTitle(int titleRes) {
        nameView.setText(titleRes);
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }
}
