/*
 * Inflates the image fragment layout and wraps its root and the required image list in one
 * binding, failing fast if the list is missing.
 */
package com.prirara.whatsapp.status.saver.download.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.prirara.whatsapp.status.saver.download.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  public FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_* attributes are not turned into
    // LayoutParams at this point.
    View root = inflater.inflate(R.layout.fragment_image, null, false);
    int id = R.id.image_list;
    RecyclerView imageList = (RecyclerView) root.findViewById(id);
    // A missing image_list id throws NullPointerException carrying the full resource name, rather
    // than returning a binding with a null list.
    if (imageList == null) {
      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
    return new FragmentImageBinding((ConstraintLayout) root, imageList);
  }
}
