/*
 * Runs a non-cancelable age gate: the user scrolls a snapping list of birth years, which includes
 * a neutral "---" row, and then confirms. showIfNeeded checks a stored flag and either calls the
 * completion listener at once or shows the dialog. onCreateDialog builds the binding, the year
 * list and the linked terms text. On confirm, the centered row becomes an age through yearLabels,
 * which mirrors the adapter list. The age then sets the ad content rating and the age flags,
 * starts an ad load, stores the flag and calls the listener.
 */
package com.draleza.project.dialogs

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogTermOfUseBinding
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.managers.SharedPreferenceManager
import com.draleza.project.managers.firebase.AnalyticsLogger
import com.draleza.project.monetization.admob.AdMobRequest
import com.draleza.project.util.AppPreferences
import com.draleza.project.util.DeviceUtils
import decoration.CenterSnapHelper
import links.ClickableUrlSpan
import java.util.Calendar

class TermOfUseDatePickerDialog : BaseDialogFragment() {
    private lateinit var binding: DialogTermOfUseBinding
    private val neutralYear = 2000
    private val currentYear = Calendar.getInstance()[Calendar.YEAR]
    /**
     * There is one row per year from 1900 to currentYear, plus the "---" row; for 2024 that is
     * 126, the size of the adapter list.
     */
    private val yearCount = currentYear - 1898
    /**
     * yearLabels[p] holds the year shown at adapter position p and is read back on confirm.
     */
    private val yearLabels = arrayOfNulls<String>(yearCount)
    private var completeListener: (() -> Unit)? = null
    private val tag = TermOfUseDatePickerDialog::class.java.simpleName

    /**
     * Landscape phones get smaller text and a shorter list, and every other device gets the larger
     * set. Sizes are given in pixels because getDimension returns pixels.
     */
    private fun applyTextSizes() {
        if (DeviceUtils.isLandscape(requireContext()) && !DeviceUtils.isTablet(requireContext())) {
            binding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_big))
            binding.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_medium))
            binding.recyclerView.layoutParams.height =
                resources.getDimension(R.dimen.year_birth_recycler_view_landscape_height).toInt()
        } else {
            binding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_huge))
            binding.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_size_big))
            binding.recyclerView.layoutParams.height =
                resources.getDimension(R.dimen.year_birth_recycler_view_height).toInt()
        }
    }

    private fun populateYearPicker() {
        // Indexes below 100 hold the year i + 1900, index 100 holds "---", and higher indexes hold
        // i + 1899. For example, 101 holds "2000" and the last index holds currentYear, matching
        // yearContainer row by row.
        for (i in 0 until yearCount) {
            val year = i + 1900
            when {
                year < neutralYear -> yearLabels[i] = year.toString()
                year > neutralYear -> yearLabels[i] = (year - 1).toString()
                else -> yearLabels[i] = "---"
            }
        }
        var scrollIndex = 0
        val yearContainer = ArrayList<String>()
        var i = 0
        // i is incremented before the check, so at year 2000 it is 101, the index that "2000"
        // takes once "---" lands at 100.
        for (year in ( 1900 .. currentYear)) {
            i++
            // A neutral "---" entry is inserted right before the neutral year
            if (year == neutralYear) {
                scrollIndex = i
                yearContainer.add("---")
                yearContainer.add(year.toString())
            } else yearContainer.add(year.toString())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        val adapter = YearAdapter(yearContainer)
        binding.recyclerView.adapter = adapter
        // The index steps back from the "2000" row by 2 on landscape phones or by 3 elsewhere, so
        // 101 becomes 98 in portrait. That position is both the starting scroll and the first
        // visible row that the listener treats as untouched.
        scrollIndex -= if (DeviceUtils.isLandscape(requireContext()) && !DeviceUtils.isTablet(requireContext())) 2 else 3
        binding.recyclerView.layoutManager?.scrollToPosition(scrollIndex)
        // View.setOnScrollChangeListener exists only from API 23, so older devices get an enabled
        // button straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The confirm button stays disabled while the list rests at its initial position
            binding.recyclerView
                .setOnScrollChangeListener {_, _, _, _, _ ->
                    val layoutManager = binding.recyclerView
                        .layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() != scrollIndex) {
                        binding.darkForeground.visibility = View.INVISIBLE
                        binding.button.isEnabled = true
                    } else {
                        binding.darkForeground.visibility = View.VISIBLE
                        binding.button.isEnabled = false
                    }
                }
        } else {
            binding.button.visibility = View.VISIBLE
            binding.darkForeground.visibility = View.INVISIBLE
            binding.button.isEnabled = true
        }
    }

    /**
     * In this class only the confirm button writes this flag, and it writes true.
     */
    private fun wasDatePickerShown(): Boolean {
        return SharedPreferenceManager.getInstance().getBoolean("date_picker_dialog_pref", false)
    }

    private fun saveDatePickerShown(completed: Boolean) {
        SharedPreferenceManager.getInstance().putBoolean("date_picker_dialog_pref", completed)
    }

    /**
     * If the flag is already set, the listener runs immediately without showing the dialog;
     * otherwise it runs after confirmation.
     */
    fun showIfNeeded(activity: FragmentActivity, completeListener: () -> Unit) {
        Log.d(tag, "initialize")
        if (activity.isFinishing) {
            return
        }
        this.completeListener = completeListener
        if (!wasDatePickerShown()) {
            show(activity.supportFragmentManager, "term_of_use_dialog")
        } else {
            this.completeListener?.invoke()
        }
    }

    /**
     * Reapplies the sizes and rebuilds the list with a new adapter and scroll offset, because both
     * depend on the landscape and phone check.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(tag, "onConfigurationChanged")
        applyTextSizes()
        populateYearPicker()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // applyTextSizes, populateYearPicker and the click handler all use binding, so they must
        // run after this line.
        binding = DialogTermOfUseBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.button.isEnabled = false
        populateYearPicker()
        val privacyPolicyLink = "<a href=${getString(R.string.privacy_policy_url)}>" +
                "${getString(R.string.privacy_policy)}</a>"
        val userAgreementLink = "<a href=${getString(R.string.user_agreement_url)}>" +
                "${getString(R.string.user_agreement)}</a>"
        // Newlines become <br> because HTML parsing collapses plain newlines into spaces.
        val fullText = String.format(getString(R.string.term_of_use_desc),
            privacyPolicyLink, userAgreementLink).replace("\n", "<br>")
        val spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(fullText, 0)
            else Html.fromHtml(fullText)
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        // Every span, including any HTML styling, is cleared, and only the link ranges are
        // re-added as ClickableUrlSpan. The text keeps its links and loses all other formatting.
        val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        val spannableString = SpannableStringBuilder(spanned)
        spannableString.clearSpans()
        for (span in spans) {
            spannableString.setSpan(
                ClickableUrlSpan(span.url, true), spanned.getSpanStart(span),
                spanned.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.descriptionTextView.text = spannableString
        builder.setCancelable(false)
        binding.button.setOnClickListener {
            // The snap helper's centered view gives the adapter position, which indexes
            // yearLabels.
            val position =
                (binding.recyclerView.layoutManager as LinearLayoutManager)
                    .let { it.getPosition(snapHelper.findSnapView(it)!!) }
            // The result depends on the year in the middle row, the one the list snaps to; "---"
            // counts as neutralYear. For example, with currentYear 2024, the row "2001" gives 23.
            val userAge = currentYear - (yearLabels[position]?.toIntOrNull() ?: neutralYear)
            // The rating bands are 18 and over adult, 12 to 17 teen, 7 to 11 pre-teen, and under 7
            // child. For example, picking "2010" in 2024 gives 14, which is teen.
            if (userAge >= 18) {
                AppPreferences.setMaxAdContentRating(AdMobRequest.getInstance().ratingAdult)
            } else if (userAge >= 12) {
                AppPreferences.setMaxAdContentRating(AdMobRequest.getInstance().ratingTeen)
            } else if (userAge >= 7) {
                AppPreferences.setMaxAdContentRating(AdMobRequest.getInstance().ratingPreTeen)
            } else {
                AppPreferences.setMaxAdContentRating(AdMobRequest.getInstance().ratingChild)
            }
            // The under-age flag and the age are written on every confirm, while the
            // child-directed and over-16 flags are only ever set to true here.
            AppPreferences.setUnderAge(userAge < 16)
            AppPreferences.setUserAge(userAge)
            if (userAge < 13) {
                AppPreferences.setChildDirectedIfUs(requireContext(), true)
            }
            if (userAge >= 16) {
                AppPreferences.setUserOver16(true)
            }
            // All preferences are written before loadAd is called.
            AdMobRequest.getInstance().loadAd()
            dismissAllowingStateLoss()
            saveDatePickerShown(true)
            completeListener?.invoke()
        }
        // The builder and the fragment are both made non-cancelable, so the dialog closes only
        // through the button.
        setCancelable(false)
        AnalyticsLogger.logEvent(requireContext(), "open_date_picker_dialog")
        applyTextSizes()
        return builder.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the state was saved does
     * not throw. An IllegalStateException is printed and nothing is shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // this.tag is the log-tag field, while the parameter tag names the fragment in the
        // transaction.
        Log.d(this.tag, "show")
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private class YearAdapter(private val items: List<String>)
        : RecyclerView.Adapter<YearAdapter.YearViewHolder>() {

        class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById(R.id.text_view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_datepicker, parent, false)
            return YearViewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
            holder.textView.text = items[position]
        }
    }
}
