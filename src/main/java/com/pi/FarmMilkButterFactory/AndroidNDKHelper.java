/*
 * Relays calls between the game's native code and one receiver object as JSON of the form
 * {calling_method_name, calling_method_params}. Incoming calls are resolved by reflection to a
 * public method of the receiver that takes one JSONObject, and that method is run later on the
 * main looper. Outgoing calls use the same two keys and go to native code as a string.
 * SetNDKReciever must run first: with no receiver the lookup fails and the message is logged and
 * dropped.
 */
package com.pi.FarmMilkButterFactory;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the game's native code and the public handlers of the registered receiver.
 */
public class AndroidNDKHelper {
    private static final String TAG = "AndroidNDKHelper";
    private static final String METHOD_NAME = "calling_method_name";
    private static final String METHOD_PARAMS = "calling_method_params";

    /**
     * Shared by every call. Each SetNDKReciever call replaces it, so the receiver registered last
     * gets all later messages.
     */
    private static Object callHandler;

    public static void SetNDKReciever(Object reciever) {
        callHandler = reciever;
    }

    /**
     * Called by native code. The named handler runs on the UI thread, since handlers build views;
     * an unknown name is logged and ignored.
     */
    public static void RecieveCppMessage(JSONObject message) {
        final NDKMessage msg = new NDKMessage();
        try {
            // getMethod finds only public methods, and only with exactly one JSONObject parameter.
            // A missing name key makes getString throw, and that message is dropped the same way.
            msg.methodToCall = callHandler.getClass().getMethod(message.getString(METHOD_NAME), JSONObject.class);
            // optJSONObject gives null when the params key is absent or is not an object, and the
            // handler then receives null.
            msg.methodParams = message.optJSONObject(METHOD_PARAMS);
        } catch (Exception e) {
            Log.e(TAG, "No handler, ignored: " + message);
            return;
        }
        // The handler is posted even when this runs on the main thread, so it runs only once the
        // looper processes the queue.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    // Exceptions thrown inside the handler arrive wrapped in
                    // InvocationTargetException and are only logged.
                    msg.methodToCall.invoke(callHandler, msg.methodParams);
                } catch (Exception e) {
                    Log.e(TAG, "Handler failed: " + msg.methodToCall.getName(), e);
                }
            }
        });
    }

    public static void SendMessageWithParameters(String methodName, JSONObject params) {
        JSONObject message = new JSONObject();
        try {
            message.put(METHOD_NAME, methodName);
            // A null params removes the key, so native code then receives only the method name.
            message.put(METHOD_PARAMS, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CPPNativeCallHandler(message.toString());
    }

    private static native void CPPNativeCallHandler(String json);
}
