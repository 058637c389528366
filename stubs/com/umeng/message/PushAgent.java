// Stand-in for the push service's SDK (a push server that commands devices can't be had here):
// one agent per process; register makes a device token on this device and hands it back.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

import anet.channel.util.Utils;

public class PushAgent {

    private static PushAgent agent;
    private String registrationId;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (agent == null) {
            agent = new PushAgent();
            Utils.context = context.getApplicationContext();
        }
        return agent;
    }

    public void register(IUmengRegisterCallback callback) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.onSuccess(registrationId);
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void onAppStart() {
    }
}
