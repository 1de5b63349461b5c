package catalog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.draleza.project.fragment.BaseFragment
import com.draleza.project.fragment.SubCategoryFragment

/** Builds the category screen's pages: one SubCategoryFragment per sub-category name. */
object SubCategoryFactory {

    /** [spanCount] is not passed on: each page works out its columns from its items. */
    fun createFragments(items: List<String>, spanCount: Int, type: String): List<Fragment> =
        items.map { BaseFragment.create(SubCategoryFragment::class.java, bundleOf("type" to type, "title" to it)) }
}
