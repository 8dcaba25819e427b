/*
 * Gathers stateless extension and top-level helpers for UI code: visibility toggles, null and
 * empty guards that run a lambda, bold or colored text spans, button and text-field styling,
 * margin setters, input validators, Gson conversion, dimension conversion, activity launching and
 * a connectivity check. Some helpers build on others. dynamicLoad falls back to a URL built by
 * addBaseUrl, setVisible delegates to visible and gone, and Activity.clearTaskAndOpenActivity goes
 * through openActivity. The only state kept anywhere is inside a listener object, such as the last
 * accepted click time in clickWithDebounce.
 */
package com.ixvelia.mymasjid.revamp.ui.extensions

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.shawnlin.numberpicker.NumberPicker
import com.ixvelia.mymasjid.R
import com.ixvelia.mymasjid.revamp.data.network.dto.response.Masjid
import com.ixvelia.mymasjid.revamp.data.network.dto.response.ProductResponse
import com.ixvelia.mymasjid.revamp.ui.activity.SingleActivityBasedFragments

import java.util.Locale

inline fun <T> T?.notNull(f: (it: T) -> Unit) {
    this?.let(f)
}

/**
 * Runs f only for a non-null, non-empty list, so callers never see an empty list in the block.
 */
inline fun <T> List<T>?.notNullOrEmpty(f: (List<T>) -> Unit) {
    if (this.isNullOrEmpty().not()) {
        this?.let(f)
    }
}

inline fun <T> T?.isNull(f: () -> Unit) {
    if (this == null) f()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

// The same three, called with the view as argument.
@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * JvmName is needed because the extension and this top-level function both compile to a static
 * method taking one View in the same file class, and without distinct names they would clash.
 */
@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

/**
 * Logs one info line per element with its position, so an empty list logs nothing.
 */
fun logList(tag: String, list: List<Any?>) {
    for (item in list.withIndex()) {
        Log.i(tag, "logList: index: ${item.index}, object: ${item.value}")
    }
}

fun Context.getStringValue(stringKey: String): String {
    // Looks up a string resource by its name at runtime. An identifier of 0 means no such
    // resource, so an unknown key yields an empty string instead of an exception.
    val resourceId = CommonUtils.getResourcesIdentifier(applicationContext, stringKey, "string")
    return if (resourceId > 0) getString(resourceId) else ""
}

/**
 * subText defaults to fullText, so with one argument every word comes out bold.
 */
fun getBoldSubtext(
    fullText: String,
    subText: String = fullText,
): SpannableStringBuilder {
    // Splits on single spaces only, so double spaces produce empty words that are appended as
    // extra spaces.
    val fullWords = fullText.split(" ")

    val builder = SpannableStringBuilder()

    fullWords.forEach {
        // The match is a case-insensitive substring test against subText, not a whole-word test.
        // With fullText "Find the masjid" and subText "MASJID near", the result is "Find the "
        // followed by a bold "masjid" and a trailing space.
        if (subText.contains(it, true) || subText.equals(it, true)) {
            Log.i("getBoldSubtext", it)
            val startIndexBold = builder.length
            builder.append(it)
            builder.setSpan(
                StyleSpan(Typeface.BOLD), startIndexBold, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            // Every word is followed by a space, so the result always ends with one trailing
            // space.
            builder.append(" ")
        } else {
            builder.append(it)
            builder.append(" ")
        }
    }
    return builder
}

fun TextView.setColoredSubText(
    fulltext: String,
    colorRes: Int,
) {
    val color = ContextCompat.getColor(context, colorRes)
    // Setting the text as SPANNABLE is what makes the cast on the next statement valid. The span
    // then colors only the last nine characters of fulltext.
    this.setText(fulltext, TextView.BufferType.SPANNABLE)
    (this.text as Spannable).setSpan(
        ForegroundColorSpan(color), (this.text.length - 9), this.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
}

/*8*********************    Button    *****************************************************************************8*/

fun MaterialButton.active() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.new_button))
    // Sets the tint as well as the background color, because a MaterialButton draws its background
    // through the tint list.
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_button))
    setTextColor(ContextCompat.getColor(context, R.color.new_boxes))
    isEnabled = true
    rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ripple))
}

fun MaterialButton.inActive() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.new_inactive))
    setTextColor(ContextCompat.getColor(context, R.color.new_inactive_text))
    isEnabled = false
}

/*8*********************    text input layout    *****************************************************************************8*/

fun TextInputLayout.setFocusedStateStroke() {
    setBoxStrokeColorStateList(
        ContextCompat.getColorStateList(this.context, R.color.edittext_stroke_black)!!)
}

fun TextInputLayout.setErrorStateStroke() {
    setBoxStrokeColorStateList(
        ContextCompat.getColorStateList(
            this.context,
            R.color.edittext_stroke_primary_color,
        )!!)
}

/*8*********************  CUSTOM EMPTY/NOT EMPTY BLOCKS TO INVOKE FUNCTIONS INTO *****************************************************************************8*/
inline fun <T> List<T>.isEmpty(block: () -> Unit): List<T> {
    if (this.isEmpty())
        block()
    return this
}

inline fun <T> List<T>.isNotEmpty(block: () -> Unit): List<T> {
    if (this.isNotEmpty())
        block()
    return this
}

inline fun String.isEmpty(block: () -> Unit): String {
    if (this.isEmpty())
        block()
    return this
}

inline fun String.isNotEmpty(block: () -> Unit): String {
    if (this.isNotEmpty())
        block()
    return this
}

/*8*********************  Extension function to toolbar *****************************************************************************8*/

fun Fragment.changeToolbarUI(
    fragment: Fragment,
    screenTitle: String = "",
    bedCategory: String = "",
    cameFromHomeScreen: Boolean = false,
) {
    val context = this.context ?: return
}

private fun changeToolbarTitle(
    context: Context,
    fragment: Fragment,
    toolbarTitle: String,
    showMenuIcon: Boolean = false,
    bedCategory: String = "",
    showBedCategory: Boolean = false,
    showToolbar: Boolean = true,
    showSettings: Boolean = false,
    showCloseButton: Boolean = false,
) {
    (fragment.requireActivity() as SingleActivityBasedFragments).binding.apply {
    }
}

/**
 * Joins street, city and country, skipping null parts and any part equal to "undefined" in any
 * letter case. For example, "Main St", "UNDEFINED" and "UK" give "Main St, UK", and a null masjid
 * gives an empty string.
 */
fun ProductResponse.getFormattedAddress(): String {
    var address = ""

    this.masjid?.let {
        // Add street if it's not "undefined" (case-insensitive)
        it.street?.let { street ->
            if (street.lowercase() != "undefined") {
                address += "$street, "
            }
        }

        // Add city if it's not "undefined" (case-insensitive)
        it.cityName?.let { city ->
            if (city.lowercase() != "undefined") {
                address += "$city, "
            }
        }

        // Add country if it's not "undefined" (case-insensitive)
        it.countryName?.let { country ->
            if (country.lowercase() != "undefined") {
                address += "$country, "
            }
        }
    }

    // Strips the separator left after the last part. trimEnd removes every trailing comma and
    // space, including any that belong to the value itself.
    return address.trimEnd(',', ' ')
}

fun String.addBaseUrl(baseUrl: String): String {
    val base = baseUrl.replace("/api/", "")
    val withoutDoubleSlashes = this.replace("//", "")
    return if (!this.startsWith("http")) "$base$withoutDoubleSlashes"
    else this
}

fun ImageView.dynamicLoad(url: String?) {
    url?.let {
        // When the first load fails, Glide retries once with the URL passed through addBaseUrl. A
        // null url loads nothing and leaves the current image in place.
        Glide.with(context).load(url)
            .apply(RequestOptions().centerCrop())
            .error(Glide.with(context).load(url.addBaseUrl("https://images.example/")))
            .into(this)
    }
}

/**
 * Requires at least eight characters, a digit, an uppercase letter, a lowercase letter and a
 * character that is neither letter nor digit, checked in that order and failing at the first miss.
 * "Abcdef1!" passes, "abcdef1!" fails on uppercase, and a space counts as the special character.
 */
fun String.validatePasswordStrength(password: String = this): Boolean {
    if (password.length < 8) {
        return false
    }
    val digit = password.firstNotNullOfOrNull { if (it.isDigit()) it else null }
    if (digit == null) {
        return false
    }
    val upper = password.filter { it.isLetter() }
        .firstNotNullOfOrNull { if (it.isUpperCase()) it else null }
    if (upper == null) {
        return false
    }
    val lower = password.filter { it.isLetter() }
        .firstNotNullOfOrNull { if (it.isLowerCase()) it else null }
    if (lower == null) {
        return false
    }
    val specialCharacters = password.firstNotNullOfOrNull {
        if (!it.isLetterOrDigit()) it else null
    }
    if (specialCharacters == null) {
        return false
    }

    return true
}

fun EditText.moveFocusOnInput(nextEditText: EditText?, previousEditText: EditText?) {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Suits single-character input boxes. Typing one character jumps to the next box, clearing
        // the box jumps back, and a longer text such as a paste moves focus nowhere.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null && s.length == 1) {
                nextEditText?.requestFocus()
            } else if (s != null && s.isEmpty()) {
                previousEditText?.requestFocus()
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    this.addTextChangedListener(textWatcher)
}

/**
 * This is false for both INVISIBLE and GONE, while setVisible(false) always chooses GONE.
 */
val View.isVisible: Boolean
    get() {
        return this.visibility == View.VISIBLE
    }

fun View.setVisible(value: Boolean) {
    if (value) visible()
    else gone()
}

fun <T> T.toJsonString(): String {
    return Gson().toJson(this)
}

/**
 * Passing a raw Class means generic type arguments are not available to Gson for the target type.
 */
fun <T> String.toObject(className: Class<T>): T {
    return Gson().fromJson(this, className)
}

fun TextView.setFont(fontRes: Int) {
    setTypeface(ResourcesCompat.getFont(context, fontRes))
}

/**
 * Differs from normal only in the background drawable. Both keep the button enabled and the icon
 * tinted with the regular text color.
 */
fun AppCompatImageButton.active(iconImageView: ImageView, iconDrawableRes: Int) {
    this.isEnabled = true
    iconImageView.setImageResource(iconDrawableRes)
    iconImageView.imageTintList =
        ContextCompat.getColorStateList(this.context, R.color.new_regular_text)
    setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.rounded_square_active))
}

fun AppCompatImageButton.normal(iconImageView: ImageView, iconDrawableRes: Int) {
    this.isEnabled = true
    iconImageView.setImageResource(iconDrawableRes)
    iconImageView.imageTintList =
        ContextCompat.getColorStateList(this.context, R.color.new_regular_text)
    setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.rounded_square))
}

fun AppCompatImageButton.inActive(iconImageView: ImageView, iconDrawableRes: Int) {
    this.isEnabled = false
    iconImageView.setImageResource(iconDrawableRes)
    iconImageView.imageTintList =
        ContextCompat.getColorStateList(this.context, R.color.new_supplementary_text)
    setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.rounded_square_inactive))
}

fun RecyclerView.setOverScrollGlowColor(colorRes: Int = android.R.color.transparent) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        // Called for each edge direction, so every overscroll edge gets the same color. The
        // transparent default hides the glow entirely.
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).apply {
                setColor(ContextCompat.getColor(context, colorRes))
            }
        }
    }
}

fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // The cast throws ClassCastException unless the parent supplies margin-capable layout params.
    // Reassigning layoutParams makes the view lay out again with the new margins.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
        .apply {
            setMargins(left, top, right, bottom)
        }
}

fun View.setMarginsInConstraintLayout(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    // left and right map to start and end margins, so in a right-to-left layout they land on the
    // opposite physical sides.
    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
        this.marginStart = left
        this.topMargin = top
        this.marginEnd = right
        this.bottomMargin = bottom
    }
}

fun View.clickWithDebounce(debounceTime: Long = 1000L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Clicks within debounceTime of the last accepted click are dropped. The time is
            // recorded only after an accepted click. With 1000 ms, clicks at 5000 and 6100 run the
            // action, and a click at 5600 is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Returns the trimmed text after the last colon, or the whole string when there is none. "Time:
 * 05:30" gives "30". The inner split(":") resolves to the standard library overload.
 */
fun String.split(): String {
    if (this.isNullOrEmpty())
        return this
    val list = this.split(":")
    return list.last().trim()
}

fun NumberPicker.setLimits(minValue: Int = 0, maxValue: Int) {
    this.minValue = minValue
    this.maxValue = maxValue
}

/**
 * getDimension returns the resource already converted to pixels, and the fraction is truncated.
 */
fun Context.px(dimen: Int): Int = resources.getDimension(dimen).toInt()

/**
 * Converts the pixel value back by dividing by density. A 24dp resource on a density of 2.0 gives
 * 48 px and returns 24.0.
 */
fun Context.dp(dimen: Int): Float {
    return px(dimen) / resources.displayMetrics.density
}

fun Int.getDp() = this / Resources.getSystem().displayMetrics.density

/**
 * Uses the system display density, not any Context, and truncates. On a density of 2.75, 10
 * becomes 27.
 */
fun Int.getPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Activity.clearTaskAndOpenActivity(activity: Class<*>) {
    val intent = Intent(this, activity).apply {
        // CLEAR_TASK only takes effect together with NEW_TASK, so the new activity becomes the
        // sole entry of a fresh task.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    openActivity(intent)
}

fun Fragment.clearTaskAndOpenActivity(activity: Class<*>) {

    // Unlike the Activity version, this starts directly without the resolve check, using platform
    // slide-left animations.
    val intent = Intent(requireContext(), activity).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }

    // Start the new activity with animations
    this@clearTaskAndOpenActivity.startActivity(
        intent,
        ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle()
    )
}

fun Activity.openActivity(intent: Intent) {
    // Starts only when some activity can handle the intent; otherwise the call does nothing.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
    }
}

fun EditText.validateNonEmpty(errorMessage: String): Boolean {
    // Whitespace-only input counts as empty. A valid field has its error cleared, so a previous
    // error message disappears.
    val result = if (this.text.toString().trim().isEmpty()) {
        this.error = errorMessage
        false
    } else {
        this.error = null
        true
    }

    return result
}

/**
 * Returns the watcher so the caller can later pass it to removeTextChangedListener.
 */
fun EditText.addTextChange(afterTextChanged: (Editable) -> Unit = {}): TextWatcher {
    val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let(afterTextChanged)
        }
    }
    addTextChangedListener(listener)
    return listener
}

fun EditText.isNotEmpty(errorMessage: String? = null): Boolean {
    val isNotEmpty = this.text.toString().trim().isNotEmpty()
    if (!isNotEmpty) {
        this.error = errorMessage ?: "This field is required"
    }
    return isNotEmpty
}

fun EditText.isValidEmail(errorMessage: String? = null): Boolean {
    val input = this.text.toString()
    // The input is not trimmed, so leading or trailing spaces make the address invalid.
    val email = Patterns.EMAIL_ADDRESS.matcher(input).matches()
    if (!email) {
        this.error = errorMessage ?: "Invalid email address"
    }
    return email
}

fun EditText.isValidPhone(errorMessage: String? = null): Boolean {
    val input = this.text.toString()
    // Accepts 10 to 15 characters that are all digits, so "+441234567890" fails because of the
    // plus sign.
    val phone = input.length in 10..15 && input.all { it.isDigit() }
    if (!phone) {
        this.error = errorMessage ?: "Invalid phone number"
    }
    return phone
}

fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The answer depends only on the transport type of the active network: Wi-Fi, cellular or
    // Ethernet.
    return connectivityManager.activeNetwork?.let { network ->
        connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    } ?: false // Return false if anything in the chain is null
}

@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }
