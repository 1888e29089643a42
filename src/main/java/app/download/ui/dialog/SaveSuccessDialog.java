/*
 * Material dialog that confirms a save. Its constructor looks up five child views of the custom
 * view by id in a fixed nested order, and the first one that is missing stops the chain and is
 * named in a NullPointerException. Once all five are found it builds the binding, sizes the
 * window, styles the message text and makes the title dismiss the dialog on click. show adds
 * nothing beyond the superclass.
 */
package app.download.ui.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.DialogSaveSuccessBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import lib.text.span.SpanText;

import app.util.TouchScaleListener;

public class SaveSuccessDialog extends MaterialDialog {  public static final int NO_VALUE = 0;
    public DialogSaveSuccessBinding binding;

    public SaveSuccessDialog(MaterialDialog.Builder builder) {
        super(builder);
        View root = getCustomView();
        // bind the custom view by hand; id holds the view looked up last
        int id = R.id.save_success_divider;
        View view = root.findViewById(R.id.save_success_divider);
        if (view != null) {
            id = R.id.save_success_ok;
            TextView firstText = (TextView) root.findViewById(R.id.save_success_ok);
            if (firstText != null) {
                id = R.id.save_success_space;
                Space space = (Space) root.findViewById(R.id.save_success_space);
                if (space != null) {
                    id = R.id.save_success_message;
                    TextView secondText = (TextView) root.findViewById(R.id.save_success_message);
                    if (secondText != null) {
                        id = R.id.iv_save_success;
                        ImageView imageView = (ImageView) root.findViewById(R.id.iv_save_success);
                        if (imageView != null) {
                            // The root is cast to ConstraintLayout, so a layout with any other
                            // root type fails here with ClassCastException.
                            this.binding = new DialogSaveSuccessBinding((ConstraintLayout) root, view, firstText, space, secondText, imageView);
                            Window window = getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // The window takes about seven ninths of the display width. On a
                            // 1080-pixel display, 1080 × 0.7777778 is about 840.00002, which
                            // truncates to 840.
                            attributes.width = (int) (((float) DateHelper.getDisplayWidth(getContext())) * 0.7777778f);
                            window.setAttributes(attributes);
                            window.setBackgroundDrawableResource(17170445);
                            View titleView = this.binding.titleText;
                            // The title view also gets the dismiss click listener further down, so
                            // it both scales on touch and closes the dialog.
                            if (titleView != null) {
                                titleView.setOnTouchListener(new TouchScaleListener());
                            }
                            // The album name is put into the tip text and then searched for again
                            // inside the result, so that only that span gets the font.
                            String format = String.format(MyApp.appInstance.getString(R.string.save_success_tip),
                                    MyApp.appInstance.getString(R.string.save_success_album));
                            SpanText fromHtml = SpanText.of(format);
                            try {
                                fromHtml.find(MyApp.appInstance.getString(R.string.save_success_album));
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
        // id still holds the view that failed. For example, if the message view is missing, id is
        // save_success_message and that resource name goes into the exception.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show() {
        super.show();
    }
}
