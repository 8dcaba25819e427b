/*
 * Lets DiffUtil compare two list snapshots of any item type through comparisons the caller
 * supplies.
 */
package com.ixvelia.mymasjid.revamp.core.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback for any two lists, comparing items with the two functions given.
 */
class GenericDiffCallback(
    private val oldList: List<*>,
    private val newList: List<*>,
    private val areItemsTheSame: (Any?, Any?) -> Boolean,
    private val areContentsTheSame: (Any?, Any?) -> Boolean,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Items reach the lambdas untyped, so each lambda casts them itself; DiffUtil asks
     * areContentsTheSame only for pairs this one accepts.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
}
