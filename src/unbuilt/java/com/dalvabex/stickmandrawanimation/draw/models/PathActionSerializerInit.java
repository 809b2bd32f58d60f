/*
 * Creates the sealed serializer named "pa" that PathAction's lazy holder caches for all path
 * steps.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

// Builds the polymorphic serializer over all path action kinds
public final class PathActionSerializerInit extends Lambda implements Function0 {
    /**
     * A single stateless instance is handed to the lazy holder.
     */
    public static final PathActionSerializerInit INSTANCE = new PathActionSerializerInit();
    public PathActionSerializerInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Classes and serializers pair by index, MoveTo ("m") and then LineTo ("l"), so a new step
        // kind needs a matching entry in both arrays.
        return new SealedClassSerializer<>("pa", Reflection.getOrCreateKotlinClass(PathAction.class), new KClass[]{Reflection.getOrCreateKotlinClass(MoveTo.class),  Reflection.getOrCreateKotlinClass(LineTo.class)}, new KSerializer[]{MoveTo.$serializer.INSTANCE, LineTo.$serializer.INSTANCE}, new Annotation[0]);
    }
}
