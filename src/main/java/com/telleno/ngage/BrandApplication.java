package com.telleno.ngage;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class BrandApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every layout with a SimpleDraweeView needs Fresco before it is inflated.
        Fresco.initialize(this);
    }
}
