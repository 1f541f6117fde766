/*
 * Draws up to JoinLayout.max() bitmaps onto one canvas as a composite image. Each bitmap is
 * stretched to a side-by-side square and then scaled by size[0]. It is clipped to a circle, and a
 * rotated circular bite is cut out unless its rotation is 360. It is then drawn at an offset that
 * JoinLayout computes for its index. The join and createBitmap overloads fill in a default bite
 * ratio of 0.15 and the layout arrays, then forward to the full join, which does the drawing.
 */
package com.jalnotro.helpservice.view.discussImage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.List;

public class JoinBitmaps {


    public static final void join(Canvas canvas,
                                  int side,
                                  List<Bitmap> bitmaps) {
        if (bitmaps == null) {
            return;
        }
        // Caps the number of images at what the layout supports; any extra bitmaps are ignored.
        int num = Math.min(bitmaps.size(), JoinLayout.max());
        float[] size = JoinLayout.size(num);
        join(canvas, side, bitmaps, num, size);
    }

    public static final void join(Canvas canvas,
                                  int side,
                                  List<Bitmap> bitmaps,
                                  int num, float[] size) {
        join(canvas, side, bitmaps, num, size, 0.15f);
    }


    public static final void join(Canvas canvas,
                                  int side,
                                  List<Bitmap> bitmaps,
                                  float ratio) {
        if (bitmaps == null) {
            return;
        }
        int num = Math.min(bitmaps.size(), JoinLayout.max());
        float[] size = JoinLayout.size(num);
        join(canvas, side, bitmaps, num, size, ratio);
    }


    public static final void join(Canvas canvas,
                                  int side,
                                  List<Bitmap> bitmaps,
                                  int num, float[] size,
                                  float ratio) {
        if (bitmaps == null) {
            return;
        }

        float[] rotation = JoinLayout.rotation(num);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // 缩放图片到指定宽高
        Matrix matrix = new Matrix();
        // size[0] is used as one uniform scale factor applied after each image is squared.
        matrix.postScale(size[0], size[0]);
        canvas.save();

        // Also bounded by the list size, so a caller-supplied num larger than the list cannot
        // index past its end.
        for (int i = 0; i < Math.min(num, bitmaps.size()); i++) {
            Bitmap bitmap = bitmaps.get(i);
            Matrix startMatrix = new Matrix();
            // Scales each axis separately, so the aspect ratio is not kept. For example, with side
            // 100 a 200x50 bitmap scales by 0.5 and 2.0 to 100x100, and size[0] = 0.5 then makes
            // it 50x50.
            startMatrix.postScale(side / ((float) bitmap.getWidth()), side / ((float) bitmap.getHeight()));
            // The save and restore around each translate keep the offsets from adding up across
            // images.
            canvas.save();
            startMatrix.postConcat(matrix);
            float[] offset = JoinLayout.offset(num, i, side, size);
            canvas.translate(offset[0], offset[1]);
            Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), startMatrix, true);
            // Passes the scaled width as sideLength and the height as newWidth; the mask circle's
            // size comes from the width.
            newBm = createMaskBitmap(newBm, newBm.getWidth(), newBm.getHeight(), (int) rotation[i], ratio);
            canvas.drawBitmap(newBm, 0, 0, mPaint);
            canvas.restore();
        }
        canvas.restore();
    }


    public static final Bitmap createMaskBitmap(Bitmap bitmap,
                                                int sideLength,
                                                int newWidth,
                                                int rotationDegree, float ratio) {
        // The result has the same size as the input, with transparent pixels outside what gets
        // drawn.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        /**
         * 产生一个同样大小的画布
         */
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        /**
         * 先绘制圆形
         */

        int x = Math.round(sideLength / 2f);

        canvas.drawCircle(x, x, x, paint);
        /**
         * 使用SRC_IN
         */
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // With SRC_IN, only the pixels of the bitmap that land inside the circle just drawn are
        // kept.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (rotationDegree == 360) {
            //空心的 不需要挖孔
            return resultBitmap;
        }
        Matrix matrix = new Matrix();
        // The rotation pivots on the circle centre. Both halves use integer division, so an odd
        // size rounds down.
        matrix.setRotate(rotationDegree, sideLength / 2, newWidth / 2);
        canvas.setMatrix(matrix);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR erases a circle of the same radius shifted right. For example, with sideLength 50
        // and ratio 0.15, x is 25 and the centre is at 67.5, which removes a 7.5 px crescent from
        // the right edge before rotation.
        canvas.drawCircle(sideLength * (1.5f - ratio), x, x, paint);
        return resultBitmap;
    }


    public static final Bitmap createBitmap(int side, int padding, List<Bitmap> bitmaps) {
        int num = Math.min(bitmaps.size(), JoinLayout.max());
        float[] size = JoinLayout.size(num);
        return createBitmap(side, padding, bitmaps, num, size, 0.15f);
    }

    public static final Bitmap createBitmap(int side, int padding,
                                            List<Bitmap> bitmaps, int num, float[] size) {
        return createBitmap(side, padding, bitmaps, num, size, 0.15f);
    }

    public static final Bitmap createBitmap(int side, int padding,
                                            List<Bitmap> bitmaps, int num, float[] size, float ratio) {
        // The output is side wide and padding tall, and the images are laid out using the smaller
        // of the two sizes.
        Bitmap bitmap = Bitmap.createBitmap(side, padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        join(canvas, Math.min(side, padding), bitmaps, num, size, ratio);
        return bitmap;
    }


}
