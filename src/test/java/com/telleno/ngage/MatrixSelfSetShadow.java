/*
 * Shadows Matrix for Robolectric tests so that set called with the matrix itself leaves it
 * unchanged, while every other set goes on to the legacy shadow.
 */
package com.telleno.ngage;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * Robolectric's legacy graphics Matrix clears a matrix that is set from itself, where Android leaves it as
 * it is. uCrop's crop view does that on every change (setImageMatrix(currentMatrix)), so without this
 * shadow the crop screen works on an unscaled image. Tests that run uCrop's screen add it to @Config.
 */
@Implements(Matrix.class)
public class MatrixSelfSetShadow extends ShadowLegacyMatrix {
    @RealObject
    private Matrix real;

    @Implementation
    @Override
    protected void set(Matrix src) {
        // The comparison is by identity, so only the very same instance is skipped and an equal
        // but separate matrix is still copied.
        if (src != real) {
            super.set(src);
        }
    }
}
