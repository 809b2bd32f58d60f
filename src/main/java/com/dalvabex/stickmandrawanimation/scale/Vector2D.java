/*
 * A PointF that rescales itself in place to unit length; a zero vector yields NaN components.
 */
package com.dalvabex.stickmandrawanimation.scale;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public static final int ZERO = 0;

    public void normalize() {
        float size = (float) Math.sqrt(x * x + y * y);

        x /= size;
        y /= size;
    }

}
