/*
 * Keeps extras in a map keyed by each entry's key, so storing an entry replaces any earlier one
 * with the same key. The keys and entries properties return copies taken at the time of the call.
 */
package org.jetbrains.kotlin.tooling.core

import java.io.Serializable

internal class MutableExtrasImpl(initialEntries: Iterable<Extras.Entry<*>> = emptyList()) : AbstractExtras(), MutableExtras,
    Serializable {
    /**
     * When initial entries repeat a key, associateBy keeps the last of them.
     */
    private val extras = initialEntries.associateBy { it.key }.toMutableMap()

    override val keys: Set<Extras.Key<*>>
        get() = extras.keys.toSet()

    override val entries: Set<Extras.Entry<*>>
        get() = extras.values.toSet()

    override fun isEmpty(): Boolean {
        return extras.isEmpty()
    }

    override fun <T> set(key: Extras.Key<T>, value: T): T? {
        return put(Extras.Entry(key, value))
    }

    /**
     * Returns the replaced entry's value, or null when the key was absent.
     */
    override fun <T> put(entry: Extras.Entry<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras.put(entry.key, entry)?.value as T
    }

    override fun putAll(from: Iterable<Extras.Entry<*>>) {
        extras.putAll(from.associateBy { it.key })
    }

    override fun <T> get(key: Extras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key]?.value as T?
    }

    override fun <T> remove(key: Extras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras.remove(key)?.value as T?
    }

    override fun clear() {
        extras.clear()
    }

    override val size: Int get() = extras.size

    companion object {
        private const val serialVersionUID = 0L
    }
}
