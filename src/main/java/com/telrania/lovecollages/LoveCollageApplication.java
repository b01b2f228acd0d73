/*
 * Application class that sets mInstance in onCreate for static access and initializes Parse at
 * startup. It holds one Volley RequestQueue, created on first use, and tags each added request so
 * that cancelPendingRequests can cancel requests by tag.
 */
package com.telrania.lovecollages;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.parse.Parse;

public class LoveCollageApplication extends Application {
    public static final String TAG = LoveCollageApplication.class.getSimpleName();
    private RequestQueue mRequestQueue;
    /**
     * Set only in onCreate, so getInstance returns null before the application is created.
     */
    private static LoveCollageApplication mInstance;

    public static synchronized LoveCollageApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the class-name TAG.
        req.setTag(!TextUtils.isEmpty(tag) ? tag : TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Before any request has been added there is no queue and nothing to cancel, and none is
        // created here.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        // Created once from the application context, so the queue is not bound to any activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId("YOUR_PARSE_APP_ID")
                .server("https://parse-host.example:1337/parse")
                .build()
        );
    }

}
