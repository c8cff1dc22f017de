// The view properties the shoplibrary files take from layout item_goods_order_confirm (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_order_confirm.view

import com.jallerex.shoplibrary.R

val android.view.View.ivShopLogo: android.widget.ImageView get() = findViewById(R.id.ivShopLogo)
val android.view.View.tvShopName: android.widget.TextView get() = findViewById(R.id.tvShopName)
val android.view.View.recyclerGoods: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerGoods)
val android.view.View.tvRemark: android.widget.TextView get() = findViewById(R.id.tvRemark)
val android.view.View.tvFreight: android.widget.TextView get() = findViewById(R.id.tvFreight)
val android.view.View.tvPayPrice: android.widget.TextView get() = findViewById(R.id.tvPayPrice)
val android.view.View.ivDream: android.widget.ImageView get() = findViewById(R.id.ivDream)
