/*
 * Serves fragments from a fixed list to a ViewPager by position, with page titles from an optional
 * array or list. The two-argument constructor leaves titles unset, so getPageTitle falls back to
 * the superclass; the three-argument one delegates to it, then stores titles.
 */
package com.teltarel.yyxarch.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pager adapter over a list of fragments, with optional titles given as an array or a list.
 */
class BaseFragmentPagerAdapter : FragmentPagerAdapter {

    private var list: List<Fragment>? = null
    private lateinit var titles: Any

    constructor(fm: FragmentManager, list: List<Fragment>) : super(fm) {
        this.list = list
    }

    constructor(fm: FragmentManager, titles: Any, list: List<Fragment>) : this(fm, list) {
        this.titles = titles
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (this::titles.isInitialized) {
            titles.run {
                when (this) {
                    is Array<*> -> {
                        get(position)?.toString()
                    }
                    is List<*> -> {
                        get(position)?.toString()
                    }
                    else -> {
                        // Any other titles type passes construction and throws only when a title
                        // is requested.
                        throw IllegalAccessException("titles must be array or list")
                    }
                }
            }
        } else {
            super.getPageTitle(position)
        }
    }

    /**
     * getCount bounds the positions the pager asks for, so each index stays within the list.
     */
    override fun getItem(position: Int): Fragment = list!![position]

    override fun getCount(): Int = list!!.size

}
