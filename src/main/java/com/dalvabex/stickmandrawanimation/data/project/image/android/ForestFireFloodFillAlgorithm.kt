package com.dalvabex.stickmandrawanimation.data.project.image.android

import android.graphics.Bitmap
import android.graphics.Color

import java.util.LinkedList
import java.util.Queue

/**
 * Scanline flood fill. It fills horizontal runs of the start color and queues each run so the rows
 * above and below get scanned. State lives in fields and is replaced on every call.
 */
class ForestFireFloodFillAlgorithm {
    private var image: Bitmap? = null
    private var width = 0
    private var height = 0
    private lateinit var pixels: IntArray
    private lateinit var pixelsChecked: BooleanArray
    private lateinit var ranges: Queue<FloodFillRange>

    /**
     * -0x1 is opaque white as an ARGB int. floodFill overwrites it on every call.
     */
    private var fillColor = -0x1 //vars for temporarily use
    private val startColor = intArrayOf(0, 0, 0) //array holding the start color

    fun floodFill(bitmap: Bitmap, x: Int, y: Int, replacementColor: Int) {
        useImage(bitmap)
        // Empty when the bitmap has zero width or height.
        if (pixels.isEmpty()) return  // empty image
        fillColor = replacementColor
        queueLinearFloodFill(x, y)
    }

    private fun useImage(img: Bitmap) {
        image = img
        width = img.width
        height = img.height
        pixels = IntArray(width * height)
        // Buffer index 0 holds bitmap pixel (0,0), so coordinates passed to floodFill address the
        // bitmap directly. Row stride is width.
        img.getPixels(
            pixels,
            0,
            width,
            0,
            0,
            width,
            height
        ) //important for starting values
    }

    //The modified FloodFill algorithm
    private fun queueLinearFloodFill(startX: Int, startY: Int) {
        // The target color is read before any pixel is filled. If an index is out of range, the
        // catch is reached before setPixels, so the bitmap keeps its old pixels.
        try {
            //get the color of the start pixel (e.g. the pixel that was clicked) and save the target color
            setTargetColor(pixels[startX + width * startY])

            //Call prepare() to reset the pixelsChecked array and the ranges queue
            prepare()

            //Call the linearFill() method and pass the specified x and y values as starting points for the algorithm
            linearFill(startX, startY)

            //Inside a while loop, we continue to process the queue of FloodFillRanges until it's empty
            while (ranges.size > 0) {
                //For each FloodFillRange in the queue, we remove it from the queue and save it in a temporary variable called range
                val range: FloodFillRange = ranges.remove()

                // Each dequeued run scans the rows above and below it across its whole span.
                var upY = range.y - 1 //so we can pass the y coordinates by checking the pixels above/under the current position
                var downY = range.y + 1
                var checkUpPosition = width * upY + range.startX
                var checkDownPosition = width * downY + range.startX
                for (i in range.startX..range.endX) {
                    //check the pixel above the current y position unless we are at the top border
                    if (range.y > 0) {
                        //if pixel above has not yet been checked
                        if (!pixelsChecked[checkUpPosition]) {
                            //See if the pixel above is the start color and should be added to the queue, call linearFill() from that point.
                            if (checkPixel(checkUpPosition)) linearFill(
                                i,
                                upY
                            )
                        }
                    }
                    //check the pixel below the current y position unless we are at the bottom border
                    if (range.y < height - 1) {
                        //if pixel below has not already been checked
                        if (!pixelsChecked[checkDownPosition]) {
                            //See if the pixel below is the start color and should be added to the queue, call linearFill() from that point.
                            if (checkPixel(checkDownPosition)) linearFill(
                                i,
                                downY
                            )
                        }
                    }
                    // Both indices advance with i, so they always point at column i of the
                    // neighbouring rows.
                    checkUpPosition++
                    checkDownPosition++
                }
            }

            //copy the filled pixels array back to the image
            image?.setPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height
            )
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            // The bitmap is left unchanged, and the caller gets no signal.
            e.printStackTrace()
        }
    }

    //Private setTargetColor() method to extract the RGB values from the target pixel and store them in startColor
    private fun setTargetColor(targetPixel: Int) {
        // Only RGB is kept, so pixels that differ from the start color only in alpha still match.
        startColor[0] = Color.red(targetPixel)
        startColor[1] = Color.green(targetPixel)
        startColor[2] = Color.blue(targetPixel)

    }

    //Private prepare() method to instanciate new pixel boolean values and
    //empty ranges so we can renew them whenever the algorithm is called anew
    private fun prepare() {
        // New arrays on every call, so marks from an earlier fill don't block this one.
        pixelsChecked = BooleanArray(pixels.size)
        ranges = LinkedList()
    }

    //Private linearFill() method to search along the line starting from the specified x and y values
    private fun linearFill(x: Int, y: Int) {
        //Initialize additional variables at scope
        var startX = x
        var endX = x

        //Fill the start pixel and keep moving left while we stay within the image,
        //the next pixel has not been checked yet and it has the target color.
        //startX ends at the leftmost filled pixel.
        var position = width * y + startX
        while (true) {
            // Marking a pixel as checked stops later runs from queueing it again.
            pixels[position] = fillColor // fill the pixel color
            pixelsChecked[position] = true // mark pixel as proceeded.
            position--
            if (startX - 1 < 0 || pixelsChecked[position] || !checkPixel(position)) break
            startX--
        }

        //The same procedure to the right, as long as the x value is less than the width of the image.
        //endX ends at the rightmost filled pixel.
        position = width * y + endX
        while (true) {
            pixels[position] = fillColor
            pixelsChecked[position] = true
            position++
            if (endX + 1 >= width || pixelsChecked[position] || !checkPixel(position)) break
            endX++
        }
        // The queued run covers startX..endX inclusive.
        ranges.offer(
            FloodFillRange(
                startX,
                endX,
                y
            )
        ) //add a new range of pixels we have filled along the line with the FloodFillRange class
    }

    //Private checkPixel() method to check if a pixel is part of the range to be filled
    //The alternative would be to tolerate a range of colors to include more pixels
    private fun checkPixel(px: Int): Boolean {
        val red = Color.red(pixels[px])
        val green = Color.green(pixels[px])
        val blue = Color.blue(pixels[px])
        return red == startColor[0] &&
                green == startColor[1] &&
                blue == startColor[2]
    }

    //The private helper class FloodFillRange

    private class FloodFillRange(val startX: Int, val endX: Int, val y: Int)
}
