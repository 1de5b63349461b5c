/*
 * Keeps the app's user flags, counters and ad settings as named keys in SharedPreferenceManager,
 * and each getter returns a fixed default when its key was never written. Setters and getters that
 * share a key string read and write the same value, so the key texts must match exactly. The
 * no-ads flag also reaches AdsPolicy: setNoAds passes it on at once, and updateAdRequests later
 * combines the stored flag with a remote config switch. The child-directed flag can only be
 * written through setChildDirectedIfUs, so it changes only on US-locale devices.
 */
package com.draleza.project.util

import android.content.Context
import app.styles.AdsPolicy
import com.draleza.project.managers.SharedPreferenceManager
import com.draleza.project.managers.firebase.FireBaseRemoteConfig
import java.util.Locale

object AppPreferences:Any()
{
/**
 * Ad requests are switched off in AdsPolicy straight away, and the flag is stored so that
 * updateAdRequests can apply it again later.
 */
fun setNoAds(value: Boolean): Unit
{AdsPolicy.setAdRequestsDisabled(value);(SharedPreferenceManager.getInstance() as SharedPreferenceManager).putBoolean("no_ads",value)}


/**
 * When no_ads was never stored, the default comes from AdsPolicy.isNoAdsByDefault rather than a
 * fixed false.
 */
fun isNoAds(): Boolean
 {return (SharedPreferenceManager.getInstance() as SharedPreferenceManager).getBoolean("no_ads",AdsPolicy.isNoAdsByDefault())}

fun setPremium(value: Boolean): Unit
{(SharedPreferenceManager.getInstance() as SharedPreferenceManager).putBoolean("premium",value)}


fun isPremium(): Boolean
 {return (SharedPreferenceManager.getInstance() as SharedPreferenceManager).getBoolean("premium",false)}


fun setUserOver16(value: Boolean): Unit
{ SharedPreferenceManager.getInstance().putBoolean("user_over_16",value)}


fun isUserOver16(): Boolean
{ return SharedPreferenceManager.getInstance().getBoolean("user_over_16",false)}


/**
 * Writes the same "under_age_pref" key that isUnderAgeOfConsent reads.
 */
fun setUnderAge(value: Boolean)
{SharedPreferenceManager.getInstance().putBoolean("under_age_pref",value)}


fun isUnderAgeOfConsent(): Boolean
{
    return SharedPreferenceManager.getInstance().getBoolean("under_age_pref",false)}

/**
 *Возраст пользователя
 */
fun getUserAge(): Int
 {
    // Returns 0 until setUserAge has stored a value.
    return SharedPreferenceManager.getInstance().getInt("user_age",0)
}

fun setUserAge(value: Int)
{
    SharedPreferenceManager.getInstance().putInt("user_age",value)
}


private fun setChildDirected(value: Boolean)
{
    SharedPreferenceManager.getInstance().putBoolean("child_directed_treatment_pref",value)
}

/**
 * Gives read-only public access to the private flag, so writes can only go through the locale
 * check in setChildDirectedIfUs.
 */
val isChildDirectedTreatment: Boolean
    get() =               isChildDirected()

private fun isChildDirected(): Boolean
{
    return SharedPreferenceManager.getInstance().getBoolean("child_directed_treatment_pref",false)
}

fun setChildDirectedIfUs(context: Context, isChild: Boolean)
{
    // Matches only when AppUtil.getLocale equals Locale.US, meaning language en and country US.
    // For any other locale the call does nothing and the earlier stored value, false by default,
    // stays.
    if(AppUtil.getLocale(context) == Locale.US)
    {
        setChildDirected(isChild)
    }
}

fun setOpenItems(count: Int)
{
    SharedPreferenceManager.getInstance().putInt("open_items",count)
}

fun getOpenItems(): Int
{
    return SharedPreferenceManager.getInstance().getInt("open_items",0)
}

fun getOpenPixelArt(): Int
{
    return SharedPreferenceManager.getInstance().getInt("open_pixel_art",0)
}

fun setFilesDownloaded(count: Int)
{
    SharedPreferenceManager.getInstance().putInt("files_downloaded",count)
}

fun getFilesDownloaded(): Int
{
    return SharedPreferenceManager.getInstance().getInt("files_downloaded",0)
}

fun setLastViewedImportedMyFiles(value: Int)
 {
    SharedPreferenceManager.getInstance().putInt("last_viewed_imported_my_files",value)
}

fun getLastViewedImportedMyFiles(): Int
{
    return SharedPreferenceManager.getInstance().getInt("last_viewed_imported_my_files",0)
}

fun setLastViewedLikedMyFiles(value: Int)
{
    SharedPreferenceManager.getInstance().putInt("last_viewed_liked_my_files",value)
}

fun getLastViewedLikedMyFiles(): Int
  {
    return SharedPreferenceManager.getInstance().getInt("last_viewed_liked_my_files",0)
}

fun setLastViewedUnlockedMyFiles(value: Int)
{
    SharedPreferenceManager.getInstance().putInt("last_viewed_unlocked_my_files",value)
}

fun getLastViewedUnlockedMyFiles(): Int
  {
    return SharedPreferenceManager.getInstance().getInt("last_viewed_unlocked_my_files",0)
}

fun setMaxAdContentRating(value: String)
        :Unit
            {
    SharedPreferenceManager.getInstance().putString("max_ad_content_rating_pref",value)
}

fun getMaxAdContentRating(): String
 {           
return SharedPreferenceManager.getInstance().getString("max_ad_content_rating_pref","")
}

fun setNewCategoryFlag(category: String, v: Boolean) : Unit{
    // The category name is lowercased with Locale.ROOT, so "Maps" and "MAPS" share one key
    // whatever the device language. isNewCategory builds the same key.
    SharedPreferenceManager.getInstance().putBoolean("new_category_" + category.lowercase(Locale.ROOT),v)
}

fun setNewCategoryUpdated(value: Boolean)
{
    SharedPreferenceManager.getInstance().putBoolean("new_category_updated",value)
}

fun isNewCategoryUpdated(): Boolean
{
    // Defaults to true until it is explicitly set.
    return SharedPreferenceManager.getInstance().getBoolean("new_category_updated",true)
}

fun isNewCategory(category: String): Boolean
{
    // A category that was never flagged counts as new, because the default is true.
    return SharedPreferenceManager.getInstance().getBoolean("new_category_" + category.lowercase(
						Locale.ROOT),
					true)
}

var nonPersonAds: String
    get() = SharedPreferenceManager.getInstance().getString("non_person_ads_pref","")
    set(nonPersonAdsValue)                  {SharedPreferenceManager.getInstance().putString("non_person_ads_pref",nonPersonAdsValue)}

fun setReviewPermission(allow: Boolean)
{
    SharedPreferenceManager.getInstance().putBoolean("review_permission",allow)
}

fun isReviewPermission(): Boolean
{
    // Review is allowed by default until setReviewPermission(false) is stored.
    return SharedPreferenceManager.getInstance().getBoolean("review_permission",true)
}

fun setTheme(mode: String)
{
    SharedPreferenceManager.getInstance().putString("theme_key",mode)
}

fun getTheme(): String
{
    // Falls back to "system_theme" when no theme was stored.
    return SharedPreferenceManager.getInstance().getString("theme_key","system_theme")
}

fun updateAdRequests()
{
    // Requests are disabled if either switch is on. For example, remote "disable_ad_requests"
    // false with no_ads true still disables them.
    AdsPolicy.setAdRequestsDisabled(FireBaseRemoteConfig.getBooleanValue("disable_ad_requests") || isNoAds())
}

fun unlockContentForAds()
{
    (SharedPreferenceManager.getInstance() as SharedPreferenceManager).putBoolean("unlock_content_for_ads",true)
}

fun isContentUnlockedForAds(): Boolean
{
    return (SharedPreferenceManager.getInstance() as SharedPreferenceManager).getBoolean("unlock_content_for_ads",false)
}
}
