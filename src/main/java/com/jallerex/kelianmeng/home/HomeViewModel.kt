/*
 * Loads home screen data through requestData and exposes the results as LiveData. info is
 * requested while the view model is built, updateInfo is filled after updateApp, and
 * monthGradingInfo after loadMonthGrading. Each callback posts only when status equals
 * Constants.SUCCESS, so a failed response leaves the earlier value. loadMonthGrading also stores
 * the month it last posted in SpUtils, so the popup appears at most once per month.
 */
package com.jallerex.kelianmeng.home

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.jallerex.kelianmeng.BaseModel
import com.jallerex.kelianmeng.SafeMutableLiveData
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.bean.UpdateBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.tools.SpUtils
import com.jallerex.yunlibrary.utils.Constants
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class HomeViewModel(application: Application) : BaseModel(application) {

    private val _text = SafeMutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: SafeMutableLiveData<String> = _text

    /**
     * apply starts the home request during construction, so info gets filled without the screen
     * calling loadInfo; later calls refresh it.
     */
    val _info = SafeMutableLiveData<HomeEntity.DataBean>().apply {
        loadInfo()
    }
    val info: SafeMutableLiveData<HomeEntity.DataBean> = _info

    val updateInfo = SafeMutableLiveData<UpdateBean.DataBean>()

    //获取首页信息
    fun loadInfo() {
        requestData(ApiModel.getInstance().API().homeInfo(), object :
            com.jallerex.yunlibrary.net.Callback<HomeEntity>() {
            override fun onSuceess(data: HomeEntity) {
                if (data.status == Constants.SUCCESS) {
                    // postValue may be called from any thread; a null data payload is posted as
                    // null.
                    _info.postValue(data.data)
                }
            }
        })
    }

    //更新版本
    fun updateApp() {
        requestData(
            ApiModel.getInstance().API().getAppVersion(getVersionCode(FcUtils.getContext())),
            object : Callback<UpdateBean>() {
                override fun onSuceess(data: UpdateBean) {
                    if (data.status == Constants.SUCCESS) {
                        updateInfo.postValue(data.data)
                    }
                }
            })
    }

    //更新版本获取code
    private fun getVersionCode(context: Context): Int {
        // Stays 0 if the package lookup fails.
        var versionCode = 0
        val pm = context.packageManager
        try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            versionCode = if (Build.VERSION.SDK_INT >= 28) {
                // On API 28+ longVersionCode holds versionCodeMajor in its high 32 bits; toInt
                // keeps only the low 32 bits, the plain versionCode.
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    //获取每月特定时间的节点
    val monthGradingInfo = SafeMutableLiveData<HomeEntity.GradingData>()

    //获取晋级弹窗信息
    //每个月仅在服务器时间晚于结算时间后弹窗一次
    fun loadMonthGrading() {
        requestData(ApiModel.getInstance().API().getMonthGrading(), object : Callback<HomeEntity.GradingEntity>() {
            override fun onSuceess(data: HomeEntity.GradingEntity) {
                if (data.status == Constants.SUCCESS) {
                    data.data?.let {
                        val date: Date
                        // Month is taken in GMT+8, not the device zone: 20:00 UTC on a month's
                        // last day is already 04:00 of the next month here.
                        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
                        date = Date(it.nowDate)
                        val openDate = Date(it.settlementDate)
                        calendar.time = date
                        // Calendar.MONTH is zero-based, 0 for January to 11 for December.
                        val month: Int = calendar[Calendar.MONTH] // 月份
                        calendar[Calendar.HOUR]
                        // The default -1 matches no month, so the first check on a device always
                        // passes.
                        if (SpUtils.getInstance().getInt(Constants.MONTHGRADING, -1) != month) {
                            // Strictly later: when nowDate equals settlementDate, no popup and
                            // nothing is saved, so a later call can still show it.
                            if (date.time > openDate.time) {
                                // The month is saved only when the popup is posted, so calls
                                // before settlement this month leave it eligible.
                                SpUtils.getInstance().save(Constants.MONTHGRADING, month)
                                monthGradingInfo.postValue(it)
                            }
                        }
                    }
                }
            }
        })
    }
}
