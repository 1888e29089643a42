/*
 * Shows a dialog listing up to ten app slots, where a feature checker decides which slots appear
 * and the window height is sized to the visible count. Selecting a slot marks that row and sets
 * the status label's selected state from whether the matching app is installed. Slot and label
 * clicks go to separate handler classes that receive this dialog. onCreate must finish before
 * selectApp is called, since it assigns the item and label views, and dismiss clears the callback
 * and checker.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.view.SwitchAppItemView;

import app.ads.helper.PrefConfigCache;
import app.download.ui.dialog.SwitchAppConfirmClick;
import app.download.ui.dialog.SwitchAppSlot0Click;
import app.download.ui.dialog.SwitchAppSlot1Click;
import app.download.ui.dialog.SwitchAppSlot2Click;
import app.download.ui.dialog.SwitchAppSlot3Click;
import app.download.ui.dialog.SwitchAppSlot4Click;
import app.download.ui.dialog.SwitchAppSlot5Click;
import app.download.ui.dialog.SwitchAppSlot6Click;
import app.download.ui.dialog.SwitchAppSlot7Click;
import app.download.ui.dialog.SwitchAppSlot8Click;
import app.download.ui.dialog.SwitchAppSlot9Click;

public class SwitchAppDialog extends Dialog {
    public SwitchAppItemView item0;
    public SwitchAppItemView item1;
    public SwitchAppItemView item2;
    public SwitchAppItemView item3;
    public SwitchAppItemView item4;
    public SwitchAppItemView item5;
    public SwitchAppItemView item6;
    public SwitchAppItemView item7;
    public SwitchAppItemView item8;
    public SwitchAppItemView item9;
    /**
     * Stays -1 until selectApp runs; selectApp stores any value passed, including ones outside 0
     * to 9.
     */
    public int selectedIndex = -1;
    public TextView statusLabel;
    public PrefConfigCache appChecker;

    @Override
    public void dismiss() {
        // Resets the decor view's system UI flags to 0 after dismissing, undoing the flags set in
        // onCreate and onWindowFocusChanged.
        super.dismiss();
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        callback = null;
        appChecker = null;
    }

    public interface AddCallback {
        void onConfirm(int event);
    }

    /**
     * Public and assigned from outside; dismiss sets it back to null, so it must be set again for
     * any later use.
     */
    public AddCallback callback;

    public SwitchAppDialog(Context context, PrefConfigCache appChecker) {
        // Theme 0 selects the default dialog theme; appChecker must be non-null before the dialog
        // is first shown, because onCreate calls it ten times for sizing and ten more for
        // visibility.
        super(context, 0);
        this.appChecker = appChecker;
    }

    public final void selectApp(int selectedIndex) {
        // Clears every row first so at most one row stays selected; an index outside 0 to 9
        // matches no case and leaves all rows cleared.
        item0.setSelectedState(false);
        item1.setSelectedState(false);
        item2.setSelectedState(false);
        item3.setSelectedState(false);
        item4.setSelectedState(false);
        item5.setSelectedState(false);
        item7.setSelectedState(false);
        item6.setSelectedState(false);
        item8.setSelectedState(false);
        item9.setSelectedState(false);
        this.selectedIndex = selectedIndex;
        switch (selectedIndex) {
            case 0: {
                item0.setSelectedState(true);
                break;
            }
            case 1: {
                item1.setSelectedState(true);
                break;
            }
            case 2: {
                item2.setSelectedState(true);
                break;
            }
            case 3: {
                item3.setSelectedState(true);
                break;
            }
            case 4: {
                item4.setSelectedState(true);
                break;
            }
            case 5: {
                item5.setSelectedState(true);
                break;
            }
            case 6: {
                item6.setSelectedState(true);
                break;
            }
            case 7: {
                item7.setSelectedState(true);
                break;
            }
            case 8: {
                item8.setSelectedState(true);
                break;
            }
            case 9: {
                item9.setSelectedState(true);
                break;
            }
            default:
                break;
        }
        // Uses the stored index, so for selectApp(3) the label is selected only if the package
        // that DateHelper maps to 3 is installed.
        boolean isAppInstalled = DateHelper.isAppInstalled(DateHelper.getAppPackageById(this.selectedIndex));
        statusLabel.setSelected(isAppInstalled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws because content
        // has already been added.
        requestWindowFeature(1);
        setContentView(R.layout.layout_dialog_switch_app);
        // Fullscreen, stable layout flags
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(1284);
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            int screenWidth = DateHelper.getScreenWidth();
            // Example: a 1080 px screen width gives 1080 * 0.8527778 = 921 px.
            attributes.width = (int) (screenWidth * 0.8527778f);

            // Height grows with the number of visible items, capped relative to the screen height
            int headerHeight = DateHelper.dpToPxSystem(160.0f);
            int itemHeight = DateHelper.dpToPxSystem(48.0f);
            int numberOfItems = 0;
            // These checks mirror the visibility checks below, so the height counts exactly the
            // rows that will be shown when the checker answers consistently.
            if (this.appChecker.isFeatureAllowed(0)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(1)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(2)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(3)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(4)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(5)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(6)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(7)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(8)) numberOfItems++;
            if (this.appChecker.isFeatureAllowed(9)) numberOfItems++;

            // Example: if the header converts to 480 px and each item to 144 px, five allowed
            // slots give 480 + 720 = 1200 px, which is kept because a 2400 px screen caps the
            // height at 2152 px.
            int totalHeight = headerHeight + (itemHeight * numberOfItems);
            int maxHeight = (int) (DateHelper.getScreenHeight() * 0.896875f);
            attributes.height = totalHeight > maxHeight ? maxHeight : totalHeight;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), android.R.color.transparent, null));
        }
        // Views are looked up only after setContentView; the layout must contain item0 to item9
        // and status_label.
        this.item0 = findViewById(R.id.item0);
        this.item1 = findViewById(R.id.item1);
        this.item2 = findViewById(R.id.item2);
        this.item3 = findViewById(R.id.item3);
        this.item4 = findViewById(R.id.item4);
        this.item5 = findViewById(R.id.item5);
        this.item6 = findViewById(R.id.item6);
        this.item7 = findViewById(R.id.item7);
        this.item8 = findViewById(R.id.item8);
        this.item9 = findViewById(R.id.item9);
        this.statusLabel = findViewById(R.id.status_label);

        // GONE removes a hidden slot from layout entirely, which is what lets the height computed
        // above leave no room for it.
        this.item0.setVisibility(this.appChecker.isFeatureAllowed(0) ? View.VISIBLE : View.GONE);
        this.item1.setVisibility(this.appChecker.isFeatureAllowed(1) ? View.VISIBLE : View.GONE);
        this.item2.setVisibility(this.appChecker.isFeatureAllowed(2) ? View.VISIBLE : View.GONE);
        this.item3.setVisibility(this.appChecker.isFeatureAllowed(3) ? View.VISIBLE : View.GONE);
        this.item4.setVisibility(this.appChecker.isFeatureAllowed(4) ? View.VISIBLE : View.GONE);
        this.item5.setVisibility(this.appChecker.isFeatureAllowed(5) ? View.VISIBLE : View.GONE);
        this.item6.setVisibility(this.appChecker.isFeatureAllowed(6) ? View.VISIBLE : View.GONE);
        this.item7.setVisibility(this.appChecker.isFeatureAllowed(7) ? View.VISIBLE : View.GONE);
        this.item8.setVisibility(this.appChecker.isFeatureAllowed(8) ? View.VISIBLE : View.GONE);
        this.item9.setVisibility(this.appChecker.isFeatureAllowed(9) ? View.VISIBLE : View.GONE);

        // Each slot has its own listener class, and the status label gets the confirm handler; all
        // of them receive this dialog.
        this.item0.setOnClickListener(new SwitchAppSlot0Click(this));
        this.item1.setOnClickListener(new SwitchAppSlot1Click(this));
        this.item2.setOnClickListener(new SwitchAppSlot2Click(this));
        this.item3.setOnClickListener(new SwitchAppSlot3Click(this));
        this.item4.setOnClickListener(new SwitchAppSlot4Click(this));
        this.item5.setOnClickListener(new SwitchAppSlot5Click(this));
        this.item6.setOnClickListener(new SwitchAppSlot6Click(this));
        this.item7.setOnClickListener(new SwitchAppSlot7Click(this));
        this.item8.setOnClickListener(new SwitchAppSlot8Click(this));
        this.item9.setOnClickListener(new SwitchAppSlot9Click(this));
        this.statusLabel.setOnClickListener(new SwitchAppConfirmClick(this));
        // Must run after the views are assigned, since selectApp dereferences every item and the
        // label; the initial selection comes from MyApp.currentFolder.
        selectApp(MyApp.currentFolder);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (getWindow() != null) {
            // Reapplied on every focus change, before the superclass handles it, so the flags set
            // in onCreate are restored after the window loses and regains focus.
            getWindow().getDecorView().setSystemUiVisibility(1284);
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
