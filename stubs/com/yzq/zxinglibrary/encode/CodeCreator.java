/*
 * Stand-in for the zxing wrapper (yuzhiqiang1993) com.yzq.zxinglibrary.encode.CodeCreator, which
 * no registry serves. Encodes with com.google.zxing:core (QRCodeWriter) and draws the matrix into
 * a Bitmap, with the optional logo scaled into the middle.
 */
package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class CodeCreator {

    private CodeCreator() {
    }

    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
        if (content == null || content.length() == 0 || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logoBitmap != null && logoBitmap.getWidth() > 0 && logoBitmap.getHeight() > 0) {
            // The logo takes a fifth of the smaller side; error correction H keeps the code
            // readable under it.
            int side = Math.min(widthPix, heightPix) / 5;
            float s = Math.min(side / (float) logoBitmap.getWidth(), side / (float) logoBitmap.getHeight());
            int lw = Math.round(logoBitmap.getWidth() * s), lh = Math.round(logoBitmap.getHeight() * s);
            int left = (widthPix - lw) / 2, top = (heightPix - lh) / 2;
            new Canvas(bitmap).drawBitmap(logoBitmap, null, new Rect(left, top, left + lw, top + lh), null);
        }
        return bitmap;
    }
}
