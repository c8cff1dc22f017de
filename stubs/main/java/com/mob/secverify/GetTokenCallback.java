// Stand-in for Mob SecVerify (com.mob.secverify), which Maven Central does not serve: the token
// result of SecVerify.verify.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public interface GetTokenCallback {
    void onComplete(VerifyResult data);

    void onFailure(VerifyException e);
}
