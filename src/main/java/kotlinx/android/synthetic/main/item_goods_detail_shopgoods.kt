// The view properties the shoplibrary files take from layout item_goods_detail_shopgoods (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_detail_shopgoods.view

import com.jallerex.shoplibrary.R

val android.view.View.ivPhoto: android.widget.ImageView get() = findViewById(R.id.ivPhoto)
val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
