/*
 * Supplies the function that DrawObject's lazy holder calls to create the sealed-class serializer
 * for every drawable kind.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

// Builds the polymorphic serializer over all draw object kinds
public final class DrawObjectSerializerInit extends Lambda implements Function0 {
    /**
     * One shared stateless instance is handed to the lazy holder.
     */
    public static final DrawObjectSerializerInit INSTANCE = new DrawObjectSerializerInit();
    public DrawObjectSerializerInit() {
        // Zero is the function's arity, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Classes and serializers are matched by position, so a new kind needs an entry at the
        // same index in both arrays. On decode each subclass is told apart by its own descriptor's
        // serial name, such as "ff" for FloodFill.
        return new SealedClassSerializer<>("do", Reflection.getOrCreateKotlinClass(DrawObject.class), new KClass[]{Reflection.getOrCreateKotlinClass(Brash.class),  Reflection.getOrCreateKotlinClass(FloodFill.class),  Reflection.getOrCreateKotlinClass(Rectangle.class),  Reflection.getOrCreateKotlinClass(Oval.class),  Reflection.getOrCreateKotlinClass(Line.class),  Reflection.getOrCreateKotlinClass(Sticker.class),  Reflection.getOrCreateKotlinClass(Gif.class)}, new KSerializer[]{Brash.$serializer.INSTANCE, FloodFill.$serializer.INSTANCE, Rectangle.$serializer.INSTANCE, Oval.$serializer.INSTANCE, Line.$serializer.INSTANCE, Sticker.$serializer.INSTANCE, Gif.$serializer.INSTANCE}, new Annotation[0]);
    }
}
