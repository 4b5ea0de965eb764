@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package compat

import kotlin.internal.PlatformImplementations

/**
 * Применяет Throwable::addSuppressed() на API 19+ или при неизвестной версии SDK,
 * в остальных случаях передаёт вызов базовой реализации.
 */
abstract class SuppressAwareBase : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) =
        if (SdkVersion.isAtLeast(19))
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)

    private object SdkVersion {

        // null, если версию SDK прочитать не удалось
        private val sdkInt: Int? = run {
            // Each reflective step catches any Throwable, so a missing class or field gives null
            // instead of failing initialization.
            val classBuild = try { Class.forName("android.os.Build\$VERSION") } catch (e: Throwable) { null }
            val fieldSdkInt = try { classBuild?.getField("SDK_INT") } catch (e: Throwable) { null }
            val out = try { fieldSdkInt?.get(null) } catch (e: Throwable) { null }
            (out as? Int)?.takeIf { it > 0 }
        }

        // An unknown SDK version counts as supported, so addSuppressed is used whenever the
        // version cannot be read.
        fun isAtLeast(n: Int) = sdkInt?.let { it >= n } ?: true

    }

}
