/*
 * Encodes text into a QR bit matrix with ZXing, copies it pixel by pixel into a bitmap, and
 * optionally centres a scaled logo. The result is written to filePath as PNG. Any failure, from
 * empty text to file errors, gives false.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Draws a QR code (with an optional logo in its middle) and saves it as a PNG file. */
public class QRCodeUtil {

    public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        if (content == null || content.isEmpty()) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Sets a quiet border one module wide around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Row-major fill: pixel (x, y) lands at y * width + x, so x = 2, y = 1 at
                    // width 300 is index 302.
                    pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logoBm != null) {
                // The logo takes a fifth of each side and sits centred: at 500 x 500 it is 100 x
                // 100, drawn at 200, 200.
                int lw = widthPix / 5;
                int lh = heightPix / 5;
                Bitmap logo = Bitmap.createScaledBitmap(logoBm, lw, lh, true);
                new Canvas(bitmap).drawBitmap(logo, (widthPix - lw) / 2f, (heightPix - lh) / 2f, null);
            }
            // try-with-resources closes the file even when compress fails; the method returns
            // compress's own result.
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
