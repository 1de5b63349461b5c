/*
 * Wraps a view that is itself a TabLayout, so bind does no child lookup and both fields refer to
 * the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding {

    @NonNull
    private final TabLayout rootTabLayout;
    @NonNull
    public final TabLayout tabLayout;


    private TabLayoutBinding(@NonNull TabLayout rootView
                             , @NonNull TabLayout tabLayout
    ) {
        this.rootTabLayout = rootView;
        this.tabLayout = tabLayout;
    }









    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // is not a TabLayout fails at the cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TabLayout tabLayout = (TabLayout) rootView;

        return new TabLayoutBinding(tabLayout, tabLayout
        );
    }
}
