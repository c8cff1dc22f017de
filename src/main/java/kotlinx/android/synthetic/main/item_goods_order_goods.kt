// The view properties the shoplibrary files take from layout item_goods_order_goods (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_order_goods.view

import com.jallerex.shoplibrary.R

/**
 * The getters search the receiver's subtree afresh on each read and hold nothing. A recycled row
 * view therefore always yields the children it has now.
 */
val android.view.View.ivPhoto: android.widget.ImageView get() = findViewById(R.id.ivPhoto)
val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvSpec: android.widget.TextView get() = findViewById(R.id.tvSpec)
val android.view.View.tvNum: android.widget.TextView get() = findViewById(R.id.tvNum)
val android.view.View.tvUnit: android.widget.TextView get() = findViewById(R.id.tvUnit)
val android.view.View.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
val android.view.View.ivDream: android.widget.ImageView get() = findViewById(R.id.ivDream)
val android.view.View.tvPayUnit: android.widget.TextView get() = findViewById(R.id.tvPayUnit)
val android.view.View.tvPayPrice: android.widget.TextView get() = findViewById(R.id.tvPayPrice)
val android.view.View.ivDream1: android.widget.ImageView get() = findViewById(R.id.ivDream1)
/**
 * viewXian is typed as a plain View, so callers get only View members such as visibility. The
 * confirm layout's package declares the same id the same way.
 */
val android.view.View.viewXian: android.view.View get() = findViewById(R.id.viewXian)
