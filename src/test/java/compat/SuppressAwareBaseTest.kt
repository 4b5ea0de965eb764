/*
 * Checks that SuppressAwareBase.addSuppressed attaches each given exception to the cause's
 * suppressed array in call order, so two calls on one cause yield [first, second].
 */
package compat

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuppressAwareBaseTest {

	@Test
	fun addsEachExceptionToCauseSuppressed() {
		val base = object : SuppressAwareBase() {}
		val cause = IllegalStateException("cause")
		val first = RuntimeException("first")
		val second = RuntimeException("second")
		base.addSuppressed(cause, first)
		base.addSuppressed(cause, second)
		assertArrayEquals(arrayOf(first, second), cause.suppressed)
	}
}
