/*
 * Sets up the shared toolbar for an activity: the back button, an optional title, and a coin label
 * driven by the CoinsManager.balance LiveData. firstCoinsUpdate is kept for the whole object and
 * shared across activities. The first non-null balance is written directly, and later increases
 * may animate through CountAnimator when the host is MainActivity. Premium users get the coin
 * views hidden and a premium icon shown instead.
 */
package com.draleza.project.util

import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.draleza.addonsforminecraftpe.R
import com.draleza.project.activity.MainActivity
import com.draleza.project.managers.CoinsManager

object ToolbarUtil:Any()
{    
	private val TOOLBAR_ID=R.id.toolbar
	/**
	 * Once the first update clears this flag, observers in every later activity take the
	 * compare-and-animate path. Only setFirstCoinsUpdate resets it.
	 */
	private var firstCoinsUpdate=true
	
fun isFirstCoinsUpdate():Boolean {return firstCoinsUpdate}
fun setFirstCoinsUpdate(value:Boolean)
    {firstCoinsUpdate=value}

private fun setupBackButton(activity: AppCompatActivity,showBackButton: Boolean)
{
    // The layout must contain R.id.back_button. Assigning a null result to the non-null
    // ImageButton throws.
    val backButton:ImageButton=activity.findViewById(R.id.back_button)
    backButton.setOnClickListener(View.OnClickListener{v:View->onBackClick(activity,v)})
    // The button is only ever made visible, never hidden, so its starting visibility comes from
    // the layout.
    if(showBackButton)backButton.setVisibility(View.VISIBLE)
}

private fun onBackClick(activity:AppCompatActivity, v: View)
{
	// runOnUiThread runs at once on the main thread and posts otherwise, so goBack always runs on
	// the UI thread.
	activity.runOnUiThread {goBack(activity)}
}

private fun goBack(activity: AppCompatActivity)
{activity.onBackPressed()}

private fun onNavigationClick(activity: AppCompatActivity,v: View)
{
	activity.runOnUiThread {navigateBack(activity)}
}

private fun navigateBack(activity: AppCompatActivity)
{activity.onBackPressed()}

fun setToolbar(activity:AppCompatActivity, showBackButton: Boolean): Toolbar
{
    val toolbar:Toolbar=activity.findViewById(TOOLBAR_ID)
    val balance:LiveData<Int?> =CoinsManager.balance
    // Null balances are ignored, so the label keeps its previous text.
    val observer=Observer<Int?>{value:Int?->
        value?.let()
            {
                val coins:Int=it
                if(isFirstCoinsUpdate())
                {
                    activity.findViewById<TextView>(R.id.toolbar_coins_text).setText("" + coins + " " + activity.getString(R.string.coins))
                    setFirstCoinsUpdate(false)
                }
                else
                {
                    val coinsText:TextView?=activity.findViewById(R.id.toolbar_coins_text)
                    if(coinsText != null)
                    {
                        val suffix:String = " " + activity.getString(R.string.coins)
                        // Count currently shown, parsed back from the label
                        val shown:Int = if(coinsText.getText().toString() == "") 0 else coinsText.getText().toString().replace(suffix, "").toInt()
                        // A lower or equal count, or a label not written yet (its layout "0"),
                        // replaces the label at once. Only increases are animated.
                        if(shown >= coins || !coinsText.getText().endsWith(suffix))
                            activity.findViewById<TextView>(R.id.toolbar_coins_text).setText("" + coins + " " + activity.getString(R.string.coins))
                        else
                        {
							try {
								// Outside MainActivity the cast fails. The count is then shown
								// without animation and the intro animations are skipped.
								val mainActivity=activity as MainActivity
                                // The intro animations start again each time an increase is
                                // observed, before the count animation begins.
                                mainActivity.startIntroAnimations()
                                // For example, 120 rising to 150 counts up over 2000 ms, ending at
                                // "150" + suffix.
                                CountAnimator.animateCount(coinsText, shown, coins, 2000L, suffix)
                            }
									catch(e:ClassCastException)
								{
                                activity.findViewById<TextView>(R.id.toolbar_coins_text).setText("" + coins + " " + activity.getString(R.string.coins))
                            }
                        }
                    }            
                }
                // Size steps by magnitude: under 1000, 1000–9999, 10000–99999. At 100000 or more
                // the last size set is kept.
                if(coins < 1000)
                    // The first and third sizes are rounded to whole pixels with
                    // getDimensionPixelSize, while the middle size keeps fractional pixels.
                    activity.findViewById<TextView>(R.id.toolbar_coins_text).setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources().getDimensionPixelSize(R.dimen.toolbar_coins_layout_text_size).toFloat())
                else  if(coins < 10000)
                    activity.findViewById<TextView>(R.id.toolbar_coins_text).setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources().getDimension(R.dimen.toolbar_coins_layout_text_size_over_1000))
                else  if(coins < 100000)
                    activity.findViewById<TextView>(R.id.toolbar_coins_text).setTextSize(
											TypedValue.COMPLEX_UNIT_PX,
											activity.getResources().getDimensionPixelSize(R.dimen.toolbar_coins_layout_text_size_over_10000).toFloat())
            }
    }

    // With the activity as lifecycle owner, updates arrive only while it is started and stop when
    // it is destroyed. LiveData passes on its latest value on observe, so the label fills right
    // away.
    balance.observe(activity, observer)
    // Checked once at setup. The observer stays registered and still updates the hidden label.
    if(AppPreferences.isPremium())
    {
        activity.findViewById<View>(R.id.toolbar_coin_icon).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.toolbar_coins_bg).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.toolbar_coins_text).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.toolbar_coins_button).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.toolbar_premium_icon).setVisibility(View.VISIBLE)
    }
    // The toolbar becomes the action bar before the back button is wired up.
    activity.setSupportActionBar(toolbar)
    setupBackButton(activity, showBackButton)
    return toolbar
}

/**
 * Unlike setToolbar, this sets a title and registers no coin observer.
 */
fun setToolbarWithTitle(activity:AppCompatActivity, title: String?, showBackButton: Boolean)
{
    val toolbar:Toolbar=activity.findViewById(TOOLBAR_ID)
    activity.setTitle(title)
    activity.setSupportActionBar(toolbar)
    setupBackButton(activity, showBackButton)
    if(showBackButton)
    // The navigation icon goes through the same onBackPressed path as back_button.
    toolbar.setNavigationOnClickListener(View.OnClickListener{v:View->onNavigationClick(activity,v)})
}
}
