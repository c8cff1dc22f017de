// The view properties the shoplibrary files take from layout activity_goods_order_confirm (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.activity_goods_order_confirm

import com.jallerex.shoplibrary.R

/**
 * Each getter runs findViewById on every read and caches nothing. It works only after
 * setContentView and searches whatever layout the activity currently shows.
 */
val android.app.Activity.recyclerShop: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerShop)
/**
 * The declared type is non-null, so a read throws when the current layout has no view with this
 * id. A view of a different class fails the cast.
 */
val android.app.Activity.llAddrNull: android.widget.LinearLayout get() = findViewById(R.id.llAddrNull)
val android.app.Activity.tvAddr: android.widget.TextView get() = findViewById(R.id.tvAddr)
val android.app.Activity.tvMobile: android.widget.TextView get() = findViewById(R.id.tvMobile)
val android.app.Activity.tvZongNum: android.widget.TextView get() = findViewById(R.id.tvZongNum)
val android.app.Activity.tvZongUnit: android.widget.TextView get() = findViewById(R.id.tvZongUnit)
val android.app.Activity.tvZongPrices: android.widget.TextView get() = findViewById(R.id.tvZongPrices)
/**
 * The ids come from com.jallerex.shoplibrary.R, the same module as the layout these getters
 * describe.
 */
val android.app.Activity.ivVouch1: android.widget.ImageView get() = findViewById(R.id.ivVouch1)
val android.app.Activity.tvPay: android.widget.TextView get() = findViewById(R.id.tvPay)
val android.app.Activity.llAward: android.widget.LinearLayout get() = findViewById(R.id.llAward)
val android.app.Activity.tvAwardPrice: android.widget.TextView get() = findViewById(R.id.tvAwardPrice)
val android.app.Activity.tvAwardNum: android.widget.TextView get() = findViewById(R.id.tvAwardNum)
val android.app.Activity.llAward01: android.widget.LinearLayout get() = findViewById(R.id.llAward01)
val android.app.Activity.tvAwardPrice01: android.widget.TextView get() = findViewById(R.id.tvAwardPrice01)
val android.app.Activity.tvAwardNum01: android.widget.TextView get() = findViewById(R.id.tvAwardNum01)
/**
 * Typed as ConstraintLayout, so the view at this id must be that class or a subclass.
 */
val android.app.Activity.clAddr: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clAddr)
