package p8

// The app's hidden strings. This decodes nothing: each handle comes back as its own text.
object a_2 {
    fun a(handle: Long) = handle.toString()
}
