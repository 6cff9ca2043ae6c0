/*
 * View binding for activity_main. inflate builds the layout with no parent, and the constructor
 * looks up the banner container, throwing NullPointerException if the layout lacks it.
 */
package com.free.hydravpn.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.free.hydravpn.R

class ActivityMainBinding(override val root: View) : ViewBinding {
    val bannerContainer: FrameLayout = root.findViewById(R.id.banner_container)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}
