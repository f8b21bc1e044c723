package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

public class SerializationTest {
    private static final Json json = Json.Default;
    private static final Json withDefaults = JsonKt.Json(json, b -> { b.setEncodeDefaults(true); return Unit.INSTANCE; });

    private static Object decode(KSerializer serializer, String text) {
        return json.decodeFromString(serializer, text);
    }

    private static void assertRoundTrip(KSerializer serializer, String text) {
        assertEquals(text, json.encodeToString(serializer, decode(serializer, text)));
    }

    @Test
    public void userDataLeavesOutAbsentAndNullElementsUnlessDefaultsAreEncoded() {
        UserData data = (UserData) decode(UserDataSerializer.INSTANCE, "{\"hasImage\":true,\"lastName\":\"Lee\",\"imageUrl\":null}");
        assertNull(data.firstName);
        assertEquals("Lee", data.lastName);
        assertNull(data.imageUrl);
        assertEquals(Boolean.TRUE, data.hasImage);
        assertEquals("{\"lastName\":\"Lee\",\"hasImage\":true}", json.encodeToString(UserDataSerializer.INSTANCE, data));
        assertEquals("{\"firstName\":null,\"lastName\":\"Lee\",\"imageUrl\":null,\"hasImage\":true}",
                withDefaults.encodeToString(UserDataSerializer.INSTANCE, data));
    }

    @Test
    public void oauthParamsDefaultTheRedirectUrlAndSkipItWhenEncoding() {
        OAuthRedirectParams params = (OAuthRedirectParams) decode(OAuthParamsSerializer.instance,
                "{\"provider\":\"oauth_google\",\"legal_accepted\":true}");
        assertEquals("oauth_google", params.provider.name);
        assertEquals("clerk://com.yardenzamir.t3code.callback", params.redirectUrl);
        assertEquals(Boolean.TRUE, params.legalAccepted);
        assertNull(params.emailAddress);
        assertEquals("{\"provider\":\"oauth_google\",\"legal_accepted\":true}", json.encodeToString(OAuthParamsSerializer.instance, params));
        assertEquals("{\"provider\":\"oauth_google\",\"redirect_url\":\"clerk://com.yardenzamir.t3code.callback\","
                + "\"email_address\":null,\"legal_accepted\":true,\"identifier\":null}", withDefaults.encodeToString(OAuthParamsSerializer.instance, params));
        assertRoundTrip(OAuthParamsSerializer.instance,
                "{\"provider\":\"oauth_apple\",\"redirect_url\":\"app://back\",\"email_address\":\"a@b.c\",\"identifier\":\"id\"}");
    }

    @Test
    public void oauthParamsRequireTheProvider() {
        MissingFieldException e = assertThrows(MissingFieldException.class,
                () -> decode(OAuthParamsSerializer.instance, "{\"redirect_url\":\"app://back\"}"));
        assertEquals("[provider]", e.getMissingFields().toString());
    }

    @Test
    public void actionsWriteAdminDeleteOnlyWhenTrueOrDefaultsAreEncoded() {
        assertEquals(false, ((ActionsData) decode(ActionsSerializer.INSTANCE, "{}")).adminDelete);
        ActionsData explicitFalse = (ActionsData) decode(ActionsSerializer.INSTANCE, "{\"adminDelete\":false}");
        assertEquals(false, explicitFalse.adminDelete);
        assertEquals("{}", json.encodeToString(ActionsSerializer.INSTANCE, explicitFalse));
        assertEquals("{\"adminDelete\":false}", withDefaults.encodeToString(ActionsSerializer.INSTANCE, explicitFalse));
        assertRoundTrip(ActionsSerializer.INSTANCE, "{\"adminDelete\":true}");
    }

    @Test
    public void ushortKeepsItsSixteenBitsThroughTheInlineDescriptor() {
        UShortValue max = (UShortValue) decode(UShortSerializer.instance, "65535");
        assertEquals(-1, max.value);
        assertEquals("65535", json.encodeToString(UShortSerializer.instance, max));
        assertRoundTrip(UShortSerializer.instance, "7");
    }

    @Test
    public void generatedSerializersRejectAnUnknownIndex() {
        for (KSerializer serializer : new KSerializer[]{UserDataSerializer.INSTANCE, OAuthParamsSerializer.instance, ActionsSerializer.INSTANCE}) {
            AbstractDecoder decoder = new AbstractDecoder() {
                @Override
                public int decodeElementIndex(SerialDescriptor descriptor) {
                    return 9;
                }

                @Override
                public SerializersModule getSerializersModule() {
                    return SerializersModuleBuildersKt.EmptySerializersModule();
                }
            };
            UnknownFieldException e = assertThrows(UnknownFieldException.class, () -> serializer.deserialize(decoder));
            assertEquals("An unknown field for index 9", e.getMessage());
        }
    }

    @Test
    public void discriminatorConflictNamesTheBaseClassOrTheMode() {
        String hint = "' because it has property name that conflicts with JSON class discriminator 'lastName'. You can either change class "
                + "discriminator in JsonConfiguration, or rename property with @SerialName annotation.";
        DiscriminatorConflictException asBase = assertThrows(DiscriminatorConflictException.class,
                () -> JsonUtilsKt.checkDiscriminatorConflict(json, ActionsSerializer.INSTANCE, UserDataSerializer.INSTANCE, "lastName"));
        assertEquals("Class 'com.clerk.api.signin.SignIn.UserData' cannot be serialized as base class "
                + "'com.clerk.api.network.model.environment.OrganizationSettings.Actions" + hint, asBase.getMessage());
        Json allObjects = JsonKt.Json(json, b -> { b.setClassDiscriminatorMode(ClassDiscriminatorMode.ALL_JSON_OBJECTS); return Unit.INSTANCE; });
        DiscriminatorConflictException inMode = assertThrows(DiscriminatorConflictException.class,
                () -> JsonUtilsKt.checkDiscriminatorConflict(allObjects, UserDataSerializer.INSTANCE, UserDataSerializer.INSTANCE, "lastName"));
        assertEquals("Class 'com.clerk.api.signin.SignIn.UserData' cannot be serialized in ALL_JSON_OBJECTS class discriminator mode"
                + hint.substring(1), inMode.getMessage());
        JsonUtilsKt.checkDiscriminatorConflict(json, ActionsSerializer.INSTANCE, UserDataSerializer.INSTANCE, "type");
    }

    @Test
    public void discriminatorConflictChecksTheNamesOfTheNamingStrategy() {
        Json snakeCase = JsonKt.Json(json, b -> { b.setNamingStrategy(JsonNamingStrategy.Builtins.getSnakeCase()); return Unit.INSTANCE; });
        JsonUtilsKt.checkDiscriminatorConflict(snakeCase, ActionsSerializer.INSTANCE, UserDataSerializer.INSTANCE, "lastName");
        DiscriminatorConflictException e = assertThrows(DiscriminatorConflictException.class,
                () -> JsonUtilsKt.checkDiscriminatorConflict(snakeCase, ActionsSerializer.INSTANCE, UserDataSerializer.INSTANCE, "last_name"));
        assertTrue(e.getMessage().contains("discriminator 'last_name'"));
    }

    @Test
    public void polymorphicSerializersAreRejectedByKind() {
        assertEquals("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead",
                assertThrows(IllegalArgumentException.class, () -> JsonUtilsKt.rejectPolymorphicSerializer(SerialKind.ENUM.INSTANCE)).getMessage());
        assertEquals("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead",
                assertThrows(IllegalArgumentException.class, () -> JsonUtilsKt.rejectPolymorphicSerializer(PrimitiveKind.INT.INSTANCE)).getMessage());
        assertEquals("Actual serializer for polymorphic cannot be polymorphic itself",
                assertThrows(IllegalArgumentException.class, () -> JsonUtilsKt.rejectPolymorphicSerializer(PolymorphicKind.SEALED.INSTANCE)).getMessage());
        JsonUtilsKt.rejectPolymorphicSerializer(StructureKind.CLASS.INSTANCE);
    }

    @Test
    public void discriminatorComesFromTheAnnotationOrTheConfiguration() {
        PluginGeneratedSerialDescriptor annotated = new PluginGeneratedSerialDescriptor("Annotated", null, 0);
        annotated.pushClassAnnotation(new JsonClassDiscriminator() {
            @Override
            public String discriminator() {
                return "kind";
            }

            @Override
            public Class<JsonClassDiscriminator> annotationType() {
                return JsonClassDiscriminator.class;
            }
        });
        assertEquals("kind", JsonUtilsKt.findDiscriminator(json, annotated));
        assertEquals("type", JsonUtilsKt.findDiscriminator(json, UserDataSerializer.INSTANCE.getDescriptor()));
    }

    @Test
    public void errorCodesReadUnknownNamesAsUnknown() {
        KSerializer serializer = new SerializerAccess().serializer();
        assertSame(UnknownState.DEFAULT, serializer);
        assertSame(ErrorCodes.UNKNOWN, decode(serializer, "\"no_such_code\""));
        assertSame(ErrorCodes.UNKNOWN, decode(serializer, "\"UNKNOWN\""));
        assertEquals("\"UNKNOWN\"", json.encodeToString(serializer, ErrorCodes.UNKNOWN));
    }
}
