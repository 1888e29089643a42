package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.prirara.whatsapp.status.saver.download.R
import com.prirara.whatsapp.status.saver.download.databinding.LayoutRewardAdBinding

class TimeExceedView @JvmOverloads constructor(context: Context) :
    LinearLayout(context, null, 0) {
    /**
     * Inflates the layout straight into this view, so the binding's root is this LinearLayout.
     */
    private val binding: LayoutRewardAdBinding = LayoutRewardAdBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_reward_ad, this)
    )

    interface OnTimeExceed {
        fun onWatchAd()
        fun onClickPremium()
        fun onExit()
    }

    /**
     * Clicks made while this is null are dropped without effect.
     */
    var onTimeExceedAction: OnTimeExceed? = null

    init {
        binding.tvWatchAd.setOnClickListener { onTimeExceedAction?.onWatchAd() }
        binding.tvPurchasePlan.setOnClickListener { onTimeExceedAction?.onClickPremium() }
        binding.tvExit.setOnClickListener { onTimeExceedAction?.onExit() }
    }
}
