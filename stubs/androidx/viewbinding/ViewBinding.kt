// Stand-in for androidx.viewbinding.
package androidx.viewbinding

interface ViewBinding {
    val root: android.view.View
}
