// The views of activity_my_setting by id, as the kotlin-android-extensions plugin (gone since Kotlin 1.8) gave them.
package kotlinx.android.synthetic.main.activity_my_setting

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallerex.loginlibrary.R

/**
 * Each read calls findViewById again on the activity's current content, so the screen must have
 * set a layout that has these ids first.
 */
val Activity.tvMobile: TextView get() = findViewById(R.id.tvMobile)
val Activity.tvPass: TextView get() = findViewById(R.id.tvPass)
val Activity.tvCache: TextView get() = findViewById(R.id.tvCache)
val Activity.tvNickname: TextView get() = findViewById(R.id.tvNickname)
val Activity.ivFace: ImageView get() = findViewById(R.id.ivFace)
/**
 * The row getters are typed LinearLayout. A different view class at that id throws
 * ClassCastException when read.
 */
val Activity.llInfo: LinearLayout get() = findViewById(R.id.llInfo)
val Activity.llMobile: LinearLayout get() = findViewById(R.id.llMobile)
val Activity.llPass: LinearLayout get() = findViewById(R.id.llPass)
val Activity.tvThrid: TextView get() = findViewById(R.id.tvThrid)
val Activity.llCache: LinearLayout get() = findViewById(R.id.llCache)
val Activity.tvRule: TextView get() = findViewById(R.id.tvRule)
val Activity.tvLogoff: TextView get() = findViewById(R.id.tvLogoff)
val Activity.tvLogout: TextView get() = findViewById(R.id.tvLogout)
