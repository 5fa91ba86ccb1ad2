/*
 * Immutable pairing of an Int fromType with an optional list of Kotlin classes.
 */
package app.web

import kotlin.reflect.KClass

data class JPluginObject(val fromType: Int, val plugins: List<KClass<*>>?)
