/*
 * TabLayout with three title ids and three NewFunctionBadgeView items whose title style follows
 * the tab selection. MyOnTabSelectedListener passes a tab's position to highlightTab. highlightTab
 * gives the item at that index the semibold font and selected color, and every other item the bold
 * font and unselected color. tabItems and tabTitleIds are public fields.
 */
package com.prirara.whatsapp.status.saver.download.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.media.NewFunctionBadgeView
import com.google.android.material.tabs.TabLayout
import com.prirara.whatsapp.status.saver.download.R

class StorageTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TabLayout(context, attrs, defStyleAttr) {

    companion object {
    }

    @JvmField
    val tabSelectedListener = MyOnTabSelectedListener()

    @JvmField
    var tabTitleIds = intArrayOf(R.string.home_tab_image, R.string.home_tab_video, R.string.home_tab_voice)

    @JvmField
    val tabItems: ArrayList<NewFunctionBadgeView>

    inner class MyOnTabSelectedListener : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            // highlightTab restyles every item, not just this tab.
            tab?.apply { highlightTab(this.position) }
        }

        override fun onTabUnselected(tab: Tab?) {
            tab?.apply { highlightTab(this.position) }
        }

        override fun onTabReselected(tab: Tab?) {
        }
    }

    init {
        val tabItem1 = NewFunctionBadgeView(context)
        val tabItem2 = NewFunctionBadgeView(context)
        val tabItem3 = NewFunctionBadgeView(context)

        tabItems = arrayListOf(tabItem1, tabItem2, tabItem3)
    }

    /**
     * 选中对应的tab
     *
     * @param index 下标
     */
    fun highlightTab(index: Int) {
        var item: NewFunctionBadgeView
        var newTab: Tab?
        for (i in tabItems.indices) {
            item = tabItems[i]
            newTab = getTabAt(i)
            val selected = i == index
            // Items whose tab does not exist yet are skipped, so calling this before tabs are
            // added changes nothing.
            if (newTab != null) {
                if (selected) {
                    // getFont loads the font resource on each call.
                    item.titleView.typeface = ResourcesCompat.getFont(item.context, R.font.semibold)
                    item.titleView.setTextColor(ContextCompat.getColor(item.context, R.color.main_tab_selected))
                } else {
                    item.titleView.typeface = ResourcesCompat.getFont(item.context, R.font.bold)
                    item.titleView.setTextColor(ContextCompat.getColor(item.context, R.color.main_tab_unselected))
                }
            }
        }
    }
}
