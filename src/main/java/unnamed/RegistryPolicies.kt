/*
 * Declares small interfaces for creating deques, sessions and instances, comparing references,
 * collecting results, checking descriptors, transforming values and observing updates. It also
 * defines a few concrete helpers. StreamedBody wraps an InputStream together with a content type
 * and length, and BufferedBody feeds it from a DataBuffer's bytes. MapSizing derives a hash map
 * capacity from an expected size.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.security.MessageDigest

interface DequeProvider {
    fun newDeque(): Any
}

interface ArityAware {
    fun arity(): Int
}

interface InstanceFactory {
    fun create(): Any?
}

interface EquivalencePolicy {
    fun referenceEquals(first: Any?, second: Any?): Boolean
}

interface ResultCollector {
    fun handle(scope: RequestScope, results: ArrayList<Any?>)

    fun getReturnType(): ReturnKind
}

interface DescriptorReporter {
    fun checkDescriptor(descriptor: DeclarationModel?)
}

interface BodyTransformer {
    fun snapshot(value: Any?): Any?

    fun rejectNonNull(value: Any?): Any?
}

interface SessionFactory {
    fun createSession(first: Int, second: Int): Session
}

interface UpdateObserver {
    fun onUpdate(event: UpdateEvent)

    fun clear()
}

enum class ReturnKind { MAP }

interface Session

class DefaultSession : Session

interface UpdateEvent

class DigestWrapper(val digest: MessageDigest)

open class StreamedBody(private val contentType: String?, private val contentLength: Long, private val stream: InputStream) : Closeable {
    inner class Source {
        /**
         * Copies whatever remains in the stream into the sink and returns the byte count. The
         * stream is consumed, so a later call copies only what is left.
         */
        fun readAll(sink: DataBuffer): Long = stream.copyTo(sink)
    }

    fun source(): Source = Source()

    fun contentType(): String? = contentType

    fun contentLength(): Long = contentLength

    override fun close() {
        stream.close()
    }
}

class DataBuffer : ByteArrayOutputStream()

class BufferedBody(contentType: String?, contentLength: Long, buffer: DataBuffer) :
    StreamedBody(contentType, contentLength, buffer.toByteArray().inputStream())

enum class BorderStyle { DASHED, DOTTED, SOLID }

abstract class OptionalValue

class PresentValue(val value: Any) : OptionalValue()

object ValueGuard {
    fun reject() {
        // Every call throws, so this function never returns normally.
        throw IllegalArgumentException("A value was given where only null is allowed")
    }
}

class TlsCipherSuite(val javaName: String) {
    companion object {
        @JvmField
        val byName: MutableMap<String, TlsCipherSuite> = LinkedHashMap()
    }
}

object MapSizing {
    /**
     * Below 3, the capacity is size + 1. Otherwise it is size / 0.75 + 1, which keeps the default
     * 0.75 load factor from being reached; for example, 12 gives 17.
     */
    fun capacity(expectedSize: Int): Int = if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
}
