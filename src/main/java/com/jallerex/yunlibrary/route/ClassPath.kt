package com.jallerex.yunlibrary.route

/**
 * 页面路由地址。RouteManager.init 读取清单中声明的 Activity 上的此注解。
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ClassPath(val path: String)
