/*
 * Exercises a type registry that takes on many duties. It registers encoders for numbered model
 * classes, expands and substitutes type aliases, and finds cipher suites by name. It also covers
 * small factory and equality policies, buffering a streamed body, null checks and border-style
 * parsing. Every test shares one registry built with 0, plus helpers that build non-nullable
 * types, invariant projections and alias expansions.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class TypeRegistryTest {
    private val registry = TypeRegistry(0)
    private val none = AttributeRegistry.create(emptyList())
    private val string = type(TypeConstructorModel(DeclarationModel("String"), emptyList()))

    /**
     * Builds a non-nullable type with the given arguments; attributes default to the empty
     * registry.
     */
    private fun type(c: TypeConstructorModel, vararg args: TypeProjection, attributes: TypeAttributes = none) =
        SimpleTypeModel(c, args.toList(), attributes, false, null)

    private fun project(t: SimpleTypeModel, kind: ProjectionKind = ProjectionKind.INVARIANT) = TypeProjectionValue(t, kind)

    /**
     * Maps each alias parameter to the argument at the same position; zip drops any extras on
     * either side.
     */
    private fun expansion(alias: AliasDescriptor, vararg args: TypeProjection) =
        AliasExpansion(null, alias, args.toList(), alias.typeConstructor.getParameters().zip(args).toMap(), 0)

    private fun annotated(key: String) = AttributeRegistry.create(listOf(AnnotationsAttribute(AnnotationSet(listOf(AnnotationItem(key))))))

    @Test
    fun registerSerializersGivesEveryModelItsEncoder() {
        val encoders = EncoderRegistry()
        registry.registerSerializers(encoders)
        // Models 1 to 164 are tried in turn: 90 is the TypeUtils object and 131 a CollectionUtils
        // instance. All others are loaded by their zero-padded class name through a no-argument
        // constructor, and each must encode as "{}".
        for (n in 1..164) {
            val model = when (n) {
                90 -> TypeUtils
                131 -> CollectionUtils()
                else -> Class.forName("unnamed.EncodedModel%03d".format(n)).getDeclaredConstructor().newInstance()
            }
            assertEquals("{}", encoders.encode(model))
        }
    }

    @Test
    fun expandTypeSubstitutesNestedAliasMergesAttributesAndAppliesNullability() {
        val x = TypeParameterModel("X", null)
        val list = TypeConstructorModel(DeclarationModel("List"), listOf(x))
        val inner = AliasDescriptor("Inner", listOf(x)).apply { underlying = type(list, project(x.defaultType)) }
        val t = TypeParameterModel("T", null)
        val pair = TypeConstructorModel(DeclarationModel("Pair"), listOf(TypeParameterModel("A", null), TypeParameterModel("B", null)))
        val alias = AliasDescriptor("A", listOf(t)).apply {
            underlying = type(pair, project(t.defaultType, ProjectionKind.OUT), project(type(inner.typeConstructor, project(t.defaultType))), attributes = annotated("B"))
        }

        // Expands A<String> with use-site annotation A and nullability on; A's underlying Pair<out
        // T, Inner<T>> holds a nested alias that must expand too.
        val result = registry.expandType(expansion(alias, project(string)), annotated("A"), true, 0, true)

        assertSame(pair, result.typeConstructor())
        assertTrue(result.isNullable())
        val (first, second) = result.arguments()
        assertEquals(ProjectionKind.OUT, first.projectionKind())
        assertSame(string.typeConstructor(), first.type().typeConstructor())
        assertSame(list, second.type().typeConstructor())
        assertSame(string.typeConstructor(), second.type().arguments()[0].type().typeConstructor())
        // Both the outer and the nested expansion keep the alias they came from as their
        // abbreviation.
        assertSame(inner.typeConstructor, second.type().abbreviation!!.typeConstructor())
        assertSame(alias.typeConstructor, result.abbreviation!!.typeConstructor())
        val composite = result.getAnnotations() as CompositeAnnotationSet
        // Use-site annotations come first, then those on the alias's underlying type.
        assertEquals(listOf("A", "B"), composite.sets.map { it.single().key() })
    }

    @Test
    fun substituteTypeKeepsUseSiteOrOwnVarianceAndRebuildsStars() {
        val t = TypeParameterModel("T", ProjectionKind.IN)
        val alias = AliasDescriptor("A", listOf(t))
        val outT = project(t.defaultType, ProjectionKind.OUT)
        // A use-site out on the parameter survives substitution; with an invariant use site, the
        // argument's own in projection is taken.
        assertEquals(ProjectionKind.OUT, registry.substituteType(outT, expansion(alias, project(string)), null, 0)!!.projectionKind())
        val inString = project(string, ProjectionKind.IN)
        assertEquals(ProjectionKind.IN, registry.substituteType(project(t.defaultType), expansion(alias, inString), null, 0)!!.projectionKind())

        val box = TypeConstructorModel(DeclarationModel("Box"), listOf(t))
        // Substituting a star projection for T inside Box<T> gives Box<*> again.
        val star = registry.substituteType(project(type(box, project(t.defaultType))), expansion(alias, StarProjection(t)), null, 0)!!
        assertTrue(star.type().arguments().single().isStarProjection())
    }

    @Test
    fun recursiveAliasBecomesErrorType() {
        val t = TypeParameterModel("T", null)
        val list = TypeConstructorModel(DeclarationModel("List"), listOf(t))
        val r = AliasDescriptor("R", listOf(t))
        r.underlying = type(list, project(type(r.typeConstructor, project(t.defaultType))))
        // R expands to List<R<T>>, so the inner R becomes an error type naming R.
        val error = registry.expandType(expansion(r, project(string)), none, false, 0, true).arguments().single().type()
        assertEquals(listOf("R"), (error.typeConstructor() as ErrorTypeConstructor).arguments)

        val self = AliasDescriptor("Self", emptyList())
        self.underlying = type(self.typeConstructor)
        // An alias whose underlying type is itself gives a recursive-alias error without the
        // requested nullability and without an abbreviation.
        val direct = registry.expandType(expansion(self), none, true, 0, true)
        assertEquals(ErrorKind.RECURSIVE_TYPE_ALIAS, (direct.typeConstructor() as ErrorTypeConstructor).kind)
        assertFalse(direct.isNullable())
        assertNull(direct.abbreviation)
    }

    @Test
    fun expansionPastDepth100Fails() {
        val alias = AliasDescriptor("A", emptyList())
        // Depth 100 still substitutes and returns the very same type; 101 throws.
        assertSame(string, registry.substituteType(project(string), expansion(alias), null, 100)!!.type())
        try {
            registry.substituteType(project(string), expansion(alias), null, 101)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Too deep recursion while expanding type alias A", e.message)
        }
    }

    @Test
    fun getCipherSuiteRetriesOtherPrefixAndCachesUnknownNames() {
        val tls = TypeRegistry.register(registry, "TLS_K2_A")
        // Looking up the SSL form of a registered TLS name finds the TLS suite and also stores it
        // under the SSL name in the shared table.
        assertSame(tls, registry.getCipherSuite("SSL_K2_A"))
        assertSame(tls, TlsCipherSuite.byName["SSL_K2_A"])
        val unknown = registry.getCipherSuite("K2_UNKNOWN")
        assertEquals("K2_UNKNOWN", unknown.javaName)
        // An unknown name yields a new suite with that Java name, and later lookups return the
        // same object.
        assertSame(unknown, registry.getCipherSuite("K2_UNKNOWN"))
        val replaced = TypeRegistry.register(registry, "TLS_K2_A")
        assertNotSame(tls, replaced)
        assertSame(replaced, registry.getCipherSuite("TLS_K2_A"))
    }

    @Test
    fun smallPolicies() {
        val deque = registry.newDeque()
        // Each call gives a fresh, empty ArrayDeque.
        assertTrue(deque is ArrayDeque<*> && deque.isEmpty() && deque !== registry.newDeque())
        assertEquals(2, registry.arity())
        assertEquals("SHA-256", (registry.create() as DigestWrapper).digest.algorithm)
        assertTrue(registry.referenceEquals(string, string))
        // Comparison is by identity: a newly built String equal to a literal still counts as
        // different.
        assertFalse(registry.referenceEquals(String(charArrayOf('a')), "a"))
        assertEquals("ReferentialEqualityPolicy", TypeRegistry.REFERENTIAL_EQUALITY.toString())
        // KIND_SIX keeps the default Object string form, so only the class-name prefix is stable.
        assertTrue(TypeRegistry.KIND_SIX.toString().startsWith("unnamed.TypeRegistry@"))
        val values = doubleArrayOf(1.5, -2.0)
        TypeRegistry.clearArray(values)
        assertEquals(listOf(0.0, 0.0), values.toList())
        // A second ensureInstance keeps the first instance.
        TypeRegistry.ensureInstance()
        val first = TypeRegistry.instance
        TypeRegistry.ensureInstance()
        assertSame(first, TypeRegistry.instance)
        assertEquals(0, first!!.value)
    }

    @Test
    fun snapshotReadsBodyFullyAndClosesIt() {
        var closed = false
        val stream = object : ByteArrayInputStream("hello".toByteArray()) {
            override fun close() {
                closed = true
            }
        }
        // The snapshot must drain and close the stream while keeping its content type and length.
        val copy = registry.snapshot(StreamedBody("text/plain", 5, stream)) as BufferedBody
        assertTrue(closed)
        assertEquals("text/plain", copy.contentType())
        assertEquals(5, copy.contentLength())
        val content = DataBuffer()
        copy.source().readAll(content)
        assertEquals("hello", content.toString())
    }

    @Test
    fun nullRules() {
        try {
            registry.checkDescriptor(null)
            fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("Argument for @NotNull parameter 'descriptor'"))
        }
        registry.checkDescriptor(DeclarationModel("d"))
        // rejectNonNull accepts only null and returns it; any value throws.
        assertNull(registry.rejectNonNull(null))
        try {
            registry.rejectNonNull("x")
            fail()
        } catch (expected: IllegalArgumentException) {
        }
        // Null wraps to the shared ABSENT value, anything else to a PresentValue holding it.
        assertSame(EmptyValues.ABSENT, TypeRegistry.wrapNullable(null))
        assertEquals("x", (TypeRegistry.wrapNullable("x") as PresentValue).value)
    }

    @Test
    fun parseBorderStyleIgnoresCaseButNotSpaces() {
        assertEquals(BorderStyle.DASHED, TypeRegistry.parseBorderStyle("DaShEd"))
        assertEquals(BorderStyle.DOTTED, TypeRegistry.parseBorderStyle("dotted"))
        assertEquals(BorderStyle.SOLID, TypeRegistry.parseBorderStyle("SOLID"))
        // Case is ignored but the input is not trimmed, so a leading space gives null.
        assertNull(TypeRegistry.parseBorderStyle(" solid"))
    }
}
