// The view properties the shoplibrary files take from layout item_goods_order_confirm_goods (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_order_confirm_goods.view

import com.jallerex.shoplibrary.R

/**
 * Each property runs findViewById again on every read and keeps no reference. The search covers
 * only the receiver's own subtree, so read these on the inflated item row or one of its parents.
 */
val android.view.View.ivPhoto: android.widget.ImageView get() = findViewById(R.id.ivPhoto)
val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvSpec: android.widget.TextView get() = findViewById(R.id.tvSpec)
val android.view.View.tvNum: android.widget.TextView get() = findViewById(R.id.tvNum)
/**
 * The getter only finds the view; it does not change its text or style.
 */
val android.view.View.tvOldPrice: android.widget.TextView get() = findViewById(R.id.tvOldPrice)
val android.view.View.tvUnit: android.widget.TextView get() = findViewById(R.id.tvUnit)
val android.view.View.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
val android.view.View.ivVouch: android.widget.ImageView get() = findViewById(R.id.ivVouch)
val android.view.View.llVouch: android.widget.LinearLayout get() = findViewById(R.id.llVouch)
val android.view.View.tvVouch: android.widget.TextView get() = findViewById(R.id.tvVouch)
val android.view.View.llGive: android.widget.LinearLayout get() = findViewById(R.id.llGive)
val android.view.View.tvGivePrice: android.widget.TextView get() = findViewById(R.id.tvGivePrice)
/**
 * R.id values are shared across the module. These getters and their namesakes in the sibling
 * item_goods_order_* packages therefore resolve to the same ids, and only the chosen import tells
 * them apart.
 */
val android.view.View.viewXian: android.view.View get() = findViewById(R.id.viewXian)
