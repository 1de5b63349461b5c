/*
 * Sorts content items by price, highest first: prices 5 and 10 order as 10, 5.
 */
package com.draleza.project.fragment

import model.ContentItem

class PaidContentComparator  : Comparator<ContentItem> {
    override fun compare(o1: ContentItem?, o2: ContentItem?): Int {
        return compareValues(o2!!.price, o1!!.price)
    }
}
