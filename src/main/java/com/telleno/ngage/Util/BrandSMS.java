/*
 * Loads remote or resource images into views, mostly through Fresco. Each Fresco path parses or
 * takes a Uri and builds an ImageRequest with a decode size hint and high priority. It wraps that
 * request in a DraweeController that reuses the view's current controller, then installs the
 * controller, which starts the load. The ImageButton path uses Glide instead, with a fixed 50x50
 * target. Two overloads also fetch the decoded bitmap through the image pipeline and then post a
 * layout change that sizes the view's height from its current width and the bitmap's proportions;
 * another sizes the view through the controller listener and SimpleDraweeView's aspect ratio, and
 * no state is kept between calls.
 */
package com.telleno.ngage.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BrandSMS {
    /**
     * Loads a URL at small size. The ResizeOptions ask Fresco to decode near 200x200 rather than
     * at full size. Progressive rendering shows partial JPEG scans as they arrive, and
     * tap-to-retry lets the user restart a failed load by tapping the view. Passing the old
     * controller lets Fresco reuse it when the view is rebound, such as in a recycled list row.
     * The listener only logs and does not change the view.
     */
    public static void loadImage(@NonNull SimpleDraweeView imageView,
                                 @NonNull final String imageUrl) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(200, 200))
                .setProgressiveRenderingEnabled(true)
                .setRequestPriority(Priority.HIGH)
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // getMessage() can be null, in which case the log reads "Image load
                        // failed: null".
                        Log.e("Fresco", "Image load failed: " + throwable.getMessage()); // Debugging
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        Log.d("Fresco", "Image loaded successfully."); // Debugging
                    }
                })
                .build();

        imageView.setController(draweeController);
    }

    /**
     * Same pipeline as the 200x200 String overload, but with a 1000x1000 decode hint for larger
     * display, so memory per decoded image grows with that size.
     */
    public static void loadImageMain(@NonNull SimpleDraweeView imageView,
                                     @NonNull final String imageUrl) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(1000, 1000))
                .setProgressiveRenderingEnabled(true)
                .setRequestPriority(Priority.HIGH)
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        Log.e("Fresco", "Image load failed: " + throwable.getMessage()); // Debugging
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        Log.d("Fresco", "Image loaded successfully."); // Debugging
                    }
                })
                .build();

        imageView.setController(draweeController);
    }

    /**
     * Uri variant with a 300x300 decode hint. It sets neither a listener nor tap-to-retry, so a
     * failed load stays failed until this method is called again.
     */
    public static void loadImage(@NonNull SimpleDraweeView imageView,
                                 @NonNull Uri imageUrl) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUrl)
                .setResizeOptions(new ResizeOptions(300, 300))
                .setProgressiveRenderingEnabled(true)
                .setRequestPriority(Priority.HIGH)
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(draweeController);
    }

    /**
     * Glide path for a plain ImageButton. override(50, 50) fixes the loaded size at 50x50 pixels
     * whatever the button's measured size, and Glide.with(context) ties the request to that
     * context's lifecycle.
     */
    public static void loadImage(Context context, @NonNull ImageButton imageView,
                                 @NonNull Uri imageUrl) {

        Glide.with(context)
                .load(imageUrl)
                .override(50, 50)
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(imageView);

    }

    /**
     * Shows the URL in the drawee and, in parallel, fetches the decoded bitmap to learn its pixel
     * size so the view's height can follow the image's proportions. The same ImageRequest object
     * drives both the controller and the pipeline fetch, and ctx is passed as Fresco's caller
     * context for that fetch.
     */
    public static void loadImage(@NonNull SimpleDraweeView imageView, @NonNull LottieAnimationView lottieAnimationView,
                                 @NonNull final String imageUrl, Context ctx) {

        // With both caches disabled on this request, the image is neither read from nor stored in
        // Fresco's disk or memory cache.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setResizeOptions(new ResizeOptions(1000, 1000))  // Keep a high resolution
                .setProgressiveRenderingEnabled(true)
                .setRequestPriority(Priority.HIGH)
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .disableDiskCache()
                .disableMemoryCache()
                .build();

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();

        imageView.setController(draweeController);

        // fetchDecodedImage returns a data source that the subscriber below reads; it runs
        // independently of the controller set above.
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ctx);

        // CallerThreadExecutor runs the callbacks on whatever thread delivers the result, which
        // need not be the main thread, so view changes are posted to the view rather than made
        // directly in the callback.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    // Width and height are copied to ints before posting because
                    // BaseBitmapDataSubscriber only guarantees the bitmap for the duration of this
                    // callback, so the posted task must not read the bitmap itself.
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();

                    // Adjust height dynamically
                    imageView.post(() -> {
                        // Width is read when the posted task runs, and a view not yet laid out
                        // reports 0, which makes the new height 0. Example: an 800x600 bitmap in a
                        // 1080-pixel-wide view gives ratio 0.75 and height 810, and the int cast
                        // drops any fraction.
                        int viewWidth = imageView.getWidth();
                        float aspectRatio = (float) originalHeight / originalWidth;
                        int newHeight = (int) (viewWidth * aspectRatio); // Maintain aspect ratio

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = newHeight; // Update height dynamically
                        // Assigning the params back requests a new layout pass with the new
                        // height.
                        imageView.setLayoutParams(params);
                    });
                }
            }

            // A failed fetch is ignored here, so the view keeps its existing height; the drawee's
            // own handling of the failure is unaffected.
            @Override
            public void onFailureImpl(@NonNull DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Accepts either a URL String or an Integer drawable resource id. It then does the same
     * controller-plus-height work as the overload above, but with a 300x300 decode hint and caches
     * left at their defaults.
     */
    public static void loadImage(@NonNull SimpleDraweeView imageView, @NonNull LottieAnimationView lottieAnimationView,
                                 @NonNull final Object imageSource, Context ctx) {

        Uri imageUri;
        if (imageSource instanceof String) {
            imageUri = Uri.parse((String) imageSource); // Load from URL
        } else if (imageSource instanceof Integer) {
            imageUri = Uri.parse("res:///" + imageSource); // Load from drawable resource
        } else {
            // Any other type, including a Uri, returns before anything is set, so the view keeps
            // its previous controller and image.
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setResizeOptions(new ResizeOptions(300, 300))
                .setProgressiveRenderingEnabled(true)
                .setRequestPriority(Priority.HIGH)
                .build();

        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(draweeController);

        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, ctx);

        // Same height calculation as the overload above: width and height are captured in the
        // callback, and the posted task scales the view's current width by height over width.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();

                    // Adjust height dynamically
                    imageView.post(() -> {
                        int viewWidth = imageView.getWidth();
                        float aspectRatio = (float) originalHeight / originalWidth;
                        int newHeight = (int) (viewWidth * aspectRatio); // Maintain aspect ratio

                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = newHeight; // Update height dynamically
                        imageView.setLayoutParams(params);
                    });
                }
            }

            @Override
            public void onFailureImpl(@NonNull DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Fits the image inside the view with FIT_CENTER. Once Fresco reports the final image size, it
     * sets the drawee's aspect ratio so the view derives its height from its width. No decode size
     * hint is set, so the image is decoded at full size.
     */
    public static void loadImage(@NonNull SimpleDraweeView imageView,
                                 @NonNull String imageUrl, int maxHeight, Context context) {
        // Set the actual image scale type to fit-center to ensure proper scaling
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        // Build the image request with progressive rendering enabled
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)  // Ensure progressive loading is enabled
                .build();

        // Prepare the controller listener to handle successful image loading
        ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // imageInfo can be null on this callback, in which case the view keeps its current
                // aspect ratio.
                if (imageInfo != null) {
                    // Calculate the aspect ratio of the image (width / height)
                    float imageWidth = imageInfo.getWidth();
                    float imageHeight = imageInfo.getHeight();
                    // SimpleDraweeView's aspect ratio is width over height, the inverse of the
                    // height-over-width ratio used in the bitmap subscribers. Example: a 1200x400
                    // image gives 3.0, so a 900-pixel-wide view becomes 300 pixels tall.
                    float aspectRatio = imageWidth / imageHeight;

                    // Set the aspect ratio to ensure the image fits
                    imageView.setAspectRatio(aspectRatio);
                }
            }

            // Unlike the other listeners, this one passes the full throwable, so its stack trace
            // is logged along with the URL.
            @Override
            public void onFailure(String id, Throwable throwable) {
                // Log an error if the image fails to load
                Log.e("BrandSMS", "Image failed to load: " + imageUrl, throwable);
            }
        };

        // Build the draweeController with the image request, controller listener, and auto-play animations enabled
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(imageView.getController())
                .setControllerListener(listener)
                .setAutoPlayAnimations(true) // Enable auto-play for animations (if applicable)
                .build();

        // Set the controller to the imageView to start loading
        imageView.setController(draweeController);
    }

}
