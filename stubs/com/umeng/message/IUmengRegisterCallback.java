// Stand-in for the push service's SDK (a push server that commands devices can't be had here):
// the registration callback that PushAgent.register answers.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
