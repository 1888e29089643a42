/*
 * Builds a LinearLayout from the reward-ad layout and gives its watch-ad, purchase-plan and exit
 * buttons click listeners that are each constructed with this view. A host can set the
 * OnTimeExceed callbacks through the nullable onTimeExceedAction field.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.media.PremiumClickListener
import app.ui.media.TimeExceedExitClickListener
import app.ui.media.WatchAdClickListener
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutRewardAdBinding

class TimeExceedView @JvmOverloads constructor(context: Context) :
    LinearLayout(context, null, 0) {
    private val binding: LayoutRewardAdBinding = LayoutRewardAdBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_reward_ad, this)
    )

    interface OnTimeExceed {
        fun onWatchAd()
        fun onClickPremium()
        fun onExit()
    }

    var onTimeExceedAction: OnTimeExceed? = null

    /**
     * This block relies on binding being declared above it, because Kotlin runs property
     * initializers and init blocks in source order.
     */
    init {
        binding.tvWatchAd.setOnClickListener(WatchAdClickListener(this))
        binding.tvPurchasePlan.setOnClickListener(PremiumClickListener(this))
        binding.tvExit.setOnClickListener(TimeExceedExitClickListener(this))
    }
}
