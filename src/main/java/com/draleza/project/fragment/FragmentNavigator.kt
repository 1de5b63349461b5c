/*
 * Keeps an ordered stack of fragments in one container next to the fragment manager, where the
 * last entry is the visible one. show either brings an already added fragment with the same tag to
 * the top or adds the new one, and pop hides or removes the top and reveals the one beneath. After
 * each change it passes the fragment's simple class name to the activity and calls
 * updateActivityUi, and each transaction executes at once. saveState and restoreState carry the
 * stack across recreation as indices into the manager's fragment list.
 */
package com.draleza.project.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.draleza.project.activity.MainActivity

class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val activity: MainActivity
) {
    /**
     * Visible order, top last; addToStack and addToBackStack are independent, so this can differ
     * from the manager's back stack.
     */
    private val stack: MutableList<Fragment> = ArrayList<Fragment>()

    private fun hideAll(transaction: FragmentTransaction) {
        for (fragment in stack) {
            transaction.hide(fragment)
        }
    }

    fun show(
        fragment: BaseFragment,
        tag: String,
        addToStack: Boolean = true,
        addToBackStack: Boolean = true,
        forceNew: Boolean = false
    ) {
        // A fragment that back already removed can still be found by its tag: only an added one
        // is shown again.
        val existing = fragmentManager.findFragmentByTag(tag) as BaseFragment?
        val transaction = fragmentManager.beginTransaction()
        if (existing != null && existing.isAdded && !forceNew) {
            stack.remove(existing)
            // Removing then adding moves the fragment to the end, making it the top even when it
            // was already in the stack.
            stack.add(existing)
            // hideAll also hides the existing fragment, but show comes later in the same
            // transaction, so it ends visible.
            hideAll(transaction)
            transaction.show(existing)
            val fragmentName = existing::class.simpleName
            if (fragmentName != null) activity.setUpViewForFragment(fragmentName)
            existing.updateActivityUi()
        } else {
            transaction.add(containerId, fragment, tag)
            // The new fragment is not in the stack yet, so hideAll leaves it visible while hiding
            // every tracked one.
            hideAll(transaction)
            if (addToBackStack) transaction.addToBackStack(tag)
            if (addToStack) stack.add(fragment)
            val fragmentName = fragment::class.simpleName
            if (fragmentName != null) activity.setUpViewForFragment(fragmentName)
            fragment.updateActivityUi()
        }
        transaction.commitAllowingStateLoss()
        // Executes the commit now, so findFragmentByTag and isAdded see this change on the next
        // call.
        fragmentManager.executePendingTransactions()
    }

    /** Keeps the stack as positions among the manager's fragments, which a recreate restores in order. */
    fun saveState(outState: Bundle) =
        outState.putIntArray("navigator_stack", stack.map { fragmentManager.fragments.indexOf(it) }.toIntArray())

    fun restoreState(savedState: Bundle) {
        // Appends entries in saved order; nothing happens when the key is absent.
        savedState.getIntArray("navigator_stack")?.forEach { stack.add(fragmentManager.fragments[it]) }
    }

    val top: Fragment?
        get() = if (stack.isEmpty()) null else stack.last()

    val hasSingle: Boolean
        // returns true if stack has exactly one fragment
        get() = stack.size == 1

    /**
     * With removeFragment false the top is only hidden, so it keeps its state and can be shown
     * again by tag.
     */
    fun pop(removeFragment: Boolean) {
        // With nothing tracked or a destroyed manager, falls back to the manager's own back stack
        // and ignores the state exception.
        if (stack.isEmpty() || fragmentManager.isDestroyed) {
            try {
                fragmentManager.popBackStackImmediate()
            } catch (ignored: IllegalStateException) {
            }
            return
        }

        val current = stack.removeAt(stack.lastIndex)
        val hideTransaction = fragmentManager.beginTransaction()
        hideTransaction.hide(current)
        if (removeFragment) {
            hideTransaction.detach(current)
            hideTransaction.remove(current)
        }

        hideTransaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        // The next fragment is shown in a second transaction, only after the hide or remove has
        // executed.
        if (stack.isNotEmpty()) {
            val next = stack.last()
            val showTransaction = fragmentManager.beginTransaction()
            showTransaction.show(next)
            val fragmentName = next::class.simpleName
            if (fragmentName != null) {
                activity.setUpViewForFragment(fragmentName)
            }

            (next as BaseFragment).updateActivityUi()

            showTransaction.commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
    }
}
