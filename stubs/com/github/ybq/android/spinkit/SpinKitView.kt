// Stand-in for com.github.ybq.android.spinkit.SpinKitView (SpinKit), which no registry serves:
// the loading spinner of layout_loading_indicator, here a plain indeterminate ProgressBar.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
