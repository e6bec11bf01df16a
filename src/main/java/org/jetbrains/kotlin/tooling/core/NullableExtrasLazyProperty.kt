package org.jetbrains.kotlin.tooling.core

import java.util.Optional

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An [ExtrasProperty] of type `T?`.
 */
@Deprecated(
    "Scheduled for removal in Kotlin 2.2",
)
public interface NullableExtrasLazyProperty<Receiver : HasMutableExtras, T> : ExtrasProperty<Optional<T>>, ReadOnlyProperty<Receiver, T?> {
    /**
     * A factory to create the default value if it hasn't been set by the user or created before.
     */
    public val factory: (Receiver) -> T?

    /**
     * @return the `T` value stored via the [ExtrasProperty]
     * or calls [NullableExtrasLazyProperty.factory], stores the value and returns it.
     */
    override fun getValue(thisRef: Receiver, property: KProperty<*>): T? {
        val container = thisRef.extras
        // The factory result is wrapped in Optional so that a null result is still stored; later
        // reads find the empty Optional and never call the factory again.
        val wrapper = container[key] ?: Optional.ofNullable(factory(thisRef))
            .also { container[key] = it }
        // An empty Optional maps back to null.
        return wrapper.orElse(null)
    }
}
