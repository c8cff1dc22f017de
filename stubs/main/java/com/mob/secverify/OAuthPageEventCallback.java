// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve: registers
// listeners for the authorisation page's events.
package com.mob.secverify;

public interface OAuthPageEventCallback {

    void initCallback(OAuthPageEventResultCallback callback);

    class OAuthPageEventResultCallback {
        public PageOpenedCallback pageOpened;
        public LoginBtnClickedCallback loginBtnClicked;
        public AgreementPageClosedCallback agreementPageClosed;
        public AgreementClickedCallback agreementPageOpened;
        public CusAgreement1ClickedCallback cusAgreement1Clicked;
        public CusAgreement2ClickedCallback cusAgreement2Clicked;
        public CheckboxStatusChangedCallback checkboxStatusChanged;
        public PageClosedCallback pageClosed;

        public void pageOpenCallback(PageOpenedCallback callback) {
            pageOpened = callback;
        }

        public void loginBtnClickedCallback(LoginBtnClickedCallback callback) {
            loginBtnClicked = callback;
        }

        public void agreementPageClosedCallback(AgreementPageClosedCallback callback) {
            agreementPageClosed = callback;
        }

        public void agreementPageOpenedCallback(AgreementClickedCallback callback) {
            agreementPageOpened = callback;
        }

        public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback callback) {
            cusAgreement1Clicked = callback;
        }

        public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback callback) {
            cusAgreement2Clicked = callback;
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback callback) {
            checkboxStatusChanged = callback;
        }

        public void pageCloseCallback(PageClosedCallback callback) {
            pageClosed = callback;
        }
    }

    interface PageOpenedCallback {
        void handle();
    }

    interface LoginBtnClickedCallback {
        void handle();
    }

    interface AgreementPageClosedCallback {
        void handle();
    }

    interface AgreementClickedCallback {
        void handle();
    }

    interface CusAgreement1ClickedCallback {
        void handle();
    }

    interface CusAgreement2ClickedCallback {
        void handle();
    }

    interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    interface PageClosedCallback {
        void handle();
    }
}
