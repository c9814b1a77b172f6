/*
 * Wraps Glide calls that load a resource id, URL or other model into an ImageView. It can also
 * apply a rounded-corner or circular crop and cache every variant on disk. The rounded variant
 * uses its own BitmapTransformation. That transformation first center-crops to the target size,
 * then draws the result through a bitmap shader onto a rounded rectangle.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide的加载封装工具
 * */
public class GlideUtils {

    public static void load(Context context,int drawableId, ImageView target){
        Glide.with(context).load(drawableId).into(target);
    }

    public static void load(Context context,String url, ImageView target){
        Glide.with(context).load(url).into(target);
    }

    /**
     * The model is passed straight to Glide, so anything Glide accepts works. borderRadius is in
     * pixels of the cropped bitmap.
     */
    public static void loadBitmap(Context context,Object url, float borderRadius, ImageView target){
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(borderRadius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    public static void loadCircleBitmap(Context context,Object url, ImageView target){
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop())
                .into(target);

    }

    /**
     * The crop runs first so the corners are rounded at the final output size, not the source
     * size.
     */
    public static class CenterCropRoundCornerTransform extends BitmapTransformation {
        private float radius = 0f;

        public CenterCropRoundCornerTransform(float radius) {
            super();
            this.radius = radius;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            // A null crop result passes through as null instead of drawing an empty bitmap.
            if (source == null) return null;

            // The pooled bitmap matches the cropped size and uses ARGB_4444, so pixels outside the
            // rounded rect stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Equal x and y radii give circular corners, e.g. a 200x200 crop with radius 20 gets
            // 20-pixel arcs in each corner.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        public String getId() {
            // Builds the class name plus the rounded radius, e.g. radius 8.4 gives the name
            // followed by 8.
            return getClass().getName() + Math.round(radius);
        }
    }
}
