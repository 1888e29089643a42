package app.download.ui.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.databinding.DialogSaveSuccessBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import lib.text.span.SpanText;

import app.util.TouchScaleListener;

/**
 * Dialog with a custom view bound by hand and sized to 7/9 of the window width.
 */
public class SaveSuccessDialog extends MaterialDialog {  public static final int NO_VALUE = 0;
    public DialogSaveSuccessBinding binding;

    public SaveSuccessDialog(MaterialDialog.Builder builder) {
        super(builder);
        View root = getCustomView();
        // bind the custom view by hand; id holds the view looked up last
        int id = 2131362392;
        View view = root.findViewById(2131362392);
        if (view != null) {
            id = 2131362734;
            TextView firstText = (TextView) root.findViewById(2131362734);
            if (firstText != null) {
                id = 2131362814;
                Space space = (Space) root.findViewById(2131362814);
                if (space != null) {
                    id = 2131362826;
                    TextView secondText = (TextView) root.findViewById(2131362826);
                    if (secondText != null) {
                        id = 2131363000;
                        ImageView imageView = (ImageView) root.findViewById(2131363000);
                        if (imageView != null) {
                            this.binding = new DialogSaveSuccessBinding((ConstraintLayout) root, view, firstText, space, secondText, imageView);
                            Window window = getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // Example: a 1080 px window gives (int)(1080 × 0.7777778) = 840 px.
                            attributes.width = (int) (((float) DateHelper.getDisplayWidth(getContext())) * 0.7777778f);
                            window.setAttributes(attributes);
                            window.setBackgroundDrawableResource(17170445);
                            View titleView = this.binding.titleText;
                            if (titleView != null) {
                                titleView.setOnTouchListener(new TouchScaleListener());
                            }
                            // The first string is a format pattern; the second string is put in
                            // its placeholder and then styled on its own.
                            String format = String.format(MyApp.appInstance.getString(2131886661),
                                    MyApp.appInstance.getString(2131886660));
                            SpanText fromHtml = SpanText.of(format);
                            // If styling the inserted text throws IndexOutOfBoundsException, the
                            // plain formatted text is shown instead.
                            try {
                                fromHtml.find(MyApp.appInstance.getString(2131886660));
                                fromHtml.font("@font/roboto_black");
                                this.binding.messageText.setText(fromHtml);
                            } catch (IndexOutOfBoundsException unused) {
                                this.binding.messageText.setText(format);
                            }
                            this.binding.titleText.setOnClickListener(v -> dismiss());
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message names the first view that is missing,
        // because id still holds its id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show() {
        super.show();
    }
}
