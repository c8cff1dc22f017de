// The view properties the shoplibrary files take from layout item_goods_order (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_order.view

import com.jallerex.shoplibrary.R

val android.view.View.ivShopLogo: android.widget.ImageView get() = findViewById(R.id.ivShopLogo)
val android.view.View.tvShopName: android.widget.TextView get() = findViewById(R.id.tvShopName)
val android.view.View.tvState: android.widget.TextView get() = findViewById(R.id.tvState)
val android.view.View.recyclerGoods: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerGoods)
val android.view.View.tvZongNum: android.widget.TextView get() = findViewById(R.id.tvZongNum)
val android.view.View.tvZongPrices: android.widget.TextView get() = findViewById(R.id.tvZongPrices)
val android.view.View.ivDream: android.widget.ImageView get() = findViewById(R.id.ivDream)
val android.view.View.tvInto01: android.widget.TextView get() = findViewById(R.id.tvInto01)
val android.view.View.tvInto02: android.widget.TextView get() = findViewById(R.id.tvInto02)
