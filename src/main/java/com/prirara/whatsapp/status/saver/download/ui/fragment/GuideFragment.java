/*
 * Full-screen, two-step guide dialog shown over MainActivity. It builds its view binding by hand
 * and pads the first panel to a position derived from the window width. Tapping content_layout
 * hides that panel and reveals root_layout. Tapping root_layout then dismisses the dialog if the
 * activity's switchAppShown is already set. Otherwise it sets that flag, saves it as a preference,
 * and adds a transparent popup positioned from the activity's floating button, whose clicks go to
 * GuideDismissClickListener.
 */
package com.prirara.whatsapp.status.saver.download.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.prirara.whatsapp.status.saver.download.R;
import com.prirara.whatsapp.status.saver.download.databinding.FragmentGuideBinding;
import com.prirara.whatsapp.status.saver.download.databinding.RecyclerItemTipBinding;
import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;
import com.prirara.whatsapp.status.saver.download.ui.activity.MainActivity;

import app.fragment.callback.GuideDismissClickListener;
import app.ui.media.ColoredPopupLayout;

public class GuideFragment extends DialogFragment implements View.OnClickListener {
    public FragmentGuideBinding binding;
    /**
     * Set only by the second constructor. The no-argument constructor, which the framework uses
     * when it recreates the fragment, leaves it null, and root_layout taps then do nothing.
     */
    public Activity activity;

    public GuideFragment() {
    }

    public GuideFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // id tracks the lookup in progress, so the exception below names the first missing view.
        int id;
        View root = inflater.inflate(R.layout.fragment_guide, container, false);
        // The inflated root serves as both the binding's root and its content_layout.
        ConstraintLayout content_layout = (ConstraintLayout) root;
        id = R.id.guide_container;

        FrameLayout guide_container = root.findViewById(R.id.guide_container);
        if (guide_container != null) {

            id = R.id.icon_layout_switch;
            ImageView icon_layout_switch = root.findViewById(R.id.icon_layout_switch);
            if (icon_layout_switch != null) {

                id = R.id.relative_container;
                RelativeLayout relative_container = root.findViewById(R.id.relative_container);
                if (relative_container != null) {

                    id = R.id.root_layout;
                    ConstraintLayout root_layout = root.findViewById(R.id.root_layout);
                    if (root_layout != null) {

                        id = R.id.space;
                        Space space = root.findViewById(R.id.space);
                        if (space != null) {

                            id = R.id.recent_empty_view;
                            View recent_empty_view = root.findViewById(R.id.recent_empty_view);
                            if (recent_empty_view != null) {

                                RecyclerItemTipBinding recentEmptyViewBind = RecyclerItemTipBinding.bind(recent_empty_view);

                                binding = new FragmentGuideBinding(
                                        (ConstraintLayout) root,
                                        content_layout,
                                        guide_container,
                                        icon_layout_switch,
                                        relative_container,
                                        root_layout,
                                        space,
                                        recentEmptyViewBind);
                                // Both tap targets share onClick, which branches on the view ID.
                                content_layout.setOnClickListener(this);


                                binding.rootLayout.setOnClickListener(this);
                                float height = DateHelper.dpToPxContext(getContext(), 48);

                                // The top padding is one third of (window width less 24 dp), plus
                                // 48 dp and 4 dp; the start padding is one sixth of the width less
                                // 4 dp. For a 1080 px window at 3 px per dp: (1080 − 72) / 3 =
                                // 336, 336 + 144 + 12 = 492 top, and 180 − 12 = 168 start.
                                float deltaTop = (DateHelper.getWindowWidth(getContext()) - DateHelper.dpToPxContext(getContext(), 24)) / 3.0F;
                                int marginTop = (int) (deltaTop + height + DateHelper.dpToPxContext(getContext(), 4));
                                int marginStart = (int) (DateHelper.getWindowWidth(getContext()) / 6.0F - DateHelper.dpToPxContext(getContext(), 4));
                                this.binding.relativeContainer.setPaddingRelative(marginStart, marginTop, 0, 0);

                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so both it and its window
        // are checked. Outside touches do not cancel the dialog, so it closes only through its own
        // taps.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
                window.setLayout(-1, -1);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // First step: swap the padded panel for root_layout.
        if (v.getId() == R.id.content_layout) {
            this.binding.relativeContainer.setVisibility(View.GONE);
            this.binding.rootLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.root_layout) {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                // Second step: close if the hint was shown before; otherwise mark it shown on the
                // activity and in preferences and show the popup.
                if (mainActivity.switchAppShown) {
                    dismiss();
                } else {
                    mainActivity.switchAppShown = true;
                    this.binding.rootLayout.setVisibility(View.GONE);

                    DateHelper.putBooleanPref(this.getContext(), "PRE_SWITCH_APP_SHOWN ", true);
                    if (getContext() != null) {
                        final ColoredPopupLayout popBubble = new ColoredPopupLayout(getContext());
                        popBubble.setCustomBackgroundColor(Color.TRANSPARENT);

                        int[] location = new int[2];
                        ((MainActivity)activity).getFloatingButton().getLocationInWindow(location);
                        int posX = location[0];
                        int posY = location[1];
                        ((MainActivity)activity).getFloatingButton().getWidth();
                        ((MainActivity)activity).getFloatingButton().getHeight();

                        // The offset is the button's x in the window minus 17 dp. For x = 900 px
                        // at 3 px per dp, that is 900 − 51 = 849; requestLayout is called after
                        // the offset changes.
                        popBubble.offset = posX - DateHelper.dpToPxSystem(17);
                        popBubble.requestLayout();

                        popBubble.setOnClickListener(new GuideDismissClickListener(this, popBubble));

                        // Added to the dialog's root layout to fill it, so the popup covers the
                        // whole guide.
                        binding.contentLayout.addView(popBubble, -1, -1);
                    }
                }
            }

        }
    }
}
