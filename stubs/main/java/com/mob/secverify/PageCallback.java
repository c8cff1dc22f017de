// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve: reports
// the authorisation page's state (6119140 opened, 6119150/6119151 closed by the user).
package com.mob.secverify;

public interface PageCallback {
    void pageCallback(int code, String desc);
}
