/*
 * Binds the activity_instructions layout, a ConstraintLayout root holding a nested app bar, a
 * fragment container, a list layout and twelve text views. inflate builds the view tree and passes
 * it to bind, which looks each view up by id in a fixed order, wraps the app bar view in its own
 * AppBarBinding and only then calls the private constructor, so every field of an instance is
 * non-null. A missing view ends bind with a NullPointerException naming the first missing id in
 * lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.draleza.addonsforminecraftpe.R;

public final class InstructionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: the app bar view itself is appBar.appBarLayout.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final FragmentContainerView instructionsFragmentContainer;

  @NonNull
  public final LinearLayout instructionsListLayout;

  @NonNull
  public final TextView layoutAbout;

  @NonNull
  public final TextView layoutBuildingInstruction;

  @NonNull
  public final TextView layoutBundlesInstr;

  @NonNull
  public final TextView layoutMapsInstr;

  @NonNull
  public final TextView layoutMobsInstr;

  @NonNull
  public final TextView layoutPacksInstr;

  @NonNull
  public final TextView layoutPixelArtInstr;

  @NonNull
  public final TextView layoutSeedsInstr;

  @NonNull
  public final TextView layoutServersInstr;

  @NonNull
  public final TextView layoutSkinStealerInstr;

  @NonNull
  public final TextView layoutSkinsInstr;

  @NonNull
  public final TextView layoutTexturesInstr;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private InstructionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull FragmentContainerView instructionsFragmentContainer,
      @NonNull LinearLayout instructionsListLayout, @NonNull TextView layoutAbout,
      @NonNull TextView layoutBuildingInstruction, @NonNull TextView layoutBundlesInstr,
      @NonNull TextView layoutMapsInstr, @NonNull TextView layoutMobsInstr,
      @NonNull TextView layoutPacksInstr, @NonNull TextView layoutPixelArtInstr,
      @NonNull TextView layoutSeedsInstr, @NonNull TextView layoutServersInstr,
      @NonNull TextView layoutSkinStealerInstr, @NonNull TextView layoutSkinsInstr,
      @NonNull TextView layoutTexturesInstr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.instructionsFragmentContainer = instructionsFragmentContainer;
    this.instructionsListLayout = instructionsListLayout;
    this.layoutAbout = layoutAbout;
    this.layoutBuildingInstruction = layoutBuildingInstruction;
    this.layoutBundlesInstr = layoutBundlesInstr;
    this.layoutMapsInstr = layoutMapsInstr;
    this.layoutMobsInstr = layoutMobsInstr;
    this.layoutPacksInstr = layoutPacksInstr;
    this.layoutPixelArtInstr = layoutPixelArtInstr;
    this.layoutSeedsInstr = layoutSeedsInstr;
    this.layoutServersInstr = layoutServersInstr;
    this.layoutSkinStealerInstr = layoutSkinStealerInstr;
    this.layoutSkinsInstr = layoutSkinsInstr;
    this.layoutTexturesInstr = layoutTexturesInstr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, typed as the ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent are ignored and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, and attaching is done by
    // hand below, so the returned view is always that root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Fetched as a plain View because it is only handed to AppBarBinding.bind, which checks its
      // type by casting.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-id NullPointerException, if the view with id
      // appBarLayout is not an AppBarLayout, and because this runs before the remaining lookups, a
      // wrong app bar type is reported even when later views are also missing.
      AppBarBinding appBar = AppBarBinding.bind(appBarLayout);

      // Views after the app bar are checked one at a time in this order, so if layout_maps_instr
      // and layout_seeds_instr are both absent, the block breaks at maps and the message names
      // only that id.
      id = R.id.instructions_fragment_container;
      FragmentContainerView instructionsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.instructions_list_layout;
      LinearLayout instructionsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsListLayout == null) {
        break missingId;
      }

      id = R.id.layout_about;
      TextView layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_building_instruction;
      TextView layoutBuildingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuildingInstruction == null) {
        break missingId;
      }

      id = R.id.layout_bundles_instr;
      TextView layoutBundlesInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutBundlesInstr == null) {
        break missingId;
      }

      id = R.id.layout_maps_instr;
      TextView layoutMapsInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapsInstr == null) {
        break missingId;
      }

      id = R.id.layout_mobs_instr;
      TextView layoutMobsInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobsInstr == null) {
        break missingId;
      }

      id = R.id.layout_packs_instr;
      TextView layoutPacksInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutPacksInstr == null) {
        break missingId;
      }

      id = R.id.layout_pixel_art_instr;
      TextView layoutPixelArtInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutPixelArtInstr == null) {
        break missingId;
      }

      id = R.id.layout_seeds_instr;
      TextView layoutSeedsInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeedsInstr == null) {
        break missingId;
      }

      id = R.id.layout_servers_instr;
      TextView layoutServersInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutServersInstr == null) {
        break missingId;
      }

      id = R.id.layout_skin_stealer_instr;
      TextView layoutSkinStealerInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkinStealerInstr == null) {
        break missingId;
      }

      id = R.id.layout_skins_instr;
      TextView layoutSkinsInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkinsInstr == null) {
        break missingId;
      }

      id = R.id.layout_textures_instr;
      TextView layoutTexturesInstr = ViewBindings.findChildViewById(rootView, id);
      if (layoutTexturesInstr == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the root is another
      // type, and this happens only after all fifteen lookups have succeeded.
      return new InstructionsBinding((ConstraintLayout) rootView, appBar,
          instructionsFragmentContainer, instructionsListLayout, layoutAbout,
          layoutBuildingInstruction, layoutBundlesInstr, layoutMapsInstr, layoutMobsInstr,
          layoutPacksInstr, layoutPixelArtInstr, layoutSeedsInstr, layoutServersInstr,
          layoutSkinStealerInstr, layoutSkinsInstr, layoutTexturesInstr);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
