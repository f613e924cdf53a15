/*
 * Loads images into ImageViews through one Glide RequestManager bound to the application context,
 * with variants for resource ids, URIs and URL strings. Resource ids go through getDrawableURi to
 * become android.resource URIs, and most string variants turn null into an empty string before
 * loading. The variants differ in placeholder and error drawables, caching, thumbnail requests and
 * transformations: GlideCircleTransform, CenterCrop followed by GlideRoundTransform, or a blur.
 */
package com.dralero.jnmdi.utils.glide;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralero.jnmdi.DevMvpApplication;
import com.dralero.jnmdi.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {

    /**
     * Created when the class loads, from the application context, so requests follow the
     * application's lifetime and not that of any activity or fragment holding the view.
     */
    private static RequestManager glide = Glide.with(DevMvpApplication.getAppContext());

    public static void setBackgroud(ImageView imageView, int drawable) {
        glide.load(getDrawableURi(drawable))
                .error(R.mipmap.em_default_avatar)
                .into(imageView);
    }

    public static void setBackgroud(ImageView imageView, Uri uri) {
        glide.load(uri)
                .error(R.mipmap.em_default_avatar)
                .into(imageView);
    }

    public static void setBackgroudwidthout(ImageView imageView, String url) {
        if (url == null) {
            url = "";
        }
        DrawableTypeRequest<String> thumbnailRequest = Glide.with(DevMvpApplication.getAppContext()).load(url);
        // The thumbnail request loads the same URL, and skipMemoryCache(false) keeps the memory
        // cache in use; the default avatar is shown on error, and no placeholder is set.
        glide.load(url).error(R.mipmap.em_default_avatar).dontAnimate().skipMemoryCache(false).thumbnail(thumbnailRequest).into(imageView);
    }

    public static void setBackgroud(ImageView imageView, String url) {
        if (url == null) {
            url = "";
        }
        // A plain string load delegates to the circle variant with the default-avatar placeholder,
        // so it also shows the GlideCircleTransform result.
        setBackgroudCircle(imageView, url, -1);
    }

    public static void setBackgroudCircle(ImageView imageView, String url) {
        setBackgroudCircle(imageView, url, -1);
    }


    public static void setBackgroudCircle(ImageView mImageView, String url, int defaultDrawable) {
        if (url == null) {
            url = "";
        }
        // A defaultDrawable of -1 selects em_default_avatar as the placeholder, and any other
        // value is used as the drawable id. DiskCacheStrategy.SOURCE keeps only the original data
        // on disk, so the transform is applied again on each load.
        glide.load(url)
                .centerCrop()
                .placeholder(-1 == defaultDrawable ? R.mipmap.em_default_avatar : defaultDrawable)
                .bitmapTransform(new GlideCircleTransform(DevMvpApplication.getAppContext()))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageView);
    }

    public static void setBackgroudCircle(ImageView mImageView, int uri) {
        setBackgroudCircle(mImageView, uri, -1);
    }

    public static void setBackgroudCircle(ImageView mImageView, int uri, int defaultDrawable) {
        // Same chain as the string variant, but the model is the android.resource URI built from
        // the id.
        glide.load(getDrawableURi(uri))
                .centerCrop()
                .placeholder(-1 == defaultDrawable ? R.mipmap.em_default_avatar : defaultDrawable)
                .bitmapTransform(new GlideCircleTransform(DevMvpApplication.getAppContext()))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mImageView);
    }

    public static void setBackgroud(ImageView mImageView, String url, int defaultDrawable) {
        if (url == null) {
            url = "";
        }
        DrawableTypeRequest<String> thumbnailRequest = Glide.with(DevMvpApplication.getAppContext()).load(url);
        // The caller's drawable serves as both placeholder and error image, and dontAnimate shows
        // the result without a transition.
        glide.load(url)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .dontAnimate()
                .thumbnail(thumbnailRequest)
                .skipMemoryCache(false)
                .into(mImageView);
    }

    public static void setBackgroudCircular(ImageView mImageView, String url) {
        DrawableTypeRequest<String> thumbnailRequest = Glide.with(DevMvpApplication.getAppContext()).load(url);
        // CenterCrop runs first, then GlideRoundTransform with 5, while the overload below passes
        // 10; ALL caches both the source and the transformed images on disk.
        glide.load(url)
                .error(R.mipmap.ease_default_avatar)
                .transform(new BitmapTransformation[]{new CenterCrop(DevMvpApplication.getAppContext()), new GlideRoundTransform(DevMvpApplication.getAppContext(), 5)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(thumbnailRequest)
                .skipMemoryCache(false)
                .crossFade()
                .into(mImageView);
    }

    public static void setBackgroudCircular(ImageView mImageView, String url, int defaultDrawable) {
        DrawableTypeRequest<String> thumbnailRequest = Glide.with(DevMvpApplication.getAppContext()).load(url);
        glide.load(url)
                .error(defaultDrawable)
                .transform(new BitmapTransformation[]{new CenterCrop(DevMvpApplication.getAppContext()), new GlideRoundTransform(DevMvpApplication.getAppContext(), 10)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(thumbnailRequest)
                .skipMemoryCache(false)
                .crossFade()
                .into(mImageView);
    }

    public static void setBackgroudGaussianBlur(ImageView imageView, int drawable) {
        // Applies BlurTransformation with radius 14 and sampling 3, built from the view's own
        // context; dontAnimate skips the fade.
        glide.load(getDrawableURi(drawable))
                .dontAnimate()
                .bitmapTransform(new BlurTransformation(imageView.getContext(), 14, 3))
                .into(imageView);
    }

    public static Uri getDrawableURi(int drawableId) {
        return Uri.parse("android.resource://" + DevMvpApplication.getAppContext().getPackageName() + "/" + drawableId);
    }

    public static void setBackgroudGaussianBlur(View view, String url) {
    }
}
