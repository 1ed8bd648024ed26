package com.dalvetix.app.fragments

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.xc
import com.dalvetix.app.ui.SpeedTestApp

/** Home's first tab, "INTERNET SPEED TEST": the Compose program. */
class SpeedTestFragment(context: Context) : xc(context) {
    init {
        addView(ComposeView(context).apply { setContent { SpeedTestApp() } })
    }
}
