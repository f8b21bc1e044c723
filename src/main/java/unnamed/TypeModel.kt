/*
 * Models types as declarations, type constructors with parameters, and simple types carrying
 * arguments, attributes, nullability and an optional abbreviation, plus error types. A
 * SimpleTypeModel is never changed after construction; copy and the helper objects return new
 * instances with one part replaced. Attributes live in a map keyed by an index that one shared
 * registry assigns per attribute class, and annotations are read back through that index.
 * AliasExpansion links each expansion to its parent so that a repeated alias can be found.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

enum class ProjectionKind { INVARIANT, IN, OUT }

class TypeName(val value: String) {
    override fun toString(): String = value
}

open class DeclarationModel(private val name: String) {
    /**
     * Each call wraps the stored name in a new TypeName, which defines no equals, so names compare
     * by their value or toString.
     */
    fun getName(): TypeName = TypeName(name)
}

class TypeParameterModel(name: String, private val variance: ProjectionKind?) : DeclarationModel(name) {
    /**
     * Built on first read: a type with this parameter as its constructor, no arguments or
     * attributes, and not nullable; star projections return it as their type.
     */
    val defaultType: SimpleTypeModel by lazy {
        TypeFactory.simpleType(TypeSettings.DEFAULT, AttributeRegistry.create(emptyList()), TypeConstructorModel(this, emptyList()), emptyList<Any?>(), false)
    }

    fun variance(): ProjectionKind? = variance

    /**
     * Returns itself, since a parameter here has no separate original.
     */
    fun original(): TypeParameterModel = this
}

class AliasDescriptor(name: String, parameters: List<TypeParameterModel>) : DeclarationModel(name) {
    val typeConstructor = TypeConstructorModel(this, parameters)
    /**
     * Must be assigned before underlyingType is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var underlying: SimpleTypeModel

    fun underlyingType(): SimpleTypeModel = underlying
}

open class TypeConstructorModel(private val declaration: DeclarationModel?, private val parameters: List<TypeParameterModel>) {
    fun declaration(): DeclarationModel? = declaration

    fun getParameters(): List<TypeParameterModel> = parameters
}

enum class ErrorKind { RECURSIVE_TYPE_ALIAS }

/**
 * Has no declaration and no parameters, and records the error kind along with the strings that
 * describe it.
 */
class ErrorTypeConstructor(val kind: ErrorKind, val arguments: List<String>) : TypeConstructorModel(null, emptyList())

object ErrorTypeFactory {
    /**
     * Builds a non-null type with no arguments or attributes around an ErrorTypeConstructor, which
     * is exactly what ErrorChecks.isError tests for.
     */
    fun create(kind: ErrorKind, vararg arguments: String): SimpleTypeModel =
        SimpleTypeModel(ErrorTypeConstructor(kind, arguments.toList()), emptyList(), AttributeRegistry.create(emptyList()), false, null)
}

object ErrorChecks {
    fun isError(type: SimpleTypeModel): Boolean = type.typeConstructor() is ErrorTypeConstructor
}

class SimpleTypeModel(
    private val constructor: TypeConstructorModel,
    private val arguments: List<TypeProjection>,
    private val attributes: TypeAttributes,
    private val nullable: Boolean,
    val abbreviation: SimpleTypeModel?
) {
    fun typeConstructor(): TypeConstructorModel = constructor

    fun arguments(): List<TypeProjection> = arguments

    fun attributes(): TypeAttributes = attributes

    fun isNullable(): Boolean = nullable

    fun getAnnotations(): AnnotationSet = AttributeAnnotations.from(attributes)

    /**
     * Returns this, so asSimpleType is an identity.
     */
    fun unwrapped(): SimpleTypeModel = this

    /**
     * Keeps the constructor, and each omitted argument defaults to this type's own value, so
     * copy() with no arguments gives a new instance with the same parts.
     */
    fun copy(
        arguments: List<TypeProjection> = this.arguments,
        attributes: TypeAttributes = this.attributes,
        nullable: Boolean = this.nullable,
        abbreviation: SimpleTypeModel? = this.abbreviation
    ): SimpleTypeModel = SimpleTypeModel(constructor, arguments, attributes, nullable, abbreviation)
}

interface TypeProjection {
    fun isStarProjection(): Boolean

    fun type(): SimpleTypeModel

    fun projectionKind(): ProjectionKind
}

class TypeProjectionValue(private val type: SimpleTypeModel, private val kind: ProjectionKind) : TypeProjection {
    override fun isStarProjection(): Boolean = false

    override fun type(): SimpleTypeModel = type

    override fun projectionKind(): ProjectionKind = kind
}

class StarProjection(private val parameter: TypeParameterModel) : TypeProjection {
    override fun isStarProjection(): Boolean = true

    /**
     * A star projection stands for the parameter's default type and always reports OUT.
     */
    override fun type(): SimpleTypeModel = parameter.defaultType

    override fun projectionKind(): ProjectionKind = ProjectionKind.OUT
}

enum class TypeSettings { DEFAULT }

object TypeFactory {
    /**
     * Each argument is cast to TypeProjection, so any other element throws ClassCastException; the
     * result has no abbreviation.
     */
    fun simpleType(
        settings: TypeSettings,
        attributes: TypeAttributes,
        constructor: TypeConstructorModel,
        arguments: List<*>,
        nullable: Boolean
    ): SimpleTypeModel = SimpleTypeModel(constructor, arguments.map { it as TypeProjection }, attributes, nullable, null)
}

/**
 * In replace, mask 3 keeps both the type's own arguments and attributes and ignores those passed
 * in, while mask 0 needs both non-null, because !! throws otherwise.
 */
object TypeUtils {
    fun asSimpleType(type: SimpleTypeModel): SimpleTypeModel = type.unwrapped()

    /** Bit 1 of mask keeps the type's own arguments, bit 2 its own attributes. */
    fun replace(type: SimpleTypeModel, arguments: List<*>?, attributes: TypeAttributes?, mask: Int): SimpleTypeModel =
        type.copy(
            arguments = if (mask and 1 != 0) type.arguments() else arguments!!.map { it as TypeProjection },
            attributes = if (mask and 2 != 0) type.attributes() else attributes!!
        )
}

object TypeOperations {
    /**
     * Returns the same instance when the nullability already matches, so no copy is made.
     */
    fun withNullability(type: SimpleTypeModel, nullable: Boolean): SimpleTypeModel =
        if (type.isNullable() == nullable) type else type.copy(nullable = nullable)

    /**
     * Can only add nullability: false leaves the type as it is, even when it is already nullable.
     */
    fun withNullabilityOf(type: SimpleTypeModel, nullable: Boolean): SimpleTypeModel =
        if (nullable) withNullability(type, true) else type

    /**
     * Depth-first: true when the predicate holds for the type or, recursively, for any non-star
     * argument's type. A type already in visited returns false, which also ends cycles;
     * SimpleTypeModel has no equals, so the set tracks instances.
     */
    fun contains(type: SimpleTypeModel, predicate: (SimpleTypeModel) -> Boolean, visited: MutableSet<SimpleTypeModel>?): Boolean {
        if (visited != null && !visited.add(type)) {
            return false
        }
        return predicate(type) || type.arguments().any { !it.isStarProjection() && contains(it.type(), predicate, visited) }
    }

    fun starProjection(parameter: TypeParameterModel): TypeProjection = StarProjection(parameter)
}

object TypePredicates {
    /**
     * True for types whose constructor comes from an alias or a type parameter; passed to
     * contains, it finds any such use nested in the arguments.
     */
    @JvmField
    val ALIAS_CHECK: (SimpleTypeModel) -> Boolean = {
        val declaration = it.typeConstructor().declaration()
        declaration is AliasDescriptor || declaration is TypeParameterModel
    }

    /**
     * Narrower than ALIAS_CHECK: matches type parameters only.
     */
    @JvmField
    val ARGUMENT_CHECK: (SimpleTypeModel) -> Boolean = { it.typeConstructor().declaration() is TypeParameterModel }
}

object TypeValidator {
    fun verify(type: SimpleTypeModel) {
        // Throws IllegalStateException when the argument count differs from the parameter count,
        // e.g. one argument for a two-parameter constructor; an error type passes only with no
        // arguments.
        check(type.arguments().size == type.typeConstructor().getParameters().size) {
            "Wrong number of type arguments for " + type.typeConstructor().declaration()?.getName()
        }
    }
}

object Abbreviations {
    /**
     * Replaces only the abbreviation; arguments, attributes and nullability carry over.
     */
    fun withAbbreviation(type: SimpleTypeModel, abbreviation: SimpleTypeModel): SimpleTypeModel = type.copy(abbreviation = abbreviation)
}

class AnnotationItem(private val key: Any) {
    fun key(): Any = key
}

open class AnnotationSet(private val items: List<AnnotationItem>) : Iterable<AnnotationItem> {
    override fun iterator(): Iterator<AnnotationItem> = items.iterator()

    open fun isEmpty(): Boolean = items.isEmpty()
}

/**
 * Flattens all given sets' items, in order, into one set, while sets keeps the originals.
 */
class CompositeAnnotationSet(val sets: Array<AnnotationSet>) : AnnotationSet(sets.flatMap { it })

class AnnotationsAttribute(val annotations: AnnotationSet)

/**
 * entries maps registry indices to attribute objects; REGISTRY is the one index source that create
 * and from share.
 */
class TypeAttributes(val entries: Map<Int, Any>) {
    fun isEmpty(): Boolean = entries.isEmpty()

    companion object {
        @JvmField
        val REGISTRY = AttributeRegistry()
    }
}

class AttributeRegistry {
    val indices: MutableMap<Class<*>, Int> = ConcurrentHashMap()

    /**
     * Gives each new class the next index in first-seen order, starting at 0, and repeat lookups
     * return the stored one; synchronized so two classes cannot receive the same index.
     */
    @Synchronized
    fun indexOf(type: Class<*>): Int = indices.getOrPut(type) { indices.size }

    companion object {
        /**
         * Null entries are dropped, and two attributes of the same class share one index, in which
         * case associateBy keeps the last.
         */
        fun create(attributes: List<Any?>): TypeAttributes =
            TypeAttributes(attributes.filterNotNull().associateBy { TypeAttributes.REGISTRY.indexOf(it.javaClass) })
    }
}

object AttributeAnnotations {
    fun from(attributes: TypeAttributes): AnnotationSet {
        // Looking up the index registers AnnotationsAttribute if it is new; with no such attribute
        // the result is a new empty set.
        val attribute = attributes.entries[TypeAttributes.REGISTRY.indexOf(AnnotationsAttribute::class.java)] as AnnotationsAttribute?
        return attribute?.annotations ?: AnnotationSet(emptyList())
    }
}

class AliasExpansion(
    private val parent: AliasExpansion?,
    val descriptor: AliasDescriptor,
    val arguments: List<*>,
    val mapping: Map<*, *>,
    val flags: Int
) {
    /**
     * Walks the parent chain comparing by identity, so an expansion of A inside B inside A reports
     * A as recursive.
     */
    fun isRecursive(descriptor: AliasDescriptor): Boolean = this.descriptor === descriptor || parent?.isRecursive(descriptor) == true
}

object Assertions {
    fun fail(message: String, name: Any?) {
        // Appends name's string form directly after message with no separator, so a null name
        // shows as null.
        throw IllegalStateException(message + name)
    }
}
