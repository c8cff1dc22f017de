package com.jallerex.yunlibrary

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.jallerex.yunlibrary.base.BaseApplication
import com.jallerex.yunlibrary.base.WebviewActivity
import com.jallerex.yunlibrary.manager.ActivityController
import com.jallerex.yunlibrary.permission.PermissionActivity
import com.jallerex.yunlibrary.route.RouteManager
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.tools.intoLogin
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class TmpHost : PermissionActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class YuncoreTmpTest {
    @Test
    fun routeAndPermission() {
        val app = RuntimeEnvironment.getApplication()
        assertNull(ActivityController.getCurrActivity())
        RouteManager.getInstance().builder().setRoute("base://web")
            .setParms(Bundle().apply { putString("title", "T"); putString("url", "about:blank") }).start()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, started).setup().get()
        assertSame(web, ActivityController.getCurrActivity())
        assertFalse(intoLogin())
        SpUtils.getInstance().save("isLogin", 1)
        assertTrue(intoLogin())

        val host = Robolectric.buildActivity(TmpHost::class.java).setup().get()
        var granted: List<String>? = null
        host.checkPermission({ granted = it }, android.R.string.ok, Manifest.permission.READ_PHONE_STATE)
        assertNull(granted)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        host.checkPermission({ granted = it }, android.R.string.ok, Manifest.permission.READ_PHONE_STATE)
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), granted)
        host.toActivity(WebviewActivity::class.java, null)
        assertEquals(WebviewActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.toActivity(WebviewActivity::class.java, null)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
