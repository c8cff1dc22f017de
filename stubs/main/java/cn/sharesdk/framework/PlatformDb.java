// Stand-in for ShareSDK (cn.sharesdk), which Maven Central does not serve: the account a
// platform authorised (empty until one is).
package cn.sharesdk.framework;

public class PlatformDb {

    private String token = "";
    private String userId = "";
    private String userName = "";
    private String userIcon = "";

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void removeAccount() {
        token = "";
        userId = "";
        userName = "";
        userIcon = "";
    }
}
