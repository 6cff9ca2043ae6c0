// Stand-in for the consent SDK's request parameters; a_2.a is the under-age flag.
package q3

class d_2(params: a_2) {
    class a_2 {
        var a = false
    }
}
