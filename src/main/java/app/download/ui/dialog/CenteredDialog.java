/*
 * Material dialog whose constructor binds annotated fields to the builder's custom view, then
 * stretches the window to the full display width and applies a fixed gravity and background
 * resource.
 */
package app.download.ui.dialog;

import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class CenteredDialog extends MaterialDialog {  public static final int NO_VALUE = 0;

    public CenteredDialog(MaterialDialog.Builder builder) {
        super(builder);
        // Binding runs against the custom view only after super has built the dialog from the
        // builder.
        ButterKnife.bind(this, getCustomView());
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DateHelper.getDisplayWidth(getContext());
        window.setGravity(17);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(17170445);
    }
}
