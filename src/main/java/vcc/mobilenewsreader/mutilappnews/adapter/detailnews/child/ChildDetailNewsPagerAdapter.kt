/*
 * Pages through fragments kept in a plain list, in the order addFrag appends them.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package vcc.mobilenewsreader.mutilappnews.adapter.detailnews.child

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of detail screens, in the order they are added.
 */
class ChildDetailNewsPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList: MutableList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * Does not notify the pager, so the new count shows only after the caller notifies.
     */
    fun addFrag(fragment: Fragment) {
        fragmentList.add(fragment)
    }
}
