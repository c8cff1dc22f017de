// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve: the base
// of an adapter that restyles the SDK's authorisation page through the page's own views. The
// page never opens here (see SecVerify), so no adapter is created and no view is set.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginAdapter {

    protected Activity activity;
    protected ViewGroup bodyView;
    protected ViewGroup containerView;
    protected RelativeLayout titleLayout;
    protected Button loginBtn;
    protected TextView securityPhoneText;
    protected CheckBox agreementCheckbox;
    protected TextView sloganText;
    protected TextView switchAccText;
    protected ImageView leftCloseImage;

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getBodyView() {
        return bodyView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public RelativeLayout getTitlelayout() {
        return titleLayout;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public TextView getSloganText() {
        return sloganText;
    }

    public TextView getSwitchAccText() {
        return switchAccText;
    }

    public ImageView getLeftCloseImage() {
        return leftCloseImage;
    }
}
