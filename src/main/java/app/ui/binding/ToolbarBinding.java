/*
 * Binds an inflated toolbar layout and keeps typed references to its buttons, coin display views,
 * premium and question icons, search view, title and category menu layout. There is no inflate
 * method: callers inflate the layout themselves and pass the root to bind. bind looks up fifteen
 * children by id in a fixed order and treats the root itself as the toolbar. If any child is
 * absent, it throws with the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;

/**
 * Final with a private constructor, so bind is the only way to build one.
 */
public final class ToolbarBinding {

    /**
     * Holds the same object as the public toolbar field, since bind passes the cast root for both.
     */
    @NonNull
    private final Toolbar rootToolbar;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout categoryMenuLayout;
    @NonNull
    public final ConstraintLayout coinsLayout;
    /**
     * Bound from the premium_button id; the separate toolbarPremiumIcon field comes from
     * toolbar_premium_icon.
     */
    @NonNull
    public final ImageView premiumIcon;
    /**
     * Bound from the question_button id.
     */
    @NonNull
    public final ImageView questionIcon;
    @NonNull
    public final ImageButton reportButton;
    @NonNull
    public final ImageButton searchButton;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ImageButton sortButton;
    @NonNull
    public final TextView title;
    /**
     * Not looked up by id; it is the root view passed to bind.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarCoinIcon;
    /**
     * Bound from the toolbar_coins_bg id.
     */
    @NonNull
    public final ImageView toolbarCoinsBackground;
    @NonNull
    public final ImageView toolbarCoinsButton;
    @NonNull
    public final TextView toolbarCoinsText;
    @NonNull
    public final ImageView toolbarPremiumIcon;


    /**
     * Parameters follow the field order with the root first; bind passes the root twice, as
     * rootView and as toolbar.
     */
    private ToolbarBinding(@NonNull Toolbar rootView
                           , @NonNull ImageButton backButton
                           , @NonNull LinearLayout categoryMenuLayout
                           , @NonNull ConstraintLayout coinsLayout
                           , @NonNull ImageView premiumIcon
                           , @NonNull ImageView questionIcon
                           , @NonNull ImageButton reportButton
                           , @NonNull ImageButton searchButton
                           , @NonNull SearchView searchView
                           , @NonNull ImageButton sortButton
                           , @NonNull TextView title
                           , @NonNull Toolbar toolbar
                           , @NonNull ImageView toolbarCoinIcon
                           , @NonNull ImageView toolbarCoinsBackground
                           , @NonNull ImageView toolbarCoinsButton
                           , @NonNull TextView toolbarCoinsText
                           , @NonNull ImageView toolbarPremiumIcon
    ) {
        this.rootToolbar = rootView;
        this.backButton = backButton;
        this.categoryMenuLayout = categoryMenuLayout;
        this.coinsLayout = coinsLayout;
        this.premiumIcon = premiumIcon;
        this.questionIcon = questionIcon;
        this.reportButton = reportButton;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.sortButton = sortButton;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarCoinIcon = toolbarCoinIcon;
        this.toolbarCoinsBackground = toolbarCoinsBackground;
        this.toolbarCoinsButton = toolbarCoinsButton;
        this.toolbarCoinsText = toolbarCoinsText;
        this.toolbarPremiumIcon = toolbarPremiumIcon;
    }









    /**
     * rootView must be the toolbar itself, because it is cast to Toolbar, while every looked-up id
     * has to belong to one of its descendants.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id of the first required view that could not be found
        int id;
        // Each step sets id before its lookup, so a break leaves the failing id in id. For
        // example, if search_view is absent, the first seven lookups succeed and the message names
        // search_view.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.category_menu_layout;
            LinearLayout categoryMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryMenuLayout == null) {
                break missingId;
            }

            id = R.id.coins_layout;
            ConstraintLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinsLayout == null) {
                break missingId;
            }

            id = R.id.premium_button;
            ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (premiumIcon == null) {
                break missingId;
            }

            id = R.id.question_button;
            ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
            if (questionIcon == null) {
                break missingId;
            }

            id = R.id.report_button;
            ImageButton reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.sort_button;
            ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No lookup or null check is needed because the root is the toolbar. The cast runs
            // after ten successful lookups and throws ClassCastException if the root is not a
            // Toolbar.
            Toolbar toolbar = (Toolbar) rootView;

            // Five more required lookups follow, so a missing coin or premium icon view is
            // reported only after the root cast has succeeded.
            id = R.id.toolbar_coin_icon;
            ImageView toolbarCoinIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCoinIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_coins_bg;
            ImageView toolbarCoinsBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCoinsBackground == null) {
                break missingId;
            }

            id = R.id.toolbar_coins_button;
            ImageView toolbarCoinsButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCoinsButton == null) {
                break missingId;
            }

            id = R.id.toolbar_coins_text;
            TextView toolbarCoinsText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCoinsText == null) {
                break missingId;
            }

            id = R.id.toolbar_premium_icon;
            ImageView toolbarPremiumIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPremiumIcon == null) {
                break missingId;
            }

            return new ToolbarBinding(toolbar, backButton, categoryMenuLayout
                    , coinsLayout, premiumIcon, questionIcon, reportButton
                    , searchButton, searchView, sortButton, title
                    , toolbar, toolbarCoinIcon, toolbarCoinsBackground, toolbarCoinsButton
                    , toolbarCoinsText, toolbarPremiumIcon);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
