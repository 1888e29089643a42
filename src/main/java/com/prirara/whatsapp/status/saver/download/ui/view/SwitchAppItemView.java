/*
 * Selectable app entry that inflates an icon, a name and a chosen-state indicator into itself and
 * fills them from XML attributes. setSelectedState later flips the indicator.
 */
package com.prirara.whatsapp.status.saver.download.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirara.whatsapp.status.saver.download.MyApp;
import com.prirara.whatsapp.status.saver.download.R;

public class SwitchAppItemView extends ConstraintLayout {
  public ImageView iconView;


  /**
   * Creates the view from the application instance with no attributes, so the fallback values
   * below apply.
   */
  public SwitchAppItemView() {
    this(MyApp.appInstance, null);
  }

  public SwitchAppItemView(
          Context context, AttributeSet attrs) {

    super(context, attrs,0);
    View root = ViewGroup.inflate(getContext(), R.layout.grid_item_switch_app, this);
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchAppItemView);
    // Index 0 is the icon resource and falls back to -1; only a positive id is shown, otherwise
    // the icon is hidden.
    int icon_father = typedArray.getResourceId(0, -1);
    CharSequence textString = typedArray.getText(1);
    iconView = root.findViewById(R.id.chosen_icon);
    if(icon_father>0){
      ((ImageView) root.findViewById(R.id.icon)).setImageResource(icon_father);
    }else {
      ((ImageView) root.findViewById(R.id.icon)).setVisibility(GONE);
    }
      ((TextView) root.findViewById(R.id.app_name)).setText(textString);
      // Defaults to selected when the attribute is absent.
      boolean chosen = typedArray.getBoolean(2, true);
      iconView.setSelected(chosen);
      // Recycled only after all reads, since the array must not be used once recycled.
      typedArray.recycle();
    }

    public void setSelectedState(boolean selected) {
      // iconView is assigned in the constructor, and the check skips the update if that lookup
      // found no view.
      if (this.iconView != null) {
        this.iconView.setSelected(selected);
      }
    }

}
