package com.dalvabex.stickmandrawanimation.draw.floodfill

import android.graphics.Bitmap
import android.graphics.Color
import java.util.LinkedList
import java.util.Queue

/**
 * Calls share these fields, so one fill must finish before another starts; each floodFill call
 * reloads them all.
 */
object ForestFireFloodFillAlgorithm {

    private lateinit var pixels: IntArray
    private lateinit var pixelsChecked: BooleanArray
    private lateinit var ranges: Queue<FloodFillRange>

    private var width: Int = 0
    private var height: Int = 0

    private var fillColor: Int = Color.WHITE

    private var startColor = intArrayOf(0, 0, 0)
    private lateinit var image: Bitmap

    private fun checkPixel(px: Int): Boolean {
        val red = Color.red(pixels[px])
        val green = Color.green(pixels[px])
        val blue = Color.blue(pixels[px])

        // Each lower and upper bound is the same start channel, so this is an exact RGB match;
        // alpha is never compared.
        return red >= startColor[0] && red <= startColor[0]
                && green >= startColor[1] && green <= startColor[1]
                && blue >= startColor[2] && blue <= startColor[2]
    }

    private fun linearFill(x: Int, y: Int) {
        // ---Find Left Edge of Color Area
        var lFillLoc = x //the location to check/fill on the left
        var pxIdx = width * y + x
        // The seed pixel is filled before any test, so callers must pass only matching, unchecked
        // pixels.
        do {
            pixels[pxIdx] = fillColor
            pixelsChecked[pxIdx] = true
            lFillLoc-- //de-increment counter
            pxIdx--    //de-increment pixel index
            //exit loop if we're at edge of bitmap or color area
        } while (lFillLoc >= 0 && !pixelsChecked[pxIdx] && checkPixel(pxIdx))
        // The loop overshoots by one: a seed at 5 filling 5, 4, 3 stops at 2, and this brings it
        // back to 3.
        lFillLoc++

        // ---Find Right Edge of Color Area
        var rFillLoc = x //the location to check/fill on the right
        pxIdx = width * y + x
        do {
            pixels[pxIdx] = fillColor
            pixelsChecked[pxIdx] = true
            rFillLoc++ //increment counter
            pxIdx++    //increment pixel index
            //exit loop if we're at edge of bitmap or color area
        } while (rFillLoc < width
            && !pixelsChecked[pxIdx] && checkPixel(pxIdx)
        )
        // The same overshoot on the right; both ends of the range are inclusive.
        rFillLoc--

        //add range to queue
        val r = FloodFillRange(lFillLoc, rFillLoc, y)
        ranges.offer(r)
    }

    private fun prepare() {
        // A fresh array per fill; pixelsChecked keeps pixels already filled from being tested or
        // queued again.
        pixelsChecked = BooleanArray(pixels.size)
        ranges = LinkedList()
    }

    private fun queueLinearFloodFill(x: Int, y: Int, replacementColor: Int) {

        if (pixels.isEmpty())
            return

        fillColor = replacementColor
        // A seed outside the array ends the fill with the bitmap untouched.
        val targetColor = try {
            pixels[width * y + x]
        } catch (e: ArrayIndexOutOfBoundsException) {
            return
        }
        setTargetColor(targetColor)

        prepare()

        //---Linear Fill Scanline
        linearFill(x, y)

        // An index error anywhere below returns before setPixels, so the bitmap is left unchanged.
        try {
            var downPxIdx: Int
            var upPxIdx: Int
            //---while ranges are in the queue
            while (true) {
                if (ranges.size > 0) {
                    //---Get Next Range Off The Queue
                    val r = ranges.remove()

                    //---Check Above and Below Each Pixel in the Range
                    upPxIdx = width * (r.y + 1) + r.startX //cursor on row y+1
                    // downPxIdx walks row y-1, which is filled through upY; upPxIdx walks row y+1,
                    // filled through downY.
                    downPxIdx = width * (r.y - 1) + r.startX //cursor on row y-1
                    val upY = r.y - 1 //y position of the row above (y-1)
                    val downY = r.y + 1 //y position of the row below (y+1)
                    // The r.y > 0 and r.y < height - 1 tests keep each column's neighbour reads
                    // inside the first and last rows.
                    for (i in r.startX..r.endX) {
                        //---Start Fill Upwards
                        //if we're not above the top of the bitmap
                        //and the pixel above this one matches the target color
                        if (r.y > 0 && !pixelsChecked[downPxIdx]
                            && checkPixel(downPxIdx)
                        )
                            linearFill(i, upY)

                        //---Start Fill Downwards
                        //if we're not below the bottom of the bitmap
                        //and the pixel below this one matches the target color
                        if (r.y < height - 1
                            && !pixelsChecked[upPxIdx] && checkPixel(upPxIdx)
                        )
                            linearFill(i, downY)
                        upPxIdx++
                        downPxIdx++
                    }
                    continue
                }
                break
            }
        } catch (_: ArrayIndexOutOfBoundsException) {
            return
        }

        // Writes back the same region, starting at (1,1), that useImage read, with row stride
        // width.
        image.setPixels(pixels, 0, width, 1, 1, width - 1, height - 1)
    }

    private fun setTargetColor(targetColor: Int) {
        startColor[0] = Color.red(targetColor)
        startColor[1] = Color.green(targetColor)
        startColor[2] = Color.blue(targetColor)
    }

    private fun useImage(img: Bitmap) {
        image = img
        image.let { image ->
            width = image.width
            height = image.height
            pixels = IntArray(width * height)
            // Array entries outside the copied region keep their initial 0.
            image.getPixels(
                pixels, 0, width, 1, 1,
                width - 1, height - 1
            )
        }
    }

    fun floodFill(bitmap: Bitmap, x: Int, y: Int, replacementColor: Int) {
        useImage(bitmap)
        queueLinearFloodFill(x, y, replacementColor)
    }

    // Represents a linear range to be filled and branched from.
    private class FloodFillRange(var startX: Int, var endX: Int, var y: Int)
}
