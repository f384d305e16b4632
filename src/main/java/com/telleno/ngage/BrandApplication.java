/*
 * Sets up the Fresco image pipeline once per process, before any screen inflates a
 * SimpleDraweeView.
 */
package com.telleno.ngage;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.memory.BitmapPoolType;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoderOptions;

/**
 * Used only when the manifest names it as the application class; its onCreate then runs before any
 * activity is created.
 */
public class BrandApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every layout with a SimpleDraweeView needs Fresco before it is inflated. Encoded images are
        // kept in Java heap buffers and resized by the Java transcoder, and each image is decoded into
        // a new bitmap rather than into one reused from a pool, so the pipeline also runs where neither
        // Fresco's native code nor a decoder that honours inBitmap is at hand.
        ImagePipelineConfig.Builder fresco = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setPoolFactory(new PoolFactory(PoolConfig.newBuilder().setBitmapPoolType(BitmapPoolType.DUMMY).build()));
        fresco.experiment().setPlatformDecoderOptions(new PlatformDecoderOptions(true, true));
        // Application.onCreate runs once per process, so Fresco is initialized exactly once with
        // this configuration, and every later drawee uses it.
        Fresco.initialize(this, fresco.build());
    }
}
