// Stand-in for kotterknife: lazy view properties of an Activity, looked up with findViewById on first read.
package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The view with this id; reading it before setContentView, or with no such view, throws. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    ViewProperty { activity, property ->
        @Suppress("UNCHECKED_CAST")
        activity.findViewById<View>(id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

/** The view with this id, or null when the layout has none. */
fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> =
    ViewProperty { activity, _ ->
        @Suppress("UNCHECKED_CAST")
        activity.findViewById<View>(id) as V?
    }

/** Looks the view up on the first read and keeps it. */
private class ViewProperty<V>(private val find: (Activity, KProperty<*>) -> V) : ReadOnlyProperty<Activity, V> {
    private var found = false
    private var value: V? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        if (!found) {
            value = find(thisRef, property)
            found = true
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
