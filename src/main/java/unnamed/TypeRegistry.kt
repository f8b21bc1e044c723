/*
 * Implements, in one class, a set of small callbacks plus the core of type-alias expansion over a
 * type model. expandType turns an alias into its underlying type by handing that type to
 * substituteType. substituteType swaps mapped type parameters for their arguments, recurses into
 * nested aliases through expandType again and into other generic types through
 * substituteArguments, and a depth counter stops it past 100. Along the way the annotation
 * attributes of the use site and of the substituted type are merged index by index, and the
 * use-site nullability is applied. The rest of the class caches cipher suites by name, buffers a
 * streamed body, loads a widget's stored layout set and registers encoders, while the companion
 * object holds preset instances and a lazily made shared one.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

/**
 * One implementation serves every listed interface; the constructor value changes only toString,
 * where 7 prints a name, so the preset instances in the companion object otherwise behave the
 * same.
 */
class TypeRegistry(val value: Int) : DequeProvider, ArityAware, InstanceFactory, EquivalencePolicy, ResultCollector,
    DescriptorReporter, BodyTransformer, SessionFactory, UpdateObserver {
    /**
     * A fresh, empty ArrayDeque is built on each call, so no two callers share a deque.
     */
    override fun newDeque(): Any {
        return ArrayDeque<Any>()
    }

    /**
     * Fixed at 2 whatever the instance's value.
     */
    override fun arity(): Int {
        return 2
    }

    /**
     * Each call builds a new wrapper around its own SHA-256 MessageDigest, which is stateful, so
     * separate callers never mix their digest input.
     */
    override fun create(): Any? {
        return try {
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // If the runtime lacks the algorithm, the exception is handed to Failures.report and
            // the caller gets null, so callers must handle a null result.
            Failures.report(e)
            null
        }
    }
    /**
     * Collects the key of every item in first into a hash set, then probes that set with the key
     * of each item in second; it returns nothing and changes neither argument.
     */
    fun checkOverlap(first: AnnotationSet, second: AnnotationSet) {
        // The set accepts Any?, so a null key is stored once like any other value.
        val classesSet = HashSet<Any?>()


        for (item in first) {
            // Every element must be an AnnotationItem; any other element ends the call with a
            // ClassCastException, in either loop.
            classesSet.add((item as AnnotationItem).key())
        }

        for (item in second) {
            classesSet.contains((item as AnnotationItem).key())
        }
    }

    // Registers the encoder for each model type.
    fun registerSerializers(config: EncoderRegistry) {
        // Each call pairs one model class with the single shared encoder instance for that class,
        // in numbered order.
        config.register(EncodedModel001::class.java, EncodedModel001Encoder.INSTANCE)
        config.register(EncodedModel002::class.java, EncodedModel002Encoder.INSTANCE)
        config.register(EncodedModel003::class.java, EncodedModel003Encoder.INSTANCE)
        config.register(EncodedModel004::class.java, EncodedModel004Encoder.INSTANCE)
        config.register(EncodedModel005::class.java, EncodedModel005Encoder.INSTANCE)
        config.register(EncodedModel006::class.java, EncodedModel006Encoder.INSTANCE)
        config.register(EncodedModel007::class.java, EncodedModel007Encoder.INSTANCE)
        config.register(EncodedModel008::class.java, EncodedModel008Encoder.INSTANCE)
        config.register(EncodedModel009::class.java, EncodedModel009Encoder.INSTANCE)
        config.register(EncodedModel010::class.java, EncodedModel010Encoder.INSTANCE)
        config.register(EncodedModel011::class.java, EncodedModel011Encoder.INSTANCE)
        config.register(EncodedModel012::class.java, EncodedModel012Encoder.INSTANCE)
        config.register(EncodedModel013::class.java, EncodedModel013Encoder.INSTANCE)
        config.register(EncodedModel014::class.java, EncodedModel014Encoder.INSTANCE)
        config.register(EncodedModel015::class.java, EncodedModel015Encoder.INSTANCE)
        config.register(EncodedModel016::class.java, EncodedModel016Encoder.INSTANCE)
        config.register(EncodedModel017::class.java, EncodedModel017Encoder.INSTANCE)
        config.register(EncodedModel018::class.java, EncodedModel018Encoder.INSTANCE)
        config.register(EncodedModel019::class.java, EncodedModel019Encoder.INSTANCE)
        config.register(EncodedModel020::class.java, EncodedModel020Encoder.INSTANCE)
        config.register(EncodedModel021::class.java, EncodedModel021Encoder.INSTANCE)
        config.register(EncodedModel022::class.java, EncodedModel022Encoder.INSTANCE)
        config.register(EncodedModel023::class.java, EncodedModel023Encoder.INSTANCE)
        config.register(EncodedModel024::class.java, EncodedModel024Encoder.INSTANCE)
        config.register(EncodedModel025::class.java, EncodedModel025Encoder.INSTANCE)
        config.register(EncodedModel026::class.java, EncodedModel026Encoder.INSTANCE)
        config.register(EncodedModel027::class.java, EncodedModel027Encoder.INSTANCE)
        config.register(EncodedModel028::class.java, EncodedModel028Encoder.INSTANCE)
        config.register(EncodedModel029::class.java, EncodedModel029Encoder.INSTANCE)
        config.register(EncodedModel030::class.java, EncodedModel030Encoder.INSTANCE)
        config.register(EncodedModel031::class.java, EncodedModel031Encoder.INSTANCE)
        config.register(EncodedModel032::class.java, EncodedModel032Encoder.INSTANCE)
        config.register(EncodedModel033::class.java, EncodedModel033Encoder.INSTANCE)
        config.register(EncodedModel034::class.java, EncodedModel034Encoder.INSTANCE)
        config.register(EncodedModel035::class.java, EncodedModel035Encoder.INSTANCE)
        config.register(EncodedModel036::class.java, EncodedModel036Encoder.INSTANCE)
        config.register(EncodedModel037::class.java, EncodedModel037Encoder.INSTANCE)
        config.register(EncodedModel038::class.java, EncodedModel038Encoder.INSTANCE)
        config.register(EncodedModel039::class.java, EncodedModel039Encoder.INSTANCE)
        config.register(EncodedModel040::class.java, EncodedModel040Encoder.INSTANCE)
        config.register(EncodedModel041::class.java, EncodedModel041Encoder.INSTANCE)
        config.register(EncodedModel042::class.java, EncodedModel042Encoder.INSTANCE)
        config.register(EncodedModel043::class.java, EncodedModel043Encoder.INSTANCE)
        config.register(EncodedModel044::class.java, EncodedModel044Encoder.INSTANCE)
        config.register(EncodedModel045::class.java, EncodedModel045Encoder.INSTANCE)
        config.register(EncodedModel046::class.java, EncodedModel046Encoder.INSTANCE)
        config.register(EncodedModel047::class.java, EncodedModel047Encoder.INSTANCE)
        config.register(EncodedModel048::class.java, EncodedModel048Encoder.INSTANCE)
        config.register(EncodedModel049::class.java, EncodedModel049Encoder.INSTANCE)
        config.register(EncodedModel050::class.java, EncodedModel050Encoder.INSTANCE)
        config.register(EncodedModel051::class.java, EncodedModel051Encoder.INSTANCE)
        config.register(EncodedModel052::class.java, EncodedModel052Encoder.INSTANCE)
        config.register(EncodedModel053::class.java, EncodedModel053Encoder.INSTANCE)
        config.register(EncodedModel054::class.java, EncodedModel054Encoder.INSTANCE)
        config.register(EncodedModel055::class.java, EncodedModel055Encoder.INSTANCE)
        config.register(EncodedModel056::class.java, EncodedModel056Encoder.INSTANCE)
        config.register(EncodedModel057::class.java, EncodedModel057Encoder.INSTANCE)
        config.register(EncodedModel058::class.java, EncodedModel058Encoder.INSTANCE)
        config.register(EncodedModel059::class.java, EncodedModel059Encoder.INSTANCE)
        config.register(EncodedModel060::class.java, EncodedModel060Encoder.INSTANCE)
        config.register(EncodedModel061::class.java, EncodedModel061Encoder.INSTANCE)
        config.register(EncodedModel062::class.java, EncodedModel062Encoder.INSTANCE)
        config.register(EncodedModel063::class.java, EncodedModel063Encoder.INSTANCE)
        config.register(EncodedModel064::class.java, EncodedModel064Encoder.INSTANCE)
        config.register(EncodedModel065::class.java, EncodedModel065Encoder.INSTANCE)
        config.register(EncodedModel066::class.java, EncodedModel066Encoder.INSTANCE)
        config.register(EncodedModel067::class.java, EncodedModel067Encoder.INSTANCE)
        config.register(EncodedModel068::class.java, EncodedModel068Encoder.INSTANCE)
        config.register(EncodedModel069::class.java, EncodedModel069Encoder.INSTANCE)
        config.register(EncodedModel070::class.java, EncodedModel070Encoder.INSTANCE)
        config.register(EncodedModel071::class.java, EncodedModel071Encoder.INSTANCE)
        config.register(EncodedModel072::class.java, EncodedModel072Encoder.INSTANCE)
        config.register(EncodedModel073::class.java, EncodedModel073Encoder.INSTANCE)
        config.register(EncodedModel074::class.java, EncodedModel074Encoder.INSTANCE)
        config.register(EncodedModel075::class.java, EncodedModel075Encoder.INSTANCE)
        config.register(EncodedModel076::class.java, EncodedModel076Encoder.INSTANCE)
        config.register(EncodedModel077::class.java, EncodedModel077Encoder.INSTANCE)
        config.register(EncodedModel078::class.java, EncodedModel078Encoder.INSTANCE)
        config.register(EncodedModel079::class.java, EncodedModel079Encoder.INSTANCE)
        config.register(EncodedModel080::class.java, EncodedModel080Encoder.INSTANCE)
        config.register(EncodedModel081::class.java, EncodedModel081Encoder.INSTANCE)
        config.register(EncodedModel082::class.java, EncodedModel082Encoder.INSTANCE)
        config.register(EncodedModel083::class.java, EncodedModel083Encoder.INSTANCE)
        config.register(EncodedModel084::class.java, EncodedModel084Encoder.INSTANCE)
        config.register(EncodedModel085::class.java, EncodedModel085Encoder.INSTANCE)
        config.register(EncodedModel086::class.java, EncodedModel086Encoder.INSTANCE)
        config.register(EncodedModel087::class.java, EncodedModel087Encoder.INSTANCE)
        config.register(EncodedModel088::class.java, EncodedModel088Encoder.INSTANCE)
        config.register(EncodedModel089::class.java, EncodedModel089Encoder.INSTANCE)
        // TypeUtils sits in the numbered run between models 089 and 091 and is paired with its own
        // encoder.
        config.register(TypeUtils::class.java, TypeUtilsEncoder.INSTANCE)
        config.register(EncodedModel091::class.java, EncodedModel091Encoder.INSTANCE)
        config.register(EncodedModel092::class.java, EncodedModel092Encoder.INSTANCE)
        config.register(EncodedModel093::class.java, EncodedModel093Encoder.INSTANCE)
        config.register(EncodedModel094::class.java, EncodedModel094Encoder.INSTANCE)
        config.register(EncodedModel095::class.java, EncodedModel095Encoder.INSTANCE)
        config.register(EncodedModel096::class.java, EncodedModel096Encoder.INSTANCE)
        config.register(EncodedModel097::class.java, EncodedModel097Encoder.INSTANCE)
        config.register(EncodedModel098::class.java, EncodedModel098Encoder.INSTANCE)
        config.register(EncodedModel099::class.java, EncodedModel099Encoder.INSTANCE)
        config.register(EncodedModel100::class.java, EncodedModel100Encoder.INSTANCE)
        config.register(EncodedModel101::class.java, EncodedModel101Encoder.INSTANCE)
        config.register(EncodedModel102::class.java, EncodedModel102Encoder.INSTANCE)
        config.register(EncodedModel103::class.java, EncodedModel103Encoder.INSTANCE)
        config.register(EncodedModel104::class.java, EncodedModel104Encoder.INSTANCE)
        config.register(EncodedModel105::class.java, EncodedModel105Encoder.INSTANCE)
        config.register(EncodedModel106::class.java, EncodedModel106Encoder.INSTANCE)
        config.register(EncodedModel107::class.java, EncodedModel107Encoder.INSTANCE)
        config.register(EncodedModel108::class.java, EncodedModel108Encoder.INSTANCE)
        config.register(EncodedModel109::class.java, EncodedModel109Encoder.INSTANCE)
        config.register(EncodedModel110::class.java, EncodedModel110Encoder.INSTANCE)
        config.register(EncodedModel111::class.java, EncodedModel111Encoder.INSTANCE)
        config.register(EncodedModel112::class.java, EncodedModel112Encoder.INSTANCE)
        config.register(EncodedModel113::class.java, EncodedModel113Encoder.INSTANCE)
        config.register(EncodedModel114::class.java, EncodedModel114Encoder.INSTANCE)
        config.register(EncodedModel115::class.java, EncodedModel115Encoder.INSTANCE)
        config.register(EncodedModel116::class.java, EncodedModel116Encoder.INSTANCE)
        config.register(EncodedModel117::class.java, EncodedModel117Encoder.INSTANCE)
        config.register(EncodedModel118::class.java, EncodedModel118Encoder.INSTANCE)
        config.register(EncodedModel119::class.java, EncodedModel119Encoder.INSTANCE)
        config.register(EncodedModel120::class.java, EncodedModel120Encoder.INSTANCE)
        config.register(EncodedModel121::class.java, EncodedModel121Encoder.INSTANCE)
        config.register(EncodedModel122::class.java, EncodedModel122Encoder.INSTANCE)
        config.register(EncodedModel123::class.java, EncodedModel123Encoder.INSTANCE)
        config.register(EncodedModel124::class.java, EncodedModel124Encoder.INSTANCE)
        config.register(EncodedModel125::class.java, EncodedModel125Encoder.INSTANCE)
        config.register(EncodedModel126::class.java, EncodedModel126Encoder.INSTANCE)
        config.register(EncodedModel127::class.java, EncodedModel127Encoder.INSTANCE)
        config.register(EncodedModel128::class.java, EncodedModel128Encoder.INSTANCE)
        config.register(EncodedModel129::class.java, EncodedModel129Encoder.INSTANCE)
        config.register(EncodedModel130::class.java, EncodedModel130Encoder.INSTANCE)
        // CollectionUtils likewise sits between models 130 and 132 with its own encoder.
        config.register(CollectionUtils::class.java, CollectionUtilsEncoder.INSTANCE)
        config.register(EncodedModel132::class.java, EncodedModel132Encoder.INSTANCE)
        config.register(EncodedModel133::class.java, EncodedModel133Encoder.INSTANCE)
        config.register(EncodedModel134::class.java, EncodedModel134Encoder.INSTANCE)
        config.register(EncodedModel135::class.java, EncodedModel135Encoder.INSTANCE)
        config.register(EncodedModel136::class.java, EncodedModel136Encoder.INSTANCE)
        config.register(EncodedModel137::class.java, EncodedModel137Encoder.INSTANCE)
        config.register(EncodedModel138::class.java, EncodedModel138Encoder.INSTANCE)
        config.register(EncodedModel139::class.java, EncodedModel139Encoder.INSTANCE)
        config.register(EncodedModel140::class.java, EncodedModel140Encoder.INSTANCE)
        config.register(EncodedModel141::class.java, EncodedModel141Encoder.INSTANCE)
        config.register(EncodedModel142::class.java, EncodedModel142Encoder.INSTANCE)
        config.register(EncodedModel143::class.java, EncodedModel143Encoder.INSTANCE)
        config.register(EncodedModel144::class.java, EncodedModel144Encoder.INSTANCE)
        config.register(EncodedModel145::class.java, EncodedModel145Encoder.INSTANCE)
        config.register(EncodedModel146::class.java, EncodedModel146Encoder.INSTANCE)
        config.register(EncodedModel147::class.java, EncodedModel147Encoder.INSTANCE)
        config.register(EncodedModel148::class.java, EncodedModel148Encoder.INSTANCE)
        config.register(EncodedModel149::class.java, EncodedModel149Encoder.INSTANCE)
        config.register(EncodedModel150::class.java, EncodedModel150Encoder.INSTANCE)
        config.register(EncodedModel151::class.java, EncodedModel151Encoder.INSTANCE)
        config.register(EncodedModel152::class.java, EncodedModel152Encoder.INSTANCE)
        config.register(EncodedModel153::class.java, EncodedModel153Encoder.INSTANCE)
        config.register(EncodedModel154::class.java, EncodedModel154Encoder.INSTANCE)
        config.register(EncodedModel155::class.java, EncodedModel155Encoder.INSTANCE)
        config.register(EncodedModel156::class.java, EncodedModel156Encoder.INSTANCE)
        config.register(EncodedModel157::class.java, EncodedModel157Encoder.INSTANCE)
        config.register(EncodedModel158::class.java, EncodedModel158Encoder.INSTANCE)
        config.register(EncodedModel159::class.java, EncodedModel159Encoder.INSTANCE)
        config.register(EncodedModel160::class.java, EncodedModel160Encoder.INSTANCE)
        config.register(EncodedModel161::class.java, EncodedModel161Encoder.INSTANCE)
        config.register(EncodedModel162::class.java, EncodedModel162Encoder.INSTANCE)
        config.register(EncodedModel163::class.java, EncodedModel163Encoder.INSTANCE)
        config.register(EncodedModel164::class.java, EncodedModel164Encoder.INSTANCE)
    }
    /**
     * Does nothing; the results list passed in is left exactly as it was.
     */
    override fun handle(scope: RequestScope, results: ArrayList<Any?>) {
    }

    /**
     * Expands one alias use: the alias's underlying type is substituted with the expansion's
     * mapping at the given depth, the caller's attributes are merged with those of the result, the
     * caller's nullability is applied, and when asked an abbreviation that records the alias form
     * is attached. substituteType calls this recursively for nested aliases with
     * attachAbbreviation false and adds its own abbreviation.
     */
    fun expandType(
        expansion: AliasExpansion,
        attributes: TypeAttributes,
        isNullable: Boolean,
        depth: Int,
        attachAbbreviation: Boolean
    ): SimpleTypeModel {
        // Starts as the caller's attributes; it stays that way when both the caller's and the
        // expanded type's attributes are empty.
        var resultAttributes = attributes
        val descriptor = expansion.descriptor
        val underlying = descriptor.underlyingType()
        val invariant = ProjectionKind.INVARIANT
        // The underlying type is wrapped as an invariant projection with no parameter. A null
        // result, which substituteType gives only past the depth limit when Assertions.fail
        // returns normally, ends here in a NullPointerException.
        val projection = substituteType(TypeProjectionValue(underlying, invariant), expansion, null, depth)!!
        val type = projection.type()
        var expanded = TypeUtils.asSimpleType(type)
        // An error type goes back as it is, without the caller's attributes, nullability or
        // abbreviation.
        if (ErrorChecks.isError(expanded)) {
            return expanded
        }

        projection.projectionKind()

        // Runs the key probe over the expanded type's annotations and the annotations drawn from
        // the caller's attributes; a non-AnnotationItem element in either throws.
        checkOverlap(expanded.getAnnotations(), AttributeAnnotations.from(attributes))

        if (!ErrorChecks.isError(expanded)) {
            if (ErrorChecks.isError(expanded)) {
                resultAttributes = expanded.attributes()
            } else {
                val expandedAttributes = expanded.attributes()
                val registry = TypeAttributes.REGISTRY
                // The per-index merge runs only if at least one side has attributes; otherwise
                // resultAttributes stays as the caller's.
                if (!attributes.isEmpty() || !expandedAttributes.isEmpty()) {
                    val list = ArrayList<Any?>()
                    // Walks every index the attribute registry knows. At each index own is the
                    // caller's entry and other is the expanded type's entry, and at most one
                    // merged entry per index goes into the list.
                    for (intValue in registry.indices.values) {
                        var own = attributes.entries.get(intValue) as AnnotationsAttribute?
                        var other = expandedAttributes.entries.get(intValue) as AnnotationsAttribute?
                        if (own == null) {
                            // With no caller entry at this index, the expanded type's entry, or
                            // null, passes through unchanged.
                            if (other != null) {
                                if (own != null) {
                                    var a = other.annotations
                                    val a1 = (own as AnnotationsAttribute).annotations
                                    if (a.isEmpty()) {
                                        a = a1
                                    } else if (!a1.isEmpty()) {
                                        val sets = arrayOf(a, a1)
                                        a = CompositeAnnotationSet(sets)
                                    }
                                    other = AnnotationsAttribute(a)
                                }
                            } else {
                                other = null
                            }
                        } else {
                            // Both sides present: an empty side yields to the other, and two
                            // non-empty sets become one composite with the caller's set first.
                            // Example: own {A} and other {B} give Composite[{A},{B}]; own {} and
                            // other {B} give {B}.
                            if (other != null) {
                                var combined = own.annotations
                                val otherAnnotations = other.annotations
                                if (combined.isEmpty()) {
                                    combined = otherAnnotations
                                } else if (!otherAnnotations.isEmpty()) {
                                    combined = CompositeAnnotationSet(arrayOf(combined, otherAnnotations))
                                }
                                own = AnnotationsAttribute(combined)
                            }
                            // Whether merged or alone, the caller's entry is what this index
                            // keeps.
                            other = own
                        }
                        // Indices where neither side has an entry are dropped, so the list never
                        // holds more entries than the registry has indices.
                        if (other != null) {
                            list.add(other)
                        }
                    }
                    resultAttributes = AttributeRegistry.create(list)
                }
            }
            // Rebuilds the expanded type with the merged attributes; substituteArguments uses the
            // same helper with a list of arguments and no attributes instead.
            expanded = TypeUtils.replace(expanded, null, resultAttributes, 1)
        }
        // The caller's nullability is applied last, after the merge, so it decides the result
        // whatever the alias body said.
        var result = TypeOperations.withNullability(expanded, isNullable)

        // Recursive calls from substituteType pass false here, since that path attaches its own
        // abbreviation built from the use site.
        if (attachAbbreviation) {
            val typeConstructor = descriptor.typeConstructor
            val arguments = expansion.arguments
            // The abbreviation is a simple type over the alias's own constructor and the expansion
            // arguments, carrying the caller's original, unmerged attributes and the same
            // nullability.
            result = Abbreviations.withAbbreviation(
                result,
                TypeFactory.simpleType(TypeSettings.DEFAULT, attributes, typeConstructor, arguments, isNullable)
            )
        }
        return result
    }

    /**
     * Fixed at MAP for every instance.
     */
    override fun getReturnType(): ReturnKind {
        return ReturnKind.MAP
    }

    /**
     * Substitutes one projection under an alias expansion. A star projection becomes the star
     * projection of parameter. A type parameter found in expansion.mapping is replaced by its
     * mapped projection with a resolved variance. A type holding a nested alias or other alias
     * content is rewritten through expandType or substituteArguments, and anything else comes back
     * unchanged. The result is null only past the depth limit.
     */
    fun substituteType(
        projection: TypeProjection,
        expansion: AliasExpansion,
        parameter: TypeParameterModel?,
        depth: Int
    ): TypeProjection? {
        var substitution: TypeProjection?
        val alias = expansion.descriptor
        // depth grows by one on each nested call, so values 0 through 100 are processed; a call at
        // 101 reports failure. Example: expandType at depth 0 reaches a nested alias argument at
        // depth 2.
        if (depth <= 100) {
            if (projection.isStarProjection()) {
                // A star projection needs a non-null parameter here, since the non-null assertion
                // throws on null.
                return TypeOperations.starProjection(parameter!!)
            }
            val type = projection.type()
            val typeConstructor = type.typeConstructor()
            val declaration = typeConstructor.declaration()
            // Only a type-parameter declaration is looked up in the mapping; any other declaration
            // leaves substitution null.
            if (declaration is TypeParameterModel) {
                // A type parameter absent from the mapping also leaves substitution null and is
                // handled by the branch below.
                substitution = expansion.mapping[declaration] as TypeProjection?
            } else {
                substitution = null
            }
            // INVARIANT is the neutral variance: it is the fallback when parameter is null and the
            // kind given to a recursion error type.
            var kind = ProjectionKind.INVARIANT
            if (substitution == null) {
                val simpleType = TypeUtils.asSimpleType(projection.type().unwrapped())
                // Only non-error types that contain a match for ALIAS_CHECK are rewritten; every
                // other type falls to the unchanged return further down.
                if (!ErrorChecks.isError(simpleType) &&
                    TypeOperations.contains(simpleType, TypePredicates.ALIAS_CHECK, null)
                ) {
                    val simpleConstructor = simpleType.typeConstructor()
                    val classifier = simpleConstructor.declaration()
                    val size = simpleConstructor.getParameters().size
                    val size2 = simpleType.arguments().size
                    // A type parameter that had no mapping entry skips both rewrites and is
                    // returned as it came.
                    if (classifier !is TypeParameterModel) {
                        if (classifier is AliasDescriptor) {
                            // A nested alias already being expanded on this chain gives an error
                            // type named after that alias, with INVARIANT kind, and expansion
                            // stops there.
                            if (expansion.isRecursive(classifier)) {

                                val names = arrayOf(classifier.getName().value)

                                val errorType = ErrorTypeFactory.create(ErrorKind.RECURSIVE_TYPE_ALIAS, *names)
                                return TypeProjectionValue(errorType, kind)
                            }
                            // Each argument of the nested alias use is substituted against the
                            // parameter at the same index of its constructor, one level deeper; a
                            // null from the depth limit enters the list as is.
                            val arguments = simpleType.arguments()
                            val capacity = CollectionUtils.sizeOrDefault(arguments, 10)
                            val list: MutableList<Any?> = ArrayList((capacity))
                            var index = 0
                            for (item in arguments) {
                                val next = index + 1
                                // index only goes negative after wrapping past Int.MAX_VALUE
                                // elements; the throw after the helper ends the branch even if the
                                // helper returns.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow()
                                    throw NullPointerException()
                                }
                                val argument = item as TypeProjection
                                list.add(
                                    substituteType(argument, expansion, simpleConstructor.getParameters()[index], depth + 1)
                                )
                                index = next
                            }
                            // The alias's own parameters, taken through original(), become the
                            // keys of the mapping for the nested expansion.
                            val aliasParameters = classifier.typeConstructor.getParameters()
                            val capacity2 = CollectionUtils.sizeOrDefault(aliasParameters, 10)
                            val originals: MutableList<Any?> = ArrayList((capacity2))
                            val iterator2 = aliasParameters.iterator()
                            while (iterator2.hasNext()) {
                                originals.add(
                                    iterator2.next().original()
                                )
                            }
                            // zip stops at the shorter list. Example: 2 parameters and 3
                            // substituted arguments give 2 pairs, and the third argument is
                            // ignored.
                            val pairs = originals.zip(list)
                            // If two keys are equal, toMap keeps the pair that comes later.
                            val mapping = pairs.toMap()
                            // The nested alias is expanded with a child expansion built from the
                            // current one, the alias and its substituted arguments, keeping the
                            // use site's attributes and nullability; the abbreviation records the
                            // use site with its arguments substituted.
                            val expandedType = Abbreviations.withAbbreviation(
                                expandType(
                                    AliasExpansion(expansion, classifier, list, mapping, 20),
                                    simpleType.attributes(),
                                    simpleType.isNullable(),
                                    depth + 1,
                                    false
                                ),
                                substituteArguments(simpleType, expansion, depth)
                            )
                            // The outer projection's kind carries over to the expanded type, so an
                            // out or in use stays that way.
                            val projectionKind = projection.projectionKind()
                            return TypeProjectionValue(expandedType, projectionKind)
                        }
                        // A non-alias generic type keeps its constructor and has only its
                        // arguments substituted, then goes through TypeValidator.verify.
                        val substituted = substituteArguments(simpleType, expansion, depth)
                        TypeValidator.verify(substituted)
                        var position = 0
                        val substitutedArguments = substituted.arguments()
                        for (item in substitutedArguments) {
                            val next = position + 1
                            if (position < 0) {
                                CollectionUtils.throwIndexOverflow()
                                throw NullPointerException()
                            }
                            val argument = item as TypeProjection
                            if (!argument.isStarProjection()) {
                                val argumentType = argument.type()
                                if (!TypeOperations.contains(argumentType, TypePredicates.ARGUMENT_CHECK, null)) {
                                    val originalArgument = simpleType.arguments()[position]
                                    val typeParameter = simpleType.typeConstructor().getParameters()[position]
                                }
                            }
                            position = next
                        }
                        // As in the alias case, the input's projection kind is kept on the
                        // substituted type.
                        val projectionKind = projection.projectionKind()
                        return TypeProjectionValue(substituted, projectionKind)
                    }
                }
                return projection
            } else if (substitution.isStarProjection()) {
                return TypeOperations.starProjection(parameter!!)
            } else {
                // Resolves variance between the use site and the mapped argument. The use site's
                // kind replaces the mapped kind only when the mapped one is INVARIANT and the use
                // site's is not.
                val substitutedType = substitution.type().unwrapped()
                var substitutedKind = substitution.projectionKind()
                val argumentKind = projection.projectionKind()
                // Example: use site out T with T mapped to invariant String gives substitutedKind
                // OUT; use site out T with T mapped to in String keeps IN.
                if (argumentKind != substitutedKind && argumentKind != kind && substitutedKind == kind) {
                    substitutedKind = argumentKind
                }
                // A missing parameter counts as INVARIANT.
                var parameterKind: ProjectionKind? =
                    if (parameter == null) null else parameter.variance()
                if (parameterKind == null) {
                    parameterKind = kind
                }
                // The only way past this assignment is with substitutedKind already INVARIANT,
                // which equals kind, so kind ends equal to substitutedKind in every case.
                if (parameterKind == substitutedKind ||
                    parameterKind == kind ||
                    substitutedKind != kind
                ) {
                    kind = substitutedKind
                }
                // Probes the use site's annotation keys against the substituted type's; a
                // non-AnnotationItem element throws.
                checkOverlap(type.getAnnotations(), substitutedType.getAnnotations())
                // The substituted type takes the use site's nullability. Example: T mapped to
                // String and used as T? gives String?.
                var resultType = TypeOperations.withNullability(TypeUtils.asSimpleType(substitutedType), type.isNullable())
                // The merge below uses the use site's attributes as own and the substituted type's
                // as other.
                var resultAttributes = type.attributes()
                if (!ErrorChecks.isError(resultType)) {
                    if (ErrorChecks.isError(resultType)) {
                        resultAttributes = resultType.attributes()
                    } else {
                        val typeAttributes = resultType.attributes()
                        val registry = TypeAttributes.REGISTRY
                        // Same per-index merge as in expandType: an empty side yields, two
                        // non-empty sets become a composite with the use site's set first, and
                        // indices empty on both sides are dropped.
                        if (!resultAttributes.isEmpty() || !typeAttributes.isEmpty()) {
                            val merged: MutableList<Any?> = ArrayList()
                            for (intValue in registry.indices.values) {
                                var own = resultAttributes.entries.get(intValue) as AnnotationsAttribute?
                                var other = typeAttributes.entries.get(intValue) as AnnotationsAttribute?
                                if (own == null) {
                                    if (other != null) {
                                        if (own != null) {
                                            var a = other.annotations
                                            val a1 = (own as AnnotationsAttribute).annotations
                                            if (a.isEmpty()) {
                                                a = a1
                                            } else if (!a1.isEmpty()) {
                                                val sets = arrayOf(a, a1)
                                                a = CompositeAnnotationSet(sets)
                                            }
                                            other = AnnotationsAttribute(a)
                                        }
                                    } else {
                                        other = null
                                    }
                                } else {
                                    if (other != null) {
                                        var combined = own.annotations
                                        val otherAnnotations = other.annotations
                                        if (combined.isEmpty()) {
                                            combined = otherAnnotations
                                        } else if (!otherAnnotations.isEmpty()) {
                                            combined = CompositeAnnotationSet(arrayOf(combined, otherAnnotations))
                                        }
                                        own = AnnotationsAttribute(combined)
                                    }
                                    other = own
                                }
                                if (other != null) {
                                    merged.add(other)
                                }
                            }
                            resultAttributes = AttributeRegistry.create(merged)
                        }
                    }
                    // The substituted type is rebuilt with the merged attributes before the
                    // resolved kind is attached.
                    resultType = TypeUtils.replace(resultType, null, resultAttributes, 1)
                }

                return TypeProjectionValue(resultType, kind)
            }
        }
        // Reached only when depth exceeds 100. The alias name goes with the message, and null is
        // returned if Assertions.fail returns normally.
        Assertions.fail("Too deep recursion while expanding type alias ", alias.getName())
        return null
    }

    // Looks up a suite by name, accepting either the TLS_ or the SSL_ prefix.
    @Synchronized
    fun getCipherSuite(cipherSuite: String): TlsCipherSuite {
        // The map is shared through TlsCipherSuite.byName, and the lock is held on this instance
        // for the whole lookup.
        val byName = TlsCipherSuite.byName
        var value = byName[cipherSuite]
        // A miss under the exact name tries the other prefix. Both prefixes are four characters,
        // so substring(4) keeps the rest, e.g. TLS_RSA_X becomes SSL_RSA_X; a name with neither
        // prefix is tried as it is.
        if (value == null) {
            val realJavaName =
                if (cipherSuite.startsWith("TLS_", false)) {
                    "SSL_" + cipherSuite.substring(4)
                } else if (cipherSuite.startsWith("SSL_", false)) {
                    "TLS_" + cipherSuite.substring(4)
                } else {
                    cipherSuite
                }

            value = byName[realJavaName]
            // If neither spelling is known, a new suite is made under the name exactly as the
            // caller gave it.
            if (value == null) {
                value = TlsCipherSuite(cipherSuite)
            }

            // The result is cached under the requested spelling, so a suite found under the other
            // prefix then answers to both names with the same object.
            byName[cipherSuite] = value
        }

        return value
    }

    /**
     * Passes silently for any non-null descriptor and throws IllegalArgumentException for null.
     */
    override fun checkDescriptor(descriptor: DeclarationModel?) {
        if (descriptor == null) {
            // The message is built by filling the parameter name and the two fixed location
            // strings into the format.
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                "descriptor",
                "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1",
                "reportCannotInferVisibility"
            )
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Identity, not equals: two equal but distinct objects compare false, and two nulls compare
     * true.
     */
    override fun referenceEquals(first: Any?, second: Any?): Boolean {
        return first === second
    }

    /**
     * Reads the whole body into memory and returns a buffered copy with the same content type and
     * length.
     */
    override fun snapshot(value: Any?): Any? {
        // The cast comes before the try, so a value that is not a StreamedBody throws
        // ClassCastException and nothing is closed.
        val body = value as StreamedBody
        try {
            val buffer = DataBuffer()
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength = body.contentLength()
            return BufferedBody(contentType, contentLength, buffer)
        } finally {
            // The streamed body is closed whether the read succeeds or throws, so only the
            // in-memory copy stays usable.
            body.close()
        }
    }

    /**
     * Loads the stored layout set for one widget id and turns it into a LayoutConfiguration. The
     * configuration holds a layout-to-index map, the next free index, the id and the set of used
     * indices.
     */
    suspend fun loadAppWidgetState(context: Context, appWidgetId: Int): Any? {
        val layoutSet = try {
            // Each widget id has its own stored entry, named by WidgetKeys.nameFor.
            LayoutStore.read(context, LayoutSerializer.DEFAULT, WidgetKeys.nameFor(appWidgetId)) as LayoutSet
        } catch (e: CorruptDataException) {
            // Corrupt data and I/O failures are logged with the widget id and replaced by the
            // default layout set, so the caller gets a configuration rather than an exception.
            Log.e("GlanceAppWidget", "Set of layout structures for App Widget id $appWidgetId is corrupted", e)
            LayoutSet.defaultInstance()
        } catch (e: IOException) {
            Log.e("GlanceAppWidget", "I/O error reading set of layout structures for App Widget id $appWidgetId", e)
            LayoutSet.defaultInstance()
        }
        val layouts = layoutSet.layoutList()

        // The map's starting capacity comes from MapSizing.capacity over the layout count, with 10
        // standing in when the count can't be read.
        val expected = MapSizing.capacity(CollectionUtils.sizeOrDefault(layouts, 10))

        // The capacity never drops below 16.
        val capacity = if (expected < 16) 16 else expected
        val linkedHashMap = LinkedHashMap<Any?, Any?>(capacity)

        // LinkedHashMap keeps the stored order; a layout listed twice keeps its first position but
        // takes the later index.
        for (entry in layouts) {
            linkedHashMap[entry.layout()] = entry.index()
        }

        // The copy gives the configuration its own map, and the set of used indices is taken from
        // that copy's values.
        val linkedHashMap2 = LinkedHashMap(linkedHashMap)
        return LayoutConfiguration(
            context,
            linkedHashMap2,
            layoutSet.nextIndex(),
            appWidgetId,
            linkedHashMap2.values.toSet(),
            16
        )
    }

    /**
     * Substitutes each argument of a type against its constructor's parameter at the same index,
     * one level deeper, and rebuilds the type with the new arguments. The constructor and
     * attributes are left alone.
     */
    fun substituteArguments(
        type: SimpleTypeModel,
        expansion: AliasExpansion,
        depth: Int
    ): SimpleTypeModel {
        val typeConstructor = type.typeConstructor()

        val arguments = type.arguments()
        val capacity = CollectionUtils.sizeOrDefault(arguments, 10)
        val substitutedArguments: MutableList<Any?> = ArrayList((capacity))
        var index = 0

        for (item in arguments) {
            val next = index + 1
            if (index < 0) {
                CollectionUtils.throwIndexOverflow()
                throw NullPointerException()
            }
            val argument = item as TypeProjection
            // A type with more arguments than constructor parameters fails here with an index
            // error, and a null result from the depth limit fails the non-null assertion.
            var substituted = substituteType(argument, expansion, typeConstructor.getParameters()[index], depth + 1)!!
            // Each non-star result keeps the nullability of the argument as written, so an
            // argument written V? stays nullable after V is replaced; star projections are added
            // untouched.
            if (!substituted.isStarProjection()) {
                val kind = substituted.projectionKind()
                val adjusted = TypeOperations.withNullabilityOf(substituted.type(), argument.type().isNullable())
                substituted = TypeProjectionValue(adjusted, kind)
            }
            substitutedArguments.add(substituted)
            index = next
        }
        // Rebuilds the type from the substituted list, one entry per original argument in the same
        // order.
        return TypeUtils.replace(type, substitutedArguments, null, 2)
    }

    /**
     * Does nothing; there is no state here to clear.
     */
    override fun clear() {
    }

    /**
     * Only value 7 has a readable name; every other value uses the default Object text of class
     * name and hash.
     */
    override fun toString(): String {
        return when (value) {
            7 -> "ReferentialEqualityPolicy"
            else -> super.toString()
        }
    }

    /**
     * Both sizes are ignored, and a new DefaultSession is returned on each call.
     */
    override fun createSession(first: Int, second: Int): Session {
        return DefaultSession()
    }

    /**
     * Does nothing with the event.
     */
    override fun onUpdate(event: UpdateEvent) {
    }

    /**
     * Null comes back as null; any other value triggers ValueGuard.reject, and null is returned if
     * that call returns.
     */
    override fun rejectNonNull(value: Any?): Any? {
        if (value == null) {
            return null
        }
        ValueGuard.reject()
        return null
    }

    companion object {
        /**
         * Stays null until ensureInstance sets it to an instance with value 0.
         */
        @JvmField
        var instance: TypeRegistry? = null

        /**
         * Preset instances with values 1 to 7, 9 and 10; they differ only in toString, where 7
         * prints its name.
         */
        @JvmField
        val KIND_ONE: TypeRegistry = TypeRegistry(1)
        @JvmField
        val KIND_TWO: TypeRegistry = TypeRegistry(2)
        @JvmField
        val KIND_THREE: TypeRegistry = TypeRegistry(3)
        @JvmField
        val KIND_FOUR: TypeRegistry = TypeRegistry(4)
        @JvmField
        val KIND_FIVE: TypeRegistry = TypeRegistry(5)
        @JvmField
        val KIND_SIX: TypeRegistry = TypeRegistry(6)
        @JvmField
        val REFERENTIAL_EQUALITY: TypeRegistry = TypeRegistry(7)
        @JvmField
        val KIND_NINE: TypeRegistry = TypeRegistry(9)
        @JvmField
        val KIND_TEN: TypeRegistry = TypeRegistry(10)

        /**
         * Creates a new suite for name and puts it in the shared map, replacing any suite already
         * cached under exactly that name.
         */
        @JvmStatic
        fun register(registry: TypeRegistry, name: String): TlsCipherSuite {
            val suite = TlsCipherSuite(name)
            TlsCipherSuite.byName[name] = suite
            return suite
        }

        /**
         * Sets every element to 0.0 in place; an empty array returns at once.
         */
        @JvmStatic
        fun clearArray(values: DoubleArray) {
            val length = values.size
            var i = 0

            while (true) {
                if (i < length) {
                    values[i] = 0.0
                    ++i
                    continue
                }

                return
            }
        }

        @JvmStatic
        fun wrapNullable(value: Any?): OptionalValue {
            // A non-null value is wrapped in a new PresentValue, while null maps to the shared
            // ABSENT value.
            return if (value != null) PresentValue(value) else EmptyValues.ABSENT
        }

        @JvmStatic
        fun parseBorderStyle(str: String): BorderStyle? {
            // Lowercases with Locale.ROOT so the match does not depend on the device locale; under
            // a Turkish default, SOLID would otherwise lose its dotted i.
            val lowerCased = str.lowercase(Locale.ROOT)
            // Matching ignores case: Dashed gives DASHED, while unknown words such as double, or
            // the empty string, give null.
            return when (lowerCased) {
                "dashed" -> BorderStyle.DASHED
                "dotted" -> BorderStyle.DOTTED
                "solid" -> BorderStyle.SOLID
                else -> null
            }
        }

        /**
         * Synchronized on the companion object, so concurrent first calls create only one
         * instance, and later calls never replace it.
         */
        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (instance == null) {
                instance = TypeRegistry(0)
            }
        }
    }
}
