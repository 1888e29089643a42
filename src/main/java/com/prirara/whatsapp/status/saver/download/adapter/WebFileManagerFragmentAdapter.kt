/*
 * Pages a fixed list of fragments with parallel titles; only the visible page is resumed. As pages
 * are instantiated, it records the FragmentManager tags of the first three so other code can look
 * those fragments up by tag.
 */
package com.prirara.whatsapp.status.saver.download.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prirara.whatsapp.status.saver.download.databinding.FragmentImageBinding
import com.prirara.whatsapp.status.saver.download.ui.fragment.BaseFragment

class WebFileManagerFragmentAdapter(fragmentManager: FragmentManager, val fragments: java.util.ArrayList<out BaseFragment<FragmentImageBinding>>, val titles: java.util.ArrayList<String>) :
    FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    
    /**
     * Empty until that page has been instantiated. A null tag falls back to a fixed name.
     */
    var imageTag: String=""
    var videoTag: String=""
    var docsTag: String=""
    
    override fun getCount(): Int {
        return fragments.size
    }
    
    override fun getItem(position: Int): Fragment {
        return  fragments[position]
    }
    
    /**
     * titles must have at least as many entries as fragments.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
    
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        when (position) {
            0 -> imageTag = fragment.tag ?: "TAG_IMG"
            1 -> videoTag = fragment.tag ?: "TAG_VIDEO"
            2 -> docsTag = fragment.tag ?: "TAG_DOCS"
        }
        return fragment
    }
}
