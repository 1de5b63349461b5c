package com.draleza.project.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.ui.binding.ReceivedCoinsDialogBinding
import com.draleza.addonsforminecraftpe.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/**
 * "Coins received": the amount, a coins image and a confetti burst. [resultTask] runs once when
 * the dialog goes away (OK, back or outside tap); callers credit the coins there.
 */
class RewardDialog : BaseDialogFragment() {
    private var coins = 0
    private var resultTask: (() -> Unit)? = null
    private var showKonfettiOnStart = false
    private var imageResId: Int? = null
    private var manager: FragmentManager? = null
    private var dialogTag: String? = null

    fun setCoins(coins: Int) {
        this.coins = coins
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        resultTask: (() -> Unit)? = null,
        showKonfettiOnStart: Boolean = false,
        imageResId: Int? = null
    ) {
        this.resultTask = resultTask
        this.showKonfettiOnStart = showKonfettiOnStart
        this.imageResId = imageResId
        this.manager = fragmentManager
        this.dialogTag = tag
        show()
    }

    /** Shows the dialog with what [showDialog] was given, unless it is already shown. */
    fun show() {
        val manager = manager ?: return
        if (isAdded) return
        try {
            // The reward may arrive while an ad covers the activity, after its state was saved.
            manager.beginTransaction().add(this, dialogTag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ReceivedCoinsDialogBinding.inflate(layoutInflater)
        binding.textCoinsReceived.text = getString(R.string.successfully_received_coins, coins)
        binding.imageView.setImageResource(imageResId ?: R.drawable.v3_100coins)
        binding.okButton.setOnClickListener { dismissAllowingStateLoss() }
        if (showKonfettiOnStart) {
            binding.konfettiView.post {
                binding.konfettiView.start(
                    Party(
                        spread = 360,
                        colors = listOf(Color.YELLOW, Color.rgb(255, 152, 0), Color.GREEN, Color.CYAN),
                        position = Position.Relative(0.5, 0.3),
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100)
                    )
                )
            }
        }
        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultTask?.invoke()
        resultTask = null
    }
}
