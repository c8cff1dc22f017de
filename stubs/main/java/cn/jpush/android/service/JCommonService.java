// Stand-in for JPush for Android (cn.jpush.android), which Maven Central does not serve: the
// service the app subclasses so the SDK can run in its process. The stand-in SDK needs no
// service work, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
