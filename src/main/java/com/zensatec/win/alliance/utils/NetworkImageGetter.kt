/*
 * Supplies the images for HTML shown in a TextView: each image source is loaded with Glide into a
 * drawable that is returned empty at once and filled in when the bitmap arrives. When the bitmap
 * is ready it is shrunk to the TextView's width if it is wider, the drawable's bounds are set, and
 * the text is reassigned so the new size takes effect. The other helpers download an image over
 * HttpURLConnection on the calling thread only to read its width and height.
 */
package com.zensatec.win.alliance.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zensatec.win.alliance.base.BaseActivity
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class NetworkImageGetter(textView: TextView) : Html.ImageGetter {

    private var mTextView: TextView = textView

    //对加载的Bitmap进行宽高变化
    private fun resizeBitmap(resource: Bitmap, afterWidth: Int, afterHeight: Int): Bitmap {
        val width = resource.width
        val height = resource.height
        val matrix = Matrix()
        matrix.postScale(afterWidth.toFloat() / width, afterHeight.toFloat() / height)
        return Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true)
    }


    override fun getDrawable(source: String?): Drawable {
        // Returned before the load finishes, so the TextView first lays it out at its initial
        // bounds.
        val drawable = CenterDrawable()
        Glide.with(BaseActivity.activity).asBitmap()
                .load("http:$source")
                .apply(RequestOptions().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val paddingLeft = mTextView.width
                        // A width of 0 means the TextView has not been measured yet, and the image
                        // is then kept at full size. Example: TextView 720 wide, image 1440x900,
                        // scale 0.5, drawable 720x450.
                        if (paddingLeft > 0 && resource.width > paddingLeft) {
                            // 按TextView宽度等比缩放
                            val scale = paddingLeft.toFloat() / resource.width
                            val newWidth = (scale * resource.width).toInt()
                            val newHeight = (scale * resource.height).toInt()
                            //设置drawable的范围
                            drawable.setBounds(0, 0, newWidth, newHeight)
                            drawable.bitmap = resizeBitmap(resource, newWidth, newHeight)
                        } else {
                            //设置drawable的范围
                            val newWidth = resource.width
                            val newHeight = resource.height
                            drawable.setBounds(0, 0, newWidth, newHeight)
                            drawable.bitmap = resource
                        }
                        //使创建的drawable生效
                        mTextView.invalidate()
                        // Reassigning the same text makes the TextView lay out its spans again,
                        // picking up the drawable's new bounds.
                        mTextView.text = mTextView.text
                    }
                })

        return drawable
    }


    /**
     * On a malformed URL or an I/O failure the error is printed and [0, 0] is returned; other
     * exceptions reach the caller.
     */
    @Throws(Exception::class)
    fun getImgWH(urls: String?): IntArray {
        val imgWH = IntArray(2)
        try {
            val url = URL("http:$urls")
            val conn = url.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val ins: InputStream = conn.inputStream
            // The whole image is decoded just to read its size, and it is recycled right after.
            val bitmap: Bitmap = BitmapFactory.decodeStream(ins)
            val width = bitmap.width
            val height = bitmap.height
            imgWH[0] = width
            imgWH[1] = height
            bitmap.recycle()
            ins.close()
            conn.disconnect()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imgWH
    }

    /**
     * 获取网络图片的宽高
     */
    private fun loadLargeImage(url: String): IntArray {
        // Stays [0, 0] for an empty url or when getImgWH throws.
        var widthAndHeight = intArrayOf(0, 0)
        if (!TextUtils.isEmpty(url)) {
            try {
                widthAndHeight = getImgWH(url)
                if (widthAndHeight.isNotEmpty()) {
                    val width = widthAndHeight[0]
                    val height = widthAndHeight[1]
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return widthAndHeight
    }
}
