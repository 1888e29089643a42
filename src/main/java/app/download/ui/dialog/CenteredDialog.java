package app.download.ui.dialog;

import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import h.b.a.f_2;

/**
 * Dialog whose fields are bound by ButterKnife, stretched to the full window width and given a
 * fixed gravity.
 */
public class CenteredDialog extends f_2 {  public static final int NO_VALUE = 0;

    public CenteredDialog(f_2.b_2 builder) {
        super(builder);
        ButterKnife.bind(this, d.p);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DateHelper.getWindowWidth(getContext());
        window.setGravity(17);
        // The width only takes effect once the changed attributes are set back on the window.
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(17170445);
    }
}
