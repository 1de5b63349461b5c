/*
 * Shows an instruction screen whose layout is picked by an integer resource id in the fragment
 * arguments, then fills that layout's cards with screenshots fetched through RemoteStorageManager.
 * onCreateView inflates the layout with data binding and keeps both the id and the binding.
 * onViewCreated then switches on the stored id to one setup method. That method casts the binding
 * to the generated class for that layout and passes its image views and cards, in matching order,
 * to loadInstructionImages. For each image, a progress bar is placed over its card and set to GONE
 * by the load callback.
 */
package com.draleza.project.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.ui.binding.BaseCardsBinding
import app.ui.binding.CardGridBinding
import app.ui.binding.CardGridBindingBase
import app.ui.binding.CardsGridBinding
import app.ui.binding.CardsListBinding
import app.ui.binding.CompactCardGridBindingBase
import app.ui.binding.NineCardsBinding
import app.ui.binding.PacksInstructionBinding
import app.ui.binding.SixCardBinding
import app.ui.binding.SkinStealerInstructionBinding
import app.ui.binding.TexturesInstructionBinding

import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.RemoteStorageManager

class InstructionFragment : BaseFragment() {
    /**
     * Set in onCreateView and switched on in onViewCreated. It falls back to 0 when the argument
     * is missing, and 0 matches none of the when branches.
     */
    private var layoutId: Int = 0
    /**
     * Assigned in onCreateView before any setup method reads it; reading it earlier throws
     * UninitializedPropertyAccessException. Each setup method casts it to one generated binding
     * class, so a layout paired with the wrong setup method fails with ClassCastException.
     */
    private lateinit var viewBinding: ViewDataBinding
    /**
     * Tag for the Log.d calls made by setupMaps, setupMods and the image load callback.
     */
    val logTag : String = InstructionFragment::class.java.simpleName

    /**
     * Sets up a freshly created bar and adds it to layout, constrained to all four edges of
     * cardView so it sits centred on the card. ConstraintLayout resolves constraints only against
     * siblings or the parent, so cardView is expected to be a direct child of layout.
     */
    private fun addLoadingBar(
        layout : ConstraintLayout,
        progressBar: ProgressBar,
        cardView: CardView
    ){
        val linLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        progressBar.layoutParams = linLayoutParams

        // Centre the progress bar over the card
        val conLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pinning top to top and bottom to bottom centres the bar vertically; start and end do
            // the same horizontally.
            bottomToBottom = cardView.id
            endToEnd = cardView.id
            startToStart = cardView.id
            topToTop = cardView.id
        }

        // Only these constraint params are in effect when the bar is added, because they replace
        // the params set just above.
        progressBar.layoutParams = conLayoutParams

        // A higher elevation draws the bar above the card, which has its own elevation and would
        // otherwise hide it.
        progressBar.elevation = 10f
        // Each bar gets its own generated id, so bars added for several cards do not share ids
        // with each other or with views in the inflated layout.
        progressBar.id = View.generateViewId()

        layout.addView(progressBar)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Empty override: this screen has no activity UI to refresh.
     */
    override fun updateActivityUi() {}

    /**
     * Nine image and card pairs are listed in screen order, so imageView1 receives
     * buildings/screen1.jpg and imageView9 receives screen9.jpg.
     */
    private fun setupBuildings() {
        val buildingsInstrBind = viewBinding as NineCardsBinding
        val layout       = buildingsInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "buildings",
            list = arrayOf(
                buildingsInstrBind.imageView1, buildingsInstrBind.imageView2, buildingsInstrBind.imageView3,
                buildingsInstrBind.imageView4, buildingsInstrBind.imageView5, buildingsInstrBind.imageView6,
                buildingsInstrBind.imageView7, buildingsInstrBind.imageView8, buildingsInstrBind.imageView9
            ).toList(),
            cardView = listOf(
                buildingsInstrBind.cardView1, buildingsInstrBind.cardView2, buildingsInstrBind.cardView3,
                buildingsInstrBind.cardView4, buildingsInstrBind.cardView5, buildingsInstrBind.cardView6,
                buildingsInstrBind.cardView7, buildingsInstrBind.cardView8, buildingsInstrBind.cardView9
            )
        )
    }

    /**
     * Seven pairs, which load bundles/screen1.jpg through screen7.jpg.
     */
    private fun setupBundles(){
        val bundleInstrBind = viewBinding as CardGridBindingBase
        val layout = bundleInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "bundles",
            list = arrayOf(
                bundleInstrBind.imageView1, bundleInstrBind.imageView2, bundleInstrBind.imageView3,
                bundleInstrBind.imageView4, bundleInstrBind.imageView5, bundleInstrBind.imageView6,
                bundleInstrBind.imageView7
            ).toList(),
            cardView = listOf(
                bundleInstrBind.cardView1, bundleInstrBind.cardView2, bundleInstrBind.cardView3,
                bundleInstrBind.cardView4, bundleInstrBind.cardView5, bundleInstrBind.cardView6,
                bundleInstrBind.cardView7)
        )
    }

    /**
     * Four pairs, which load maps/screen1.jpg through screen4.jpg.
     */
    private fun setupMaps() {
        Log.d(logTag, "mapsInstrBind")
        val mapsInstrBind = viewBinding as CompactCardGridBindingBase
        val layout        = mapsInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "maps",
            list = arrayOf(
                mapsInstrBind.imageView1, mapsInstrBind.imageView2, mapsInstrBind.imageView3, mapsInstrBind.imageView4
            ).toList(),
            cardView = listOf(
                mapsInstrBind.cardView1, mapsInstrBind.cardView2, mapsInstrBind.cardView3, mapsInstrBind.cardView4
            )
        )
    }

    /**
     * Five pairs. Unlike the other setups, the bars go into contentLayout, so the cards are
     * expected to be children of that layout.
     */
    private fun setupMods() {
        Log.d(logTag, "modsInstrBind")
        val modsInstrBind = viewBinding as BaseCardsBinding
        val layout        = modsInstrBind.contentLayout

        loadInstructionImages(
            layout = layout,
            path = "mods",
            list = arrayOf(
                modsInstrBind.firstImage, modsInstrBind.secondImage, modsInstrBind.thirdImage,
                modsInstrBind.fourthImage, modsInstrBind.fifthImage
            ).toList(),
            cardView = listOf(
                modsInstrBind.firstCard, modsInstrBind.secondCard, modsInstrBind.thirdCard,
                modsInstrBind.fourthCard, modsInstrBind.fifthCard
            )
        )
    }

    /**
     * Six pairs, which load packs/screen1.jpg through screen6.jpg.
     */
    private fun setupPacks() {
        val packsInstrBind = viewBinding as PacksInstructionBinding
        val layout         = packsInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "packs",
            list = arrayOf(
                packsInstrBind.firstImage, packsInstrBind.secondImage, packsInstrBind.thirdImage,
                packsInstrBind.fourthImage, packsInstrBind.fifthImage, packsInstrBind.sixthImage
            ).toList(),
            cardView = listOf(
                packsInstrBind.firstCard, packsInstrBind.secondCard, packsInstrBind.thirdCard,
                packsInstrBind.fourthCard, packsInstrBind.fifthCard, packsInstrBind.sixthCard
            )
        )
    }

    /**
     * Ten pairs. The folder name contains a space, giving paths such as "other/instructions/pixel
     * art/screen10.jpg".
     */
    private fun setupPixelArt() {
        // Заимствуем привязку данных
        val pixelArInstrBind = viewBinding as CardGridBinding
        val layout           = pixelArInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "pixel art",
            list = arrayOf(
                pixelArInstrBind.firstImage, pixelArInstrBind.secondImage,
                pixelArInstrBind.thirdImage, pixelArInstrBind.fourthImage,
                pixelArInstrBind.fifthImage, pixelArInstrBind.sixthImage,
                pixelArInstrBind.seventhImage, pixelArInstrBind.eighthImage,
                pixelArInstrBind.ninthImage, pixelArInstrBind.tenthImage
            ).toList(),
            cardView = listOf(
                pixelArInstrBind.firstCard, pixelArInstrBind.secondCard,
                pixelArInstrBind.thirdCard, pixelArInstrBind.fourthCard,
                pixelArInstrBind.fifthCard, pixelArInstrBind.sixthCard,
                pixelArInstrBind.seventhCard, pixelArInstrBind.eighthCard,
                pixelArInstrBind.ninthCard, pixelArInstrBind.tenthCard
            )
        )
    }

    /**
     * Six pairs, which load from the "skin stealer" folder; that name also contains a space.
     */
    private fun setupSkinStealer() {
        // Заимствуем привязку данных
        val skinStealerInstrBind = viewBinding as SkinStealerInstructionBinding
        val layout               = skinStealerInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "skin stealer",
            list = arrayOf(
                skinStealerInstrBind.firstImage, skinStealerInstrBind.secondImage, skinStealerInstrBind.thirdImage,
                skinStealerInstrBind.fourthImage, skinStealerInstrBind.fifthImage, skinStealerInstrBind.sixthImage
            ).toList(),
            cardView = listOf(
                skinStealerInstrBind.firstCard, skinStealerInstrBind.secondCard, skinStealerInstrBind.thirdCard,
                skinStealerInstrBind.fourthCard, skinStealerInstrBind.fifthCard, skinStealerInstrBind.sixthCard
            )
        )
    }

    /**
     * Three pairs, which load seeds/screen1.jpg through screen3.jpg.
     */
    private fun setupSeeds() {
        val seedsInstrBind = viewBinding as CardsGridBinding
        val layout         = seedsInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "seeds",
            list = arrayOf(
                seedsInstrBind.imageView1, seedsInstrBind.imageView2, seedsInstrBind.imageView3
            ).toList(),
            cardView = listOf(
                seedsInstrBind.cardView1, seedsInstrBind.cardView2, seedsInstrBind.cardView3
            )
        )
    }

    /**
     * Three pairs, which load servers/screen1.jpg through screen3.jpg.
     */
    private fun setupServers() {
        val serversInstrBind = viewBinding as CardsListBinding
        val layout           = serversInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "servers",
            list = arrayOf(
                serversInstrBind.imageView1, serversInstrBind.imageView2, serversInstrBind.imageView3
            ).toList(),
            cardView = listOf(
                serversInstrBind.cardView1, serversInstrBind.cardView2, serversInstrBind.cardView3
            )
        )
    }

    /**
     * Six pairs, which load skins/screen1.jpg through screen6.jpg.
     */
    private fun setupSkins() {
        val skinInstrBind = viewBinding as SixCardBinding
        val layout        = skinInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "skins",
            list = arrayOf(
                skinInstrBind.firstImage, skinInstrBind.secondImage, skinInstrBind.thirdImage,
                skinInstrBind.fourthImage, skinInstrBind.fifthImage, skinInstrBind.sixthImage
            ).toList(),
            cardView = listOf(
                skinInstrBind.firstCard, skinInstrBind.secondCard, skinInstrBind.thirdCard,
                skinInstrBind.fourthCard, skinInstrBind.fifthCard, skinInstrBind.sixthCard
            )
        )
    }

    /**
     * Four pairs, which load textures/screen1.jpg through screen4.jpg.
     */
    private fun setupTextures() {
        val textureInstrBind = viewBinding as TexturesInstructionBinding
        val layout           = textureInstrBind.rootLayout

        loadInstructionImages(
            layout = layout,
            path = "textures",
            list = arrayOf(
                textureInstrBind.imageView1, textureInstrBind.imageView2,
                textureInstrBind.imageView3, textureInstrBind.imageView4
            ).toList(),
            cardView = listOf(
                textureInstrBind.cardView1, textureInstrBind.cardView2,
                textureInstrBind.cardView3, textureInstrBind.cardView4
            )
        )
    }

    /**
     * Loops over the indices of list and pairs each image with the card at the same index.
     * cardView must be at least as long as list or cardView[i] throws IndexOutOfBoundsException,
     * and any extra cards get no bar. Every caller here passes lists of equal length.
     */
    private fun loadInstructionImages(
        layout : ConstraintLayout,
        list   : List<ImageView>,
        path   : String,
        cardView: List<CardView>
    ){
        for (i in list.indices){
            // Screen numbers are 1-based while indices are 0-based. For path "maps", i = 0 gives
            // other/instructions/maps/screen1.jpg and i = 3 gives screen4.jpg.
            val fullPath = "other/instructions/$path/screen${i + 1}.jpg"
            // requireContext throws if the fragment is not attached. Here it is called from
            // onViewCreated, where the fragment is attached.
            val progressBar = ProgressBar(requireContext())

            addLoadingBar(layout, progressBar, cardView[i])
            // The lambda captures this iteration's progressBar and fullPath, so each callback
            // hides only the bar over its own card.
            RemoteStorageManager.loadImage(fullPath, list[i]) {
                progressBar.visibility = View.GONE
                Log.d(logTag, "loadImageBind: Loaded $fullPath")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The outer ?: 0 covers the case where arguments is null. When arguments exist but lack
        // the key, getInt already returns 0.
        layoutId  = arguments?.getInt("id") ?: 0
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. The concrete binding class depends on layoutId, which is why the setup methods
        // cast it.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when has no else branch, so an id not listed here leaves the inflated layout with no
        // images loaded and no progress bars. Each branch must pair a layout with the setup method
        // whose cast matches that layout's binding class.
        when (layoutId) {
            R.layout.fragment_instruction_building ->   setupBuildings()
            R.layout.fragment_instructions_bundles ->   setupBundles()
            R.layout.fragment_instructions_maps    ->   setupMaps()
            R.layout.fragment_instructions_pixel_art -> setupPixelArt()
            R.layout.fragment_instructions_skin_stealer -> setupSkinStealer()
            R.layout.fragment_mods_instruction ->       setupMods()
            R.layout.fragment_packs_instr ->            setupPacks()
            R.layout.fragment_seeds_instr ->            setupSeeds()
            R.layout.fragment_servers_instr ->          setupServers()
            R.layout.fragment_skins_instr ->            setupSkins()
            R.layout.fragment_textures_instr ->         setupTextures()
        }
  }
}
