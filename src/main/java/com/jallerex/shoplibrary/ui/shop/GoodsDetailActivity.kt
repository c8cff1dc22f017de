/*
 * Shows one product's detail screen. `initData` asks the presenter for the goods with `goodsId`,
 * and `getSuccess`, given the loaded data, fills the banner, price block, shop card, related
 * goods, first comment, web description, favourite state and cart count, and only then reveals
 * `clLayout`. Scrolling fades the top bar in over one screen width and floats the banner video as
 * a small window once that width is reached. `videoInit` has to run before `banner()`, because the
 * banner adapter and the scroll listener dereference `smallVideoHelper` with `!!`. EventBus is
 * registered in `initView` and unregistered in `onDestroy`, and "login" or "buy" events reload the
 * data.
 */
package com.jallerex.shoplibrary.ui.shop

import android.graphics.Paint
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.tools.ScreenUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import com.jallerex.shoplibrary.R
import com.jallerex.shoplibrary.adapter.GoodsCommentAdapter
import com.jallerex.shoplibrary.adapter.GoodsDetailShopGoodsAdapter
import com.jallerex.shoplibrary.bean.CommentBean
import com.jallerex.shoplibrary.bean.GoodsBean
import com.jallerex.shoplibrary.presenter.shop.GoodsDetailPresenter
import com.jallerex.shoplibrary.tools.ShopDialogViews
import com.jallerex.shoplibrary.view.BannerVideo
import com.jallerex.yunlibrary.base.BaseActivity
import com.jallerex.yunlibrary.change.ApiDefine
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.GlideUtils
import com.jallerex.yunlibrary.tools.MessageEvent
import com.jallerex.yunlibrary.tools.ToolUtils
import com.jallerex.yunlibrary.tools.setViewClick
import com.jallerex.yunlibrary.tools.setdpNum
import com.jallerex.yunlibrary.tools.showPrice
import kotlinx.android.synthetic.main.activity_goods_detail.*
import kotlinx.android.synthetic.main.item_goods_detail_banner.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

class GoodsDetailActivity :
    BaseActivity<GoodsDetailActivity, GoodsDetailPresenter>() {

    private val Tag = "GoodsDetailActivity"
    /**
     * If the extra is missing, `toString()` on the null String gives the text "null", so no
     * exception is thrown here.
     */
    private val goodsId by lazy { intent.getStringExtra("goodsId").toString() }


    /**
     * Replaced by the shop's goodList in `getSuccess`, so the adapter built from the first list is
     * given the new one through `setData`.
     */
    private var listGoods = ArrayList<GoodsBean.DataBean>()
    private val adapterGoods by lazy { GoodsDetailShopGoodsAdapter(this, listGoods) }

    /**
     * Replaced by the server comment list in `getSuccess`, and only its first entry is handed to
     * the adapter.
     */
    private var listComment = ArrayList<CommentBean.DataBean>()
    private val adapterComment by lazy { GoodsCommentAdapter(this, listComment) }

    /**
     * Filled only while empty, so a reload from `onEvent` does not add the pages again. When
     * present, the video URL is at index 0, ahead of the image URLs.
     */
    private var listBanner = ArrayList<String?>()


    /**
     * The spec picked with the dialog's "select" action, passed back into the dialog on the next
     * open.
     */
    var spec: GoodsBean.SpecGoodsPriceBean? = null
    /**
     * 0 draws the favourite views in the `font2` colour, and any other value draws them in
     * `mainColor`.
     */
    var isCollect: Int = 0
    var cartCount: Int = 0

    override fun getLayout(): Int {
        return R.layout.activity_goods_detail
    }

    override fun initPresenter(): GoodsDetailPresenter? {
        isDefault = false
        return GoodsDetailPresenter();
    }

    override fun initData() {
        super.initData()
        // Also called from `onEvent` to refresh the screen after a "login" or "buy" message.
        mPresenter?.goodsDetail(true, goodsId)

    }

    override fun initView() {
        super.initView()
        // Paired with the unregister in `onDestroy`, so events stop arriving once the screen is
        // gone.
        EventBus.getDefault().register(this);
        headLayout.apply {
            leftImg!!.setPadding(setdpNum(this@GoodsDetailActivity, 12f))
            rightImg!!.setPadding(setdpNum(this@GoodsDetailActivity, 12f))
        }
        ToolUtils.fullScreen(this)
        // Creates `smallVideoHelper` and its builder, which the scroll listener below and
        // `banner()` both use.
        videoInit()
        var screenWidth = ScreenUtils.getScreenWidth(this)
        // `View.setOnScrollChangeListener` exists only from API 23. Below that, the bar stays
        // transparent and the video never shrinks to a small window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollV.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                var y = min(scrollY, screenWidth)
                // y is capped at `screenWidth`, so alpha runs from 0 to 255. For example, with a
                // width of 1080 and scrollY 540, alpha is 540/1080*255 = 127.5, which truncates to
                // 127.
                var alpha = (y.toFloat() / screenWidth * 255).toInt()
                // `mutate()` gives this view its own drawable state, so the alpha change does not
                // spread to other users of the same background resource.
                llTop.background.mutate().setAlpha(alpha)
                headLayout.apply { tvTitle!!.setTextColor(tvTitle!!.textColors.withAlpha(alpha)) }
                // Only a scroll of at least one full screen width floats the video, as a 150dp
                // square, and only when it is neither small nor fullscreen already.
                if (y == screenWidth) {
                    if (!smallVideoHelper!!.isSmall && !smallVideoHelper!!.isFull) {
                        var size = CommonUtil.dip2px(this, 150f)
                        smallVideoHelper!!.showSmallVideo(Point(size, size), true, true);
                    }
                } else {
                    // Any position short of the full width turns a small window back to normal.
                    // This is posted to the banner's queue instead of being done inside the scroll
                    // callback.
                    mBanner.post {
                        if (smallVideoHelper!!.isSmall)
                            smallVideoHelper!!.smallVideoToNormal()
                    }
                }
            }
        }
        // Starts in the fully transparent state that matches scrollY 0.
        llTop.background.mutate().setAlpha(0)
        headLayout.apply { tvTitle!!.setTextColor(tvTitle!!.textColors.withAlpha(0)) }
        banner()
        // Adds a strike-through to the market price.
        tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        recyclerGoods.adapter = adapterGoods
        // A related product opens another instance of this screen with that product's id.
        adapterGoods.setOnItemClickListener { itemView, position ->
            var bundle = Bundle()
            bundle.putString("goodsId", listGoods[position].goodsId?.toString())
            (this@GoodsDetailActivity as PermissionActivity).toActivity(
                GoodsDetailActivity::class.java,
                bundle
            )
        }
        recyclerPj.adapter = adapterComment
        // Configured here so the description URL loaded in `getSuccess` uses these settings.
        ToolUtils.setwebSetting(webXq as WebView) {}

    }

    override fun onClick() {
        super.onClick()
        headLayout.apply {
            setOnBackListener { finish() }
            setOnRightImgClickListener { }
        }
        //选择规格
        setViewClick(false, clSpec, clShop, tvPjAll, tvPjAll01, llService,tvCartAdd,tvBuy,tvDreamBuy) {
            when (it) {
                clSpec, tvCartAdd , tvBuy,tvDreamBuy-> {
                    selectSpec()
                }
                clShop -> {
                    // Does nothing until the detail has loaded and the shop id is non-null.
                    goods?.shopDetail?.shopId?.let {
                        var bundle = Bundle()
                        bundle.putString("shopId", it)
                        (this@GoodsDetailActivity as PermissionActivity).toActivity(
                            ShopDetailActivity::class.java,
                            bundle
                        )
                    }
                }
                tvPjAll, tvPjAll01 -> {
                    goods?.commentStatistics?.let {
                        var bundle = Bundle()
                        // The statistics object is passed as a Serializable, together with the
                        // goods id, so the comment screen can show the totals.
                        bundle.putSerializable("statistics", it)
                        bundle.putString("goodsId", goodsId)
                        (this@GoodsDetailActivity as PermissionActivity).toActivity(
                            GoodsCommentActivity::class.java,
                            bundle
                        )
                    }
                }
                llService -> {
                    goods?.shopDetail?.contactMobile?.let {
                        ShopDialogViews.tel(this, "确定拨打客服的电话嘛？", it)
                    }

                }
            }
        }
        setViewClick(true, llGuarantee, llCollect, clCart) {
            when (it) {
                llGuarantee -> {
                    ShopDialogViews.guarantee(this)
                }
                llCollect -> {
                    // Skips the tap while `isRequest` is set, so taps during an ongoing request
                    // send no extra collect calls.
                    if (!isRequest) mPresenter?.goodsCollect(goodsId)
                }
                clCart -> {
                    RouteManager.getInstance().builder().setRoute("cart").start()
                }
            }
        }
    }


    /**
     * @Description 选择商品规格
     */
    fun selectSpec() {
        // Before the detail has loaded, `goods` is null and the dialog does not open.
        goods?.let {
            // "buy_now" goes to order confirmation with the quantity and, if chosen, the spec
            // price id. "select" only remembers the spec. Any other action adds to the cart.
            ShopDialogViews.goodsSpec(this, 1, spec, it) { action, s, num ->
                if (action == "buy_now") {
                    var bundle = Bundle()
                    bundle.putString("action", "buy_now")
                    bundle.putString("goodsId", goodsId)
                    bundle.putInt("goodsNumber", num)
                    s?.let { bundle.putString("specGoodPriceId", it.specGoodPriceId) }
                    (this as PermissionActivity).toActivity(
                        GoodsOrderConfirmActivity::class.java,
                        bundle
                    )
                } else if (action == "select") {
                    spec = s
                    tvGoodsSpec?.text = spec!!.keyName
                } else {
                    // When no spec was chosen, an empty spec id is sent with the cart request.
                    mPresenter?.cartAdd(goodsId, num, if (s == null) "" else s.specGoodPriceId.toString())
                }
            }
        }

    }


    //轮播图
    fun banner() {
        mBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Pauses the shared player on every page change except selecting page 0 when that
                // page holds the video.
                if (!isVideo || position != 0) {
                    GSYVideoManager.onPause()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        mBanner.setAdapter { banner, itemView, model, position ->
            //如果是视频
            if (position == 0 && isVideo) {
                itemView.ivBannerPhoto.visibility = View.GONE
                itemView.videoContainer.visibility = View.VISIBLE
                itemView.ivVideo.visibility = View.VISIBLE
                //一个背景ImageView  这个也用来当做封面
                var imageView = ImageView(this)
                //第一次加载显示的背景
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // This ImageView serves as the cover shown before playback.
                GlideUtils.setValue(this, bannerVideoImg, imageView)
                //增加封面
                smallVideoHelper!!.addVideoPlayer(
                    0,
                    imageView,
                    Tag,
                    itemView.videoContainer,
                    itemView.ivVideo
                )
                smallVideoHelper!!.setPlayPositionAndTag(0, Tag)
                // The tap registers the player again and gives the builder the page's URL before
                // starting, so playback always targets this page's container.
                itemView.ivVideo.setOnClickListener {
                    smallVideoHelper!!.addVideoPlayer(
                        0, imageView, Tag,
                        itemView.videoContainer,
                        itemView.ivVideo
                    )
                    smallVideoHelper!!.setPlayPositionAndTag(0, Tag)
                    // `model` is the banner entry for this page, which is the video URL.
                    gsySmallVideoHelperBuilder!!.setVideoTitle("").setUrl(model.toString())
                    smallVideoHelper!!.startPlay()
                }
                //没视频
            } else {
                itemView.ivBannerPhoto.visibility = View.VISIBLE
                itemView.videoContainer.visibility = View.GONE
                itemView.ivVideo.visibility = View.GONE
                //设置图片
                GlideUtils.setValue(this, model.toString(), itemView.ivBannerPhoto)
            }
        }

    }

    //视频参数
    public var smallVideoHelper: GSYVideoHelper? = null
    /**
     * Kept as a field so the play button can set the URL on it before `startPlay`.
     */
    var gsySmallVideoHelperBuilder: GSYVideoHelper.GSYVideoHelperBuilder? = null

    /**
     * @Description 视频参数
     */
    fun videoInit() {
        smallVideoHelper = GSYVideoHelper(this, BannerVideo(this))
        //configuration  视频配置
        gsySmallVideoHelperBuilder = GSYVideoHelper.GSYVideoHelperBuilder()
        // Plays looping with caching, enters fullscreen according to video size, and locks
        // fullscreen to landscape.
        gsySmallVideoHelperBuilder!!.setHideActionBar(true)
            .setHideStatusBar(true)
            .setNeedLockFull(false)
            .setCacheWithPlay(true)
            .setLooping(true)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(true)
            .setLockLand(true)
        smallVideoHelper!!.gsyVideoOptionBuilder = gsySmallVideoHelperBuilder
    }

    /**
     * Written only in `getSuccess` and read by the banner adapter and the page listener.
     */
    private var isVideo = false
    private var bannerVideoImg = ""
    private var goods: GoodsBean.DataBean? = null
    /**
     * @Description 请求成功
     */
    fun getSuccess(data: GoodsBean.DataBean) {
        goods = data
        // The banner is built only on the first successful load.
        if (listBanner.isEmpty()) {
            // A null `bannerVideo` leaves `isVideo` unchanged, so it stays at its previous value.
            data.bannerVideo?.let {
                if (it.isNotEmpty()) {
                    isVideo = true
                    listBanner.add(it)
                } else {
                    isVideo = false
                }
            }
            bannerVideoImg = data.bannerVideoImg.toString()
            data.goodsBanner?.let { listBanner.addAll(it) }
            mBanner.setData(R.layout.item_goods_detail_banner, listBanner, null)
            // Keeps every page alive, so the video page's view is not destroyed while the user
            // swipes through the images.
            mBanner.viewPager.offscreenPageLimit = listBanner.size
        }

        // Type 1 shows price plus cash ceiling and an unselected deduction tag. Type 2 shows the
        // shop price with the giving block. Any other type shows the points price with the dream
        // image and no tag.
        if (data.type == 1) {
            tvUnit?.visibility = View.VISIBLE
            tvPrice?.text =
                "${showPrice(data.shopPrice)}+${showPrice(data.maxForCash)}"
            ivVouch?.visibility = View.VISIBLE
            ivVouch?.setImageResource(R.drawable.vouch_img)
            llVouch?.visibility = View.VISIBLE
            llVouch?.isSelected = false
            tvVouch?.text = "抵现${data.vouchRatio()}%"
            llGive?.visibility = View.GONE
        } else {
            tvUnit?.visibility = if (data.type == 2) View.VISIBLE else View.GONE
            tvPrice?.text = "${showPrice(if (data.type == 2) data.shopPrice else data.integral)}"
            ivVouch?.visibility = if (data.type == 2) View.GONE else View.VISIBLE
            ivVouch?.setImageResource(R.drawable.dream_img)

            if (data.type == 2) {
                llVouch?.visibility = View.VISIBLE
                llVouch?.isSelected = true
                tvVouch?.text = "送${data.giveRatio()}%(${showPrice(data.givingForCash)}"
                llGive?.visibility = View.VISIBLE
                tvGivePrice?.text = "+${showPrice(data.givingDreamAmount)}"
            } else {
                llVouch?.visibility = View.GONE
            }
        }
        tvOldPrice.setText("￥${showPrice(data.marketPrice)}")
        tvSales.setText("已售${data.salesCount}")
        tvTitle.setText(data.goodsName)
        // The specification row is hidden when the product has no filter specs.
        clSpec.visibility = if (data.filterSpec!!.isEmpty()) View.GONE else View.VISIBLE
        data.shopDetail?.let {
            GlideUtils.setValue(this, it.shopLogo, ivShopLogo)
            tvShopName.setText(it.shopName)
            // The same rank value feeds both the rating bar, as a float, and the rank text.
            it?.shopRank?.let {
                rbRank.rating = it.toFloat()
                tvRank.setText(it)
            }
            it.goodList?.let {
                // The server list becomes `listGoods`, so later item clicks index into the list
                // the adapter shows.
                listGoods = it as ArrayList<GoodsBean.DataBean>
                adapterGoods.setData(listGoods, 0)
            }
        }
        data.commentStatistics?.let {
            tvPj.text = "用户评价（${it.totalCommentCount}）"
            tvPjNum01.text = "好评(${it.favorableCommentCount})"
            tvPjNum02.text = "一般(${it.normalCommentCount})"
            tvPjNum03.text = "差评(${it.negativeCommentCount})"
        }
        data.commentList?.let {
            listComment = it as ArrayList<CommentBean.DataBean>
            // The "all comments" link is hidden when there are no comments, and `subList(0, 1)`
            // runs only on a non-empty list, so exactly one comment is shown.
            tvPjAll01.visibility = if (listComment.isEmpty()) View.GONE else View.VISIBLE
            if (listComment.isNotEmpty())
                adapterComment.setData(listComment.subList(0, 1), 0)
        }
        data.goodsContent?.let {
            // `goodsContent` is a path appended to the API base URL.
            webXq.loadUrl(ApiDefine.getBaseUrl() + it)
        }
        isCollect = data.isCollect!!
        // Recolours the favourite icon and text from the new value.
        setCollect()

        cartCount = data.cartCount!!
        setCartCount()

        // Only type 3 shows the dream-buy button.
        tvDreamBuy?.visibility = if (data.type == 3) View.VISIBLE else View.GONE

        // The content stays hidden until the first data has been applied.
        clLayout?.visibility = View.VISIBLE
    }


    /**
     * @Description 设置收藏
     */
    fun setCollect() {
        // Icon tint and label colour both follow `isCollect`, so the two always match.
        ivCollect.setColorFilter(
            ContextCompat.getColor(
                this,
                if (isCollect == 0) R.color.font2 else R.color.mainColor
            )
        )
        tvCollect.setTextColor(
            ContextCompat.getColor(
                this,
                if (isCollect == 0) R.color.font2 else R.color.mainColor
            )
        )
    }

    /**
     * @Description 设置购物车数字
     */
    fun setCartCount() {
        tvCartNum?.text = cartCount.toString()
    }


    override fun onPause() {
        super.onPause()
        // Pauses the shared player whenever the screen leaves the foreground.
        GSYVideoManager.onPause()
    }

    /**
     * @Description 接收通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // A reload here leaves the banner as it was, because `listBanner` is no longer empty.
        if (messageEvent.getMessage().equals("login") || messageEvent.getMessage().equals("buy")) {
            initData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases this screen's player, then all players and the default cache, before leaving
        // EventBus.
        smallVideoHelper!!.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
        GSYVideoManager.instance().clearAllDefaultCache(this)
        EventBus.getDefault().unregister(this);
    }

}
