package app.nativemodules

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.delegates.DelegateHolder
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import typefaces.FontStyleSpec
import typefaces.TypefaceManager

abstract class TextImageRenderer {

    companion object {
        init {
            HashMap<String, String>()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createTextImage(fontFamily: String, fontGlyph: String, fontSize: Int?, color: Int?, reactContext: ReactApplicationContext): String {
            val cacheDir = "${
                reactContext.cacheDir.absolutePath
            }/"
            val scale = reactContext.resources.displayMetrics.density
            // Whole-number densities print without decimals: 2.0 gives "@2x", while 2.75 gives
            // "@2.75x".
            val scaleStr = "@${if (scale == scale.toInt().toFloat()) scale.toInt() else scale}x"
            // Pixel size is the point size times the density, rounded: 24 at density 2.75 gives
            // 66. A null fontSize throws here.
            val size = Math.round(fontSize!! * scale)
            val key = "$fontFamily:$fontGlyph:$color"
            // String.hashCode written in radix 32 may begin with a minus sign, which then stays in
            // the file name.
            val hash = key.hashCode().toString(32)

            val icon = "${hash}_$fontSize$scaleStr.png"

            val path = cacheDir + icon
            val imageUri: String = "file://$path"
            val file = File(path)
            // An existing file is returned without checking its contents, so this method never
            // redraws a cached image.
            if (file.exists()) {
                return imageUri
            }

            // Lazily create the shared holder of the typeface manager
            var holder = DelegateHolder.sharedInstance
            if (holder == null) {
                holder = DelegateHolder(19, TypefaceManager.DEFAULT)
                DelegateHolder.sharedInstance = holder
            }
            val typefaceManager = holder.target as TypefaceManager
            val typeface = typefaceManager.getTypeface(fontFamily, FontStyleSpec(0, -1), reactContext.assets)
            val textPaint = Paint()
            textPaint.setTypeface(typeface)
            textPaint.setColor(color!!)
            textPaint.setTextSize(size.toFloat())
            textPaint.setAntiAlias(true)
            val bounds = Rect()
            textPaint.getTextBounds(fontGlyph, 0, fontGlyph.length, bounds)
            val x = 0
            val fontMetrics = textPaint.fontMetrics
            // The baseline is raised by the font's bottom extent so that descenders stay inside
            // the bitmap: with size 66 and bottom 15, the text is drawn at y 51.
            val y = size - fontMetrics.bottom.toInt()
            // The bitmap is size by size pixels and the glyph starts at x 0, so any part of a
            // glyph wider than size falls outside the image.
            val textImage = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(textImage)
            canvas.drawText(fontGlyph, x.toFloat(), y.toFloat(), textPaint)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                textImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()
            } catch (ex: Throwable) {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                throw ex
            }

            return imageUri
        }
    }
}
