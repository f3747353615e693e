/*
 * Redraws each bitmap Glide hands in with rounded corners. The radius is converted from dp to
 * pixels once, in the constructor, and that pixel value both shapes the drawing and goes into the
 * cache id.
 */
package com.brinolor.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换，圆角半径单位 dp
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private int radius;

    public RoundedCornersTransform(Context context, int radiusDp) {
        super(context);
        this.radius = DensityUtil.dip2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size because outWidth and outHeight are ignored, so any
        // resizing has to come from another transformation.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled bitmap of the same size and config when one is free, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a CLAMP shader the same size as the canvas, the source is painted pixel for pixel,
        // and only the area inside the rounded rectangle is drawn.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide keys cached results by this id, so it has to change whenever the radius does; two
        // instances with the same pixel radius share cache entries.
        return "RoundedCornersTransform(radius=" + radius + ")";
    }
}
