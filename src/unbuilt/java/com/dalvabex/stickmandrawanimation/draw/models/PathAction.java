/*
 * Abstract base for one step that can be replayed onto an android Path, with MoveTo and LineTo as
 * its kinds. Its companion hands out a sealed serializer, built lazily from
 * PathActionSerializerInit, that tags each step by its subclass's serial name.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.graphics.Path;

import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Keep
@Serializable
public abstract class PathAction {
    /**
     * Private, so subclasses reach it only through the marker constructor they call with
     * super(null).
     */
    private PathAction() {
    }

    public PathAction(int seen1, SerializationConstructorMarker serializationConstructorMarker) {
    }

    public PathAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Appends this step to p; callers replay steps in list order.
     */
    public abstract void make(Path p);

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final void write$Self(PathAction self, CompositeEncoder output, SerialDescriptor serialDesc) {}

    /**
     * Built at most once per publication and shared by every caller of Companion.serializer().
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PathActionSerializerInit.INSTANCE);

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<PathAction> serializer() {
            return (KSerializer) cachedSerializerDelegate.getValue();
        }
    }

}
