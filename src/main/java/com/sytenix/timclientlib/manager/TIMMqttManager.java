/*
 * Keeps one Paho MQTT client for the process. initMqtt replaces any earlier client, connects,
 * subscribes every topic in mTopics and only then reports success with the publish topic. Incoming
 * payloads are decoded as UTF-8 and passed to TIMMessageDistributionManager, and outgoing frames
 * go to mPublishTopic. Link state reaches the app's connect-status listener on the main thread
 * through notifyStatus, and the mConnecting and mLost flags let callers poll it. After a lost link
 * Paho reconnects by itself and connectComplete subscribes again from the current mTopics.
 */
package com.sytenix.timclientlib.manager;

import android.os.Handler;
import android.os.Looper;

import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.common.enums.TResultCode;
import com.sytenix.timclientlib.listener.TIMConnectStatusListener;
import com.sytenix.timclientlib.utils.TGetDeviceId;
import com.sytenix.timclientlib.utils.TLogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

/**
 * The MQTT link (Eclipse Paho): connects with the login's mqtt block, subscribes the user's
 * topics, publishes frames to the chosen publish topic and hands every received frame to
 * TIMMessageDistributionManager. A lost link is reconnected automatically and resubscribed.
 */
public class TIMMqttManager {
    /**
     * QoS 1 (at-least-once delivery), used for every subscribe and publish.
     */
    private static final int QOS = 1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MqttAsyncClient mClient;
    /**
     * Replaced with a new array on each change instead of being edited, so subscribe reads one
     * consistent snapshot; it is empty until initMqtt runs.
     */
    private String[] mTopics = new String[0];
    private String mPublishTopic;
    /**
     * Volatile because Paho's callback threads write these flags while app threads read them.
     */
    private volatile boolean mConnecting = false;
    private volatile boolean mLost = false;

    /**
     * Created on the first getInstance call, through class loading, which the JVM makes
     * thread-safe.
     */
    static class SingletonHolder {
        static TIMMqttManager sInstance = new TIMMqttManager();
    }

    public static TIMMqttManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * mqtt: {"host": "tcp://h:p", "clientId", "username", "password", "keepAlive"}; the callback
     * succeeds once the topics are subscribed.
     */
    public synchronized void initMqtt(String[] topics, String publishTopic, JSONObject mqtt,
                                      final TConnectResultCallback callback) {
        // Closes any earlier client without posting a disconnected status, so a re-init does not
        // report 4 before it reports 0.
        disconnectMqtt(false);
        mTopics = topics;
        mPublishTopic = publishTopic;
        try {
            String clientId = mqtt.optString("clientId");
            if (clientId.isEmpty()) {
                // The fallback id is the device id, an underscore and the first 8 characters of a
                // random UUID, so repeated logins on one device get different ids.
                clientId = TGetDeviceId.getDeviceId(TIMBaseManager.getInstance().getContext()) + "_" + UUID.randomUUID().toString().substring(0, 8);
            }
            // A missing host throws JSONException, which the catch below reports as a connect
            // failure; MemoryPersistence keeps in-flight QoS state in memory only.
            final MqttAsyncClient client = new MqttAsyncClient(mqtt.getString("host"), clientId, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connections, which is
            // why a reconnect has to subscribe again.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            // Paho retries a lost link on its own and waits at most 8000 ms between attempts;
            // keepAlive defaults to 60 seconds.
            options.setMaxReconnectDelay(8000);
            options.setKeepAliveInterval(mqtt.optInt("keepAlive", 60));
            // Credentials are sent only when the username is not empty; the password may still be
            // empty.
            if (!mqtt.optString("username").isEmpty()) {
                options.setUserName(mqtt.optString("username"));
                options.setPassword(mqtt.optString("password").toCharArray());
            }
            // Registered before connect, so no callback from the first connection is missed.
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // The first connect (reconnect false) is handled by connect's onSuccess. Here
                    // only automatic reconnects subscribe again, with no callback, and report
                    // status 2.
                    if (reconnect) {
                        mLost = false;
                        subscribe(client, null);
                        notifyStatus(2);
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    TLogUtils.e("mqtt lost: " + cause);
                    // Paho will try to reconnect on its own, so this is reported as reconnecting
                    // (3), not as disconnected.
                    mLost = true;
                    notifyStatus(3);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Payloads from every topic are decoded as UTF-8, and the topic itself is not
                    // passed on.
                    TIMMessageDistributionManager.getInstance()
                            .distributionMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // Stored before connecting, so disconnectMqtt can close a client whose connect is
            // still pending.
            mClient = client;
            mConnecting = true;
            notifyStatus(0);
            // Asynchronous: initMqtt returns at once, and the result arrives through this listener
            // on a Paho thread.
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribe(client, callback);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // Posts status 4 and reports an error with the exception text; mClient stays
                    // set, so a later disconnectMqtt still closes it.
                    mConnecting = false;
                    notifyStatus(4);
                    if (callback != null) {
                        callback.onErrorHandler(TResultCode.FAILED.getCode(),
                                String.format(TResultCode.FAILED.getDescription(), "MQTT连接失败 " + e));
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or starting the client, including a null mqtt
            // object, go to the callback, and no disconnected status is posted for them.
            mConnecting = false;
            if (callback != null) {
                callback.onErrorHandler(TResultCode.FAILED.getCode(),
                        String.format(TResultCode.FAILED.getDescription(), "MQTT连接失败 " + e));
            }
        }
    }

    /**
     * Subscribes everything in mTopics. With a callback (the first connect), success sets status 1
     * and returns the publish topic; without one (a reconnect), success is silent because
     * connectComplete has already reported 2.
     */
    private void subscribe(MqttAsyncClient client, final TConnectResultCallback callback) {
        try {
            String[] topics = mTopics;
            // One QoS value per topic: three topics give {1, 1, 1}.
            int[] qos = new int[topics.length];
            Arrays.fill(qos, QOS);
            client.subscribe(topics, qos, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (callback != null) {
                        mConnecting = false;
                        notifyStatus(1);
                        callback.onSuccessHandler(mPublishTopic);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // No status is posted on failure, so the link may be up with no subscriptions.
                    mConnecting = false;
                    if (callback != null) {
                        callback.onErrorHandler(TResultCode.FAILED.getCode(),
                                String.format(TResultCode.FAILED.getDescription(), "订阅失败"));
                    }
                }
            });
        } catch (Exception e) {
            mConnecting = false;
            if (callback != null) {
                callback.onErrorHandler(TResultCode.FAILED.getCode(),
                        String.format(TResultCode.FAILED.getDescription(), "订阅失败"));
            }
        }
    }

    /**
     * 0 connecting, 1 connected, 2 reconnected, 3 reconnecting, 4 disconnected.
     */
    private void notifyStatus(final int status) {
        // Runs on the main thread and looks up the listener only when the post runs, so a listener
        // set or cleared in between is respected; any code other than 0 to 3 is reported as
        // disconnected.
        MAIN.post(() -> {
            TIMConnectStatusListener l = TIMBaseManager.getInstance().getConnectStatusListener();
            if (l == null) return;
            switch (status) {
                case 0: l.onConnecting(); break;
                case 1: l.onConnected(); break;
                case 2: l.onReconnected(); break;
                case 3: l.onReConnecting(); break;
                default: l.onDisconnected(); break;
            }
        });
    }

    public boolean isConnectStatus() {
        // Asks Paho directly instead of reading the flags, so it is false between connectionLost
        // and a completed reconnect.
        return mClient != null && mClient.isConnected();
    }

    public boolean isConnectingStatus() {
        // True from the start of initMqtt's connect until connect fails or subscribe ends;
        // automatic reconnects do not change it.
        return mConnecting;
    }

    /**
     * True while a link set up by login is lost and not yet back.
     */
    public boolean isNeedToReconnect() {
        // mLost is set by connectionLost and cleared by a reconnect or by disconnectMqtt; the
        // isConnected check covers a reconnect whose callback has not run yet.
        return mClient != null && mLost && !mClient.isConnected();
    }

    /**
     * A frame that cannot be handed over (no client, or not connected) is thrown to the caller,
     * whose catch reports the failure: TIMMessageManager marks the message failed.
     */
    public void publishMessage(String message) {
        try {
            // Retained is false, so the broker does not keep the frame for clients that subscribe
            // later.
            mClient.publish(mPublishTopic, message.getBytes(StandardCharsets.UTF_8), QOS, false);
        } catch (Exception e) {
            TLogUtils.e("publish failed: " + e);
            throw new IllegalStateException("publish failed", e);
        }
    }

    public void addSubscribeToTopic(String topic) {
        synchronized (this) {
            // The topic is added only if absent, and before the live subscribe, so an automatic
            // reconnect subscribes it even if this call fails; a later initMqtt replaces the list
            // with its own topics.
            if (!Arrays.asList(mTopics).contains(topic)) {
                List<String> topics = new ArrayList<>(Arrays.asList(mTopics));
                topics.add(topic);
                mTopics = topics.toArray(new String[0]);
            }
        }
        try {
            // Runs outside the lock; with no client, the NullPointerException lands in the catch
            // and is only logged, like broker errors.
            mClient.subscribe(topic, QOS);
        } catch (Exception e) {
            TLogUtils.e("subscribe failed: " + e);
        }
    }

    public void unSubscribeToTopic(String topic) {
        synchronized (this) {
            List<String> topics = new ArrayList<>(Arrays.asList(mTopics));
            // Removes every copy of the topic, so a reconnect will not subscribe it again.
            topics.removeAll(Collections.singleton(topic));
            mTopics = topics.toArray(new String[0]);
        }
        try {
            mClient.unsubscribe(topic);
        } catch (Exception e) {
            TLogUtils.e("unsubscribe failed: " + e);
        }
    }

    public void disconnectMqtt() {
        disconnectMqtt(true);
    }

    private synchronized void disconnectMqtt(boolean notify) {
        MqttAsyncClient client = mClient;
        // The fields are cleared before the slow shutdown, so status checks and publishes see no
        // client at once.
        mClient = null;
        mConnecting = false;
        mLost = false;
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // A quiesce time of 0 ms means in-flight work is not waited for; the disconnect
                // itself is awaited for at most 2000 ms.
                client.disconnect(0).waitForCompletion(2000);
            }
            // A forced close frees the client; it is already detached from mClient, so errors here
            // are only logged.
            client.close(true);
        } catch (Exception e) {
            TLogUtils.e("mqtt disconnect: " + e);
        }
        // Only the public disconnectMqtt reports status 4.
        if (notify) {
            notifyStatus(4);
        }
    }
}
