/*
 * Draws a map scale bar from an AMap camera: a distance label above a horizontal line with an
 * upright tick at each end. refreshScaleView turns the zoom and the centre latitude into metres
 * per pixel. It then picks a round distance from level that fits within maxWidth pixels and stores
 * the bar length and label before asking for layout and redraw. onMeasure sizes the view from that
 * length and the text bounds and records viewHeight, which onDraw positions everything against.
 */
package com.landario.zuogongjiao.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.amap.api.maps.AMap
import com.autonavi.amap.mapcore.IPoint
import com.autonavi.amap.mapcore.VirtualEarthProjection
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class CustomScaleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var linePaint: Paint? = null
    private var textPaint: Paint? = null
    private var rect: Rect? = null
    private var text: String? = ""
    private var lineWidth = 50
    private var point: IPoint? = null
    private var dp1 = 0f
    private var viewHeight = 0

    // 比例尺可选的距离（米），按缩放级别取值，如level[0]为10000000
    private val level = intArrayOf(10000000, 5000000, 2000000, 1000000, 500000, 200000, 100000, 50000, 30000, 20000,
        10000, 5000, 2000, 1000, 500, 200, 100, 50, 25, 10, 5)

    /**
     * 初始化基础数据（非涉及创建View 相关）
     */
    private fun init(context: Context) {
        // Until onDraw fills it with the label's text bounds, this 5-pixel height is what
        // getHeightSize measures with.
        rect = Rect(0, 0, 0, 5)
        linePaint = Paint()
        linePaint!!.isAntiAlias = true
        linePaint!!.color = -0x1000000
        linePaint!!.strokeWidth = 1.2f * 4
        linePaint!!.style = Paint.Style.STROKE
        textPaint = Paint()
        textPaint!!.isAntiAlias = true
        textPaint!!.color = -0x1000000
        textPaint!!.textSize = 24f
        // dp1 is the density rounded to whole pixels, and each tick rises three of these above the
        // line.
        dp1 = getDp1(context).toFloat()
        point = IPoint()
    }

    fun destroy() {
        linePaint = null
        textPaint = null
        rect = null
        text = null
        point = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Text starts empty and destroy sets it to null, so the bar only appears after a
        // successful refreshScaleView and before destroy.
        if (text != null && text != "" && lineWidth != 0) {
            textPaint!!.getTextBounds(text, 0, text!!.length, rect)
            //文字的 baseLine
            val baseLine = viewHeight - rect!!.height() + 5
            // Centres the label over the bar; with lineWidth 75 and a 40-pixel-wide label it
            // starts at x = 17.
            canvas.drawText(text!!, ((lineWidth - rect!!.width()) / 2).toFloat(),
                baseLine.toFloat() - 2, textPaint!!)
            val left = 1
            val top = baseLine + (rect!!.height() - 5)
            canvas.drawLine(left.toFloat(), top - dp1 * 3, 1.toFloat(), top + tickOverhang, //刻度线开头
                linePaint!!)
            canvas.drawLine(left.toFloat(), (top - 1).toFloat(), lineWidth.toFloat(), (top - 1).toFloat(), //横线
                linePaint!!)
            canvas.drawLine(lineWidth.toFloat(), top - dp1 * 3, lineWidth.toFloat(),
                top + tickOverhang, //刻度线末尾
                linePaint!!)
        }
    }

    fun refreshScaleView(aMap: AMap?) {
        if (aMap == null) {
            return
        }
        try {
            var mapLevel = aMap.cameraPosition.zoom
            //获取地图中心点的20级像素坐标
            aMap.getP20MapCenter(point)
            point?.let {
                val from = VirtualEarthProjection.pixelsToLatLong(it.x.toLong(), it.y.toLong(), 20)

                //当前纬度和缩放级别下每个像素对应的米数
                val k2: Double = (cos(from.y * Math.PI / 180) * 2 * Math.PI * 6378137 / (256 * 2.0.pow(mapLevel.toDouble())))
                    .toFloat().toDouble()
                // The zoom is truncated to pick a distance, so zoom 10.7 picks level[10] = 10000,
                // while k2 uses the full 10.7. At the equator and zoom 10, k2 is about 40075017 /
                // 262144 ≈ 152.9 m per pixel, so w = 10000 / 152.9 ≈ 65 and the label reads 10公里.
                val array = level[mapLevel.toInt()]
                var w = (1.0 * array / k2).toInt()
                var text = formatDistance(array)
                //如果计算出的宽度大于最大值，则提高一个缩放等级
                while (w > maxWidth && mapLevel < 19.0f) {
                    // k2 stays fixed, so each step only moves to the next shorter distance in
                    // level. The step runs only while mapLevel is under 19, so it never raises the
                    // index past 19.
                    mapLevel++
                    val arrayLevel = level[mapLevel.toInt()]
                    w = (1.0 * arrayLevel / k2).toInt()
                    text = formatDistance(arrayLevel)
                }
                // Ten extra pixels are added to the computed length, so the example above ends
                // with lineWidth 75.
                w += 10
                lineWidth = w
                this.text = text
                from.recycle()
                // requestLayout is needed because onMeasure sizes the view from lineWidth;
                // invalidate repaints with the new label.
                requestLayout()
                invalidate()
            }
        } catch (e: Throwable) {
            // Any failure, such as a zoom that indexes past the end of level, is printed and
            // leaves the previous bar and label in place.
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            val padding = 2
            // An unfixed width is the longer of bar and label plus 2, capped by an AT_MOST limit;
            // rect still holds the bounds from the latest onDraw, so this uses the previously
            // drawn label.
            width = padding + max(lineWidth, rect!!.width())
            if (mode == MeasureSpec.AT_MOST) {
                width = min(width, MeasureSpec.getSize(widthMeasureSpec))
            }
        }
        viewHeight = getHeightSize(heightMeasureSpec)
        setMeasuredDimension(width, viewHeight)
    }

    private fun getHeightSize(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var result = 0
        when (mode) {
            MeasureSpec.EXACTLY -> {
                result = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                // This ignores the given limit: a 17-pixel text height with dp1 of 3 gives 17 + 5
                // + 9 + 1.2, truncated to 32.
                result = (rect!!.height() + 5 + 3 * dp1 + tickOverhang).toInt()
            }
            MeasureSpec.UNSPECIFIED -> {
                result = max(
                    (rect!!.height() + 5 + 3 * dp1 + tickOverhang).toInt(),
                    MeasureSpec.getSize(heightMeasureSpec)
                )
            }
            else -> {
            }
        }
        // Every mode, EXACTLY included, gets 20 more pixels, so the 32 above becomes 52.
        result += 20
        return result
    }

    companion object {
        //view最大宽度
        const val maxWidth = 150
        private const val tickOverhang = 1.2f

        /**
         * 把距离（米）转化为显示文本，如100米、2公里
         */
        fun formatDistance(m: Int): String {
            // Integer division never loses a remainder here, because every entry of level that is
            // 1000 or more is a whole number of kilometres.
            return if (m < 1000) {
                "${m}米"
            } else "${m / 1000}公里"
        }

        /**
         * 计算密度比例
         */
        fun getDp1(context: Context): Int {
             val scale = context.resources.displayMetrics.density
            // Rounds the density to the nearest whole number, e.g. 2.75 gives 3 and 1.5 gives 2.
            return (1 * scale + 0.5f).toInt()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * the fields above and sets up the paints before any measure or draw.
     */
    init {
        init(context)
    }
}
