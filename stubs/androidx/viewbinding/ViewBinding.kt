// Stand-in for androidx.viewbinding.ViewBinding: what every generated binding class implements,
// its root view (Java bindings implement it as getRoot()).
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
