// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve: the result
// of SecVerify.preVerify.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
