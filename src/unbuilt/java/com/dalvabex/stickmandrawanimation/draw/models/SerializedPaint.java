/*
 * Android Paint that also remembers an eraser flag, so the paint can be saved through
 * PaintAsStringSerializer. The flag is an int where 1 means erase. setEraser turns the flag into a
 * DST_OUT blend that clears pixels under each stroke, while the constructors only store it.
 */
package com.dalvabex.stickmandrawanimation.draw.models;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Keep
@Serializable(with = PaintAsStringSerializer.class)
public final class SerializedPaint extends Paint {
    public static final Companion Companion = new Companion();
    private int isEraser;

    public final int isEraser() {
        return this.isEraser;
    }

    public final void setEraser(int isEraser) {
        this.isEraser = isEraser;
        PorterDuffXfermode xfermode = null;
        // Any value other than 1 leaves xfermode null, which removes an earlier eraser mode.
        if (isEraser == 1) {
            this.setAlpha(255);
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }

        this.setXfermode(xfermode);
    }

    public SerializedPaint(int isEraser) {
        super();
        this.isEraser = isEraser;
    }

    // Applies the default eraser flag when bit 0 of the mask is set
    public SerializedPaint(int isEraser, int mask, DefaultConstructorMarker marker) {
        // Example: SerializedPaint() passes mask 1, so 1 & 1 != 0 and the flag becomes 0 whatever
        // value was given.
        this((mask & 1) != 0 ? 0 : isEraser);
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<SerializedPaint> serializer() {
            return PaintAsStringSerializer.INSTANCE;
        }
    }

    public SerializedPaint(SerializedPaint original) {
        this(0, 1, null);
        this.setStyle(original.getStyle());
        this.setStrokeJoin(original.getStrokeJoin());
        this.setStrokeCap(original.getStrokeCap());
        this.setColor(original.getColor());
        this.setStrokeWidth(original.getStrokeWidth());
        this.setAntiAlias(original.isAntiAlias());
        // Runs last so that eraser alpha 255 wins over the copied color's alpha.
        this.setEraser(original.isEraser);
    }

    public SerializedPaint() {
        this(0, 1, null);
    }
}
