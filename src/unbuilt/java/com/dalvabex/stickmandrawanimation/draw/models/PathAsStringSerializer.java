/*
 * Stores a SerializedPath as one string holding the JSON list of its PathAction steps, and
 * rebuilds the path by replaying those steps. Each step goes through the PathAction sealed
 * serializer, so it carries its kind tag plus x and y.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;

@Keep
public final class PathAsStringSerializer implements KSerializer<SerializedPath> {
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final PathAsStringSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public SerializedPath deserialize(Decoder decoder) {
        String str = decoder.decodeString();
        StringFormat json = Json.Default;
        // Example: a list holding MoveTo(0, 0) then LineTo(10, 5) is decoded here, then replayed
        // below as moveTo(0, 0) followed by lineTo(10, 5).
        List<PathAction> actions = (List<PathAction>) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(PathAction.class)))),  str);
        SerializedPath path = new SerializedPath();
        Iterator iterator = actions.iterator();

        // Order matters because each lineTo starts from where the previous step left the path.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            PathAction it = (PathAction)element;
            it.make(path);
        }

        return path;
    }

    @Override
    public void serialize(Encoder encoder, SerializedPath value) {
        StringFormat json = Json.Default;
        List<PathAction> actions = value.getActions();
        // Reading uses a non-null list type while this side uses a nullable one; the JSON text
        // written for a present list is the same either way.
        encoder.encodeString(json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.nullable(Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(PathAction.class))))), actions));
    }

    static {
        INSTANCE = new PathAsStringSerializer();
        // A primitive string descriptor named "pt" makes the outer format treat the whole path as
        // one string.
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("pt", PrimitiveKind.STRING.INSTANCE);
    }

    private PathAsStringSerializer() {
        // Intentionally empty
    }
}
