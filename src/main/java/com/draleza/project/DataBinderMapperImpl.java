/*
 * Turns the root view of an inflated layout into its binding object for the 34 layouts listed
 * here, and maps root-view tag strings back to layout resource ids. getDataBinder first turns the
 * resource id into an internal number through layoutIds. It then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the binding class for that case.
 * getLayoutId goes the other way through the InnerLayoutIdLookup table, and collectDependencies
 * gives the framework one more mapper. The two static tables and the switch share one list of
 * layouts and must be edited together.
 */
package com.draleza.project;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draleza.addonsforminecraftpe.R;

import binding.ActivityGuideCategoryBinding;
import binding.ActivityGuideMainBinding;
import binding.ActivityGuideSearchBinding;
import binding.ActivityItemBinding;
import binding.ActivityItemBuilderBinding;
import app.ui.binding.RecyclerPageBindingImpl;
import app.ui.binding.ContentPreviewBinding;
import app.ui.binding.ActivitySkinStealerBindingImpl;
import binding.FragmentCategoryBinding;
import binding.FragmentGuideCategoryBinding;
import app.ui.binding.CategoryRecyclerBindingImpl;
import app.ui.binding.LargeCardGridBinding;
import app.ui.binding.MediumCardGridBinding;
import app.ui.binding.FourCardBindingImpl;
import app.ui.binding.CardGridBindingImpl;
import binding.FragmentInstructionsSkinStealerBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.FragmentModsInstructionBinding;
import app.ui.binding.CategoriesBinding;
import binding.FragmentPacksInstrBinding;
import app.ui.binding.GenerateImageBindingImpl;
import binding.FragmentPixelArtInstrBinding;
import app.ui.binding.ListWithEmptyBindingImpl;
import app.ui.binding.CardsGridBindingImpl;
import app.ui.binding.SmallCardGridBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.MediaPreviewBindingImpl;
import binding.FragmentSkinsInstrBinding;
import binding.FragmentStoreBinding;
import app.ui.binding.RecyclerScrollBinding;
import app.ui.binding.RecyclerFragmentBinding;
import binding.FragmentTexturesInstrBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.DownloadingProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: both lookup tables are static and are filled once, when the class or its
 * nested holder is first initialized, so one instance can serve every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to an internal case number from 1 to 34. SparseIntArray.get returns 0 for
     * a missing key, so 0 means "not one of these layouts" and no entry may use it. The starting
     * capacity equals the number of entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(34);

    static {
        // Every id put here must have a matching case in getDataBinder, and the reverse. Adding a layout needs
        // both a put and a case, or lookups fall to the default branch and return null.
        layoutIds.put(R.layout.activity_guide_category, 1);
        // Each number is used once. If two layouts shared a number, both would reach the same
        // case, and one of them would always fail its tag check.
        layoutIds.put(R.layout.activity_guide_main, 2);
        layoutIds.put(R.layout.activity_guide_search, 3);
        layoutIds.put(R.layout.activity_item, 4);
        layoutIds.put(R.layout.activity_item_builder, 5);
        layoutIds.put(R.layout.activity_search, 6);
        layoutIds.put(R.layout.activity_skin, 7);
        layoutIds.put(R.layout.activity_skin_stealer, 8);
        layoutIds.put(R.layout.fragment_category, 9);
        layoutIds.put(R.layout.fragment_guide_category, 10);
        layoutIds.put(R.layout.fragment_home, 11);
        layoutIds.put(R.layout.fragment_instruction_building, 12);
        layoutIds.put(R.layout.fragment_instructions_bundles, 13);
        layoutIds.put(R.layout.fragment_instructions_maps, 14);
        layoutIds.put(R.layout.fragment_instructions_pixel_art, 15);
        layoutIds.put(R.layout.fragment_instructions_skin_stealer, 16);
        layoutIds.put(R.layout.fragment_item, 17);
        layoutIds.put(R.layout.fragment_mods_instruction, 18);
        layoutIds.put(R.layout.fragment_my_files, 19);
        layoutIds.put(R.layout.fragment_packs_instr, 20);
        layoutIds.put(R.layout.fragment_pixel_art, 21);
        layoutIds.put(R.layout.fragment_pixel_art_instr, 22);
        layoutIds.put(R.layout.fragment_search, 23);
        layoutIds.put(R.layout.fragment_seeds_instr, 24);
        layoutIds.put(R.layout.fragment_servers_instr, 25);
        layoutIds.put(R.layout.fragment_settings, 26);
        layoutIds.put(R.layout.fragment_skin, 27);
        layoutIds.put(R.layout.fragment_skins_instr, 28);
        layoutIds.put(R.layout.fragment_store, 29);
        layoutIds.put(R.layout.fragment_store_new, 30);
        layoutIds.put(R.layout.fragment_sub_category, 31);
        layoutIds.put(R.layout.fragment_textures_instr, 32);
        layoutIds.put(R.layout.fragment_view_pager, 33);
        // Last entry. The numbers run from 1 to 34 with no gaps, in the same order as the switch
        // cases. The lookup only needs each number to match its case, not this order.
        layoutIds.put(R.layout.layout_loading_progress, 34);
    }

    /**
     * Returns a one-element list holding the base-adapters mapper from the androidx data binding
     * library. That mapper is the only dependency this one reports, and the list's capacity of 1
     * matches it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one inflated root view. An unknown layout id returns null instead of
     * throwing. A known id with a missing or mismatched tag throws, because the tag is what ties
     * the view to the named layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home maps to 11, while an id not put in the static block
        // gives 0.
        int internalId = layoutIds.get(layoutId);
        // The tag is read only after the layout is known to be one of these, so this method never
        // requires a tag on views of other layouts.
        if (internalId > 0) {
            // getTag returns whatever object was set. It is compared with String.equals, so a tag
            // that is not a String never matches. It then reaches the IllegalArgumentException,
            // whose message shows its string form.
            Object tag = view.getTag();
            // A null tag fails here with a general RuntimeException before the per-layout checks.
            // Those checks report a tag that is present but wrong with IllegalArgumentException
            // instead.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact string "layout/<layout name>_0" and builds one
            // binding class. The class name does not always follow the layout name: case 6,
            // activity_search, builds RecyclerPageBindingImpl. The case is therefore the only
            // record of which class a layout gets.
            switch (internalId) {
                case 1:
                    // Worked case: R.layout.activity_guide_category gives internal id 1. A root
                    // tag of "layout/activity_guide_category_0" returns a new
                    // ActivityGuideCategoryBinding, while a tag such as "layout/activity_item_0"
                    // throws with that tag in the message.
                    if ("layout/activity_guide_category_0".equals(tag)) {
                        return new ActivityGuideCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_category is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_guide_main_0".equals(tag)) {
                        return new ActivityGuideMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_main is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_guide_search_0".equals(tag)) {
                        return new ActivityGuideSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_search is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_item_0".equals(tag)) {
                        return new ActivityItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_item_builder_0".equals(tag)) {
                        return new ActivityItemBuilderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_item_builder is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_search_0".equals(tag)) {
                        return new RecyclerPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_skin_0".equals(tag)) {
                        // Some cases build a class with the Impl suffix and others build one
                        // without it. Both kinds receive the component and view the same way and
                        // are returned as ViewDataBinding.
                        return new ContentPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skin is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_skin_stealer_0".equals(tag)) {
                        return new ActivitySkinStealerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_skin_stealer is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_category_0".equals(tag)) {
                        return new FragmentCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_guide_category_0".equals(tag)) {
                        return new FragmentGuideCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_guide_category is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new CategoryRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_instruction_building_0".equals(tag)) {
                        return new LargeCardGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instruction_building is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_instructions_bundles_0".equals(tag)) {
                        return new MediumCardGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instructions_bundles is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_instructions_maps_0".equals(tag)) {
                        return new FourCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instructions_maps is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_instructions_pixel_art_0".equals(tag)) {
                        return new CardGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instructions_pixel_art is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_instructions_skin_stealer_0".equals(tag)) {
                        return new FragmentInstructionsSkinStealerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_instructions_skin_stealer is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_item_0".equals(tag)) {
                        return new DetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_mods_instruction_0".equals(tag)) {
                        return new FragmentModsInstructionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mods_instruction is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_my_files_0".equals(tag)) {
                        return new CategoriesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_files is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_packs_instr_0".equals(tag)) {
                        return new FragmentPacksInstrBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_packs_instr is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_pixel_art_0".equals(tag)) {
                        return new GenerateImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixel_art is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_pixel_art_instr_0".equals(tag)) {
                        return new FragmentPixelArtInstrBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pixel_art_instr is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new ListWithEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_seeds_instr_0".equals(tag)) {
                        return new CardsGridBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_seeds_instr is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_servers_instr_0".equals(tag)) {
                        return new SmallCardGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_servers_instr is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                case 27:
                    if ("layout/fragment_skin_0".equals(tag)) {
                        return new MediaPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_skin is invalid. Received: " + tag);
                case 28:
                    if ("layout/fragment_skins_instr_0".equals(tag)) {
                        return new FragmentSkinsInstrBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_skins_instr is invalid. Received: " + tag);
                case 29:
                    if ("layout/fragment_store_0".equals(tag)) {
                        return new FragmentStoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
                case 30:
                    if ("layout/fragment_store_new_0".equals(tag)) {
                        return new RecyclerScrollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_new is invalid. Received: " + tag);
                case 31:
                    if ("layout/fragment_sub_category_0".equals(tag)) {
                        return new RecyclerFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
                case 32:
                    if ("layout/fragment_textures_instr_0".equals(tag)) {
                        return new FragmentTexturesInstrBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_textures_instr is invalid. Received: " + tag);
                case 33:
                    if ("layout/fragment_view_pager_0".equals(tag)) {
                        return new MainTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
                case 34:
                    // Final case: its number and tag must match the last put in the static block
                    // and the last sKeys entry.
                    if ("layout/layout_loading_progress_0".equals(tag)) {
                        return new DownloadingProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading_progress is invalid. Received: " + tag);
                // Reached only if layoutIds holds a number that has no case here, which keeping
                // the tables in step avoids. The result is null, the same as for an unknown
                // layout.
                default:
                    return null;
            }
        }
        // Layout ids missing from layoutIds (internal id 0) end here without touching the view or
        // its tag.
        return null;
    }

    /**
     * Overload for layouts whose inflated content has several root views. It returns null for null
     * or empty input or an unknown layout, and throws when the first view has no tag. Otherwise it
     * also returns null, since it has no switch that builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check must come before views[0] below; otherwise an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; tags on later views are not read.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The inverse of the root tags checked in getDataBinder: "layout/<name>_0" to the layout id.
        if (tag == null) {
            // A null tag returns 0 before the map is touched, so the nested holder class is not
            // initialized for null input.
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static
        // initializer. The 34-entry map is therefore built on the first non-null call, not when
        // this class loads.
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the Integer. The null check avoids a NullPointerException for tags not in the
        // map; for example, "layout/unknown_0" returns 0.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // None of these layouts declares a variable, so "_all" (0) is the only BR id.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Nested holder: Java initializes it, and so fills sKeys, only when the field is first used,
     * not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same literal tags tested in getDataBinder, and values are the same R.layout
         * ids put in layoutIds. If a layout is added to one table but not this one, getLayoutId
         * returns 0 for its tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

        static {
            // Example: "layout/activity_guide_category_0" maps to
            // R.layout.activity_guide_category, which layoutIds maps to 1. Case 1 accepts that
            // same tag, and this round trip is what the tables must keep.
            sKeys.put("layout/activity_guide_category_0", R.layout.activity_guide_category);
            sKeys.put("layout/activity_guide_main_0", R.layout.activity_guide_main);
            sKeys.put("layout/activity_guide_search_0", R.layout.activity_guide_search);
            sKeys.put("layout/activity_item_0", R.layout.activity_item);
            sKeys.put("layout/activity_item_builder_0", R.layout.activity_item_builder);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_skin_0", R.layout.activity_skin);
            sKeys.put("layout/activity_skin_stealer_0", R.layout.activity_skin_stealer);
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_guide_category_0", R.layout.fragment_guide_category);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_instruction_building_0", R.layout.fragment_instruction_building);
            sKeys.put("layout/fragment_instructions_bundles_0", R.layout.fragment_instructions_bundles);
            sKeys.put("layout/fragment_instructions_maps_0", R.layout.fragment_instructions_maps);
            sKeys.put("layout/fragment_instructions_pixel_art_0", R.layout.fragment_instructions_pixel_art);
            sKeys.put("layout/fragment_instructions_skin_stealer_0", R.layout.fragment_instructions_skin_stealer);
            sKeys.put("layout/fragment_item_0", R.layout.fragment_item);
            sKeys.put("layout/fragment_mods_instruction_0", R.layout.fragment_mods_instruction);
            sKeys.put("layout/fragment_my_files_0", R.layout.fragment_my_files);
            sKeys.put("layout/fragment_packs_instr_0", R.layout.fragment_packs_instr);
            sKeys.put("layout/fragment_pixel_art_0", R.layout.fragment_pixel_art);
            sKeys.put("layout/fragment_pixel_art_instr_0", R.layout.fragment_pixel_art_instr);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_seeds_instr_0", R.layout.fragment_seeds_instr);
            sKeys.put("layout/fragment_servers_instr_0", R.layout.fragment_servers_instr);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_skin_0", R.layout.fragment_skin);
            sKeys.put("layout/fragment_skins_instr_0", R.layout.fragment_skins_instr);
            sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
            sKeys.put("layout/fragment_store_new_0", R.layout.fragment_store_new);
            sKeys.put("layout/fragment_sub_category_0", R.layout.fragment_sub_category);
            sKeys.put("layout/fragment_textures_instr_0", R.layout.fragment_textures_instr);
            sKeys.put("layout/fragment_view_pager_0", R.layout.fragment_view_pager);
            sKeys.put("layout/layout_loading_progress_0", R.layout.layout_loading_progress);
        }
    }
}
