package com.landario.zuogongjiao.app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws QR codes as bitmaps (zxing core).
 */
object QRCodeUtil {

    /**
     * A size x size QR code of content, with logo scaled to a fifth of the side in the middle.
     * The text is encoded as ISO-8859-1, so a string made one char per byte keeps its bytes.
     * Empty content, a size of 0 or less, or an encoding failure gives null.
     */
    @JvmStatic
    fun createQRCodeBitmap(content: String?, size: Int, logo: Bitmap?): Bitmap? {
        if (content.isNullOrEmpty() || size <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "ISO-8859-1",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
            if (logo != null) {
                val side = size / 5
                if (side > 0) {
                    val scaled = Bitmap.createScaledBitmap(logo, side, side, true)
                    Canvas(bitmap).drawBitmap(scaled, (size - side) / 2f, (size - side) / 2f, null)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
