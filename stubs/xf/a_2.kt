// Stand-in for the host's base class of SuppressAwareBase: a adds exception to cause's suppressed
// exceptions where the platform's Throwable has addSuppressed, and does nothing where it has not.
package xf

open class a_2 {
	open fun a(cause: Throwable, exception: Throwable) {
		Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
	}
}
