/*
 * Smooths and whitens MyActivity's picture each time a seek bar is let go. applyBeauty takes
 * mainBit once and keeps it in original, so every later change starts from that first picture, not
 * from the last result. It box-blurs the pixels in two passes, one horizontal and one vertical.
 * Each channel is then mixed toward its blurred value and lifted toward white. The result goes
 * back as a new bitmap through changeMainBitmap.
 */
package com.zalvibex.ji.tu.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.SeekBar
import com.zalvibex.ji.tu.R
import com.zalvibex.ji.tu.activity.MyActivity
import com.zalvibex.ji.tu.base.BaseFragment

/**
 * 美颜: the smoothing (磨皮) and whitening (美白) levels, 0 to 100, applied to the picture as
 * MyActivity loaded it.
 */
class BeautyFragment : BaseFragment() {
    /**
     * Set on the first apply and kept afterwards, so the levels always act on the first picture.
     */
    private var original: Bitmap? = null
    private lateinit var smooth: SeekBar
    private lateinit var white: SeekBar

    companion object {
        @JvmStatic
        fun newInstance(): BeautyFragment {
            return BeautyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_beauty
    }

    override fun initKotlinWidget() {
        smooth = requireView().findViewById<SeekBar>(R.id.smooth)
        white = requireView().findViewById<SeekBar>(R.id.white)
        // Only releasing the bar recomputes, so the whole-picture pass runs once per drag rather
        // than at each step.
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) = applyBeauty()
        }
        smooth.setOnSeekBarChangeListener(listener)
        white.setOnSeekBarChangeListener(listener)
    }

    /**
     * Hands MyActivity the loaded picture smoothed and whitened at the current levels; both at 0
     * give the loaded picture itself.
     */
    fun applyBeauty() {
        val activity = mActivity as MyActivity
        // With no original and a null mainBit, nothing happens.
        val source = original ?: activity.mainBit ?: return
        original = source
        if (smooth.progress == 0 && white.progress == 0) {
            activity.changeMainBitmap(source, true)
            return
        }
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        // Radius runs from 1 to 5: progress 60 gives 1 + 2 = 3, a 7-pixel window.
        val radius = 1 + smooth.progress / 25
        // A horizontal pass then a vertical one gives the same result as a square box of side
        // 2·radius + 1, at less cost per pixel.
        val blurred = blur(blur(pixels, w, h, radius, 1, 0), w, h, radius, 0, 1)
        // mix runs from 0 to 1, and lift from 0 to 0.5 at full whitening.
        val mix = smooth.progress / 100f
        val lift = white.progress / 200f
        for (i in pixels.indices) {
            val c = pixels[i]
            val b = blurred[i]
            pixels[i] = Color.argb(Color.alpha(c), tone(Color.red(c), Color.red(b), mix, lift),
                tone(Color.green(c), Color.green(b), mix, lift), tone(Color.blue(c), Color.blue(b), mix, lift))
        }
        activity.changeMainBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), true)
    }

    /** The channel mixed toward its blurred value, then lifted toward white. */
    private fun tone(value: Int, blurred: Int, mix: Float, lift: Float): Int {
        val smoothed = value + (blurred - value) * mix
        // For value 100, blur 140, mix 0.5 and lift 0.25: smoothed is 120, then 120 + 135·0.25 =
        // 153.75, truncated to 153.
        return (smoothed + (255 - smoothed) * lift).toInt().coerceIn(0, 255)
    }

    /** A box blur along one direction (dx, dy) of the given radius. */
    private fun blur(pixels: IntArray, w: Int, h: Int, radius: Int, dx: Int, dy: Int): IntArray {
        val out = IntArray(pixels.size)
        for (y in 0 until h) for (x in 0 until w) {
            var r = 0
            var g = 0
            var b = 0
            var n = 0
            // Near the edges only in-range neighbours are summed, and n counts them; k = 0 is
            // always in range, so n is at least 1.
            for (k in -radius..radius) {
                val xx = x + k * dx
                val yy = y + k * dy
                if (xx in 0 until w && yy in 0 until h) {
                    val c = pixels[yy * w + xx]
                    r += Color.red(c)
                    g += Color.green(c)
                    b += Color.blue(c)
                    n++
                }
            }
            // Alpha is taken unblurred from the pixel itself.
            out[y * w + x] = Color.argb(Color.alpha(pixels[y * w + x]), r / n, g / n, b / n)
        }
        return out
    }
}
