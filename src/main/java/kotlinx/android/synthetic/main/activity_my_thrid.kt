// The views of activity_my_thrid by id, as the kotlin-android-extensions plugin (gone since Kotlin 1.8) gave them.
package kotlinx.android.synthetic.main.activity_my_thrid

import android.app.Activity
import android.widget.TextView
import com.jallerex.loginlibrary.R

val Activity.tvWechatState: TextView get() = findViewById(R.id.tvWechatState)
val Activity.tvQqState: TextView get() = findViewById(R.id.tvQqState)
val Activity.tvSinaState: TextView get() = findViewById(R.id.tvSinaState)
