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

import u516cu6b63u4e1au6b63u4e1a.u4e3bu4fe1u5584u4e1au5bccu4fe1_2;
import u516cu6b63u4e1au6b63u4e1a.u8c10u56fdu660eu81eau5f3a_2;
import u516cu6b63u4e1au6b63u4e1a.u8c10u660eu6587_2;

import u53cbu81eau81eau4fe1u4fe1u6587u656c.u5bccu656cu7231u660eu53cbu5f3au6cbb_2;

import u6cd5u516cu656cu5f3au4e3bu7b49.u6cbbu81eau5bccu5f3au81ea_2;

import u7531u8c10u7231.u5bccu6cd5u5584u56fd_2;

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

    public static void loadBitmap(Context context,Object url, float borderRadius, ImageView target){
        u5bccu656cu7231u660eu53cbu5f3au6cbb_2 options = u5bccu656cu7231u660eu53cbu5f3au6cbb_2.敬强强民明法(new CenterCropRoundCornerTransform(borderRadius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .富敬爱明友强治(u5bccu6cd5u5584u56fd_2.自谐)
                .into(target);
    }

    public static void loadCircleBitmap(Context context,Object url, ImageView target){
        Glide.with(context)
                .load(url)
                .富敬爱明友强治(u5bccu6cd5u5584u56fd_2.自谐)
                .自国民正正(new u8c10u56fdu660eu81eau5f3a_2())
                .into(target);

    }

    public static class CenterCropRoundCornerTransform extends u8c10u660eu6587_2 {
        private float radius = 0f;

        public CenterCropRoundCornerTransform(float radius) {
            super();
            this.radius = radius;
        }

        @Override
        public Bitmap transform(u6cbbu81eau5bccu5f3au81ea_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundCrop(pool, u4e3bu4fe1u5584u4e1au5bccu4fe1_2.文由友谐敬(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(u6cbbu81eau5bccu5f3au81ea_2 pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.正正文(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

        public String getId() {
            return getClass().getName() + Math.round(radius);
        }
    }
}
