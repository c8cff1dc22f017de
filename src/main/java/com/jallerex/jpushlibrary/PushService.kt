/*
 * Exposes the JPush common service as an open subclass without adding behavior.
 */
package com.jallerex.jpushlibrary

import cn.jpush.android.service.JCommonService

open class PushService : JCommonService() {}
