// The views of activity_login_mobile by id, as the kotlin-android-extensions plugin (gone since Kotlin 1.8) gave them.
package kotlinx.android.synthetic.main.activity_login_mobile

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jallerex.loginlibrary.R

/**
 * Each read repeats findViewById on the current content view, using ids from the login module's R.
 * It fails if the id is absent.
 */
val Activity.tvAreaCode: TextView get() = findViewById(R.id.tvAreaCode)
val Activity.etMobile: EditText get() = findViewById(R.id.etMobile)
val Activity.ivClean: ImageView get() = findViewById(R.id.ivClean)
val Activity.tvGetCode: TextView get() = findViewById(R.id.tvGetCode)
val Activity.ivSelect: ImageView get() = findViewById(R.id.ivSelect)
val Activity.tvPassLogin: TextView get() = findViewById(R.id.tvPassLogin)
/**
 * activity_my_setting declares a tvRule getter as well. The imported package decides which one a
 * call uses; both look up R.id.tvRule.
 */
val Activity.tvRule: TextView get() = findViewById(R.id.tvRule)
val Activity.ivWechat: ImageView get() = findViewById(R.id.ivWechat)
val Activity.ivQQ: ImageView get() = findViewById(R.id.ivQQ)
val Activity.ivSina: ImageView get() = findViewById(R.id.ivSina)
