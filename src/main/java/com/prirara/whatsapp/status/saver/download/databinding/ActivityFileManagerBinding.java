/*
 * Binds the activity_file_manager layout. inflate inflates it detached, looks up a pager, a
 * TabLayout and a ToolBarView by id, and passes them with the root to the constructor, which
 * stores all four. getRoot returns the root.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.ui.view.CanBanScrollViewPager;
import com.prirara.whatsapp.status.saver.download.ui.view.ToolBarView;

public final class ActivityFileManagerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   /**
    * The pager (layout id view2) is typed CanBanScrollViewPager, so code reaching the pager goes
    * through this field.
    */
   @NonNull
   public final CanBanScrollViewPager contentPager;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ToolBarView toolBar;

   public ActivityFileManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CanBanScrollViewPager view2, @NonNull TabLayout tabLayout, @NonNull ToolBarView tbView) {
      this.rootView = rootView;
      this.contentPager = view2;
      this.tabLayout = tabLayout;
      // toolBar takes the argument named tbView, which inflate finds by id tb_view.
      this.toolBar = tbView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_file_manager, null, false);
      // findViewById's generic return is inferred as each parameter type, so a child of another
      // class fails here with ClassCastException. Results are not checked, so an id absent from
      // the layout reaches its field as null.
      return new ActivityFileManagerBinding((ConstraintLayout) root, root.findViewById(R.id.view2),
            root.findViewById(R.id.tab_layout), root.findViewById(R.id.tb_view));
   }

}
