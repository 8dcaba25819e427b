/*
 * Collects helpers used across the app: device naming, debug-gated logging, connectivity and
 * file-name lookups, progress dialogs, snackbars and toasts, word capitalisation, home-screen
 * widget refresh broadcasts and clearing app data. The only shared state is isDebug, which
 * setDebuggle sets and Log reads. getDeviceName runs its result through the private capitalize.
 * updateMyWidgets drives the three private per-provider widget updates.
 */
package com.ixvelia.mymasjid.helpers.utils

import android.app.Activity
import android.app.ProgressDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.ixvelia.mymasjid.MyMasjidApplication
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.databinding.LayoutSnackbarWorshipBinding
import com.ixvelia.mymasjid.helpers.capitalizeFirstLetter
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerStatus
import com.ixvelia.mymasjid.revamp.ui.worship.PrayerTypes
import com.ixvelia.mymasjid.widget.barstylewidget.BarStyleWidgetProvider
import com.ixvelia.mymasjid.widget.upcomingprayerwidget.UpcomingPrayerWidgetProvider
import com.ixvelia.mymasjid.widget.verticalwidget.AllPrayerWidgetProviderVertical
import io.realm.internal.SyncObjectServerFacade

object Utils {
    /**
     * Controls Log. It is false by default, so nothing is logged until setDebuggle(true) runs.
     */
    var isDebug = false

    /**
     * Returns the model alone when it already begins with the manufacturer (the check is
     * case-sensitive), otherwise the manufacturer plus the model. For example, manufacturer
     * "Google" and model "Pixel 7" give "Google Pixel 7". Only the part passed to capitalize gets
     * word-initial capitals.
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    /**
     * This is a case-sensitive substring test on the string from getDeviceName, so it depends on
     * the casing that string ends up with after capitalize.
     */
    fun isAndroidStick(): Boolean {
        return getDeviceName().contains("Amlogic")
    }

    /**
     * Writes at error level, but only while isDebug is true; otherwise the message is dropped.
     */
    fun Log(tag: String, message: String) {
        if (isDebug) Log.e(tag, message)
    }

    // Check for internet connection
    fun isConnectingToInternet(cnt: Context): Boolean {
        val connectivityManager =
            cnt.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no readable capabilities, counts as offline. Only Wi-Fi, cellular
        // or Ethernet transport counts as connected, and any other transport returns false. The
        // result reflects the transport type only.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun getFileName(context: Context, uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            try {
                // For content URIs, the display name comes from the first row of the provider's
                // query. Any exception, including one from a null cursor, is printed and leaves
                // result null.
                context.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
                    if (cursor.moveToFirst()) {
                        result =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // This is the fallback for non-content schemes or a failed lookup: it takes the text after
        // the last '/'. For example, the path "/docs/a.pdf" gives "a.pdf". A path with no slash is
        // returned whole.
        if (result == null) {
            val path = uri.path!!
            val cut = path.lastIndexOf('/')
            result = if (cut != -1) {
                path.substring(cut + 1)
            } else path
        }
        return result.toString()
    }

    /**
     * Uppercases the first letter at the start and the first letter after any whitespace, and
     * leaves every other character as it is. For example, "samsung SM-G991B" becomes "Samsung
     * SM-G991B". Empty input is returned unchanged.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * The dialog is non-cancelable, so the user cannot close it; it stays up until
     * dismissProgressDialog runs.
     */
    fun initProgressDialog(context: Context): ProgressDialog {
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Please wait")
        progressDialog.setCancelable(false)
        return progressDialog
    }

    /**
     * A null dialog or one already showing is ignored, so repeated calls are no-ops.
     */
    fun showProgressDialog(progressDialog: ProgressDialog?) {
        if (progressDialog != null && !progressDialog.isShowing)
            progressDialog.show()
    }

    /**
     * Mirrors showProgressDialog: a null dialog or one not showing is left alone.
     */
    fun dismissProgressDialog(progressDialog: ProgressDialog?) {
        if (progressDialog != null && progressDialog.isShowing)
            progressDialog.dismiss()
    }

    fun showCustomSnackBar(
        context: Context,
        view: View,
        message: String,
        backgroundColorResId: Int
    ) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        // backgroundColorResId is a colour resource id, resolved without a theme. The message text
        // is forced to white whatever the background.
        sbView.setBackgroundColor(context.resources.getColor(backgroundColorResId))
        val textView = sbView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.setTextColor(context.resources.getColor(android.R.color.white))
        snackbar.show()
    }

    /**
     * Replaces the default snackbar content with an inflated worship layout. The Snackbar's own
     * text is empty, its margins and padding are zeroed and its background is transparent, so only
     * the custom layout shows. With bottomSheet true, the snackbar is anchored to this view
     * instead of its default position.
     */
    fun View.showWorshipSnackbar(
        prayerTypes: PrayerTypes,
        prayerStatus: PrayerStatus,
        bottomSheet: Boolean = false
    ) {
        Log.e("snackbar", "showsnackbar is called")
        val snackBar = Snackbar.make(this, "", Snackbar.LENGTH_LONG)
        if (bottomSheet)
            snackBar.anchorView = this
        snackBar.animationMode = Snackbar.ANIMATION_MODE_FADE
        val snackBarView = snackBar.view
        val parentParams = snackBarView.layoutParams as MarginLayoutParams
        parentParams.setMargins(0, 0, 0, 0)
        snackBarView.layoutParams = parentParams

        snackBarView.setBackgroundColor(Color.TRANSPARENT)
        snackBarView.setPadding(0, 0, 0, 0)
        val inflater = LayoutInflater.from(this.context)
        val customLayoutBinding =
            LayoutSnackbarWorshipBinding.inflate(inflater)
        val prayerNamePretty =
            prayerTypes.name.lowercase().capitalizeFirstLetter()
        // PRAYED and PRAYED_IN_MASJID each get their own wording, and any other status gets the
        // "didn't offer" text. HtmlCompat renders the <b> tags below.
        val message =
            if (prayerStatus == PrayerStatus.PRAYED)
                "You offered <b>$prayerNamePretty</b> prayer"
            else if (prayerStatus == PrayerStatus.PRAYED_IN_MASJID)
                "You offered <b>$prayerNamePretty</b> prayer in the <b>Masjid</b>"
            else
                "You didn't offer <b>$prayerNamePretty</b> prayer"
        customLayoutBinding.tvMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only NOT_PRAYED switches to the red background, icons and bar; other statuses keep the
        // layout's own colours.
        if (prayerStatus == PrayerStatus.NOT_PRAYED) {
            customLayoutBinding.clSnackBar.setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_f2d6d6
                )
            )
            customLayoutBinding.ivCross.setImageResource(R.drawable.ic_x_red)
            customLayoutBinding.ivSnackBar.setImageResource(R.drawable.ic_snack_checkbox_red)
            customLayoutBinding.ivVerticalBar.setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_b02d2f
                )
            )
        }
        // The cross icon dismisses the snackbar early. The layout is then added at index 0 of the
        // SnackbarLayout, ahead of its default children.
        customLayoutBinding.ivCross.setOnClickListener { snackBar.dismiss() }

        (snackBarView as SnackbarLayout).addView(customLayoutBinding.root, 0)
        snackBar.show()
    }

    /**
     * Returns the current music-stream volume index on the device's own scale, not a percentage.
     */
    fun getStreamVolume(activity: Context): Int {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * context must be an Activity, or the cast throws. textValue is a string resource id passed to
     * setText. The toast shows the inflated toast_error layout, centred vertically, for the long
     * duration.
     */
    fun showErrorToast(context: Context, textValue: Int) {
        val activity = context as Activity
        val inflater = activity.layoutInflater
        val layout: View = inflater.inflate(
            R.layout.toast_error,
            activity.findViewById(R.id.toast_layout_root)
        )
        val text = layout.findViewById<View>(R.id.text) as TextView
        text.setText(textValue)
        val toast = Toast(SyncObjectServerFacade.getApplicationContext())
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    fun setDebuggle(b: Boolean) {
        isDebug = b
    }

    // widget update
    fun updateMyWidgets(context: Context) {
        // Sends one explicit update broadcast per widget provider, in this order: full vertical,
        // upcoming, bar style. Each broadcast carries that provider's current ids, which is an
        // empty array when no widgets are placed.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateFullPrayerWidget(context, appWidgetManager)
        updateUpcomingPrayerWidget(context, appWidgetManager)
        updateBarStyleWidget(context, appWidgetManager)
    }

    private fun updateBarStyleWidget(context: Context, appWidgetManager: AppWidgetManager) {
        val componentName = ComponentName(context, BarStyleWidgetProvider::class.java)
        // The intent names its provider, as a broadcast to a manifest receiver must, and the ids go
        // under a key specific to this provider rather than EXTRA_APPWIDGET_IDS.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val intentUpdate = Intent().setComponent(componentName)
        intentUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intentUpdate.putExtra("barStyleWidgetId", appWidgetIds)
        context.sendBroadcast(intentUpdate)
    }

    /**
     * Follows the same pattern as the bar-style update, but the ids go under "upcomingWidgetId"
     * instead of the standard extra.
     */
    private fun updateUpcomingPrayerWidget(context: Context, appWidgetManager: AppWidgetManager) {
        val componentName = ComponentName(context, UpcomingPrayerWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val intentUpdate = Intent().setComponent(componentName)
        intentUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intentUpdate.putExtra("upcomingWidgetId", appWidgetIds)
        context.sendBroadcast(intentUpdate)
    }

    /**
     * Only the vertical all-prayer provider is refreshed here, and its ids go under
     * "mywidgetproviderwidgetids".
     */
    private fun updateFullPrayerWidget(context: Context, appWidgetManager: AppWidgetManager) {
        val verticalComponentName =
            ComponentName(context, AllPrayerWidgetProviderVertical::class.java)
        val verticalAppWidgetIds = appWidgetManager.getAppWidgetIds(verticalComponentName)
        val intentUpdate = Intent().setComponent(verticalComponentName)
        intentUpdate.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intentUpdate.putExtra(
            "mywidgetproviderwidgetids",
            verticalAppWidgetIds
        )
        context.sendBroadcast(intentUpdate)
    }

    /**
     * Splits on single spaces and uppercases each word's first character. It joins the words with
     * " - " after the first word and a single space after the rest, so "john smith doe" gives
     * "John - Smith Doe". Null input returns an empty string.
     */
    fun capitalizeEachWord(source: String?): String {
        val sb = StringBuilder()
        source?.split(" ".toRegex())
            ?.dropLastWhile { it.isEmpty() }
            ?.forEachIndexed { index, word ->
                sb.append(
                    word.trim { it <= ' ' }
                        .toCharArray()
                        .also { if (it.isNotEmpty()) it[0] = it[0].uppercaseChar() }
                        .let { String(it) }).also {
                    sb.append(
                        if (index == 0) " - " else " "
                    )
                }
            } ?: return ""
        return sb.toString().trim { it <= ' ' }
    }

    fun clearStorage() {
        try {
            // Runs pm clear on this app's own package, which wipes its data. If the command cannot
            // be started, the exception is only printed.
            Runtime.getRuntime().exec("pm clear ${MyMasjidApplication.context.packageName}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
