package com.jallerex.yunlibrary.utils

/**
 * 底部功能弹窗的一项：图标与名称
 */
class ImgName(val img: Int, val name: String)
