/*
 * Registration screen where the user enters an 8-character invitation code. Typing clears the
 * error hint and shows or hides the clear button. Submit validates the code, adds a "K" prefix and
 * calls registerUser with the user id passed in the intent. initData observes isRequest to show or
 * hide a progress dialog, and observes info to save the login and finish with RESULT_OK once a
 * token arrives.
 */
package com.jallerex.kelianmeng.user

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.jallerex.kelianmeng.YdActivity
import com.jallerex.kelianmeng.databinding.ActivityUserRegisterBinding
import com.jallerex.kelianmeng.utils.FcUtils
import com.jallerex.loginlibrary.tools.LoginToolUtils
import com.jallerex.yunlibrary.route.ClassPath
import com.jallerex.yunlibrary.tools.LogUtil
import com.jallerex.yunlibrary.utils.Constants
import com.jallerex.yunlibrary.view.SuccinctProgress

@ClassPath(path = "base://user_register")
class UserRegisterActivity : YdActivity<UserModel, ActivityUserRegisterBinding>() {
    override fun get_binding() = ActivityUserRegisterBinding.inflate(layoutInflater)

    override fun get_model() = UserModel::class.java

    override fun initView() {

    }

    override fun onClick() {
      binding.etCode.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
              LogUtil.e(s.toString())

          }

          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
              LogUtil.e(s.toString())
              // Any edit clears the previous validation message, so an old error does not stay
              // next to new input.
              binding.tvRemind.text=""
          }

          override fun afterTextChanged(s: Editable?) {
              val code=s.toString()
              // The clear button appears only when the field has text.
              binding.ivCancel.visibility=if (TextUtils.isEmpty(code)) View.GONE else View.VISIBLE
          }

      })
        binding.back.setOnClickListener {
            back()
        }
        binding.ivCancel.setOnClickListener {
            binding.etCode.text.clear()
        }
        binding.tvSubmit.setOnClickListener {
            binding.etCode.clearFocus()
            val code=binding.etCode.text.toString()
            // A missing extra falls back to an empty string, and the request is still sent with
            // it.
            val userId=intent.getStringExtra(Constants.USERID) ?: ""
            // Blocks repeated submits while a request is in flight and shows a toast instead.
            if (model!!.isRequest.value == true) {
                FcUtils.showToast("正在提交中")
            } else {
               if (checkCode(code)){
                   model!!.registerUser(
                       "K$code",userId)
               }
            }
        }

    }

    override fun initData() {
        model?.apply {
            model!!.isRequest.observe(this@UserRegisterActivity) { isRequest ->
                if (isRequest != null && isRequest) {
                    // The check stops a second dialog from stacking when isRequest emits true more
                    // than once.
                    if (!SuccinctProgress.isShowing()) {
                        SuccinctProgress.showSuccinctProgress(
                            this@UserRegisterActivity,
                            "")
                    }
                } else {
                    SuccinctProgress.dismiss()
                }
            }
            info.observe(this@UserRegisterActivity) {
                // Only a non-empty token counts as a completed registration. Otherwise the screen
                // stays open and nothing is saved.
                if (!TextUtils.isEmpty(it.token)) {
                    LoginToolUtils.loginSuccessSave(it)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        }

    }

    /***验证邀请码**/
    private fun checkCode(code:String):Boolean{
        if (TextUtils.isEmpty(code)){
            binding.tvRemind.text="请输入邀请码"
            return false
        }
        // Only the length is checked, so any 8 characters pass. For example, "1234567" shows
        // 邀请码不正确 and is not sent.
        if (code.length!=8){
            binding.tvRemind.text="邀请码不正确"
            return false
        }
        return true
    }

}
