package com.draleza.project.fragment

import model.ContentItem2

/**
 * Orders by price, highest first.
 */
class PaidContentComparator  : Comparator<ContentItem2> {
    override fun compare(o1: ContentItem2?, o2: ContentItem2?): Int {
        // Throws if either item is null.
        return compareValues(o2!!.price, o1!!.price)
    }
}
