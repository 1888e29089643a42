/*
 * Builds a success dialog from a custom layout, sizes it to a fraction of the screen width, and
 * fills a tip line in which one inserted string is set in a bolder font. The static create method
 * configures the builder, and the constructor does all the view work; the binding class in this
 * document fills the fields and makes the OK text dismiss the dialog.
 */
package com.prirara.whatsapp.status.saver.download.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.listener.ButtonTouchListener;
import com.prirara.whatsapp.status.saver.download.util.AppUtils;
import com.span.builder.SpanBuilder;

public class SavedSuccessDialog extends MaterialDialog {

   @BindView(2131296715)
   public TextView mOkTv;
   @BindView(2131296781)
   public TextView mSavedTipTv;

   public SavedSuccessDialog(MaterialDialog.Builder builder) {
      super(builder);
      // Fills mOkTv and mSavedTipTv through the generated binding, so it has to run before either
      // field is read below.
      ButterKnife.bind(this, this.s);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      // Dialog takes 7/9 of the screen width
      attributes.width = (int)(AppUtils.getScreenWidth(this.getContext()) * 0.7777778F);
      // With a screen width of 1080 the line above gives (int)(1080 × 0.7777778) = 840; the
      // changed params apply only once they are written back here.
      window.setAttributes(attributes);
      window.setBackgroundDrawableResource(17170445);
      TextView okTv = this.mOkTv;
      if(okTv != null) {
         okTv.setOnTouchListener(new ButtonTouchListener());
      }

      String tipText = String.format(MyApp.instance.getString(2131755244), new Object[]{MyApp.instance.getString(2131755243)});
      SpanBuilder tipSpan = SpanBuilder.create((CharSequence)tipText);

      try {
         tipSpan.select(MyApp.instance.getString(2131755243));
         tipSpan.setFont("@font/roboto_black");
         this.mSavedTipTv.setText(tipSpan);
      } catch (IndexOutOfBoundsException e) {
         // Highlighted part not found: show the plain text
         this.mSavedTipTv.setText(tipText);
      }

   }

   public static synchronized SavedSuccessDialog create(@NonNull Context context) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
      // The false argument keeps the custom layout from being wrapped in a scroll view.
      builder.customView(2131492925, false);
      builder.K = true;
      builder.L = true;
      builder.L = true;
      return new SavedSuccessDialog(builder);
   }

   @Override
   public void show() {
      super.show();
   }
}
