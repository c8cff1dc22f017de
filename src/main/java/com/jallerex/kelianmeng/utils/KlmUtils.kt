/*
 * Stateless UI helpers: price text with two decimals and an optional yuan sign, a partly masked
 * phone number, a call-confirmation dialog that opens the dialer, and saving a bitmap as a PNG in
 * the shared Pictures folder. The String price overload parses its text and passes the result to
 * the Float overload. The other helpers work independently of each other.
 */
package com.jallerex.kelianmeng.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.luck.picture.lib.tools.ToastUtils
import com.jallerex.kelianmeng.R
import com.jallerex.yunlibrary.view.DialogViews

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DecimalFormat

object KlmUtils {
    fun showPrice(tv: TextView, price: Double, isUnit: Boolean) {
        // The pattern always gives two fraction digits and at least one integer digit, so 3.5
        // shows as 3.50 and 0 as 0.00.
        val decf = DecimalFormat("##0.00")
        if (isUnit) {
            tv.text = "¥ ${decf.format(price)}"
        } else {
            tv.text = decf.format(price)
        }

    }

    fun showPrice(tv: TextView, price: Float, isUnit: Boolean) {
        val decf = DecimalFormat("##0.00")
        if (isUnit) {
            tv.text = "¥ ${decf.format(price)}"
        } else {
            tv.text = decf.format(price)
        }
    }

    /**
     * Null text shows 0.00. Text that cannot be parsed also shows 0.00 first, and then the parse
     * exception is rethrown to the caller.
     */
    fun showPrice(tv: TextView, priceStr: String?, isUnit: Boolean) {
        val price = try {
            priceStr?.toFloat() ?: 0f
        } catch (e: Throwable) {
            showPrice(tv, 0f, isUnit)
            throw e
        }
        showPrice(tv, price, isUnit)
    }

    /**
     * Input longer than 10 characters keeps the first three characters and everything from index 7
     * on, so "12345678901" becomes "123****8901". Input of 10 characters or fewer comes back
     * unchanged, and null gives nine asterisks.
     */
    fun getMaskMobile(mobileStr: String?): String {
        return if (mobileStr == null) {
            "*********"
        } else if (mobileStr.length > 10) {
            val s = mobileStr.substring(0, 3)
            val s1 = mobileStr.substring(7, mobileStr.length)
            "$s****$s1"
        } else {
            mobileStr
        }
    }

    /**
     * Builds a centered confirmation dialog. An empty or null number only shows a toast, and no
     * dialog is created.
     */
    fun showCallDialog(activity: Activity, title: String?, content: String?, mobile: String?) {
        if (TextUtils.isEmpty(mobile)) {
            FcUtils.showToast("未能获取到号码")
            return
        }
        val dialog =
            DialogViews.showDialog(activity, Gravity.CENTER, R.style.styleCenter, R.layout.dialog_check)
        dialog.window!!.findViewById<ImageView>(R.id.ivImg)?.setImageResource(R.mipmap.bg_dialog_call)
        dialog.window!!.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }
        val tvSubmit = dialog.window!!.findViewById<TextView>(R.id.tvSubmit)
        tvSubmit.text = "立即呼叫"
        tvSubmit.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in, so the user still places the
            // call there and no call permission is needed.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.findViewById<TextView>(R.id.tvTitle).text = title
        dialog.window!!.findViewById<TextView>(R.id.tvContent).text = content
    }

    /**
     * Writes the bitmap to the shared Pictures directory under a name stamped with the current
     * time in milliseconds.
     */
    fun saveMediaToStorage(context: Context, bitmap: Bitmap) {

        val fileName = "ca_" + System.currentTimeMillis() + ".png"
        var fos: OutputStream? = null
        // From Android Q on, the image goes through a MediaStore insert with a relative path.
        // Older versions write straight to the public Pictures folder through a File.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android Q中使用
            context.contentResolver?.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If the insert returns null, fos stays null and the write block below is skipped,
                // so no toast appears.
                fos = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            //Android Q以下版本
            val imagesDir: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val file = File(imagesDir, fileName)
            fos = FileOutputStream(file)
        }
        // use closes the stream after the write, even when compress throws.
        fos?.use {
            //Finally write the bitmap to the output stream that we opened
            val newbit = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(newbit)
            c.drawColor(Color.WHITE)
            c.drawBitmap(bitmap, 0f, 0f, null)

            newbit.compress(Bitmap.CompressFormat.PNG, 100, it)
            ToastUtils.s(context, "图片已保存")
        }

    }

}
