/*
 * Base activity that inflates the layout a subclass names through getLayoutId, applies system bar
 * settings, clears ConfigFlags.enabled and binds the close_layout view to finish the activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.app.sdk.common.util.ActivityHelper;

import app.config.flags.ConfigFlags;
import com.prirara.whatsapp.status.saver.download.R;

public abstract class BaseLayoutActivity extends Activity implements View.OnClickListener {
   /**
    * Subclasses that override this should call super to keep the close behavior.
    */
   @Override
   public void onClick(View view) {
      // Close button
      if (view.getId() == R.id.close_layout) {
         this.finish();
      }
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      // The layout must be set first and must contain a view with id close_layout, or the
      // findViewById call below returns null and throws.
      this.setContentView(this.getLayoutId());
      ActivityHelper.applySystemBars(this);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.systemUiVisibility = 2050;
      window.setAttributes(attributes);
      ConfigFlags.enabled = false;
      this.findViewById(R.id.close_layout).setOnClickListener(this);
   }

   public abstract int getLayoutId();
}
