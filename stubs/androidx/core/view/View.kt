// Stand-in for androidx.core.view's View extensions (core-ktx) (outside code that can't be had here); only the members this project calls.
@file:JvmName("ViewKt")
package androidx.core.view

import android.view.View
import android.view.ViewGroup

val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            for (i in 0 until childCount) yieldAll(getChildAt(i).allViews)
        }
    }
