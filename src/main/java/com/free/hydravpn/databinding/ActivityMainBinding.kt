package com.free.hydravpn.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.free.hydravpn.R

class ActivityMainBinding(override val root: View, val bannerContainer: FrameLayout) : ViewBinding {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null)
            return ActivityMainBinding(root, root.findViewById<FrameLayout>(R.id.banner_container)!!)
        }
    }
}
