/*
 * Declares empty model classes and one encoder class per model, all built on EmptyModelEncoder,
 * whose encode returns without touching its value or context. Each encoder exposes one prebuilt
 * INSTANCE as a static field, so callers fetch it instead of constructing one. No encoder names
 * its model type or keeps state, so a model and its encoder pair only by class name, and every
 * encoder behaves the same. TypeUtilsEncoder and CollectionUtilsEncoder follow the same pattern.
 */
package unnamed

/** Every model is written as an empty object: nothing reads a field of one. */
abstract class EmptyModelEncoder : ValueWriter {
    /**
     * The body is empty, so encode neither reads value nor context, writes nothing and never
     * throws; both parameters are nullable, so null input takes the same no-op path. The override
     * is not marked final, so a subclass could replace it, but none declared here does.
     */
    override fun encode(value: Any?, context: Any?) {
    }
}

/**
 * Model classes carry no properties or methods. Kotlin makes each one final with a public
 * no-argument constructor, and without an equals override two instances compare by identity, so
 * distinct instances are never equal even though they hold the same (empty) data.
 */
class EncodedModel001
class EncodedModel002
class EncodedModel003
class EncodedModel004
class EncodedModel005
class EncodedModel006
class EncodedModel007
class EncodedModel008
class EncodedModel009
class EncodedModel010
class EncodedModel011
class EncodedModel012
class EncodedModel013
class EncodedModel014
class EncodedModel015
class EncodedModel016
class EncodedModel017
class EncodedModel018
class EncodedModel019
class EncodedModel020
class EncodedModel021
class EncodedModel022
class EncodedModel023
class EncodedModel024
class EncodedModel025
class EncodedModel026
class EncodedModel027
class EncodedModel028
class EncodedModel029
class EncodedModel030
class EncodedModel031
class EncodedModel032
class EncodedModel033
class EncodedModel034
/**
 * Nothing in code links a model class to its encoder; EncodedModel035 pairs with
 * EncodedModel035Encoder only by name, and since encode ignores its argument, passing another
 * model's instance gives the same result.
 */
class EncodedModel035
class EncodedModel036
class EncodedModel037
class EncodedModel038
class EncodedModel039
class EncodedModel040
class EncodedModel041
class EncodedModel042
class EncodedModel043
class EncodedModel044
class EncodedModel045
class EncodedModel046
class EncodedModel047
class EncodedModel048
class EncodedModel049
class EncodedModel050
class EncodedModel051
class EncodedModel052
class EncodedModel053
class EncodedModel054
class EncodedModel055
class EncodedModel056
class EncodedModel057
class EncodedModel058
class EncodedModel059
class EncodedModel060
class EncodedModel061
class EncodedModel062
class EncodedModel063
class EncodedModel064
/**
 * With hashCode inherited from Any, a HashSet of these models keeps each instance as a separate
 * entry.
 */
class EncodedModel065
class EncodedModel066
class EncodedModel067
class EncodedModel068
class EncodedModel069
class EncodedModel070
class EncodedModel071
class EncodedModel072
class EncodedModel073
class EncodedModel074
class EncodedModel075
class EncodedModel076
class EncodedModel077
class EncodedModel078
class EncodedModel079
class EncodedModel080
class EncodedModel081
class EncodedModel082
class EncodedModel083
class EncodedModel084
class EncodedModel085
class EncodedModel086
class EncodedModel087
class EncodedModel088
class EncodedModel089
class EncodedModel091
class EncodedModel092
class EncodedModel093
class EncodedModel094
class EncodedModel095
class EncodedModel096
class EncodedModel097
class EncodedModel098
class EncodedModel099
class EncodedModel100
class EncodedModel101
class EncodedModel102
class EncodedModel103
class EncodedModel104
class EncodedModel105
class EncodedModel106
class EncodedModel107
class EncodedModel108
class EncodedModel109
class EncodedModel110
class EncodedModel111
class EncodedModel112
class EncodedModel113
class EncodedModel114
class EncodedModel115
/**
 * toString is not overridden either, so it yields Any's class name followed by an identity hash.
 */
class EncodedModel116
class EncodedModel117
class EncodedModel118
class EncodedModel119
class EncodedModel120
class EncodedModel121
class EncodedModel122
class EncodedModel123
class EncodedModel124
class EncodedModel125
class EncodedModel126
class EncodedModel127
class EncodedModel128
class EncodedModel129
class EncodedModel130
class EncodedModel132
class EncodedModel133
class EncodedModel134
class EncodedModel135
class EncodedModel136
class EncodedModel137
class EncodedModel138
class EncodedModel139
class EncodedModel140
class EncodedModel141
class EncodedModel142
class EncodedModel143
class EncodedModel144
class EncodedModel145
class EncodedModel146
class EncodedModel147
class EncodedModel148
class EncodedModel149
class EncodedModel150
class EncodedModel151
class EncodedModel152
class EncodedModel153
class EncodedModel154
class EncodedModel155
class EncodedModel156
class EncodedModel157
class EncodedModel158
class EncodedModel159
class EncodedModel160
class EncodedModel161
class EncodedModel162
class EncodedModel163
/**
 * Like every model above, EncodedModel164 has no state, so its instances can be created freely and
 * shared between threads.
 */
class EncodedModel164

class EncodedModel001Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel001Encoder() } }
/**
 * INSTANCE is assigned once, when the class initializes, and as a val it is never reassigned; one
 * shared instance suffices because the encoder holds no state.
 */
class EncodedModel002Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel002Encoder() } }
class EncodedModel003Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel003Encoder() } }
class EncodedModel004Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel004Encoder() } }
class EncodedModel005Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel005Encoder() } }
class EncodedModel006Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel006Encoder() } }
class EncodedModel007Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel007Encoder() } }
class EncodedModel008Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel008Encoder() } }
class EncodedModel009Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel009Encoder() } }
class EncodedModel010Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel010Encoder() } }
class EncodedModel011Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel011Encoder() } }
/**
 * The public constructor stays callable, so extra instances can exist; they act exactly like
 * INSTANCE, but an identity check against INSTANCE would tell them apart, since equals is not
 * overridden.
 */
class EncodedModel012Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel012Encoder() } }
class EncodedModel013Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel013Encoder() } }
class EncodedModel014Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel014Encoder() } }
class EncodedModel015Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel015Encoder() } }
class EncodedModel016Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel016Encoder() } }
class EncodedModel017Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel017Encoder() } }
class EncodedModel018Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel018Encoder() } }
class EncodedModel019Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel019Encoder() } }
class EncodedModel020Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel020Encoder() } }
class EncodedModel021Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel021Encoder() } }
class EncodedModel022Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel022Encoder() } }
class EncodedModel023Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel023Encoder() } }
class EncodedModel024Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel024Encoder() } }
class EncodedModel025Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel025Encoder() } }
class EncodedModel026Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel026Encoder() } }
class EncodedModel027Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel027Encoder() } }
class EncodedModel028Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel028Encoder() } }
class EncodedModel029Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel029Encoder() } }
class EncodedModel030Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel030Encoder() } }
class EncodedModel031Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel031Encoder() } }
/**
 * JVM class initialization runs once under a lock, so every thread that reads INSTANCE sees the
 * same fully built object.
 */
class EncodedModel032Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel032Encoder() } }
class EncodedModel033Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel033Encoder() } }
class EncodedModel034Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel034Encoder() } }
class EncodedModel035Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel035Encoder() } }
class EncodedModel036Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel036Encoder() } }
class EncodedModel037Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel037Encoder() } }
class EncodedModel038Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel038Encoder() } }
class EncodedModel039Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel039Encoder() } }
class EncodedModel040Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel040Encoder() } }
class EncodedModel041Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel041Encoder() } }
class EncodedModel042Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel042Encoder() } }
class EncodedModel043Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel043Encoder() } }
class EncodedModel044Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel044Encoder() } }
class EncodedModel045Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel045Encoder() } }
class EncodedModel046Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel046Encoder() } }
class EncodedModel047Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel047Encoder() } }
class EncodedModel048Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel048Encoder() } }
class EncodedModel049Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel049Encoder() } }
class EncodedModel050Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel050Encoder() } }
class EncodedModel051Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel051Encoder() } }
/**
 * Each encoder class is final by Kotlin default, so its behaviour stays fixed to
 * EmptyModelEncoder's no-op encode.
 */
class EncodedModel052Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel052Encoder() } }
class EncodedModel053Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel053Encoder() } }
class EncodedModel054Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel054Encoder() } }
class EncodedModel055Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel055Encoder() } }
class EncodedModel056Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel056Encoder() } }
class EncodedModel057Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel057Encoder() } }
class EncodedModel058Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel058Encoder() } }
class EncodedModel059Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel059Encoder() } }
class EncodedModel060Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel060Encoder() } }
class EncodedModel061Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel061Encoder() } }
class EncodedModel062Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel062Encoder() } }
class EncodedModel063Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel063Encoder() } }
class EncodedModel064Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel064Encoder() } }
class EncodedModel065Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel065Encoder() } }
class EncodedModel066Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel066Encoder() } }
class EncodedModel067Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel067Encoder() } }
class EncodedModel068Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel068Encoder() } }
class EncodedModel069Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel069Encoder() } }
class EncodedModel070Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel070Encoder() } }
class EncodedModel071Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel071Encoder() } }
class EncodedModel072Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel072Encoder() } }
class EncodedModel073Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel073Encoder() } }
class EncodedModel074Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel074Encoder() } }
class EncodedModel075Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel075Encoder() } }
class EncodedModel076Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel076Encoder() } }
class EncodedModel077Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel077Encoder() } }
class EncodedModel078Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel078Encoder() } }
class EncodedModel079Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel079Encoder() } }
class EncodedModel080Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel080Encoder() } }
class EncodedModel081Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel081Encoder() } }
class EncodedModel082Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel082Encoder() } }
class EncodedModel083Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel083Encoder() } }
class EncodedModel084Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel084Encoder() } }
class EncodedModel085Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel085Encoder() } }
class EncodedModel086Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel086Encoder() } }
class EncodedModel087Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel087Encoder() } }
class EncodedModel088Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel088Encoder() } }
class EncodedModel089Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel089Encoder() } }
class EncodedModel091Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel091Encoder() } }
class EncodedModel092Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel092Encoder() } }
class EncodedModel093Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel093Encoder() } }
class EncodedModel094Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel094Encoder() } }
class EncodedModel095Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel095Encoder() } }
class EncodedModel096Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel096Encoder() } }
class EncodedModel097Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel097Encoder() } }
class EncodedModel098Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel098Encoder() } }
class EncodedModel099Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel099Encoder() } }
class EncodedModel100Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel100Encoder() } }
class EncodedModel101Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel101Encoder() } }
class EncodedModel102Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel102Encoder() } }
/**
 * Typed through EmptyModelEncoder as a ValueWriter, any INSTANCE can go wherever a ValueWriter is
 * accepted; calling encode on it leaves the value and context unchanged.
 */
class EncodedModel103Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel103Encoder() } }
class EncodedModel104Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel104Encoder() } }
class EncodedModel105Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel105Encoder() } }
class EncodedModel106Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel106Encoder() } }
class EncodedModel107Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel107Encoder() } }
class EncodedModel108Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel108Encoder() } }
class EncodedModel109Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel109Encoder() } }
class EncodedModel110Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel110Encoder() } }
class EncodedModel111Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel111Encoder() } }
class EncodedModel112Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel112Encoder() } }
class EncodedModel113Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel113Encoder() } }
class EncodedModel114Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel114Encoder() } }
class EncodedModel115Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel115Encoder() } }
class EncodedModel116Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel116Encoder() } }
class EncodedModel117Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel117Encoder() } }
class EncodedModel118Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel118Encoder() } }
class EncodedModel119Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel119Encoder() } }
class EncodedModel120Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel120Encoder() } }
class EncodedModel121Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel121Encoder() } }
class EncodedModel122Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel122Encoder() } }
class EncodedModel123Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel123Encoder() } }
class EncodedModel124Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel124Encoder() } }
class EncodedModel125Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel125Encoder() } }
class EncodedModel126Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel126Encoder() } }
class EncodedModel127Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel127Encoder() } }
class EncodedModel128Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel128Encoder() } }
class EncodedModel129Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel129Encoder() } }
class EncodedModel130Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel130Encoder() } }
class EncodedModel132Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel132Encoder() } }
class EncodedModel133Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel133Encoder() } }
class EncodedModel134Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel134Encoder() } }
class EncodedModel135Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel135Encoder() } }
class EncodedModel136Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel136Encoder() } }
class EncodedModel137Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel137Encoder() } }
class EncodedModel138Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel138Encoder() } }
class EncodedModel139Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel139Encoder() } }
class EncodedModel140Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel140Encoder() } }
class EncodedModel141Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel141Encoder() } }
class EncodedModel142Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel142Encoder() } }
class EncodedModel143Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel143Encoder() } }
class EncodedModel144Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel144Encoder() } }
class EncodedModel145Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel145Encoder() } }
class EncodedModel146Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel146Encoder() } }
class EncodedModel147Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel147Encoder() } }
class EncodedModel148Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel148Encoder() } }
class EncodedModel149Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel149Encoder() } }
class EncodedModel150Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel150Encoder() } }
class EncodedModel151Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel151Encoder() } }
class EncodedModel152Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel152Encoder() } }
class EncodedModel153Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel153Encoder() } }
/**
 * Kotlin callers reach the same object as EncodedModel154Encoder.INSTANCE, as Java does; the
 * companion holds no other members.
 */
class EncodedModel154Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel154Encoder() } }
class EncodedModel155Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel155Encoder() } }
class EncodedModel156Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel156Encoder() } }
class EncodedModel157Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel157Encoder() } }
class EncodedModel158Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel158Encoder() } }
class EncodedModel159Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel159Encoder() } }
class EncodedModel160Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel160Encoder() } }
class EncodedModel161Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel161Encoder() } }
class EncodedModel162Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel162Encoder() } }
class EncodedModel163Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel163Encoder() } }
/**
 * Last per-model encoder; like each before it, it writes nothing for whatever EncodedModel164
 * instance, other value or null it receives.
 */
class EncodedModel164Encoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = EncodedModel164Encoder() } }
/**
 * Same no-op shape as the model encoders, though named after no EncodedModel class; encode still
 * ignores any value and context it is given.
 */
class TypeUtilsEncoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = TypeUtilsEncoder() } }
/**
 * Likewise a stateless no-op encoder, exposed through a static INSTANCE field built at class
 * initialization.
 */
class CollectionUtilsEncoder : EmptyModelEncoder() { companion object { @JvmField val INSTANCE = CollectionUtilsEncoder() } }
