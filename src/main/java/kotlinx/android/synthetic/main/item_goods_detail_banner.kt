// The view properties the shoplibrary files take from layout item_goods_detail_banner (stands in for the
// kotlin-android-extensions synthetic import, which no longer exists).
package kotlinx.android.synthetic.main.item_goods_detail_banner.view

import com.jallerex.shoplibrary.R

val android.view.View.ivBannerPhoto: android.widget.ImageView get() = findViewById(R.id.ivBannerPhoto)
val android.view.View.videoContainer: android.widget.FrameLayout get() = findViewById(R.id.videoContainer)
val android.view.View.ivVideo: android.widget.ImageView get() = findViewById(R.id.ivVideo)
