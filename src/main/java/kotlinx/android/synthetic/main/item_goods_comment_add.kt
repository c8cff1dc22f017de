// The view properties the shoplibrary files take from layout item_goods_comment_add (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_comment_add.view

import com.jallerex.shoplibrary.R

val android.view.View.ivPhoto: android.widget.ImageView get() = findViewById(R.id.ivPhoto)
val android.view.View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.view.View.tvSpec: android.widget.TextView get() = findViewById(R.id.tvSpec)
val android.view.View.rbRank: android.widget.RatingBar get() = findViewById(R.id.rbRank)
val android.view.View.etContent: android.widget.EditText get() = findViewById(R.id.etContent)
val android.view.View.recyclerImg: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerImg)
